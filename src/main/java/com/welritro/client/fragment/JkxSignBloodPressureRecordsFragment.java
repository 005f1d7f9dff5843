/*
 * Lists a resident's signed blood pressure records and opens a chosen record on another page.
 * onActivityCreated passes the resident id to the view and hands it mHandler through
 * checkViewDraw. When message 9000 arrives, the handler asks the view for records, and the view's
 * EVENT_QUERY_BLOOD_PRESSURE event starts the network task. FragmentParent's hooks post the
 * outcome back as UPDATE_DATA or ERROR_DATA, and the handler then fills the list or shows a toast.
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
import com.welritro.client.rqt.obj.JkxQuerySignBloodPressureRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignBloodPressureRecordsResponseList;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSignBloodPressureRecordsView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxSignBloodPressureRecordsFragment extends FragmentParent {
	/**
	 * Values for msg.what. 9000 is a third value, and it reaches mHandler from the view rather
	 * than from this class.
	 */
	private final int UPDATE_DATA = 1 ;
	private final int ERROR_DATA = 2;
	public static final int EVENT_BACK = 1 ;
	public static final int EVENT_QUERY_BLOOD_PRESSURE = 2 ;
	public static final int EVENT_QUERY_BLOOD_PRESSURE_RESULT = 3 ;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager() ;
		mModel = lJkxUiFrameManager.createJkxModel(87, getActivity(), new EventCallBack());
		return mModel.getJkxView() ;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments() ;
		
		// Without arguments the resident id is never set, but the view is still given mHandler.
		if (bundle != null) {
			String residentId = bundle.getString("RESIDENT_ID");
			((JkxSignBloodPressureRecordsView)mModel).setResidentId(residentId);
		}
		
		((JkxSignBloodPressureRecordsView)mModel).checkViewDraw(mHandler) ;
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Runs for every message, including 9000, so any loading popup is closed before the
			// next step.
			ToolUtil.hidePopLoading() ;
			switch (msg.what) {
			case UPDATE_DATA:
				// The list response's inner list replaces the view's data, and then closeView is
				// called on the view.
				JkxSignBloodPressureRecordsResponseList responseList
					= (JkxSignBloodPressureRecordsResponseList) msg.obj;
				((JkxSignBloodPressureRecordsView) mModel).nodifyData(responseList.getmList());
				((JkxSignBloodPressureRecordsView) mModel).closeView() ;
				break;
			case ERROR_DATA:
				ToastUtil.showToast(
						getActivity(),
						(String)msg.obj
						, 0);
				break;
			// view animation finished: load the records
			case 9000:
				((JkxSignBloodPressureRecordsView)mModel).getBloodPressureRecords() ;
				break;
			}
		};
	};

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Message.obtain takes a pooled message already targeted at mHandler, so sendToTarget
		// delivers it there.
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
			case EVENT_QUERY_BLOOD_PRESSURE:
				JkxQuerySignBloodPressureRequest request = (JkxQuerySignBloodPressureRequest) object ;
				MyTask lTask = TaskManager.getInstace(getActivity()).querySignBloodPressureRecords(getCallBackInstance(), request);
				excuteNetTask(lTask, false);
				break;
			// The view builds the Bundle for the chosen record, and it goes unchanged to
			// replaceFragment(88, ...). 88 is the same number JkxSignBloodPressureResultFragment
			// passes to createJkxModel, and that fragment reads its record under "Blood_Pressure".
			case EVENT_QUERY_BLOOD_PRESSURE_RESULT:
				Bundle bundle = (Bundle) object;
				((JkxContentActivity)getActivity()).replaceFragment(88, bundle);
				break;
			}
		}
	}

}
