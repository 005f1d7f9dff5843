/*
 * Lists hospitals and routes the user onward. onCreateView builds model 14, and mFragmentId, read
 * from the host activity in onAttach, sets the hospital type on refresh and search requests.
 * Results and errors are posted to mHandler, which updates the list or, on an expired-session
 * error, asks the view to start a re-login; task 104 then stores the new session id and repeats
 * the list request. A connectivity receiver registered in onCreate and unregistered in onDestroy
 * tells the view whether the device is on Wi-Fi. Choosing a hospital stores its id and name in the
 * shared EventAction.REGISTER_NUMBER map before screen 24 opens.
 */
package com.welritro.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rqt.obj.JkxSelectHospitalRequest;
import com.welritro.client.rsp.obj.JkxLoginAppResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSelectHospitalResponse;
import com.welritro.client.rsp.obj.JkxSelectHospitalResponseList;
import com.welritro.client.tool.NetUtil;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSelectHospitalView;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.util.HashMap;

/**
 * 选择医院：
 * FragmentId 为14时医院类型为"1"，否则为"2"
 */
@SuppressLint("HandlerLeak")
public class JkxSelectHospitalFragment extends FragmentParent {
	/**
	 * Screen id the host activity reported at attach time; the code only compares it with 14.
	 */
	private int mFragmentId;
	public final static int HOSPITAL_LIST_CLICK = 1;
	public final static int HOSPITAL_ON_REFRESH = 3 ;
	public final static int HOSPITAL_BACK = 5;
	public final static int HOSPITAL_COLLECT_LIST = 6;
	public final static int HOSPITAL_NAME = 7;
	public final static int HOSPITAL_AREA = 8;
	public final static int HOSPITAL_INFO_SEARCH = 9;
	public final static int EVENT_TOAST = 10;
	public final static int REPEAT_LOGIN = 11;

