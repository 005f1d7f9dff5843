/*
 * Shows the detail of one medicine. onCreateView builds model 12, and onActivityCreated hands that
 * model the medicine id from the "ID" argument along with mHandler. Message 9000 on that handler
 * makes the view fetch the detail. The EVENT_DETAILED click carries a JkxMedicineDetailedRequest,
 * which is sent as a network query. The response or error returns through loadDataChild or
 * netErrorChild, is posted to mHandler, and is either applied to the view or shown as a toast.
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
import com.welritro.client.activity.JkxMedicineActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxMedicineDetailedRequest;
import com.welritro.client.rsp.obj.JkxMedicineDetailedResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxMedicineDetailedView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMedicineDetailedFragment extends FragmentParent {
	/**
	 * 返回
	 */
	public static final int EVENT_BACK = 1;
	/**
	 * 详细用药情况
	 */
	public static final int EVENT_DETAILED = 2;
	/**
	 * 程序出错handle
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	/**
	 * Every message first hides the loading popup. UPDATE_DATA fills the view with the whole
	 * response and then calls closeView on it.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxMedicineDetailedResponse lResponse = (JkxMedicineDetailedResponse) msg.obj;
				((JkxMedicineDetailedView)mModel).nodifyData(lResponse);
				((JkxMedicineDetailedView)mModel).closeView();
				break;
			case ERROR_DATA:
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			// The handler reaches the view through checkViewDraw. On 9000 the view's
			// getMedicineDetailed runs.
			case 9000:
				((JkxMedicineDetailedView)mModel).getMedicineDetailed();
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				12,
				getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onCreateView, so mModel already exists. The arguments must hold "ID":
		// with no arguments set, getArguments returns null and the next line throws.
		Bundle bundle = getArguments();
		((JkxMedicineDetailedView)mModel).setMedicineId(bundle.getString("ID"));
		((JkxMedicineDetailedView)mModel).checkViewDraw(mHandler);
	}

	class OnEventClick implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxMedicineActivity) getActivity()).goToPrePage();
				break;
			case EVENT_DETAILED:
				// object must be the JkxMedicineDetailedRequest that the view built.
				JkxMedicineDetailedRequest lRequest = (JkxMedicineDetailedRequest) object;
				MyTask lTaskContact = TaskManager.getInstace(getActivity())
						.queryMedicineDetailed(getCallBackInstance(), lRequest);
				excuteNetTask(lTaskContact, false);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void cancelChild(int taskId) {

	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// The response is posted rather than applied directly, so view updates happen on
		// mHandler's thread. taskId is ignored, and the handler casts any response to
		// JkxMedicineDetailedResponse.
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
}
