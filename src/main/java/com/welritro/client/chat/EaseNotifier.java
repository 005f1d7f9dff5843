/*
 * Keeps one status-bar notification for incoming chat messages, rebuilt on every message with
 * running counts of messages and distinct senders until reset clears them. onNewMsg first asks the
 * settings provider whether to notify at all. It then builds defaults from the app label, icon and
 * launch intent, lets the info provider replace any of them, and posts under one fixed id, so each
 * message replaces the previous notification. Both methods are synchronized, so the counts stay
 * consistent when messages arrive on several threads.
 */
package com.welritro.client.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.easemob.chat.EMMessage;

import java.util.HashSet;

/**
 * 新消息通知: one status-bar notification counting the messages and senders since the last
 * reset. What it says and opens comes from the app's EaseNotificationInfoProvider where given.
 */
public class EaseNotifier {

	private static final int NOTIFY_ID = 341;
	private static final String CHANNEL_ID = "chat_message";

	public interface EaseNotificationInfoProvider {
		String getDisplayedText(EMMessage message);

		String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

		String getTitle(EMMessage message);

		int getSmallIcon(EMMessage message);

		Intent getLaunchIntent(EMMessage message);
	}

	private Context appContext;
	private NotificationManager notificationManager;
	private EaseNotificationInfoProvider notificationInfoProvider;
	private int notifyNum = 0;
	/**
	 * Each sender id is counted once, so the content line gives distinct contacts rather than
	 * messages.
	 */
	private HashSet<String> fromUsers = new HashSet<String>();

	EaseNotifier(Context context) {
		appContext = context.getApplicationContext();
		notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
		notificationInfoProvider = provider;
	}

	/**
	 * Shows (or updates) the notification for a message received.
	 */
	public synchronized void onNewMsg(EMMessage message) {
		EaseUI.EaseSettingsProvider lSettings = EaseUI.getInstance().getSettingsProvider();
		// A missing settings provider means notify; when one is set and refuses, the message is
		// neither shown nor counted.
		if (lSettings != null && !lSettings.isMsgNotifyAllowed(message)) {
			return;
		}
		notifyNum++;
		fromUsers.add(message.getFrom());

		String lTicker = EaseCommonUtils.getMessageDigest(message, appContext);
		String lTitle = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();
		// Example: two messages from one resident and one from another give fromUsers size 2 and
		// notifyNum 3, so the text reads 2个联系人发来3条消息.
		String lContent = fromUsers.size() + "个联系人发来" + notifyNum + "条消息";
		int lIcon = appContext.getApplicationInfo().icon != 0 ? appContext.getApplicationInfo().icon
				: android.R.drawable.stat_notify_chat;
		Intent lIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
		// Each provider answer replaces its default only when it is non-null, or non-zero for the
		// icon.
		if (notificationInfoProvider != null) {
			String lText = notificationInfoProvider.getDisplayedText(message);
			if (lText != null) {
				lTicker = lText;
			}
			lText = notificationInfoProvider.getLatestText(message, fromUsers.size(), notifyNum);
			if (lText != null) {
				lContent = lText;
			}
			lText = notificationInfoProvider.getTitle(message);
			if (lText != null) {
				lTitle = lText;
			}
			int lSmallIcon = notificationInfoProvider.getSmallIcon(message);
			if (lSmallIcon != 0) {
				lIcon = lSmallIcon;
			}
			Intent lLaunch = notificationInfoProvider.getLaunchIntent(message);
			if (lLaunch != null) {
				lIntent = lLaunch;
			}
		}
		int lDefaults = 0;
		// Without a settings provider, both sound and vibration are on.
		if (lSettings == null || lSettings.isMsgSoundAllowed(message)) {
			lDefaults |= Notification.DEFAULT_SOUND;
		}
		if (lSettings == null || lSettings.isMsgVibrateAllowed(message)) {
			lDefaults |= Notification.DEFAULT_VIBRATE;
		}
		int lFlags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= 23) {
			lFlags |= PendingIntent.FLAG_IMMUTABLE;
		}
		// The fixed request code plus FLAG_UPDATE_CURRENT makes each new message overwrite the
		// extras of the one pending intent. With no launch intent, tapping the notification opens
		// nothing.
		PendingIntent lPending = lIntent == null ? null : PendingIntent.getActivity(appContext, NOTIFY_ID, lIntent, lFlags);

		Notification.Builder lBuilder;
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, lTitle,
					NotificationManager.IMPORTANCE_DEFAULT));
			lBuilder = new Notification.Builder(appContext, CHANNEL_ID);
		} else {
			lBuilder = new Notification.Builder(appContext);
		}
		lBuilder.setSmallIcon(lIcon).setWhen(System.currentTimeMillis()).setAutoCancel(true)
				.setTicker(lTicker).setContentTitle(lTitle).setContentText(lContent)
				.setContentIntent(lPending).setDefaults(lDefaults);
		notificationManager.notify(NOTIFY_ID, lBuilder.getNotification());
	}

	/**
	 * Clears the notification and its counts.
	 */
	public synchronized void reset() {
		notifyNum = 0;
		fromUsers.clear();
		notificationManager.cancel(NOTIFY_ID);
	}
}
