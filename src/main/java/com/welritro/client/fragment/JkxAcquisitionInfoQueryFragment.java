/*
 * Drives the acquisition-record list screen, built as UI model 109. onActivityCreated calls
 * addMoveDeleteView, and checkViewDraw, with mHandler passed in, runs on resume and whenever the
 * fragment is shown again. OnEventClick runs query and delete tasks through excuteNetTask or opens
 * the edit page with the chosen record. Task results and errors are posted to mHandler, which
 * hides the loading popup and then fills the list, requests it again or shows a toast.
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
import com.welritro.client.rqt.obj.JkxAcquisitionInfoQueryRequest;
import com.welritro.client.rsp.obj.JkxAcquisitionInfoQueryResponse;
import com.welritro.client.rsp.obj.JkxAcquisitionInfoQueryResponseList;
import com.welritro.client.rsp.obj.JkxInfoAcquisitionCommitResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxAcquisitionInfoQueryView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * 采集信息查询界面
 * 
 * 
 */
public class JkxAcquisitionInfoQueryFragment extends FragmentParent {

	public static final int EVENT_TOAST = 1;
	public static final int EVENT_INFO_ACQUISITION_QUERY = 2;
	public static final int EVENT_LIST_CLICK = 3;
	public static final int EVENT_LIST_DELETE = 4;
	public static final int EVENT_BACK = 5;

	/**
	 * Message codes for mHandler; 9000 is also handled below as a raw value outside these
	 * constants.
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	private final int INFO_ACQUISITION_DELETE = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				109, getActivity(),
				new OnEventClick());
		return mModel.getJkxView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {// 显示时，检测列表是否需要刷新
			((JkxAcquisitionInfoQueryView) mModel).checkViewDraw(mHandler);
		}
	}

	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void cancelChild(int taskId) {

	}

	/**
	 * Runs the same redraw check as onHiddenChanged, so the list is checked both on resume and
	 * when the fragment is shown again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((JkxAcquisitionInfoQueryView) mModel).checkViewDraw(mHandler);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxAcquisitionInfoQueryView) mModel).addMoveDeleteView();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// Message.obtain takes a pooled message bound to mHandler, and sendToTarget queues it
		// there.
		Message msgs = Message.obtain(mHandler);
		msgs.what = ERROR_DATA;
		msgs.obj = msg;
		msgs.sendToTarget();
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// One message is obtained first and sent by whichever branch matches. Any task id other
		// than 104 and 202 is treated as a list query result and cast to the list response type in
		// the handler.
		Message msg = Message.obtain(mHandler);
		switch (taskId) {
		case 104:
            msg.what = 104;
            msg.obj = rspObj;
            msg.sendToTarget();
		break;
		case 202: // 采集信息删除
			msg.what = INFO_ACQUISITION_DELETE;
            msg.obj = rspObj;
            msg.sendToTarget();
            break;
		default:
			msg.what = UPDATE_DATA;
			msg.obj = rspObj;
			msg.sendToTarget();
			break;

		}

	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	/**
	 * Separate from the private handler in FragmentParent; it is created with the fragment, so it
	 * runs on the looper of the thread that built it.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			ToolUtil.hidePopLoading();
			switch (msg.what) {
			// Not sent from this class; handling it only asks the view to request the list again.
			case 9000: // 重新请求采集信息列表
				((JkxAcquisitionInfoQueryView) mModel).getAcquisitionInfoListRequest();
				break;
			case UPDATE_DATA:
				JkxAcquisitionInfoQueryResponseList lResponse = (JkxAcquisitionInfoQueryResponseList) msg.obj;
				// A null list response still reaches closeView below, so the view is closed in
				// both branches.
				if (lResponse == null) {
					ToastUtil.showToast(getActivity(), "返回值为空，详情参见日志。",
							Toast.LENGTH_SHORT);
				} else {
					((JkxAcquisitionInfoQueryView) mModel)
							.nodifyData(lResponse.getmList());
				}
				((JkxAcquisitionInfoQueryView) mModel).closeView();
				break;
			case INFO_ACQUISITION_DELETE:
				JkxInfoAcquisitionCommitResponse jkxInfoAcquisitionDeleteResponse = (JkxInfoAcquisitionCommitResponse) msg.obj;
				// RESULT "0" means the delete failed; any other value requests the list again
				// before the success toast.
				if (jkxInfoAcquisitionDeleteResponse.getRESULT().equals("0")) {
					Toast.makeText(getActivity(), "删除采集信息失败!",
							Toast.LENGTH_SHORT).show();
				} else {
					((JkxAcquisitionInfoQueryView)mModel).getAcquisitionInfoListRequest();
					Toast.makeText(getActivity(), "删除采集信息成功!",
							Toast.LENGTH_SHORT).show();
				}
				break;
			// Errors close the view as a normal update does, then show the message text as given.
			case ERROR_DATA:
				((JkxAcquisitionInfoQueryView) mModel).closeView();
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			}
		};
	};

	class OnEventClick implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_TOAST:
				String lToast = (String) object;
				if (lToast != null && lToast.trim().length() >= 1) {
					ToastUtil.showToast(getActivity(), lToast,
							Toast.LENGTH_SHORT);
				}
				break;
			case EVENT_INFO_ACQUISITION_QUERY:
				JkxAcquisitionInfoQueryRequest lRequestSearch = (JkxAcquisitionInfoQueryRequest) object;
				MyTask lTaskSearch = TaskManager
						.getInstace(getActivity()).getInfoAcquisitionQuery(
								getCallBackInstance(), lRequestSearch);
				excuteNetTask(lTaskSearch, false);
				break;
			case EVENT_LIST_CLICK:// 信息采集编辑，列表点击
				// The record goes under editData, the key JkxAcquisitionIDFragment reads in
				// onActivityCreated to fill in its form, and the content activity replaces this
				// screen with page 107.
				JkxAcquisitionInfoQueryResponse lData = (JkxAcquisitionInfoQueryResponse) object;
				Bundle lBundleData = new Bundle();
				lBundleData.putSerializable("editData", lData);
				((JkxContentActivity) getActivity()).replaceFragment(
						107, lBundleData);
				break;
			case EVENT_LIST_DELETE:// 信息采集，删除
				// Delete reuses the query request type; a success result makes the handler's
				// delete branch request the list again.
				JkxAcquisitionInfoQueryRequest lDelete = (JkxAcquisitionInfoQueryRequest) object;
				MyTask lTaskDelete = TaskManager
						.getInstace(getActivity()).getDeleteAcquisition(
								getCallBackInstance(), lDelete);
				excuteNetTask(lTaskDelete, false);
				break;
			// The host activity must be a JkxContentActivity for this cast to succeed.
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			}
		}
	}
}
