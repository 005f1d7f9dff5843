/*
 * Home screen built as model 5 and seeded with the user's SATISFACTION value; it turns tile events
 * into JkxMainActivity calls and keeps two badge counts current. The system-message count comes
 * from DataSaveManager and the chat count from EMChatManager, both read whenever the page resumes
 * or is shown again. While registered, the fragment also receives new and offline chat messages
 * and refreshes the chat count. The host must be a JkxMainActivity, since every event casts to it.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxMainActivity;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.MessageData;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxHomeView;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * 首页. The tiles of JkxHomeView open their pages in a new JkxContentActivity; the scan tile
 * starts the QR scanner of JkxMainActivity. The chat badge shows the unread chat messages.
 */
public class JkxHomeFragment extends FragmentParent implements EMEventListener {
	public static final int EVENT_SYSTEM_MESSAGE = 2;// 系统消息
	public static final int EVENT_REFERRAL = 3;// 预约转诊
	public static final int EVENT_ASK = 4;// 咨询
	public static final int EVENT_SIGNED = 6;// 本周签约
	public static final int EVENT_DATA = 7;// 数据统计
	public static final int EVENT_SATISFACTION = 8;// 满意度
	public static final int EVENT_SIGN = 10;// 扫码签约

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		JkxApp lJkxApp = (JkxApp) getActivity().getApplication();
		JkxUiFrameManager lJkxUiFrameManager = lJkxApp.getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(5, getActivity(), new OnEventClick());
		((JkxHomeView) mModel).initSatisData(lJkxApp.getJkxUserInfo().SATISFACTION);
		return mModel.getJkxView();
	}

	class OnEventClick implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			// The cast happens once per event, before the switch, so even an unknown event needs a
			// JkxMainActivity host.
			JkxMainActivity lActivity = (JkxMainActivity) getActivity();
			switch (event) {
			case EVENT_SYSTEM_MESSAGE:
				// Every tile passes 998 first and its own number second, with no bundle; only the
				// second number differs between tiles.
				lActivity.replaceFragment(998, 44, null);
				break;
			case EVENT_REFERRAL:
				lActivity.replaceFragment(998, 14, null);
				break;
			case EVENT_ASK:
				lActivity.replaceFragment(998, 17, null);
				break;
			case EVENT_SIGNED:
				lActivity.replaceFragment(998, 75, null);
				break;
			case EVENT_DATA:
				lActivity.replaceFragment(998, 16, null);
				break;
			case EVENT_SATISFACTION:
				lActivity.replaceFragment(998, 15, null);
				break;
			case EVENT_SIGN:
				// The only tile that calls startSystemApp instead of replaceFragment.
				lActivity.startSystemApp(JkxMainActivity.TYPE_TWODIMCODE, null);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Shows the system-message badge from the count saved under "key_message", and the chat badge.
	 */
	public void currentPageChangeMessageCount() {
		// Reads the MessageData saved under key_message; a value of another type stored there
		// makes the cast throw.
		MessageData lData = (MessageData) DataSaveManager.getInstance(getActivity()).getSaveData("key_message");
		((JkxHomeView) mModel).showAlertMessageCount(lData.getmMessageSize());
		((JkxHomeView) mModel).refreshUIWithMessage(EMChatManager.getInstance().getUnreadMsgsCount());
	}

	@Override
	public void onResume() {
		super.onResume();
		// The counts are read again on every resume, since messages may arrive while another page
		// is in front.
		currentPageChangeMessageCount();
		// Only new-message and offline-message events are delivered to onEvent.
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
				EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage});
	}

	@Override
	public void onStop() {
		super.onStop();
		// Undoes the registration made in onResume.
		EMChatManager.getInstance().unregisterEventListener(this);
	}

	/** A message has arrived (on the chat service's thread). */
	@Override
	public void onEvent(EMNotifierEvent event) {
		((JkxHomeView) mModel).refreshUIWithMessage(EMChatManager.getInstance().getUnreadMsgsCount());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// A fragment shown again through show and hide gets no onResume call, so the badges are
		// refreshed here; hiding does nothing.
		if (!hidden) {
			currentPageChangeMessageCount();
		}
	}

	@Override
	protected void cancelChild(int taskId) {
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}
}
