/*
 * Screen for sending a heart detection record to a chosen doctor. The record arrives as the
 * serializable argument heart_detect_detail and is handed to the view. A doctor picked on another
 * screen is read from PendingSelection when this fragment is shown again. User actions from the
 * view reach HeartCustodyActions, which goes back, shows a toast or sends a SendToDoctorRequest.
 * Success and failure are posted as Messages to handler.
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
import com.welritro.client.PendingSelection;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.NetworkRequests;
import com.welritro.client.net.Request;
import com.welritro.client.req.obj.SendToDoctorRequest;
import com.welritro.client.rsp.obj.JkxQueryHeartDetectResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.uiframe.HeartCustodyView;
import com.welritro.client.uiframe.OnActionListener;

public class JkxHeartCustodySendToDoctorFragment extends FragmentParent {
	public static final int ACTION_GO_BACK = 1;
	public static final int ACTION_SHOW_ERROR = 2;
	public static final int ACTION_SHOW_TOAST = 3;
	public static final int ACTION_SEND_TO_DOCTOR = 4; // 发送心跳详情
	public static final int ACTION_DONE = 5;

	/**
	 * Message code posted for every failure, with the error text as obj.
	 */
	private final int defaultCode = 2;
	Handler handler = new HeartCustodySendToDoctorHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view factory wires HeartCustodyActions into the view, so its buttons call onAction
		// below.
		view = ((JkxApp) getActivity().getApplication()).getViewFactory().createView(
				136, getActivity(), new HeartCustodyActions());
		return view.getContentView();
	}
	
	//选择医生后改变fragment中显示值，重写父类onHiddenChanged方法
	@Override
	public void onHiddenChanged(boolean hidden){
		super.onHiddenChanged(hidden);
		// This runs only when the fragment becomes visible and a doctor is waiting. Clearing
		// selectedDoctor after use keeps the same choice from being applied again on the next
		// show.
		if (!hidden && PendingSelection.selectedDoctor != null) {
			String doctorId = (String) PendingSelection.selectedDoctor.get("doctor_id");
			String doctorName = (String) PendingSelection.selectedDoctor.get("doctor_name");
			((HeartCustodyView) view).setDoctor(doctorId, doctorName);
			PendingSelection.selectedDoctor = null;
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		// With no arguments, the view is left without a heart record.
		if(bundle!=null){
			JkxQueryHeartDetectResponse usingHeart = (JkxQueryHeartDetectResponse) bundle.getSerializable("heart_detect_detail");
			((HeartCustodyView)view).setHeartDetect(usingHeart);
		}
	}

	class HeartCustodyActions implements OnActionListener {

		@SuppressWarnings("unchecked")
		@Override
		public void onAction(int actionCode, Object params) {

			Request request = null;

			switch (actionCode) {
			case ACTION_GO_BACK:
				((JkxContentActivity) getActivity()).goBack();
				break;

			// params must be a SendToDoctorRequest; any other type fails the cast.
			case ACTION_SEND_TO_DOCTOR:
				request = NetworkRequests.getInstance(getActivity())
						.sendHeartDetectToDoctor(getRequestCallback(),
								(SendToDoctorRequest) params);

				sendRequest(request, false);

				break;
			case ACTION_SHOW_TOAST://显示toast
				String msg = (String) params;
				ToastUtil.show(getActivity(), msg, 0);
				break;

			}

		}

	}

	@Override
	protected void onFailure(int action, String result) {
		Message msg = Message.obtain(handler);
		msg.what = defaultCode;
		msg.obj = result;
		msg.sendToTarget();

	}

	@Override
	protected void onSuccess(int action, JkxResponseBase result) {
		// Success is posted with the request's action code in what, so the receiver can tell which
		// call finished.
		Message msg = Message.obtain(handler);
		msg.what = action;
		msg.obj = result;
		msg.sendToTarget();

	}

	@Override
	protected void onError(int action) {

	}
	
	/**
	 * Plain results are ignored here, unlike in onSuccess.
	 */
	@Override
	protected void onResult(int action,Object result){
		
	}

}
