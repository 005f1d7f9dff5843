/*
 * Hosts the page built from model 114 and turns its events into navigation. EVENT_BACK casts the
 * activity to JkxContentActivity and returns to the previous page. The submit, follow-visit and
 * back-to-document events cast it to JkxMainActivity and open pages 115, 117 and 116 in container
 * 998. Results and errors are posted to a handler from HandlerFactory whose listener only hides
 * the loading popup, so no response data reaches the view by that path.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.activity.JkxMainActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMobilePublicHealthFragment extends FragmentParent {
	/**
	 * 返回
	 */
	public static final int EVENT_BACK = 1;
	/**
	 * 提交
	 */
	public static final int EVENT_SUBMIT_DOCUMENT = 2;
	/**
	 * 数据化
	 */
	public static final int EVENT_DATA = 3;
	/**
	 * 随访
	 */
	public static final int EVENT_FOLLOW_VISIT = 4;
	/**
	 * 返回档案 
	 */
	public static final int EVENT_BACK_DOCUMENT = 5;
	/**
	 * 程序出错handle
	 */
	private final int ERROR_DATA = 2;
	/**
	 * Whatever message arrives, the listener only hides the loading popup. The message code is
	 * read, but nothing branches on it.
	 */
	HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			int lWhat = msg.what;
		};
	};
	/**
	 * Built from this fragment and the listener above. loadDataChild and netErrorChild both post
	 * to it.
	 */
	HandlerFactory.WeakHandler mHandler = HandlerFactory
			.buildWeakHandler(this, listener);


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				114,
				getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}

	class EventCallBack implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			// Events without a case here, including EVENT_DATA, fall through and are ignored.
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_SUBMIT_DOCUMENT:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						115,
						null);
				break;
			case EVENT_FOLLOW_VISIT:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						117,
						null);
				break;
			case EVENT_BACK_DOCUMENT:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						116,
						null);
				break;
			}
		}
	};

	@Override
	protected void cancelChild(int taskId) {

	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// In this fragment the task id itself becomes the message code, where the other fragments
		// here use a fixed UPDATE_DATA. The listener does not look at it either way.
		Message message = Message.obtain(mHandler);
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// Errors are posted with code ERROR_DATA, but the listener shows no toast for them; it
		// only hides the loading popup.
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}
}
