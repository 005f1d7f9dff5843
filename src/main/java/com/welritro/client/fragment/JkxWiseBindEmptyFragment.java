/*
 * Shown when the phone has no bound devices, this fragment builds its view through the app's UI
 * frame manager and sends view clicks to back navigation, the QR-code scanner or a manual bind
 * page. On resume it reads a device ID and type stored in the "WiseBind" preferences, asks the
 * server for that device's bind info, and clears the stored ID so the lookup runs once. Network
 * results and errors are posted to mHandler. The handler hides the loading popup, then opens
 * either the bind page or a detail page built from the response, or shows the error as a toast.
 */
package com.welritro.client.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxGetBindDeviceInfoRequest;
import com.welritro.client.rsp.obj.JkxGetBindDeviceInfoResponse;
import com.welritro.client.rsp.obj.JkxQueryBindResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.twodimcode.CaptureActivity;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * 空界面：手机为绑定任何设备
 */
public class JkxWiseBindEmptyFragment extends FragmentParent {
	
	public final static String INTENT_BUNDLE="intent_bundle";
	
	public final static int EVENT_BACK=1;//返回上页
	public final static int EVENT_BEGIN_BIND=2;//开始绑定
	public final static int JKX_BIND_DEVICE=3;//监控设备绑定
	
	private final  int UPDATE_DATA=1;
	private final  int ERROR_DATA=2;
	/**
	 * Kept from onResume so the handler can pass the scanned ID and type on to the bind page; both
	 * start empty.
	 */
	private String DEVICE_ID="";  //设备ID
	private String TYPE="";	      //设备类型
	public JkxWiseBindEmptyFragment() {
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		/*---------------------获取扫描2维码后的监控设备ID------------------------*/
		SharedPreferences sp = getActivity().getApplicationContext().getSharedPreferences("WiseBind", getActivity().MODE_PRIVATE);
		SharedPreferences.Editor edit=sp.edit();
		String DeviceID = sp.getString("DEVICE_ID","");
		String type =sp.getString("TYPE","");
		// An empty ID means nothing is pending, so no request is made; for example, with no
		// "DEVICE_ID" key the default "" is returned and the fragment only shows its view.
		if(!DeviceID.equals("")){
			DEVICE_ID=DeviceID;
			TYPE=type;
			JkxGetBindDeviceInfoRequest mRequest=new JkxGetBindDeviceInfoRequest();
			mRequest.setDEVICE_ID(DeviceID);
			mRequest.setTYPE(type);
			MyTask lTaskContact = TaskManager.getInstace(getActivity()).getBindDeviceInfo(
		    		this.getCallBackInstance(),mRequest);
		    this.excuteNetTask(lTaskContact,false);
		    /*-----------------------------清空设备的状态------------------------------------------*/
			edit.putString("DEVICE_ID","");
			edit.commit();
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		// The frame manager builds the model and its view, and mModel is used again by later
		// callbacks. The EventCallBack passed here is how the view reports clicks back to this
		// fragment.
		this.mModel = lJkxUiFrameManager.createJkxModel(
				99, this.getActivity(),
				new EventCallBack());	
		return this.mModel.getJkxView();
	}
	
	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).goToPrePage();
				break;
			case EVENT_BEGIN_BIND:
				/*-------------------跳转到二维码扫描页面-------------------------------------*/
				Intent it = new Intent(getActivity(),CaptureActivity.class);
				// Request code 5 goes to the scanner, but this class has no onActivityResult; a
				// scanned ID is only picked up when onResume reads the preferences again.
				startActivityForResult(it, 5);
				break;
			case JKX_BIND_DEVICE:
			    // select_type "1" goes to the manual bind page without any device ID or type,
			    // unlike the post-scan path in mHandler.
			    Bundle bundle=new Bundle();
				bundle.putString("select_type", "1");
				((JkxContentActivity)getActivity()).replaceFragment(
						100, bundle);
				break;
			default:
				break;
			}
		}
	}
	
	
	@Override
	protected void loadDataChild(int taskId,  JkxResponseBase rspObj) {
		// Every successful response is tagged UPDATE_DATA whatever the taskId, so the handler
		// treats each one as device bind info. Message.obtain(mHandler) takes a pooled message
		// already aimed at the handler.
		Message message = Message.obtain(mHandler);
		message.what=UPDATE_DATA;
    	message.obj = rspObj;
    	message.sendToTarget();
	}
	
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		  // The error text is forwarded to the handler so the toast is shown on the handler's
		  // thread.
		  Message message = Message.obtain(mHandler);
		  message.what=ERROR_DATA;
	      message.obj = msg;
	      message.sendToTarget();
	}
	

	/**
	 * Created in a field initializer, this handler is bound to the looper of the thread that
	 * constructs the fragment, so messages posted from any thread are handled on that one.
	 */
	Handler  mHandler =new Handler() {
		@Override
		public void handleMessage(Message message) {
		    // The loading popup is hidden for every message, errors included.
		    ToolUtil.hidePopLoading();
		    switch (message.what) {
		      case  UPDATE_DATA:
		    	  JkxGetBindDeviceInfoResponse rspObj=(JkxGetBindDeviceInfoResponse) message.obj;
				  if(rspObj!=null)
				  {
                      // STATUS "0" sends the stored ID and type to the bind page. Any other value
                      // is treated as already bound, and that device's details are shown instead.
                      if(rspObj.getSTATUS().equals("0"))  /*  0表示 该设备尚未绑定老人信息*/
                      {
                    	  Bundle bundle=new Bundle();
      					 bundle.putString("DEVICE_ID", DEVICE_ID);
      					 bundle.putString("TYPE", TYPE);
      					 ((JkxContentActivity)getActivity()).replaceFragment(100, bundle);
                      }else{
                    	 JkxQueryBindResponse res=new JkxQueryBindResponse();
                    	 res.setID(rspObj.getID());
                    	 res.setNAME(rspObj.getNAME());
                    	 res.setSEX(rspObj.getSEX());
                    	 res.setAGE(rspObj.getAGE());
                    	 res.setURL(rspObj.getURL());
                    	 res.setSFCODE(rspObj.getSFCODE());
                    	 res.setDEVICE_ID(rspObj.getDEVICE_ID());
                    	 res.setMOBILE(rspObj.getMOBILE());
                    	 res.setTIME(rspObj.getTIME());
                    	 // The response's SALUATION_NAME fills the RECEIVE_NAME field of the
                    	 // detail object.
                    	 res.setRECEIVE_NAME(rspObj.getSALUATION_NAME());
                    	 Bundle  bundle=new Bundle();
                    	 bundle.putSerializable("BindDeviceDetail",res);
						 ((JkxContentActivity )getActivity()).replaceFragment(
								 101, bundle);
                      }
				   }
		    	break;
		      case ERROR_DATA:
				String msg = (String) message.obj;
				Toast.makeText(getActivity(),
						msg, Toast.LENGTH_SHORT).show();
				break;
		      default:
		    	break;
		     }
		}
     };	
}
