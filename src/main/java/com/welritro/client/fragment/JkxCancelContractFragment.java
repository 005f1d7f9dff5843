/*
 * Screen for applying to cancel a contract. The view built in onCreateView reports user actions to
 * CancelContractActions, which turns review, query and cancel actions into network requests
 * through NetworkRequests and sendRequest. Replies come back through onSuccess, onResult and
 * onFailure. Each of these posts a Message to the shared handler: success and result messages
 * carry the action code in what, and failures carry defaultCode with the error text. The handler
 * is given to the view in onActivityCreated, once the view exists, so the fragment and the view
 * talk through it.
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
import com.welritro.client.req.obj.ContractQueryRequest;
import com.welritro.client.req.obj.ContractRequest;
import com.welritro.client.req.obj.ContractReviewRequest;
import com.welritro.client.rsp.obj.JkxContractResponseList;
import com.welritro.client.rsp.obj.JkxContractReviewRespnse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.CancelContractView;
import com.welritro.client.uiframe.OnActionListener;

/**
 * 申请解约fragment
 */
public class JkxCancelContractFragment extends FragmentParent {
	public static final int ACTION_GO_BACK = 0;
	public static final int ACTION_CANCEL_REVIEW = 1;
	public static final int ACTION_SUBMIT_CANCEL = 2;
	public static final int ACTION_SUBMIT_CANCEL_NO_REFRESH = 3;
	public static final int ACTION_CANCEL_REVIEW_NO_REFRESH = 4;
	public static final int ACTION_CANCEL_QUERY = 6;

	/**
	 * Message code posted for every failure, whatever the action; the error text goes in obj.
	 */
	private final int defaultCode = 2;
	Handler handler = new CancelContractHandler(this);

	class CancelContractActions implements OnActionListener {

		@SuppressWarnings("unchecked")
		@Override
		public void onAction(int actionCode, Object params) {
			Request request = null;
			switch (actionCode) {
			case ACTION_GO_BACK: {
				((JkxContentActivity) getActivity()).goBack();
				break;
			}
			// Same review request as ACTION_CANCEL_REVIEW, differing only in passing false to
			// sendRequest.
			case ACTION_CANCEL_REVIEW_NO_REFRESH:
			{
				ContractReviewRequest review = (ContractReviewRequest) params;
				request = NetworkRequests.getInstance(getActivity())
						.reviewContract(getRequestCallback(), review);
				setResponseClass(JkxContractReviewRespnse.class);
				sendRequest(request, false);
				break;
			}
			// Unlike the review and cancel cases, no response class is set here before sending.
			case ACTION_CANCEL_QUERY:{
				ContractQueryRequest query = (ContractQueryRequest)params;
				request = NetworkRequests.getInstance(getActivity())
						.queryContract(getRequestCallback(),query );
				sendRequest(request, false);
				break;
			}
			case ACTION_CANCEL_REVIEW:
			{
				ContractReviewRequest review = (ContractReviewRequest) params;
				request = NetworkRequests.getInstance(getActivity())
						.reviewContract(getRequestCallback(), review);
				setResponseClass(JkxContractReviewRespnse.class);
				sendRequest(request, true);
				break;
			}
			// Sends the cancel request and passes true to sendRequest.
			// ACTION_SUBMIT_CANCEL_NO_REFRESH makes the same call but passes false.
			case ACTION_SUBMIT_CANCEL:
			{
				ContractRequest contractRequest = (ContractRequest)params;
				request = NetworkRequests.getInstance(getActivity())
						.cancelContract(getRequestCallback(),contractRequest );
				setResponseClass(JkxContractResponseList.class);
				sendRequest(request, true);
				break;
			}
			case ACTION_SUBMIT_CANCEL_NO_REFRESH: {
				ContractRequest contract = (ContractRequest) params;
				request = NetworkRequests.getInstance(getActivity())
						.cancelContract(getRequestCallback(), contract);
				setResponseClass(JkxContractResponseList.class);
				sendRequest(request, false);
				break;
			}
			}

		}

	}

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view comes from the application's view factory along with the action listener, so
		// every user action in it arrives in CancelContractActions.onAction.
		view = ((JkxApp) getActivity().getApplication()).getViewFactory().createView(
				138, getActivity(), new CancelContractActions());
		return view.getContentView();
	}

	@Override
	public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
		// super runs first, and the view was already built in onCreateView, so the cast and
		// setHandler have a view to act on.
		super.onActivityCreated(savedInstanceState);
		((CancelContractView) view).setHandler(handler);
	};
	
	@Override
	protected void onFailure(int action, String result) {
		// Message.obtain takes a pooled message bound to handler, and sendToTarget queues it, so
		// the handling runs on the handler's thread rather than inside this callback.
		Message msg = Message.obtain(handler);
		msg.what = defaultCode;
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	protected void onSuccess(int action, JkxResponseBase result) {
		Message msg = Message.obtain(handler);
		msg.what = action;
		msg.obj = result;
		msg.sendToTarget();
	}

	/**
	 * Errors without a result are dropped; nothing is posted to the handler.
	 */
	@Override
	protected void onError(int action) {

	}
	
	@Override
	protected void onResult(int action,Object result){
		Message msg = Message.obtain(handler);
		msg.what = action;
		msg.obj = result;
		msg.sendToTarget();
	}

}
