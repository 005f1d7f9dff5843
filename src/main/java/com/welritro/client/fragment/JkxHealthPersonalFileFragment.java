/*
 * Shows a resident's personal health-file list, wired like the EMR list screen but with view model
 * 130 and JkxHealthPersonalFileView. onActivityCreated sets RESIDENT_SFCODE on the view and issues
 * the first list request straight away. Events from the view carry a JkxHealthBrowserRequest, and
 * EventCallBack runs it as a getQueryBr task through excuteNetTask. Results and errors return
 * through loadDataChild and netErrorChild and are posted to mHandler, which updates the view on
 * its own thread. mHandler also handles a message with what 9000 by repeating the initial request.
 */
package com.welritro.client.fragment;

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
import com.welritro.client.rqt.obj.JkxHealthBrowserRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSelectHealthResponseList;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxHealthPersonalFileView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxHealthPersonalFileFragment extends FragmentParent {

	/**
	 * Event codes that EventCallBack.EventClick switches on; the view has to send these same
	 * values.
	 */
	public static final int GET_LIST_INFO_RECEVI = 1;
	public static final int EVENT_LIST_CLICK = 2;
	public static final int EVENT_BACK = 3;
	/**
	 * 下拉刷新
	 */
	public static final int HEALTH_ON_REFRESH = 4;
	/**
	 * 上拉加载
	 */
	public static final int HEALTH_LOADING_MORE = 5;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) (getActivity()
				.getApplication())).getJkxUiFrameManager();
		// mModel is shared with onActivityCreated and mHandler, and each of them casts it to
		// JkxHealthPersonalFileView.
		mModel = lJkxUiFrameManager.createJkxModel(
				130, getActivity(),
				new EventCallBack());
		return mModel.getJkxView();
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onCreateView, so mModel exists here; getArguments has to return a Bundle, and
		// the code is set before the initial request is made.
		super.onActivityCreated(savedInstanceState);
		Bundle mBundle = getArguments();
		String SFCODE = mBundle.getString("RESIDENT_SFCODE");
		((JkxHealthPersonalFileView)mModel).setSFCODE(SFCODE);
		//初始化数据
		((JkxHealthPersonalFileView)mModel).getDrugQueryListRequest(null, null);
		}
	
	@Override
	public void onStart() {
		super.onStart();
	
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	
	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			// The three request cases build the same getQueryBr task and differ only in the second
			// excuteNetTask argument, which is false for the initial list and true for refresh and
			// load-more.
			switch (event) {
			case GET_LIST_INFO_RECEVI:
				JkxHealthBrowserRequest lRequest = (JkxHealthBrowserRequest) object;
				MyTask lQueryBrTask=TaskManager.getInstace(getActivity()).getQueryBr(getCallBackInstance(), lRequest);
				
				excuteNetTask(lQueryBrTask,false);
				
				break;
			case EVENT_LIST_CLICK:
				// The Bundle the view supplies goes unchanged to replaceFragment with 23.
				Bundle lBundle = (Bundle) object;
				((JkxContentActivity) getActivity()).replaceFragment(
						23, lBundle);
				break;
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();

				break;
				
			case HEALTH_ON_REFRESH:
				JkxHealthBrowserRequest lRequestRefresh = (JkxHealthBrowserRequest) object;
				MyTask lTaskRefresh=TaskManager.getInstace(getActivity()).getQueryBr(getCallBackInstance(), lRequestRefresh);
				excuteNetTask(lTaskRefresh,true);
				break;
				
			case HEALTH_LOADING_MORE:
				JkxHealthBrowserRequest lRequestMore = (JkxHealthBrowserRequest) object;
				MyTask lTaskMore=TaskManager.getInstace(getActivity()).getQueryBr(getCallBackInstance(), lRequestMore);
				excuteNetTask(lTaskMore,true);
				break;

			default:
				break;
			}

		}
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}


	/**
	 * Message what codes used only between the callbacks below and mHandler.
	 */
	private final int UPDATE_DATA=0x0001;
	private final int ERROR_DATA=0x0002;
	
	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Hands the response to mHandler's thread; arg1 holds taskId, but handleMessage never
		// reads it.
		Message message=Message.obtain(mHandler);
		message.what=UPDATE_DATA;
		message.obj=rspObj;
		message.arg1=taskId;
		message.sendToTarget();
	}
	
	@Override
	protected void netErrorChild(int taskId, String msg) {
		// Only the error text is forwarded; it becomes the toast message.
		Message message=Message.obtain(mHandler);
		message.what=ERROR_DATA;
		message.obj=msg;
		message.sendToTarget();
	}
	@Override
	protected void cancelChild(int taskId) {
		
	}
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The loading popup is hidden for every message, including the 9000 reload.
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxSelectHealthResponseList lResponse=(JkxSelectHealthResponseList)msg.obj;
				// A null response leaves the list as it is; either way, control then falls into
				// default and breaks, so no toast is shown.
				if(lResponse!=null){
					((JkxHealthPersonalFileView)mModel).nodifyData(lResponse.getmList());
					((JkxHealthPersonalFileView)mModel).closeView();
				}
			 default:
				break;
			case ERROR_DATA:
				ToastUtil.showToast(getActivity(),
						(String) msg.obj, Toast.LENGTH_SHORT);
				break;
			// This case re-issues the request with null arguments, exactly as onActivityCreated
			// does, and reuses the SFCODE already set on the view.
			case 9000:
				((JkxHealthPersonalFileView)mModel).getDrugQueryListRequest(null, null);
				break;
			}
			
		}
	};
}
