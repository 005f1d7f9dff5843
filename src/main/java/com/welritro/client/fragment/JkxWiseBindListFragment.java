/*
 * Lists the devices bound to this phone and lets the user query, open a device's details, scan a
 * QR code or bind manually. The view model is created from the frame manager and is given mHandler
 * in onActivityCreated. Queries raised by the view run as network tasks, and their results come
 * back through loadDataChild with the task id as the message code. onResume repeats the
 * scanned-device lookup of the empty page: an ID stored in the "WiseBind" preferences is sent to
 * the server, then the stored ID and type are cleared. mHandler then refreshes the list or, for a
 * scanned device, opens the bind page or the detail page.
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
import com.welritro.client.rqt.obj.JkxQueryBindRequest;
import com.welritro.client.rsp.obj.JkxGetBindDeviceInfoResponse;
import com.welritro.client.rsp.obj.JkxQueryBindResponse;
import com.welritro.client.rsp.obj.JkxQueryBindResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.twodimcode.CaptureActivity;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;
import com.welritro.client.uiframe.JkxWiseBindListView;

/**
 * 绑定设备列表;
 */
public class JkxWiseBindListFragment extends FragmentParent {
	/**
	 * Event codes the view passes to EventClick; each one selects a case there.
	 */
	public final static int EVENT_BACK=1;//返回上页
	public final static int EVENT_BEGIN_BIND=2;//开始绑定
    public final static int EVENT_QUERY=3;//查询
    public final static int EVENT_DETAIL=4;//详情
    public final static int JKX_BIND_DEVICE=5;//监控设备绑定
	
