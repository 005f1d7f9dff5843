/*
 * Screen for submitting a doctor's advice on a record. onActivityCreated reads the record ID and a
 * TYPE string from the arguments, keeping the ID and passing the type to the view. On
 * ACTION_SUBMIT_ADVICE the ID is stamped onto the AdviceRequest built by the view, and the request
 * is sent. Success is posted to handler with what set to defaultCode (1), and failure with
 * submitCode (2).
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
import com.welritro.client.net.NetworkRequests;
import com.welritro.client.net.Request;
import com.welritro.client.req.obj.AdviceRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.DoctorAdviceView;
import com.welritro.client.uiframe.OnActionListener;

public class JkxMedicalDoctorAdviceFragment extends FragmentParent {
	public static final int ACTION_GO_BACK = 1;
	public static final int ACTION_SUBMIT_ADVICE = 2;
	/**
	 * Filled from the ID argument in onActivityCreated; it stays empty until then.
	 */
	public String recordId = "";
	
	private final int defaultCode = 1;
	private final int submitCode = 2;

	Handler handler = new MedicalDoctorAdviceHandler(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		view = ((JkxApp) getActivity().getApplication()).getViewFactory().createView(
				135, getActivity(), new DoctorAdviceActions());
		return view.getContentView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// Arguments are required, because both lookups dereference them; a fragment shown without
		// a bundle throws here.
		Bundle bundle = getArguments();
		recordId = (String)getArguments().get("ID");
		String fragmentType = bundle.getString("TYPE");
		((DoctorAdviceView)view).setType(fragmentType);
	}
	
	class DoctorAdviceActions implements OnActionListener{

		@Override
		public void onAction(int actionCode, Object params) {
			Request request = null;
			switch(actionCode){
			case ACTION_GO_BACK:
				((JkxContentActivity) getActivity()).goBack();
				break;
			case ACTION_SUBMIT_ADVICE:
				AdviceRequest adviceRequest = (AdviceRequest)params;
				// Overwrites any id the view set, so the request always targets the record this
				// screen was opened for.
				adviceRequest.setId(recordId);
				request = NetworkRequests.getInstance(getActivity()).submitDoctorAdvice(getRequestCallback(), adviceRequest);
				sendRequest(request, false);
				break;
			}
			
		}
		
	}
	@Override
	protected void onFailure(int action, String result) {
		Message msg = Message.obtain(handler);
		// Failures use submitCode (2) and successes use defaultCode (1), so the what value alone
		// tells which outcome arrived.
		msg.what = submitCode;
		msg.obj = result;
		msg.sendToTarget();		
	}

	@Override
	protected void onSuccess(int action, JkxResponseBase result) {
		Message msg = Message.obtain(handler);
		msg.what = defaultCode;
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int action) {
		
	}

	@Override
	protected void onResult(int action, Object result) {
		
	}
}
