/*
 * Splash step that, one second after start, asks the server for the latest app version for this
 * install's channel and then decides where to go. A reply newer than the installed versionCode
 * opens one of two download dialogs, chosen by its major flag. An equal or older reply saves the
 * banner resource string and moves on, and a network error goes straight to login. jumpPage
 * compares the stored versionCode with the current one and shows page 43 once per version,
 * otherwise login. All network results pass through mHandler, whose pending messages are cleared
 * when the view is destroyed.
 */
package com.welritro.client.fragment;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxInitNavActivity;
import com.welritro.client.db.BannerNameData;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.SaveTask;
import com.welritro.client.db.VersionData;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxUpdateAppRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxUpdateAppResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;
import com.welritro.client.uiframe.JkxWelcomeView;

@SuppressLint("HandlerLeak")
public class JkxWelcomeFragment extends FragmentParent {
	public static final int EVENT_DOWNLOAD_NOW = 1;
	public static final int EVENT_NOT_UPDATA = 2;
	public static final int EVENT_APP_FINISH = 3;
	public static final int EVENT_DOWNLOAD_IMPORT = 4;

	/**
	 * Handler codes: BEGIN_NET starts the check, while SUCCESS_NET and ERROR_NET carry its
	 * outcome.
	 */
	private final int BEGIN_NET = 0;
	private final int SUCCESS_NET = 100;
	private final int ERROR_NET = 500;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		final JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(42, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The one-second delay keeps the welcome view up before the check; onDestroyView cancels
		// it if the page goes away first.
		mHandler.sendEmptyMessageDelayed(BEGIN_NET, 1000);
	}

