/*
 * Process-wide holder for the chat UI. The app registers its user and settings providers here, and
 * init creates the notifier once per application context. Activities report themselves on resume
 * and stop, so the app can tell whether any screen is showing. EaseNotifier reads the settings
 * provider back through getInstance.
 */
package com.welritro.client.chat;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMMessage;
import com.welritro.client.rsp.obj.JkxContactResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信界面 kit: the notifier, the providers the app sets, and the activities now in front.
 */
public class EaseUI {

	private static EaseUI instance;

	private Context appContext;
	private EaseNotifier notifier;
	private EaseUserProfileProvider userProvider;
	private EaseSettingsProvider settingsProvider;
	/** Activities between resume and stop, newest first. */
	private List<Activity> activityList = new ArrayList<Activity>();

	public interface EaseUserProfileProvider {
		JkxContactResponse getUser(String userid);
	}

	public interface EaseSettingsProvider {
		boolean isSpeakerOpened();

		boolean isMsgVibrateAllowed(EMMessage message);

		boolean isMsgSoundAllowed(EMMessage message);

		boolean isMsgNotifyAllowed(EMMessage message);
	}

	private EaseUI() {
	}

	public static synchronized EaseUI getInstance() {
		if (instance == null) {
			instance = new EaseUI();
		}
		return instance;
	}

	/**
	 * Sets the kit up for the application. Returns false when it is already set up for this
	 * context, so the caller's own setup runs once.
	 */
	public synchronized boolean init(Context context) {
		// Compared by identity, so a second call with the same context keeps the existing notifier
		// and its counts.
		if (appContext == context) {
			return false;
		}
		appContext = context;
		notifier = new EaseNotifier(context);
		return true;
	}

	public EaseNotifier getNotifier() {
		return notifier;
	}

	public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
		this.userProvider = userProvider;
	}

	public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
		this.settingsProvider = settingsProvider;
	}

	EaseSettingsProvider getSettingsProvider() {
		return settingsProvider;
	}

	public boolean hasForegroundActivies() {
		return activityList.size() != 0;
	}

	public void pushActivity(Activity activity) {
		if (!activityList.contains(activity)) {
			// The newest activity goes to the front; one already listed is not added twice, so a
			// single popActivity always removes it.
			activityList.add(0, activity);
		}
	}

	public void popActivity(Activity activity) {
		activityList.remove(activity);
	}
}
