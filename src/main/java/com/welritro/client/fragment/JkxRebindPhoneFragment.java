/*
 * Screen for rebinding the account's phone number. RebindPhoneActions sends a code, resends it or
 * submits the rebind through NetworkRequests. startCountdown runs a Timer task once per second,
 * and secondsLeft is shared between this fragment and that task. Results are posted to handler:
 * every success as sendCodeCode with the request's action in arg1, and every failure as
 * goBackCode.
 */
package com.welritro.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.NetworkRequests;
import com.welritro.client.net.Request;
import com.welritro.client.req.obj.PhoneCodeRequest;
import com.welritro.client.req.obj.PhoneRebindRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.OnActionListener;
import com.welritro.client.uiframe.RebindPhoneView;

import java.util.Timer;

@SuppressLint("HandlerLeak")
public class JkxRebindPhoneFragment extends FragmentParent {
	public static final int ACTION_GO_BACK = 1;
	public static final int ACTION_REBIND = 2;
	public static final int ACTION_SEND_CODE = 3;
	public static final int ACTION_RESEND_CODE = 4;
	private final int sendCodeCode = 3;
	private final int goBackCode = 1;
	private final int rebindCode = 2;
	/**
	 * Created by startCountdown. Its task runs on the Timer's own thread, not on the UI thread.
	 */
	Timer countdownTimer;
	/**
	 * The initial 10 is replaced by 120 whenever startCountdown runs.
	 */
	int secondsLeft = 10;
	boolean canResend = true;

	Handler handler = new RebindPhoneHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = ((JkxApp) getActivity().getApplication()).getViewFactory().createView(
				137, getActivity(), new RebindPhoneActions());
		return view.getContentView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// initView is called only here, after onCreateView has produced the view.
		super.onActivityCreated(savedInstanceState);
		((RebindPhoneView) view).initView();
	}

	public void startCountdown() {
		// The first tick comes one second after scheduling and then one comes every second, so 120
		// ticks span about two minutes.
		secondsLeft = 120;
		countdownTimer = new Timer();
		countdownTimer.schedule(new RebindCountdownTask(this), 1000L, 1000L);
	}
	
	@Override
	protected void onFailure(int action, String result) {
		Message msg = Message.obtain(handler);
		// Failures use goBackCode, which has the same value as ACTION_GO_BACK.
		msg.what = goBackCode;
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	protected void onSuccess(int action, JkxResponseBase result) {
		Message msg = Message.obtain(handler);
		// All successes share one what value, and arg1 holds the action, so the receiver can tell
		// a code send from a rebind by arg1.
		msg.what = sendCodeCode;
		msg.arg1 = action;
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int action) {

	}

	@Override
	protected void onResult(int action,Object result){
		
	}
	
	class RebindPhoneActions implements OnActionListener {
		
		@SuppressWarnings("unchecked")
		@Override
		public void onAction(int actionCode, Object params) {

			Request request = null;
			switch (actionCode) {
			case ACTION_GO_BACK:
				((JkxContentActivity) getActivity()).goBack();
				break;

			case ACTION_SEND_CODE:
				request = NetworkRequests.getInstance(getActivity())
						.sendPhoneCode(getRequestCallback(), (PhoneCodeRequest) params);

				sendRequest(request, false);

				break;

			case ACTION_RESEND_CODE:
				request = NetworkRequests.getInstance(getActivity())
						.resendPhoneCode(getRequestCallback(), (PhoneCodeRequest) params);

				sendRequest(request, false);

				break;

			case ACTION_REBIND:
				request = NetworkRequests.getInstance(getActivity())
						.rebindPhone(getRequestCallback(), (PhoneRebindRequest) params);

				sendRequest(request, false);

				break;

			}

		}

	}
}
