/*
 * Shows a family doctor's details in a view built by the UI frame manager, seeded from the
 * serialized "sign_doctor" argument. It turns the view's click codes into navigation: going back,
 * swapping fragments for signing, launching a system app for the route, and starting ChatActivity.
 * Task responses are posted to mHandler with their task id as the message code, and errors with
 * ERROR_DATA. The handler hides the loading popup for every message but acts only on ERROR_DATA,
 * toasting the error text.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.chat.ChatActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignDoctorResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSignDoctorDetailsView;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.util.HashMap;

/**
 *
 * Description: 签约家庭医生详情
 * 
 */
public class JkxSignDoctorDetailsFragment extends FragmentParent {
	/**
	 * 返回
	 */
	public static final int EVENT_BACK =1;
	
	/**
	 * 详细评价
	 */
	public static final int EVENT_SIGN_DOCTOR_EVALUATION=2;
	
	/**
	 * 签约
	 */
	public static final int EVENT_SIGN = 3;
	
	/**
	 * 取消签约
	 */
	public static final int EVENT_CANCEL_SIGN = 4;
	
	/**
	 * 更多评价
	 */
	public static final int EVENT_MORE_EVALUATION = 5;
	
	/**
	 * 聊天
	 */
	public static final int EVENT_CHAT=6;
	
	/**
	 * 专家会诊
	 */
	public static final int EVENT_REFER = 7;
	
	/**
	 * 导航路线
	 */
	public static final int DETAILS_DETAILS_ROUNT =8;
	
	/**
	 * 视频咨询
	 */
	public static final int EVENT_PAY = 9;
	
	/**
	 * 签约医生详情
	 */
	public static final int EVENT_SIGN_DOCTOR_DETAILED_INFO = 10;
	
	private String mDoctorId;
	
	/** 网络请求返回更新数据 */
	private final int UPDATE_DATA = 1;
	
	/**
	 * Message code for failed requests; the message object is the error text.
	 */
	private final int ERROR_DATA = 2;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		((JkxContentActivity)getActivity()).getIntentBundle();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		// Must run before onActivityCreated, which casts this model to JkxSignDoctorDetailsView.
		mModel = lJkxUiFrameManager.createJkxModel(111, this.getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		Bundle bundle = this.getArguments();
		
		// The view is filled and the evaluation request started only when both the arguments and
		// the "sign_doctor" entry exist. Otherwise the view keeps its initial state.
		if (bundle != null) {
			JkxSignDoctorResponse lSignDoctor = (JkxSignDoctorResponse) bundle.getSerializable("sign_doctor");
			
			if (lSignDoctor != null) {
				((JkxSignDoctorDetailsView)mModel).setSignDoctorDetails(lSignDoctor);
				((JkxSignDoctorDetailsView)mModel).getEvaluationRequest();
			}
			
			
		}
	}
	
	/**
	 * 修改签约按钮状态
	 */
	public void modifySignStatus(Object item,String sign) {
		((JkxSignDoctorDetailsView)mModel).modifySignStatus((JkxSignDoctorResponse) item, sign);
	}
	
	
	/**
	 * Always returns false, reporting the key as not handled by this fragment.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public JkxSignDoctorDetailsFragment() {
		
	}
	
	class OnEventClick implements JkxEventCallBack{

		@Override
		public void EventClick(int event, Object object) {
			// Codes 2, 5, 7 and 10 have no case here, so those clicks do nothing in this fragment.
			switch (event) {
			
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).goToPrePage();
				break;
				
			// object must be a Bundle; it is passed unchanged to replaceFragment with id 75.
			case EVENT_SIGN:
				((JkxContentActivity)getActivity()).replaceFragment(75, (Bundle)object);
				break;
			case DETAILS_DETAILS_ROUNT:
				
				// Unchecked cast, so the view must send a HashMap of strings. Because HashMap is
				// Serializable, it can go into the Bundle under "Shop_LatLng" for startSystemApp
				// with code 2.
				java.util.HashMap<String, String> lLocAddress = (java.util.HashMap<String, String>) object;
				
				Bundle lBundle = new Bundle();
				lBundle.putSerializable("Shop_LatLng", lLocAddress);
				
				((JkxContentActivity)getActivity()).startSystemApp(2, lBundle);
				break;
				
			case EVENT_CANCEL_SIGN:
				Bundle lBundle1 = (Bundle)object;
				
				break;
			case EVENT_CHAT:
				Bundle chatBundle = (Bundle)object;
				
				// The three extras are copied from the view's Bundle; a missing key gives a null
				// extra rather than an error.
				Intent intent = new Intent(getActivity(), ChatActivity.class);
				intent.putExtra("userId", chatBundle.getString("userId"));
				intent.putExtra("userName", chatBundle.getString("userName"));
				intent.putExtra("DOCTOR_TO_DOCTOR", chatBundle.getString("DOCTOR_TO_DOCTOR"));
				startActivity(intent);
				
				break;
				
			case EVENT_PAY:
				
				JkxSignDoctorResponse lRequest = (JkxSignDoctorResponse)object;
				Bundle lbundle = new Bundle();
				lbundle.putString("Doctor_Name", lRequest.getDOCTOR_NAME());
				lbundle.putString("Doctor_ID", lRequest.getDOCTOR_ID());
				lbundle.putString("Doctor_Price", lRequest.getVIDEO_PRICE());
				
				break;
				
			}
		}
	}
	
	Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case ERROR_DATA:
				ToastUtil.showToast(getActivity(), (String)msg.obj, 0);
				break;
			default:
				break;
			}
		}
		
	};
	
	@Override
	protected void loadDataChild(int taskId,Object rspObj) {		
	}

	@Override
	protected void loadDataChild(int taskId,JkxResponseBase rspObj) {
		Message message = Message.obtain(mHandler);
		// The task id becomes the message code, so the handler sees task ids and ERROR_DATA in the
		// same switch, and only ERROR_DATA has a case.
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}
	
	
	@Override
	protected void netErrorChild(int taskId,String msg) {
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
		
	}
	
	@Override
	protected void cancelChild(int taskId) {
		
	}
	
}
