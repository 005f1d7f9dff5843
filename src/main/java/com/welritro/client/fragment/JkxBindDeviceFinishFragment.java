/*
 * Shows the device-binding result page. The view model registered under 102 is filled from the
 * fragment arguments, and its back and finish events unwind the activity's page stack. Both events
 * pop two pages; back then always opens fragment 103, while finish does so only when the "type"
 * argument is not "1". Network results and errors go to a plain Handler that hides the loading
 * popup and shows error text as a toast.
 */
package com.welritro.client.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxBindDeviceFinishView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

@SuppressLint("NewApi")
@TargetApi(12) public
class JkxBindDeviceFinishFragment extends FragmentParent {

	public static final int EVENT_BACK   =  1;//完成-返回
	public static final int EVENT_FINISH =  2;//完成
	
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	/**
	 * Defaults to empty, so finish opens fragment 103 unless the arguments set type to "1".
	 */
	private String type = "";
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no arguments the view is never initialised and type stays empty; missing keys reach
		// initData as null.
		Bundle bundle = getArguments();
		if (bundle != null) {
			String sfcode = bundle.getString("SFCODE");
			
			((JkxBindDeviceFinishView)mModel).initData(bundle.getString("SFCODE"),bundle.getString("MOBILE"),
					bundle.getString("RECEIVER"),bundle.getString("DEVICE_ID"),bundle.getString("CREATE_TIME"));
			
			// getString can return null here; "1".equals(type) still works for null and gives
			// false.
			type = bundle.getString("type");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(102, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	protected void loadDataChild(int tasId, JkxResponseBase rspObj) {
		// Every success is sent as UPDATE_DATA whatever the task id, and the handler only hides
		// the popup for it.
		Message message  = Message.obtain(mHandler);
    	message.what = UPDATE_DATA;
    	message.obj = rspObj;
    	message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message  = Message.obtain(mHandler);
    	message.what = ERROR_DATA;
    	message.obj = msg;
    	message.sendToTarget();
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}
	
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				break;
			case ERROR_DATA://数据异常
				Toast.makeText(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * 内部view回调事件执行
	 */
	class EventCallBack implements JkxEventCallBack{

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
				case JkxBindDeviceFinishFragment.EVENT_BACK://返回
					((JkxContentActivity)getActivity()).goToPrePage();
					((JkxContentActivity)getActivity()).goToPrePage();
					((JkxContentActivity)getActivity()).replaceFragment(103, null);
					break;
				case JkxBindDeviceFinishFragment.EVENT_FINISH://完成
					((JkxContentActivity)getActivity()).goToPrePage();
					((JkxContentActivity)getActivity()).goToPrePage();
					// Example: type "1" pops two pages and stops, while type null or "2" pops two
					// pages and then opens fragment 103.
					if(!"1".equals(type))
					((JkxContentActivity)getActivity()).replaceFragment(103, null);
					break;
			}
		}
		
	}

}
