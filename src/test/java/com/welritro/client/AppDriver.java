/*
 * Starts the app under Robolectric and moves through it screen by screen. launch builds an
 * activity through its full start-up and records its controller, which destroy and showAgain need
 * later; next launches whatever activity a page has asked to start. Every action ends in settle,
 * which alternates real sleeps with idling the main looper so replies from NetManager threads get
 * posted and run. find, screenText and tap look only at shown views, so tests see only what a user
 * could.
 */
package com.welritro.client;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.welritro.client.activity.JkxInitNavActivity;
import com.welritro.client.net.LocalBackend;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Drives the app the way a person does: starts the replacement backend, launches the launcher
 * activity, follows the activities it starts, types into and taps the views it shows.
 */
public final class AppDriver {
	public static final String ACCOUNT = "doctor01";
	public static final String PASSWORD = "jkx123456";

	/**
	 * Keyed by activity so destroy and showAgain can drive the lifecycle of an activity that
	 * launch started; entries are removed only by destroy.
	 */
	private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<Activity, ActivityController<? extends Activity>>();

	private AppDriver() {
	}

	public static StubServer backend() throws Exception {
		return LocalBackend.start();
	}

	/** Lets the main looper run, with its clock, while the network threads answer (however slow the first ones are). */
	public static void settle() throws InterruptedException {
		boolean lBusy = false;
		// Runs at least 25 rounds, about 0.5 s of real time and 2.5 s of looper time, and keeps
		// going up to 1000 rounds while network threads are alive.
		for (int i = 0; i < 25 || (lBusy && i < 1000); i++) {
			// checked before idling: a thread that ends meanwhile has posted its result, which this idle runs
			lBusy = networkBusy();
			Thread.sleep(20);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private static boolean networkBusy() {
		for (Thread lThread : Thread.getAllStackTraces().keySet()) {
			if (lThread.getName().startsWith("NetManager-") && lThread.isAlive()) {
				return true;
			}
		}
		return false;
	}

	public static <T extends Activity> T launch(Class<T> activity, Intent intent) throws InterruptedException {
		ActivityController<T> lController = Robolectric.buildActivity(activity, intent).setup();
		CONTROLLERS.put(lController.get(), lController);
		settle();
		return lController.get();
	}

	/** Closes the activity as the system does: pause, stop, destroy. */
	public static void destroy(Activity activity) throws InterruptedException {
		// Throws NullPointerException for an activity that launch did not start or that was
		// already destroyed.
		CONTROLLERS.remove(activity).pause().stop().destroy();
		settle();
	}

	/** The launcher, after its welcome page has checked the version. */
	public static JkxInitNavActivity start() throws Exception {
		backend();
		return launch(JkxInitNavActivity.class, null);
	}

	/** Shows the activity again, as when the one above it has finished: pause, stop, restart, start, resume. */
	public static void showAgain(Activity activity) throws InterruptedException {
		CONTROLLERS.get(activity).pause().stop().restart().start().resume();
		settle();
	}

	/** Launches the activity that from started last. */
	@SuppressWarnings("unchecked")
	public static Activity next(Activity from) throws Exception {
		// Waits up to 20 more settle rounds for a started intent before taking it.
		for (int i = 0; i < 20 && shadowOf(from).peekNextStartedActivity() == null; i++) {
			settle(); // a loaded machine may answer late
		}
		Intent lIntent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started by " + from, lIntent);
		// The started intent's component names the class, which is launched with that same intent
		// so its extras arrive.
		return launch((Class<? extends Activity>) Class.forName(lIntent.getComponent().getClassName()), lIntent);
	}

	/** From the start through the guide (if it shows) to the login screen. */
	public static Activity toLogin() throws Exception {
		Activity lStart = start();
		ViewPager lGuide = (ViewPager) lStart.findViewById(R.id.guide_viewPager);
		// When the guide is absent or hidden, the launcher must start the login screen directly.
		if (lGuide != null && lGuide.isShown()) {
			lGuide.setCurrentItem(lGuide.getAdapter().getCount() - 1);
			settle();
			assertTrue(screenText(lStart).contains("进入")); // the last page says what a tap does
			tap(lGuide.getChildAt(lGuide.getChildCount() - 1));
		}
		return next(lStart);
	}

	/** Logs in on the login screen; returns the screen that follows (the main screen on success). */
	public static Activity login(Activity loginScreen, String account, String password) throws Exception {
		type(loginScreen, R.id.edit_account, account);
		type(loginScreen, R.id.edit_password, password);
		click(loginScreen, R.id.login_entry);
		settle();
		// If no new activity was started, login stayed on this screen, so a failed login returns
		// the login screen itself.
		return shadowOf(loginScreen).peekNextStartedActivity() == null ? loginScreen : next(loginScreen);
	}

	/** Start, guide and login with the data file's account: the main screen. */
	public static Activity loginToMain() throws Exception {
		return login(toLogin(), ACCOUNT, PASSWORD);
	}

	/** The shown view with this id (the top page's, where several pages hold one). */
	public static View find(Activity activity, int id) {
		View lFound = find(activity.getWindow().getDecorView(), id);
		assertNotNull("no shown view " + activity.getResources().getResourceEntryName(id), lFound);
		return lFound;
	}

	private static View find(View view, int id) {
		if (!view.isShown()) {
			return null;
		}
		// Children are searched after the view itself, and a later match replaces an earlier one,
		// so the last shown match in drawing order wins.
		View lFound = view.getId() == id ? view : null;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View lChild = find(((ViewGroup) view).getChildAt(i), id);
				lFound = lChild != null ? lChild : lFound;
			}
		}
		return lFound;
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) find(activity, id)).setText(text);
	}

	public static void click(Activity activity, int id) throws InterruptedException {
		tap(find(activity, id));
		settle();
	}

	/** Taps the view as a person does: only one that has an area on screen. */
	public static void tap(View view) {
		// performClick does not check layout, so this assert stops taps on views that are
		// zero-sized or were never laid out.
		assertTrue("no area to tap: " + view, view.getWidth() > 0 && view.getHeight() > 0);
		view.performClick();
	}

	/** Taps a list's row as a person does: scrolled into view, with an area on screen. */
	public static void tapItem(AdapterView<?> list, int position) throws InterruptedException {
		// setSelection brings the row into the visible children, so getChildAt below can find it
		// after the settle.
		list.setSelection(position);
		settle();
		View lRow = list.getChildAt(position - list.getFirstVisiblePosition());
		assertNotNull("row " + position + " not shown", lRow);
		assertTrue("no area to tap: row " + position, lRow.getWidth() > 0 && lRow.getHeight() > 0);
		// This goes through the list's item-click path, not a click listener on the row itself.
		list.performItemClick(lRow, position, list.getItemIdAtPosition(position));
	}

	/** Logs the chat service in as the user (a resident's phone, or the doctor's again) and waits for it. */
	public static void chatLogin(String user) throws InterruptedException {
		final CountDownLatch lIn = new CountDownLatch(1);
		// The user name is also used as the password.
		EMChatManager.getInstance().login(user, user, new EMCallBack() {
			@Override
			public void onSuccess() {
				lIn.countDown();
			}

			@Override
			public void onError(int code, String error) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		// onError never counts down, so a failed login shows up as this assert failing after 10
		// seconds.
		assertTrue(lIn.await(10, TimeUnit.SECONDS));
	}

	/** Every text the screen shows, one per line. */
	public static String screenText(Activity activity) {
		StringBuilder lText = new StringBuilder();
		collect(activity.getWindow().getDecorView(), lText);
		return lText.toString();
	}

	private static void collect(View view, StringBuilder text) {
		// Hidden views and everything under them are skipped, and empty texts add no line.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
