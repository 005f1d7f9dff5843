/*
 * Queries peer information and shows it. The view raises EVENT_QUERY with a JkxQueryPeerRequest,
 * which becomes a network task. The result returns through loadDataChild or netErrorChild and is
 * posted to mHandler. The handler fills the view's own-peer section and the list, or shows a
 * toast. Unlike the patient fragments, this one never hands mHandler to the view.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxQueryPeerRequest;
import com.welritro.client.rsp.obj.JkxPeerInfoResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxPeerView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxPeerFragment extends FragmentParent {

	/**
	 * 返回
	 */
	public static final int EVENT_BACK = 1;
	/**
	 * 查询
	 */
	public static final int EVENT_QUERY = 2;
	
	/**
	 * Follows EVENT_QUERY, giving 3; OnEventClick has no branch for it, so it falls to default.
	 */
	public static final int EVENT_QUERY_ANIM = EVENT_QUERY + 1;
	
	/**
	 * Handler message codes, numbered apart from the event codes above.
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		// The number selects which model the manager builds.
		mModel = lJkxUiFrameManager.createJkxModel(13, getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	/**
	 * 页面点击事件回调类
	 */
	class OnEventClick implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).goToPrePage();
				break;
			case EVENT_QUERY:
				JkxQueryPeerRequest lRequest = (JkxQueryPeerRequest) object;
				// The action string is read from the request and passed next to it, so the task
				// gets both.
				String action = lRequest.getmAction();
				MyTask lTask = TaskManager.getInstace(getActivity())
						.getPeerInfo(getCallBackInstance(), lRequest,action);
				excuteNetTask(lTask, false);
				break;

			default:
				break;
			}
		}

	}

	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// The loading popup is hidden for every message before the switch.
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxPeerInfoResponseList lResponse = (JkxPeerInfoResponseList) msg.obj;
				((JkxPeerView) mModel).nodifySelfData(lResponse.getmPeerSelf());
				((JkxPeerView) mModel).nodifyData(lResponse.getmList());
				((JkxPeerView) mModel).closeView();
				break;
			case ERROR_DATA:
				ToastUtil.showToast(getActivity(), (String) msg.obj,
								0);
				break;
			}

		}
	};

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Posting through mHandler moves view updates onto the handler's thread.
		Message message = Message.obtain(mHandler);
		message.what = UPDATE_DATA;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void cancelChild(int taskId) {

	}

	/**
	 * Only the JkxResponseBase overload forwards data; this Object overload is empty.
	 */
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

}