	/**
	 * Handler message codes. Task 104 and code 9000 share the same switch, so these values must
	 * stay distinct from them.
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxSelectHospitalResponseList lResponse = (JkxSelectHospitalResponseList) msg.obj;

				// A null response is toasted with a hint to check the log, yet closeView below
				// still runs, so the loading state ends either way.
				if (null == lResponse) {
					ToastUtil.showToast(getActivity(), "返回值为空，详情参见日志。", 0);
				} else {
					((JkxSelectHospitalView) mModel).nodifyData(lResponse
							.getmList());
				}
				((JkxSelectHospitalView) mModel).closeView();
				break;
			case ERROR_DATA:
				((JkxSelectHospitalView) mModel).closeView();
				// The error text is compared exactly. Only the expired-session message hands the
				// view a re-login object; any other text is toasted. closeView runs first in both
				// branches.
				if (((String) msg.obj).equals("session已过期!")) {
					((JkxSelectHospitalView) mModel).setRepeatLogin(getRepeatLoginObj());
				}else {
					ToastUtil.showToast(getActivity(),
							(String) msg.obj, 0);
				}
				break;
			// The handler treats task 104 as the login response. It clears TaskManager.SESSION_ID,
			// stores the new session id in the app's JkxUserInfo, then repeats the hospital list
			// request.
			case 104:
				JkxLoginAppResponse loginAppResponse = (JkxLoginAppResponse) msg.obj;
				JkxApp lApp = (JkxApp) getActivity().getApplication();
				JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
				TaskManager.SESSION_ID = null;
				lAppInfo.SESSION_ID = loginAppResponse.getmSessionId();
				((JkxSelectHospitalView) mModel).getHospitalListRequest();
				break;
			// Code 9000 reloads the list; the view got mHandler through checkViewDraw in
			// onActivityCreated.
			case 9000:
				((JkxSelectHospitalView) mModel).getHospitalListRequest();
				break;
			default:
				break;
			}

		}

	};

	/**
	 * onAttach runs before onCreate, so mFragmentId is set before any event can arrive. The host
	 * must be a JkxContentActivity, or the cast throws.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mFragmentId = ((JkxContentActivity) activity).getFragmentId();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registBroadcastReceiver();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				14,
				getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Must match the registration in onCreate; Android throws IllegalArgumentException when
		// unregistering a receiver that is not registered.
		getActivity().unregisterReceiver(mReceiver);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxSelectHospitalView) mModel).checkViewDraw(mHandler);
	}

	public void registBroadcastReceiver() {
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		getActivity().registerReceiver(mReceiver, mFilter);
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
		public void onReceive(Context context, Intent intent) {
			// On each connectivity broadcast the Wi-Fi state is recomputed with NetUtil and pushed
			// to the view.
			if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
				boolean isWifi = NetUtil.isWifi(context);
				((JkxSelectHospitalView) mModel).setWifi(isWifi);
			}
		}
	};

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message message = Message.obtain(mHandler);
		// Only task 104 keeps its own code. Every other task id is posted as UPDATE_DATA and read
		// as a hospital list.
		switch (taskId) {
		case 104:
			message.what = 104;
			message.obj = rspObj;
			message.sendToTarget();
			break;
		default:
			message.what = UPDATE_DATA;
			message.obj = rspObj;
			message.sendToTarget();
			break;
		}
	}

	@SuppressWarnings("unused")
	@Override
	protected void cancelChild(int taskId) {
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@SuppressWarnings("unused")
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			MyTask lTask;
			JkxSelectHospitalResponse lData ;
			switch (event) {
			case HOSPITAL_LIST_CLICK:
				lData = (JkxSelectHospitalResponse)object;
				// The shared map is created on the first selection. Later selections overwrite the
				// same two keys, so only the last hospital chosen is kept.
				if (null == EventAction.REGISTER_NUMBER) {
					EventAction.REGISTER_NUMBER 
							= new HashMap<>();
				}
				EventAction.REGISTER_NUMBER.put("hospital",
						lData.getmHospitalId());
				EventAction.REGISTER_NUMBER.put("hospitalNAME",
						lData.getmHospitalName());

				Bundle lBundleChild = new Bundle();
				// Screen 24 receives child_menu set to false.
				lBundleChild.putBoolean("child_menu", false);
				((JkxContentActivity) getActivity()).replaceFragment(
						24, lBundleChild);
				break;
			case HOSPITAL_ON_REFRESH:
				JkxSelectHospitalRequest lRequestRefresh = 
						(JkxSelectHospitalRequest)object;
				// The view's request object is changed in place before sending, so the hospital
				// type always follows mFragmentId rather than anything the view set.
				lRequestRefresh.setmHospitalType(mFragmentId == 14 
						? "1" : "2");
				lTask = TaskManager.getInstace(getActivity())
						.getSelectHospitalApp(getCallBackInstance(),
								lRequestRefresh);
				excuteNetTask(lTask, false);
				break;
			case HOSPITAL_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case HOSPITAL_COLLECT_LIST:
				((JkxContentActivity) getActivity()).replaceFragment(
						67, null);
				break ;
			case HOSPITAL_NAME:
				((JkxContentActivity) getActivity()).replaceFragment(
						74, null);
				break;
			case HOSPITAL_INFO_SEARCH:
				JkxSelectHospitalRequest lRequestSearch = 
						(JkxSelectHospitalRequest)object;
				lRequestSearch.setmHospitalType(mFragmentId == 14
						? "1" : "2");
				// Search follows the same path as refresh, and its result also arrives as
				// UPDATE_DATA.
				lTask = TaskManager.getInstace(getActivity())
						.getSearchHospital(getCallBackInstance(),
								lRequestSearch);
				excuteNetTask(lTask, false);
				break ;
			case EVENT_TOAST:
				ToastUtil.showToast(getActivity(), (String) object, 0);
				break ;
			// The login uses the same callback, so its response comes back through loadDataChild
			// and, as task 104, reaches the session update.
			case REPEAT_LOGIN:
				JkxLoginAppRequest request = (JkxLoginAppRequest) object;
				MyTask lTasks = TaskManager.getInstace(getActivity())
						.getLoginApp(getCallBackInstance(), request);
				excuteNetTask(lTasks, false);
				break ;
			default:
				break;
			}
		}

	}
}
