/*
 * Hosts the remarks screen. onCreateView asks the app's JkxUiFrameManager for model 82 and returns
 * its view, and the model reports user actions through OnEventClick. Save results and errors
 * arrive in the overridden result callbacks, which post them to mHandler. mHandler hides the
 * loading popup, then either returns to the previous page after task 181 or toasts the error text.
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
import com.welritro.client.rqt.obj.JkxSignPatientAppRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxRemarksView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxRemarksFragment extends FragmentParent {

	/**
	 * Event codes the remarks view passes to EventClick.
	 */
	public final static int EVENT_BACK = 1;
	public final static int EVENT_LAB = 2;
	public final static int EVENT_SAVE = 3;
	/**
	 * Code for failure messages. Success messages use the task id itself as msg.what, so this
	 * value must not equal any task id this screen handles.
	 */
	private final int NET_ERROR = 500;

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			// Because success messages carry the task id, case 181 marks a finished save: a toast
			// is shown, then the activity goes back one page.
			switch (msg.what) {
			case 181:
				ToastUtil.showToast(getActivity(), "保存成功", 0);
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case NET_ERROR:
				ToastUtil.showToast(getActivity(), (String) msg.obj, 0);
				break;

			default:
				break;
			}
		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				82, getActivity(),
				new OnEventClick());
		return mModel.getJkxView();
	}

	/**
	 * Re-initialises the remarks view on every visibility change, whether the fragment is being
	 * hidden or shown.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		((JkxRemarksView) mModel).initView();
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Message.obtain(mHandler) binds the message to mHandler, so sendToTarget delivers it on
		// the handler's own thread rather than the calling one.
		Message message = Message.obtain(mHandler);
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message = Message.obtain(mHandler);
		message.what = NET_ERROR;
		message.obj = msg;
		message.sendToTarget();

	}

	@SuppressWarnings("unused")
	@Override
	protected void cancelChild(int taskId) {
	}

	@SuppressWarnings("unused")
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}

	class OnEventClick implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			MyTask lTask;
			JkxSignPatientAppRequest lRequest ;
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_SAVE:
				// The view must pass a JkxSignPatientAppRequest with EVENT_SAVE; any other object
				// type throws ClassCastException here.
				lRequest = (JkxSignPatientAppRequest)object;
				lTask = TaskManager.getInstace(getActivity())
						.SaveRemarksApp(getCallBackInstance(), lRequest);
				excuteNetTask(lTask, false);
				break;
			// Opens screen 83 without an arguments bundle.
			case EVENT_LAB:
                ((JkxContentActivity) getActivity()).replaceFragment(83, null);
                break;
            default:
				break;
			}

		}

	}

}
