/*
 * Screen for signing details. In onActivityCreated the view gets an optional signed_id and the
 * handler. Its actions reach SignDetailActions, which can load the sign list, a contract query or
 * a single sign record, mark a special-attention entry as signed, show a toast when there are no
 * sign requests, or open another screen. onSuccess and onResult post the action code with the
 * result to handler, and onFailure posts defaultCode with the error text.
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
import com.welritro.client.req.obj.SignDetailRequest;
import com.welritro.client.req.obj.SignListRequest;
import com.welritro.client.req.obj.ContractQueryRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignDetailResponseList;
import com.welritro.client.rsp.obj.JkxSignResponse;
import com.welritro.client.rsp.obj.JkxSpecialAttentResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.uiframe.OnActionListener;
import com.welritro.client.uiframe.SignDetailView;

/**
 * 签约详情fragment
 */
public class JkxSignDetailFragment extends FragmentParent {
	public static final int ACTION_GO_BACK = 1;
	public static final int ACTION_SHOW_EMPTY = 2;//没有申请签约时的响应
	public static final int ACTION_LOAD_LIST = 3;
	public static final int ACTION_LOAD_DETAIL = 4;//请求签约详情
	public static final int ACTION_OPEN_CONTRACT = 5;
	public static final int ACTION_SIGN = 6;
	public static final int ACTION_LOAD_SIGN = 7;
	
	/**
	 * Message code posted for every failure, with the error text as obj.
	 */
	private final int defaultCode = 2;
	
	Handler handler = new SignDetailHandler(this);

	class SignDetailActions implements OnActionListener {

		@SuppressWarnings("unchecked")
		@Override
		public void onAction(int actionCode, Object params) {
			Request request = null;
			switch (actionCode){
				case ACTION_GO_BACK: {
					((JkxContentActivity) getActivity()).goBack();
					break;
				}
				case ACTION_SHOW_EMPTY: {
					ToastUtil.show(getActivity(), "暂无签约请求", 0);
					break;
				}
				case ACTION_LOAD_LIST: {
					SignListRequest signListRequest = (SignListRequest) params;
					request = NetworkRequests.getInstance(getActivity())
							.loadSignDetailList(getRequestCallback(), signListRequest);
					setResponseClass(JkxSignDetailResponseList.class);
					sendRequest(request, false);
					break;
				}
				// No response class is set before this query, unlike the list and sign loads.
				case ACTION_LOAD_DETAIL: {//请求签约详情
					ContractQueryRequest query = (ContractQueryRequest) params;
					request = NetworkRequests.getInstance(getActivity())
							.queryContract(getRequestCallback(), query);
					sendRequest(request, false);
					break;
				}
				case ACTION_SIGN: {//请求签约功能
					// STATE is set to "1" on the caller's own object before sending, so the object
					// passed in stays changed after the call.
					JkxSpecialAttentResponse specialAttent = (JkxSpecialAttentResponse) params;
					specialAttent.setSTATE("1");
					request = NetworkRequests.getInstance(getActivity())
							.updateSpecialAttention(getRequestCallback(), specialAttent);
					sendRequest(request, false);
					break;
				}
				case ACTION_OPEN_CONTRACT: {
					((JkxContentActivity) getActivity()).showFragment(84, null);
					break;
				}
				case ACTION_LOAD_SIGN:{
					SignDetailRequest signDetailRequest = (SignDetailRequest) params;
					request = NetworkRequests.getInstance(getActivity())
							.loadSign(getRequestCallback(), signDetailRequest);
					setResponseClass(JkxSignResponse.class);
					sendRequest(request, false);
				}
			}
		}
	}
	
	/**
	 * Only calls super; nothing is restored from savedInstanceState.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = ((JkxApp) getActivity().getApplication()).getViewFactory().createView(
				139, getActivity(), new SignDetailActions());
		return view.getContentView();
	}
	
	@Override
	public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		// signed_id is optional. Without arguments, the view gets no id from here, but the handler
		// is set in both cases.
		if(bundle!=null) {
			String signedId = bundle.getString("signed_id");
			((SignDetailView)view).setSignedId(signedId);
		}
		((SignDetailView)view).setHandler(handler);
	};

	@Override
    public void onDestroy() {
        super.onDestroy();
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
		Message msg = Message.obtain(handler);
		msg.what = action;
		msg.obj = result;
		msg.sendToTarget();
	}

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
