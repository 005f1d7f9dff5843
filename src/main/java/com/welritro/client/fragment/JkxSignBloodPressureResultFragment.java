/*
 * Shows one blood pressure record and sends advice about it to the resident. The record comes from
 * the "Blood_Pressure" argument. onActivityCreated and onResume both give the view mHandler
 * through checkViewDraw, so on first display it is called twice. EVENT_SEND_RESIDENT starts a send
 * task. Its result returns as UPDATE_DATA through loadDataChild or as ERROR_DATA through
 * netErrorChild, and the handler shows a toast and, on success, goes back a page.
 */
package com.welritro.client.fragment;

import android.app.Activity;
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
import com.welritro.client.rqt.obj.JkxSendSignResidentAdviceRequest;
import com.welritro.client.rqt.obj.JkxSignReturnResultResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSignBloodPressureResultView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxSignBloodPressureResultFragment extends FragmentParent {
	private final int UPDATE_DATA = 1 ;
	private final int ERROR_DATA = 2;
	
	public static final int EVENT_BACK = 1 ;
	/**
	 * EVENT_DELETE_BLOOD_PRESSURE has no case in EventClick, so the view raising it has no effect
	 * here.
	 */
	public static final int EVENT_DELETE_BLOOD_PRESSURE = 2 ;
	public static final int EVENT_SEND_RESIDENT = 3 ;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager() ;
		mModel = lJkxUiFrameManager.createJkxModel(88, getActivity(), new EventCallBack());
		return mModel.getJkxView() ;
	}
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments are required, because the bundle is read without a null check. A missing
		// record is tolerated and just leaves the view without one.
		Bundle bundle = getArguments();
		JkxSignBloodPressureRecordsResponse response 
			= (JkxSignBloodPressureRecordsResponse) bundle.getSerializable("Blood_Pressure");
		
		if (response != null) {
			((JkxSignBloodPressureResultView)mModel).setSignBloodPressure(response);			
		}
		
		((JkxSignBloodPressureResultView)mModel).checkViewDraw(mHandler);
		
	}
	
	@Override
	public void onResume() {
		// Runs after onActivityCreated on first display, and again each time the fragment returns
		// to the foreground.
		super.onResume();
		((JkxSignBloodPressureResultView)mModel).checkViewDraw(mHandler) ;
	}
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading() ;
			switch (msg.what) {
			case UPDATE_DATA:
				// A null response or a RESULT of "0" shows the failure toast. "1" goes back a page
				// and then toasts success. Any other value, for example "2" or a null RESULT,
				// shows nothing.
				JkxSignReturnResultResponse sendResidentresponse
					= (JkxSignReturnResultResponse) msg.obj;
				if (sendResidentresponse == null) {
					ToastUtil.showToast(
							getActivity(),
							"发送失败!"
							, 0);
				} else if ("0".equals(sendResidentresponse.getRESULT())) {
					ToastUtil.showToast(getActivity()
							, "发送失败!"
							, 0);
				} else if ("1".equals(sendResidentresponse.getRESULT())) {
					((JkxContentActivity)getActivity()).goToPrePage();
					ToastUtil.showToast(getActivity()
							, "发送成功"
							, 0);
				}
				break;
			case ERROR_DATA:
				ToastUtil.showToast(
						getActivity(),
						(String)msg.obj
						, 0);
				break;
			}
		};
	};
	
	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Every JkxResponseBase result is treated as the send outcome regardless of taskId, since
		// EventClick starts only the send task.
		Message message = Message.obtain(mHandler);
		message.what = UPDATE_DATA;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}
	@Override
	protected void netErrorChild(int taskId, String msg) {
		// The error text rides as the payload and is shown as the toast message.
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}
	@Override
	protected void cancelChild(int taskId) {
	}
	class EventCallBack implements JkxEventCallBack {

		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_SEND_RESIDENT:
				// The view builds the advice request. The handler later casts the response to
				// JkxSignReturnResultResponse.
				JkxSendSignResidentAdviceRequest request = (JkxSendSignResidentAdviceRequest) object ;
				MyTask lTask = TaskManager.getInstace(getActivity()).SendSignResidentAdvice(getCallBackInstance(), request);
				excuteNetTask(lTask, false);
				break;
			}
		}
	}
}
