/*
 * Drives the ID-card information acquisition screen. onCreateView builds UI model 107 with
 * OnEventClick as its event sink, and onActivityCreated fills in the form when the arguments carry
 * an editData response. Scan events open IDScannerActivity with the event constant as request
 * code, and onActivityResult passes the returned request to the view's front or back handler.
 * Query and commit events build tasks through TaskManager and run them with excuteNetTask. Results
 * and errors come back through the inherited callback and are posted to mHandler, which updates
 * the view and shows a toast.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.IDScannerActivity;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxInfoAcquisitionCommitRequest;
import com.welritro.client.rqt.obj.JkxRuralCMSQueryRequest;
import com.welritro.client.rsp.obj.JkxAcquisitionInfoQueryResponse;
import com.welritro.client.rsp.obj.JkxInfoAcquisitionCommitResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxRuralCMSQueryResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxAcquisitionIDView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * 信息采集 - 身份证
 * 
 * 
 */
public class JkxAcquisitionIDFragment extends FragmentParent {

	public static final int EVENT_TOAST = 1;
	public static final int EVENT_FRONT_HEAD = 2;
	public static final int EVENT_BACK_HEAD = 3;
	public static final int EVENT_BUTTON_QUERY = 4;
	public static final int EVENT_INFO_ACQUISITION_COMMIT = 5;
	public static final int EVENT_BACK = 6;

	/**
	 * Message codes for mHandler only; they reuse values of the event constants but are a separate
	 * set of codes.
	 */
	private final int QUERY_RURAL_CMS = 1;
	private final int INFO_ACQUISITION_COMMIT = 2;
	private final int ERROR_DATA = 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(107,
				getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null
				&& bundle.getSerializable("editData") != null) {
			JkxAcquisitionInfoQueryResponse response = (JkxAcquisitionInfoQueryResponse) bundle
					.getSerializable("editData");
			((JkxAcquisitionIDView) mModel).initHomePage(response);
		}

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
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

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// The error is posted rather than shown here, so the toast and the popup hiding run on
		// mHandler's thread.
		Message lMsg = new Message();
		lMsg.what = ERROR_DATA;
		lMsg.obj = msg;
		mHandler.sendMessage(lMsg);
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {

		// Task 125 is routed as the rural CMS query result and 126 as the commit result; any other
		// task id posts no message, so the loading popup is not hidden here.
		switch (taskId) {
		case 125:
			Message lMsg = new Message();
			lMsg.what = QUERY_RURAL_CMS;
			lMsg.obj = rspObj;
			mHandler.sendMessage(lMsg);
			break;
		case 126:
			Message lMsgCommit = new Message();
			lMsgCommit.what = INFO_ACQUISITION_COMMIT;
			lMsgCommit.obj = rspObj;
			mHandler.sendMessage(lMsgCommit);
			break;

		default:
			break;
		}

	}

	/**
	 * Responses delivered through this overload are ignored by this screen.
	 */
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	// 信息采集事务处理
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Every message first hides the loading popup that excuteNetTask showed when
			// animRefresh was false.
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case QUERY_RURAL_CMS:
				JkxRuralCMSQueryResponse jkxRuralCMSQueryResponse = (JkxRuralCMSQueryResponse) msg.obj;
				((JkxAcquisitionIDView) mModel)
						.buttonQuery(jkxRuralCMSQueryResponse);
				break;
			case INFO_ACQUISITION_COMMIT:
				JkxInfoAcquisitionCommitResponse jkxInfoAcquisitionCommitResponse = (JkxInfoAcquisitionCommitResponse) msg.obj;
				// A RESULT of "0" marks failure; any other value counts as success, and the view
				// is refreshed before the success toast.
				if (jkxInfoAcquisitionCommitResponse.getRESULT().equals("0")) {
					Toast.makeText(getActivity(), "采集信息提交失败!",
							Toast.LENGTH_SHORT).show();
				} else {
					((JkxAcquisitionIDView) mModel).refreshHomePage();
					Toast.makeText(getActivity(), "采集信息提交成功!",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case ERROR_DATA:
				String lError = (String) msg.obj;
				// A null or blank error text falls back to a generic network error message.
				if (lError == null || lError.trim().length() < 1)
					lError = "网络通讯异常，请稍后再试!";
				Toast.makeText(getActivity(), lError, Toast.LENGTH_SHORT)
						.show();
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
				// Null or blank toast text is skipped without notice.
				if (lToast != null && lToast.trim().length() >= 1) {
					ToastUtil.showToast(getActivity(), lToast,
							Toast.LENGTH_SHORT);
				}
				break;
			case EVENT_FRONT_HEAD:
				Intent intentFront = new Intent(getActivity(),
						IDScannerActivity.class);
				// The event constant doubles as the request code, so onActivityResult can tell
				// front (2) from back (3) scans.
				startActivityForResult(intentFront, EVENT_FRONT_HEAD);
				break;
			case EVENT_BACK_HEAD:
				Intent intentBack = new Intent(getActivity(),
						IDScannerActivity.class);
				startActivityForResult(intentBack, EVENT_BACK_HEAD);
				break;
			case EVENT_BUTTON_QUERY:
				// The view supplies a ready request object; animRefresh false makes excuteNetTask
				// show the loading popup.
				JkxRuralCMSQueryRequest lRequest = (JkxRuralCMSQueryRequest) object;
				MyTask lTask = TaskManager.getInstace(getActivity())
						.getRuralCMSInfo(getCallBackInstance(), lRequest);
				excuteNetTask(lTask, false);
				break;
			case EVENT_INFO_ACQUISITION_COMMIT:
				JkxInfoAcquisitionCommitRequest lRequestCommit = (JkxInfoAcquisitionCommitRequest) object;
				MyTask lTaskCommit = TaskManager.getInstace(getActivity())
						.getInfoAcquisitionCommit(getCallBackInstance(),
								lRequestCommit);
				excuteNetTask(lTaskCommit, false);
				break;
			// The host activity must be a JkxContentActivity, or the cast fails.
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are used only when the scanner returned RESULT_OK with data; the InfoAcquisition
		// extra goes to the view as the request for the scanned side.
		if (resultCode == Activity.RESULT_OK && data != null) {
			JkxInfoAcquisitionCommitRequest jkxInfoAcquisition = new JkxInfoAcquisitionCommitRequest();
			jkxInfoAcquisition = (JkxInfoAcquisitionCommitRequest) data
					.getSerializableExtra("InfoAcquisition");
			// 2 and 3 are the EVENT_FRONT_HEAD and EVENT_BACK_HEAD codes used to start the
			// scanner; other codes are ignored.
			if (requestCode == 2) {
				((JkxAcquisitionIDView) mModel).frontHead(jkxInfoAcquisition);
			} else if (requestCode == 3) {
				((JkxAcquisitionIDView) mModel).backHead(jkxInfoAcquisition);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
