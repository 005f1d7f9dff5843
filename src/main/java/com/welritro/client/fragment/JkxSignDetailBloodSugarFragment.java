/*
 * Shows a blood sugar record view built by the UI frame manager and fills it from the serialized
 * "BloodSugar" argument. When the view raises EVENT_SENDTO_TEACHER, it submits a doctor advice
 * request. The network task reports back through loadDataChild or netErrorChild, and each posts a
 * message to mHandler. The handler hides the loading popup, then either checks the advice result
 * (toasting and going back on success) or toasts the error text.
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
import com.welritro.client.rqt.obj.JkxBloodSugarAdviceRequest;
import com.welritro.client.rsp.obj.JkxBloodSugarAdviceResponse;
import com.welritro.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSignDetailBloodSugarRecordsView;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 *
 * Description: 签约详情血糖记录
 * 
 */
public class JkxSignDetailBloodSugarFragment extends FragmentParent {
	/**
	 * 返回
	 */
	public static final int EVENT_BACK =1;
	
	/**
	 * 提交医生建议
	 */
	public static final int EVENT_SENDTO_TEACHER=2;
	
	private JkxQueryBloodSugarResponse mQueryResponse;
	
	/** 网络请求返回更新数据 */
	private final int UPDATE_DATA = 1;
	
	/**
	 * Handler code for failed requests; the message object is the error text shown in a toast.
	 */
	private final int ERROR_DATA = 2;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		// The model is created here and reused by onActivityCreated and the click handler, which
		// both cast it to JkxSignDetailBloodSugarRecordsView. EventCallBack receives the view's
		// click codes.
		mModel = lJkxUiFrameManager.createJkxModel(98, this.getActivity(), new EventCallBack());
		
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments the view gets no initial records. With them, the "BloodSugar" entry
		// must be a JkxQueryBloodSugarResponse or the cast throws.
		if(bundle != null ){
			((JkxSignDetailBloodSugarRecordsView)mModel).initData((JkxQueryBloodSugarResponse) bundle.getSerializable("BloodSugar"));
		}
	}

	public JkxSignDetailBloodSugarFragment() {
		
	}
	
	class EventCallBack implements JkxEventCallBack{

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).goToPrePage();
				break;
				
			case EVENT_SENDTO_TEACHER:
				// The view builds the request. The task's reply arrives through
				// getCallBackInstance in loadDataChild or netErrorChild, not here.
				JkxBloodSugarAdviceRequest lRequest = ((JkxSignDetailBloodSugarRecordsView)mModel).getRequest();
				MyTask lTask= TaskManager.getInstace(getActivity()).SubmitDoctorAdvice(getCallBackInstance(), lRequest);
				excuteNetTask(lTask, false);
				break;
				
			default:
				break;
			}
		}

	}
	
	/**
	 * Created with the no-argument constructor, so it handles messages on the looper of the thread
	 * that constructs the fragment, whatever thread the network callbacks run on.
	 */
	Handler mHandler= new Handler(){

		public void handleMessage(android.os.Message msg) {
			
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				
				JkxBloodSugarAdviceResponse resonse = (JkxBloodSugarAdviceResponse)msg.obj;
				
				String result = resonse.getRESULT();
				// Only a RESULT of "1" counts as success, which toasts and returns to the previous
				// page. Any other value toasts a failure and the page stays open.
				if (result.equals("1")) {
					ToastUtil.showToast(getActivity(), "提交成功",0);
					((JkxContentActivity)getActivity()).goToPrePage();
				}else {
					ToastUtil.showToast(getActivity(), "提交失败", 0);
				}
				
				break;
			case ERROR_DATA:
				
				ToastUtil.showToast(getActivity(), (String)msg.obj, 0);
				
				break;
			}
		}
		
	};

	@Override
	protected void loadDataChild(int taskId , Object rspObj) {
		
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// taskId is not used: every response sent here is posted as UPDATE_DATA and read as a
		// JkxBloodSugarAdviceResponse. Message.obtain takes a pooled message already targeted at
		// mHandler, so sendToTarget needs only what and obj set.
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

	/**
	 * Cancelling posts no message, so the handler does not run for it and the loading popup is not
	 * hidden here.
	 */
	@Override
	protected void cancelChild(int taskId) {
		
	}
	

}
