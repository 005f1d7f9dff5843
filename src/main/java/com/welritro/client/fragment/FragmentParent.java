/*
 * Base for fragments that run network tasks. excuteNetTask can show a loading popup, then posts a
 * runnable that gives the task, and any class set by setClassT, to the NetManager singleton.
 * Results come back through one lazily created mNetCallBack, which forwards each callback to the
 * abstract cancelChild, netErrorChild and loadDataChild methods that subclasses implement.
 * setClassT must be called before excuteNetTask for its class to reach that task. onResume and
 * onPause keep the shared EventAction page counter in step with StatService page start and end
 * calls.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.baidu.mobstat.StatService;
import com.welritro.client.EventAction;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.LoginData;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.NetCallBack;
import com.welritro.client.net.NetManager;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.Tool;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxUiFrameModel;
import com.tencent.android.tpush.XGPushConfig;

/**
 * 碎片的父类，封装通用方法
 * 
 * 
 */

public abstract class FragmentParent extends Fragment {

	/**
	 * Subclasses create mModel in onCreateView and cast it to their own view type when results
	 * arrive.
	 */
	protected JkxUiFrameModel mModel;
	protected mNetCallBack mNetBaseCallBack;
	protected String PAGE_SIZE = "10";

	private Class<?> clazz = null;

	protected final int NET_ERROR = 500;

	private Handler mHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setClassT(Class<?> cls) {
		clazz = cls;
	}

	/**
	 * 网络异步通知
	 * 
	 */
	class mNetCallBack implements NetCallBack {

		@Override
		public void cancel(int taskId) {
			cancelChild(taskId);

		}

		@Override
		public void loadData(int taskId, JkxResponseBase rspObj) {
			loadDataChild(taskId, rspObj);
		}

		@Override
		public void netError(int taskId, String msg) {
			netErrorChild(taskId, msg);

		}

		@Override
		public void loadData(int taskId, Object rspObj) {
			loadDataChild(taskId, rspObj);

		}

	}

	/**
	 * Creates one callback on first use and reuses it, so every task this fragment starts reports
	 * to the same child methods.
	 */
	public mNetCallBack getCallBackInstance() {
		if (mNetBaseCallBack == null)
			mNetBaseCallBack = new mNetCallBack();
		return mNetBaseCallBack;
	}

	protected abstract void cancelChild(int taskId);

	protected abstract void netErrorChild(int taskId, String msg);

	protected abstract void loadDataChild(int taskId, JkxResponseBase rspObj);

	protected abstract void loadDataChild(int taskId, Object rspObj);

	/**
	 * A missing key gives false; the fragment must be attached, since getActivity() supplies the
	 * preferences.
	 */
	public boolean getIsLogin() {
		SharedPreferences lPreferences = getActivity().getSharedPreferences(
				"xmpp_login_config", Activity.MODE_PRIVATE);
		boolean isLogin = false;
		if (lPreferences != null) {
			isLogin = lPreferences.getBoolean("isLoingRunning", false);
		}
		return isLogin;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Decrementing first makes the end name match the start name: with the counter at 0,
		// onResume starts details0 and leaves it at 1, then onPause sets it back to 0 and ends
		// details0.
		EventAction.CURRENT_FRAGMENT_INDEX--;
		StatService.onPageEnd(getActivity(), "details"
				+ EventAction.CURRENT_FRAGMENT_INDEX);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(getActivity(), "details"
				+ EventAction.CURRENT_FRAGMENT_INDEX);
		EventAction.CURRENT_FRAGMENT_INDEX++;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * 执行网络请求任务
	 * 
	 * @param lTask
	 */
	public void excuteNetTask(final MyTask lTask, boolean animRefresh) {
		// With animRefresh false a loading popup is shown; the subclass handlers hide it when a
		// result or error arrives.
		if (!animRefresh)
			ToolUtil.showPopWindowLoading(getActivity());
		// Posting defers the start to a later message-loop turn. clazz is read when this method
		// is called, not when the runnable runs.
		final Class<?> taskClazz = clazz;
		// setClassT applies to one task only and is cleared once captured for that task.
		clazz = null;
		Runnable netRunnable = new Runnable() {
			public void run() {
				NetManager manager = NetManager.getInstance(getActivity());
				manager.setClassT(taskClazz);
				manager.addNetTask(lTask);
				manager.excuteNetTask(lTask);
			}
		};
		mHandler.post(netRunnable);
	}

	/**
	 * Builds a re-login request from the data saved under key_login, which must be present; the
	 * password is sent only as its MD5 hex digest, with device type 1 and the push token as device
	 * ID.
	 */
	public JkxLoginAppRequest getRepeatLoginObj() {
		DataSaveManager lDataSaveManager = DataSaveManager
				.getInstance(getActivity());
		LoginData loginData = (LoginData) lDataSaveManager
				.getSaveData("key_login");
		String lAccount = loginData.getmUserName();
		String lPassword = loginData.getmPassword();
		String lPasswordMD5 = Tool.md5Hex(lPassword);

		JkxLoginAppRequest lRequests = new JkxLoginAppRequest();
		lRequests.setmAccount(lAccount);
		lRequests.setmPasswordMD5(lPasswordMD5);
		lRequests.setmDevcieType("1");
		lRequests.setmDevcieID(XGPushConfig.getToken(getActivity()));
		return lRequests;
	}

	public void cancelAllNetTask() {
		NetManager manager = NetManager.getInstance(getActivity());
		manager.cnacelAllNetTask();
	}

}
