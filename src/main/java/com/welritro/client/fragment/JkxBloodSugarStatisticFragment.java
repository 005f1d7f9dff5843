/*
 * Shows a blood-sugar statistics record passed in the arguments under "BloodSugar_Statistic" and
 * submits doctor advice on it. Clicks from the view model, frame 104, reach OnEventClick. The
 * advice reply comes back through loadDataChild as a Message carrying the task id, and errors come
 * through netErrorChild as ERROR_DATA; mHandler handles both. An accepted reply toasts and returns
 * to the previous page.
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
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxBloodSugarAdviceRequest;
import com.welritro.client.rsp.obj.JkxBloodSugarAdviceResponse;
import com.welritro.client.rsp.obj.JkxBloodSugarStatisticResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxBloodSugarStatisticView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxBloodSugarStatisticFragment extends FragmentParent{
	public static final int EVENT_BACK = 1;
	public static final int EVENT_LINE_DATA = 2;
	public static final int EVENT_PIE_DATA = 3;
	public static final int EVENT_DAY_DATA = 4;
	public static final int EVENT_SENDTO_TEACHER = 5;
	public static final int EVENT_EVALUATION = 6;
	public static final int EVENT_SUBMIT_ADVICE = 7;
    
    
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		// Frame 104 must yield a JkxBloodSugarStatisticView, the type every later cast assumes.
		mModel = lJkxUiFrameManager.createJkxModel(104, getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	class OnEventClick implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
				// Only EVENT_SUBMIT_ADVICE is handled; EVENT_BACK and the other codes do nothing
				// in this fragment.
				switch (event) {
				case EVENT_SUBMIT_ADVICE:
					JkxBloodSugarAdviceRequest request = (JkxBloodSugarAdviceRequest) object;
					MyTask lTask = TaskManager.getInstace(getActivity())
									.SubmitDoctorAdvice(getCallBackInstance(), request);
					excuteNetTask(lTask, false);
					break;
				}
			
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxBloodSugarStatisticView) mModel).checkViewDraw(mHandler);
		Bundle bundle = getArguments();
		if (bundle != null) {
			JkxBloodSugarStatisticResponse res = (JkxBloodSugarStatisticResponse) bundle
					.getSerializable("BloodSugar_Statistic");
			// When the extra is present, the view gets the record id, then the PIE list, then the
			// BEFORE and AFTER lists for the line chart, and finally the whole record. When it is
			// absent, nothing is set.
			if (res != null) {
				((JkxBloodSugarStatisticView) mModel).setID(res.getID());
				((JkxBloodSugarStatisticView) mModel).notifyPieData(res.getPIEList());
				((JkxBloodSugarStatisticView) mModel).notifyLineData(
						res.getBEFOREList(), res.getAFTERList());
				((JkxBloodSugarStatisticView) mModel).initData(res);
			}
		}
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message message = Message.obtain(mHandler);
		// The task id becomes msg.what, so the handler can pick the reply type.
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		
	}
	
	
	/**
	 * A no-argument Handler, bound to the looper of the thread that creates the fragment.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case ERROR_DATA:
				// Network errors are shown through ToastUtil, using the message text the base
				// class supplied.
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			// 194 is read as the advice reply. RESULT "1" confirms and goes back; anything else
			// reports failure and stays on the page.
			case 194:
				JkxBloodSugarAdviceResponse resonse=(JkxBloodSugarAdviceResponse) msg.obj;
				if(resonse.getRESULT().equals("1")){
					ToastUtil.showToast(getActivity(), "提交成功", Toast.LENGTH_SHORT);
					((JkxContentActivity) getActivity()).goToPrePage();
				}else{
					ToastUtil.showToast(getActivity(), "提交失败", Toast.LENGTH_SHORT);
				}
				break;
			}
		}
	};

	@Override
	protected void netErrorChild(int taskId, String msg) {
		
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}

}
