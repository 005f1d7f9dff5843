/*
 * Lists a resident's blood sugar records and opens one on a detail page. onActivityCreated hands
 * mHandler to the view through checkViewDraw and then sets the resident id. The handler's 9000
 * case starts the view's list request, the view's EVENT_QUERY_BLOOD_PRESSURE event runs the query
 * task, and FragmentParent posts the result back as UPDATE_DATA or ERROR_DATA. Although the event
 * constants are named after blood pressure, the request and response types handled are the blood
 * sugar ones.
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
import com.welritro.client.rqt.obj.JkxBloodSugarRequest;
import com.welritro.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.welritro.client.rsp.obj.JkxQueryBloodSugarResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSignBloodSugarPressureRecordsView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxSignBloodSugarPressureRecordsFragment extends FragmentParent {
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	public static final int EVENT_BACK = 1;
	/**
	 * Event codes from the view. EVENT_ADD_BLOOD_PRESSURE has no case in EventClick.
	 */
	public static final int EVENT_QUERY_BLOOD_PRESSURE = 2;
	public static final int EVENT_ADD_BLOOD_PRESSURE = 3;
	public static final int EVENT_DETAIL_BLOODSUGAR_PRESSURE = 4;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				97, getActivity(),
				new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
       ((JkxSignBloodSugarPressureRecordsView) mModel).checkViewDraw(mHandler);
		// The resident id is set only after checkViewDraw has received mHandler. Without arguments
		// it is never set.
		Bundle bundle = getArguments();
		if (bundle != null) {
			String residentId = bundle.getString("RESIDENT_ID");
			((JkxSignBloodSugarPressureRecordsView) mModel).setID(residentId);
		}

	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Closes the loading popup before any branch, including the 9000 request start.
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxQueryBloodSugarResponseList response = (JkxQueryBloodSugarResponseList) msg.obj;
				// A null response is reported as "no blood sugar records yet" rather than as an
				// error. A non-null one replaces the view's list and then closes the view.
				if (response == null) {
					ToastUtil.showToast(getActivity(), "您暂时没有血糖记录",
							0);
				} else {
					((JkxSignBloodSugarPressureRecordsView) mModel)
							.nodifyData(response.getmList());
					((JkxSignBloodSugarPressureRecordsView) mModel).closeView();
				}
				break;
			case ERROR_DATA:
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						0);
				break;

			// view animation finished: load the records
			case 9000:
				((JkxSignBloodSugarPressureRecordsView) mModel)
						.getBloodSugarListAnimRequest("", false);
				break;
			}
		};
	};

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Message.obtain binds the message to mHandler, so sendToTarget needs no further target.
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
				// The view supplies a JkxBloodSugarRequest. The list response later arrives
				// through loadDataChild as UPDATE_DATA.
				JkxBloodSugarRequest request = (JkxBloodSugarRequest) object;
				MyTask lTask = TaskManager.getInstace(getActivity())
						.querySignBloodSugarPressureRecords(
								getCallBackInstance(), request);
				excuteNetTask(lTask, false);
				break;
            case EVENT_DETAIL_BLOODSUGAR_PRESSURE:
            	// The clicked record travels under the "BloodSugar" key, so the page opened by
            	// replaceFragment(98, ...) must read it under that key.
            	JkxQueryBloodSugarResponse lData = (JkxQueryBloodSugarResponse) object;
            	Bundle bun = new Bundle();
            	bun.putSerializable("BloodSugar", lData);
            	((JkxContentActivity) getActivity()).replaceFragment(98, bun);
            	break;
			}
		}
	}

}