	@Override
	public void onDestroyView() {
		// Drops the delayed BEGIN_NET and any queued result so none of them runs after the view is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(final int event, final Object object) {

			switch (event) {
			case EVENT_NOT_UPDATA:
				jumpPage();
				break;
			case EVENT_APP_FINISH:
				((JkxInitNavActivity) getActivity()).finishApp();
				break;
			// The object is the download URL; the download starts in the background and the user
			// continues as if no update were needed.
			case EVENT_DOWNLOAD_NOW:
				((JkxInitNavActivity) getActivity()).startDownloadService(1, (String) object);
				ToastUtil.showToast(getActivity(), "正在后台下载", 0);
				jumpPage();
				break;
			// Same download as above, but the app closes instead of moving on.
			case EVENT_DOWNLOAD_IMPORT:
				((JkxInitNavActivity) getActivity()).startDownloadService(1, (String) object);
				ToastUtil.showToast(getActivity(), "正在后台下载", 0);
				((JkxInitNavActivity) getActivity()).finishApp();
				break;
			}
		}

	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case BEGIN_NET:
				createVersionInfoNetTask();
				break;
			case SUCCESS_NET:
				final JkxUpdateAppResponse data = (JkxUpdateAppResponse) msg.obj;
				isUpDataVersion(data);
				break;
			case ERROR_NET:
				((JkxInitNavActivity) getActivity()).goToLoginPage();
				break;
			default:
				break;
			}
		}
	};

	public void createVersionInfoNetTask() {

		final String lChannel = ((JkxApp) getActivity().getApplication()).getChannelValue();

		// Sends the fixed type "5" together with the channel value read from the application.
		final JkxUpdateAppRequest lRequest = new JkxUpdateAppRequest();
		lRequest.setmType("5");
		lRequest.setAV_CHANNEL(lChannel);

		final MyTask lTask = TaskManager.getInstace(getActivity()).getUpdateApp(getCallBackInstance(), lRequest);
		excuteNetTask(lTask, true);
	}

	public void isUpDataVersion(final JkxUpdateAppResponse data) {

		// A missing reply or version field counts as no update, and the placeholder NO#NO#NO is
		// saved as banner data.
		if ((data != null) && (data.getmAvVersion() != null)) {
			// Both versions are compared as integers: server "12" against installed 11 opens a
			// dialog, while "11" or lower moves on. parseInt throws on a non-numeric value, and
			// the -1 from a failed lookup makes any non-negative server version count as newer.
			final int newVerCode = Integer.parseInt(data.getmAvVersion());
			final int oldVerCode = getVerCode();

			if (newVerCode > oldVerCode) {
				final int lAvIsMajor = Integer.parseInt(data.getmAvIsMajor());
				openDownLoadDialog(data.getmAvUrl(), data.getmAvText(), lAvIsMajor);
			} else {
				saveImageBannerUrl(data.getAV_RESOURCE() == null ? "NO#NO#NO" : data.getAV_RESOURCE());
				jumpPage();
			}
		} else {
			saveImageBannerUrl("NO#NO#NO");
			jumpPage();
		}

	}

	/**
	 * Queues the banner string as a SaveTask under key_banner_image with DataSaveManager.
	 */
	private void saveImageBannerUrl(final String bannerImageUrl) {
		final BannerNameData lNameData = new BannerNameData();
		lNameData.setBANNER_URL(bannerImageUrl);

		final SaveTask saveTask = new SaveTask();
		saveTask.setmTaskKey("key_banner_image");
		saveTask.setmData(lNameData);
		DataSaveManager.getInstance(getActivity()).addSaveTask(saveTask);
	}

	private void openDownLoadDialog(final String url, final String avText, final int c) {
		// If the download service is already running, no dialog is shown: flag 1 closes the app
		// after a toast and flag 2 moves on. Flag 1 otherwise opens openImportantDownLoadDialog
		// and flag 2 openDownLoadDialog. Any other flag does nothing, leaving the welcome page in
		// place.
		final boolean lUpdate = ((JkxInitNavActivity) getActivity()).isWorkedDownloadService();
		switch (c) {
		case 1:
			if (lUpdate) {
				ToastUtil.showToast(getActivity(), "重大更新！正在下载更新包", 1);
				((JkxInitNavActivity) getActivity()).finishApp();
			} else
				((JkxWelcomeView) mModel).openImportantDownLoadDialog(url, avText);
			break;
		case 2:
			if (lUpdate) {
				jumpPage();
			} else
				((JkxWelcomeView) mModel).openDownLoadDialog(url, avText);
		}

	}

	public void jumpPage() {
		// The stored version is compared with the installed versionCode. A mismatch, as after an
		// upgrade, saves the new code and opens page 43 with Flag true, so that page appears once
		// per version; a match goes to login.
		final VersionData versionData = (VersionData) DataSaveManager.getInstance(getActivity()).getSaveData(
				"key_version");

		if (getVerCode() != versionData.getmVersion()) {
			final VersionData data = new VersionData();
			data.setmVersion(getVerCode());
			final SaveTask saveTask = new SaveTask();
			saveTask.setmTaskKey("key_version");
			saveTask.setmData(data);
			DataSaveManager.getInstance(getActivity()).addSaveTask(saveTask);
			final Bundle bundle = new Bundle();
			bundle.putBoolean("Flag", true);
			((JkxInitNavActivity) getActivity()).replaceFragment(43, bundle);
		}

		else {
			((JkxInitNavActivity) getActivity()).goToLoginPage();
		}
	}

	public int getVerCode() {
		// -1 is returned when the named package isn't found; the exception is ignored.
		int verCode = -1;
		try {
			final PackageInfo packinfo = getActivity().getPackageManager().getPackageInfo("com.welritro.client", 0);
			verCode = packinfo.versionCode;
		} catch (final PackageManager.NameNotFoundException e) {
		}
		return verCode;
	}

	public String getVerName() {
		// Returns the versionName of the named package, or an empty string when it isn't found.
		String verName = "";
		try {
			final PackageInfo packinfo = getActivity().getPackageManager().getPackageInfo("net.greatsoft.healthgo", 0);
			verName = packinfo.versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verName;
	}

	@Override
	protected void loadDataChild(final int taskId, final JkxResponseBase rspObj) {
		// Every reply becomes SUCCESS_NET regardless of task id, and the handler casts it to
		// JkxUpdateAppResponse, so only the version task may report here.
		final Message message = Message.obtain(mHandler);
		message.what = SUCCESS_NET;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(final int taskId, final Object rspObj) {

	}

	@Override
	protected void cancelChild(final int taskId) {

	}

	@Override
	protected void netErrorChild(final int taskId, final String msg) {
		// Any network error ends the welcome step at the login page, skipping the banner save and
		// jumpPage.
		final Message message = Message.obtain(mHandler);
		message.what = ERROR_NET;
		message.obj = msg;
		message.sendToTarget();
	}

}