	private final  int UPDATE_DATA=1;
	private final  int ERROR_DATA=2;
	/**
	 * Saved in onResume so the 199 case can forward them to the bind page.
	 */
	private String DEVICE_ID="";  //设备ID
	private String TYPE="";	      //设备类型
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		// This must run after onCreateView, since mModel is created there. The cast assumes the
		// frame manager returned a JkxWiseBindListView for this fragment.
		super.onActivityCreated(savedInstanceState);
		((JkxWiseBindListView) this.mModel).checkViewDraw(this.mHandler);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		this.mModel = lJkxUiFrameManager.createJkxModel(
				103, this.getActivity(),
				new EventCallBack());	
		return this.mModel.getJkxView();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		 super.onHiddenChanged(hidden);
		 // The list is reloaded only when the fragment is shown again, not when it is hidden, so
		 // data changed while it was hidden appears when it comes back.
		 if(!hidden){
		 /*当这个界面出现的时候刷新一下数据*/ 
		  ((JkxWiseBindListView)mModel).onRefresh();
		 }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		/*---------------------获取扫描2维码后的监控设备ID------------------------*/
		SharedPreferences sp = getActivity().getApplicationContext().getSharedPreferences("WiseBind", getActivity().MODE_PRIVATE);
		SharedPreferences.Editor edit=sp.edit();
		String DeviceID = sp.getString("DEVICE_ID","");
		String type =sp.getString("TYPE","");
		// An empty ID means no scan is pending; the default "" from a missing key skips the
		// request entirely.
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
			edit.putString("TYPE","");
			edit.commit();
		}
	}
	
	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_QUERY:
				// The view builds the request itself and passes it as the event object; the result
				// returns through loadDataChild.
				JkxQueryBindRequest request=(JkxQueryBindRequest) object;
				MyTask lTaskContact = TaskManager.getInstace(getActivity()).queryBind(getCallBackInstance(), request);
		        excuteNetTask(lTaskContact,false);
				break;
			case EVENT_DETAIL:
				// The list item is already in hand, so the detail page opens without a network
				// call, under the same "BindDeviceDetail" key the scan path uses.
				JkxQueryBindResponse data=(JkxQueryBindResponse) object;
				Bundle bundle=new Bundle();
		    	 bundle.putSerializable("BindDeviceDetail",data);
				 ((JkxContentActivity )getActivity()).replaceFragment(
						 101, bundle);
				break;
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).goToPrePage();
				break;
			case EVENT_BEGIN_BIND:
				/*-------------------跳转到二维码扫描页面-------------------------------------*/
				Intent it = new Intent(getActivity(),CaptureActivity.class);
				// Request code 5 has no handler in this class; the scanned ID is read from
				// preferences in onResume instead.
				startActivityForResult(it, 5);
				break;
			case JKX_BIND_DEVICE:
				
				Bundle bundles=new Bundle();
				// Unlike the scan path, no DEVICE_ID or TYPE goes into the bundle.
				bundles.putString("select_type", "1");
				//去手动绑定页面
				((JkxContentActivity)getActivity()).replaceFragment(
						100, bundles);
				break;
			default:
				break;
			}
		}
	}
	
	
	  @Override
	protected void loadDataChild(int taskId,  JkxResponseBase rspObj) {
			Message message = Message.obtain(mHandler);
			// Unlike the empty page, the task id becomes message.what, so the handler's numeric
			// cases must equal the ids the task manager assigns; an id with no case is dropped by
			// default.
			message.what=taskId;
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
		  // Errors use ERROR_DATA whatever the task, so every failure ends in a toast.
		  Message message = Message.obtain(mHandler);
		  message.what=ERROR_DATA;
	      message.obj = msg;
	      message.sendToTarget();
	}
	

	  Handler  mHandler =new Handler() {
			@Override
			public void handleMessage(Message message) {
			    // The loading popup is hidden before any case runs, the 9000 case included.
			    ToolUtil.hidePopLoading();
			    switch (message.what) {
			// Nothing in this class sends 9000. The view got mHandler through checkViewDraw, and
			// this case asks it to load the list.
			case 9000:
				((JkxWiseBindListView) mModel).getQueryBindList();
				break;
			case 198: // 绑定列表查询结果
				JkxQueryBindResponseList  rspObj=(JkxQueryBindResponseList) message.obj;
				// A null result leaves the list unchanged. Otherwise the new items are pushed into
				// the view and closeView is called.
				if(rspObj!=null)
				{
					((JkxWiseBindListView)mModel).nodifyData(rspObj.getmList());
					((JkxWiseBindListView) mModel).closeView();
				}
				break;
			case ERROR_DATA:
				String msg = (String) message.obj;
				Toast.makeText(getActivity(),
						msg, Toast.LENGTH_SHORT).show();
				break;
			case 199: // 扫描设备信息查询结果
				JkxGetBindDeviceInfoResponse rspObj1=(JkxGetBindDeviceInfoResponse) message.obj;
				if(rspObj1!=null)
				{
                   // This is the same branch as on the empty page, except the bundle for the bind
                   // page also carries "type" set to "1".
                   if(rspObj1.getSTATUS().equals("0"))    /*  0表示 该设备尚未绑定老人信息*/		
                   {
                	  
                	   Bundle bundle=new Bundle();
   					   bundle.putString("DEVICE_ID", DEVICE_ID);
   					   bundle.putString("TYPE", TYPE);
   					   bundle.putString("type", "1");
   					   ((JkxContentActivity)getActivity()).replaceFragment(100, bundle);
                   }else{
                	   JkxQueryBindResponse res=new JkxQueryBindResponse();
                 	   res.setID(rspObj1.getID());
                 	   res.setNAME(rspObj1.getNAME());
                 	   res.setSEX(rspObj1.getSEX());
                 	   res.setAGE(rspObj1.getAGE());
                 	   res.setURL(rspObj1.getURL());
                 	   res.setSFCODE(rspObj1.getSFCODE());
                 	   res.setDEVICE_ID(rspObj1.getDEVICE_ID());
                 	   res.setMOBILE(rspObj1.getMOBILE());
                 	   res.setTIME(rspObj1.getTIME());
                 	   // SALUATION_NAME is copied into RECEIVE_NAME.
                 	   res.setRECEIVE_NAME(rspObj1.getSALUATION_NAME());
                 	   Bundle  bundle=new Bundle();
                 	   bundle.putSerializable("BindDeviceDetail",res);
						((JkxContentActivity )getActivity()).replaceFragment(
								 101, bundle);
					 }
					} 
					break;
			default:
				 break;
			}
	    }
	};

}
