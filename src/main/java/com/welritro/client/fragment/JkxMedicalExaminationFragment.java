/*
 * Screen for one examination message. onCreateView reads MsgID from the arguments before building
 * the view. ACTION_SUBMIT_EXAMINATION sends a new ExaminationRequest that carries only that id,
 * and ACTION_OPEN_ADVICE opens the advice screen for a record. Results are posted to handler:
 * success as defaultCode (1) and failure as submitCode (2).
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.NetworkRequests;
import com.welritro.client.net.Request;
import com.welritro.client.req.obj.AdviceRequest;
import com.welritro.client.req.obj.ExaminationRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.OnActionListener;
import com.welritro.client.uiframe.ViewFactory;

public class JkxMedicalExaminationFragment extends FragmentParent {
	public static final int ACTION_GO_BACK = 1;
	public static final int ACTION_SUBMIT_EXAMINATION = 2;
	public static final int ACTION_OPEN_ADVICE = 3;
	
	private final int defaultCode = 1;
	private final int submitCode = 2;
	
	public String messageId = "";

	Handler handler = new MedicalExaminationHandler(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		ViewFactory factory = ((JkxApp)getActivity().getApplication()).getViewFactory();
		Bundle bundle = getArguments();
		// Arguments must hold MsgID; a missing bundle throws here, before the view is built.
		messageId = (String)bundle.get("MsgID");
		Log.e("msgID:", messageId);
		view = factory.createView(134, getActivity(), new MedicalExaminationActions());
		return view.getContentView();
	}
	
	class MedicalExaminationActions implements OnActionListener{

		@Override
		public void onAction(int actionCode, Object params) {
			Request request = null;
			switch(actionCode){
			case ACTION_GO_BACK: 
				((JkxContentActivity) getActivity()).goBack();
				break;
			case ACTION_OPEN_ADVICE: 
				AdviceRequest adviceRequest = (AdviceRequest)params;
				// Opens the screen with id 135, the id JkxMedicalDoctorAdviceFragment also uses
				// for its view. It passes ID and TYPE, the two keys that fragment reads in
				// onActivityCreated.
				Bundle bundle = new Bundle();
				bundle.putString("ID", adviceRequest.getId());
				bundle.putString("TYPE", "4");
				((JkxContentActivity) getActivity()).showFragment(135, bundle);
				break;
			case ACTION_SUBMIT_EXAMINATION: 
				// The params object is not used; the request is built from messageId alone.
				ExaminationRequest examinationRequest = new ExaminationRequest();
				examinationRequest.setMessageId(messageId);
				request = NetworkRequests.getInstance(getActivity())
						.submitExamination(getRequestCallback(), examinationRequest);
				sendRequest(request, false);
				break;
			}
			
		}
		
	}
	@Override
	protected void onFailure(int action, String result) {
		Message msg = Message.obtain(handler);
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
