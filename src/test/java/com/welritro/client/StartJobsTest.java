/*
 * Checks start-up, login, exit and the home screen end to end under Robolectric. Each test drives
 * real activities through AppDriver against the shared StubServer, then asserts on views, toasts,
 * dialogs, the chat SDK's login state and the backend's rows. Tests that add rows remove them in
 * finally blocks so later tests see the tables unchanged. Some tests start the app more than once
 * and depend on what the earlier start left behind, such as the guide having been seen or the
 * remember-password choice.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.JsonObject;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.activity.JkxLoginRegistActivity;
import com.welritro.client.activity.JkxMainActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 1, 2, 3, 6 and 7: update check, guide, login, exit, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	@Test
	public void newerVersionOffersUpdateAndDownloadsIt() throws Exception {
		StubServer lServer = AppDriver.backend();
		JsonObject lVersion = new JsonObject();
		lVersion.addProperty("AV_TYPE", "5");
		lVersion.addProperty("AV_VERSION", "2");
		lVersion.addProperty("AV_IS_MAJOR", "2");
		lVersion.addProperty("AV_URL", StubServer.DOWNLOAD_PATH + "jkx-doctor-2.apk");
		lVersion.addProperty("AV_TEXT", "新版本");
		// The update check reads this row, so the app sees version 2 as newer; finally deletes it
		// so other tests start without an update offer.
		lServer.insert("versions", lVersion);
		try {
			Activity lStart = AppDriver.start();
			AlertDialog lDialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(lDialog.isShowing());
			AppDriver.tap(lDialog.getButton(AlertDialog.BUTTON_POSITIVE));
			// settle lets the download finish before the file is checked.
			AppDriver.settle();
			File lFile = new File(lStart.getExternalFilesDir("download"), "jkx-doctor-2.apk");
			assertTrue(lFile.exists());
			// The expected length is that of the text "package 2", 9 bytes, which is what the
			// backend serves for this apk path.
			assertEquals("package 2".length(), lFile.length());
		} finally {
			lServer.delete("versions", lVersion);
		}
	}

	@Test
	public void guideShowsOnFirstStartOnly() throws Exception {
		Activity lLogin = AppDriver.toLogin();
		assertTrue(lLogin instanceof JkxLoginRegistActivity);
		// The first start went through the guide, so this second start must skip it and go
		// straight to login.
		Activity lAgain = AppDriver.start();
		assertNull(lAgain.findViewById(R.id.guide_viewPager));
		assertTrue(AppDriver.next(lAgain) instanceof JkxLoginRegistActivity);
	}

	@Test
	public void loginReachesMainScreenWithDoctorsData() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		assertTrue(lMain instanceof JkxMainActivity);
		JkxUserInfo lUser = ((JkxApp) lMain.getApplication()).getJkxUserInfo();
		assertEquals("林晓明", lUser.DOCTOR_NAME);
		// the bottom bar opens with home chosen, as on the screen it shows
		assertEquals(lMain.getResources().getColor(R.color.bg_green), ((TextView) AppDriver.find(lMain, R.id.tv_jkx_home)).getCurrentTextColor());
		assertEquals(lMain.getResources().getColor(R.color.bg_bottom_menu_no), ((TextView) AppDriver.find(lMain, R.id.tv_jkx_health)).getCurrentTextColor());
		// Logging in also signs the doctor in to the chat SDK.
		assertTrue(EMChat.getInstance().isLoggedIn());
		// Destroying the main screen logs out, as the exit test shows, so the next test does not
		// start logged in.
		AppDriver.destroy(lMain);
	}

	@Test
	public void rememberPasswordKeepsWhatTheLastLoginChose() throws Exception {
		Activity lLogin = AppDriver.toLogin();
		// The box is toggled before logging in, so the choice made at this login is the one the
		// next start must show.
		click(lLogin, R.id.login_remember_passwords);
		AppDriver.destroy(AppDriver.login(lLogin, AppDriver.ACCOUNT, AppDriver.PASSWORD));
		// next on a fresh start reaches login directly, because the guide was already seen.
		lLogin = AppDriver.next(AppDriver.start());
		assertTrue(((CheckBox) AppDriver.find(lLogin, R.id.login_remember_passwords)).isChecked());
		click(lLogin, R.id.login_remember_passwords);
		AppDriver.destroy(AppDriver.login(lLogin, AppDriver.ACCOUNT, AppDriver.PASSWORD));
		lLogin = AppDriver.next(AppDriver.start());
		assertFalse(((CheckBox) AppDriver.find(lLogin, R.id.login_remember_passwords)).isChecked());
	}

	@Test
	public void wrongPasswordShowsServersMessage() throws Exception {
		Activity lLogin = AppDriver.toLogin();
		// A rejected login leaves the login activity in front, so the same object comes back.
		assertTrue(AppDriver.login(lLogin, AppDriver.ACCOUNT, "wrong") == lLogin);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnHomeAsksToExitAndClosingLogsOut() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		// onKeyDown is called directly, not through key dispatch.
		lMain.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		AppDriver.destroy(lMain);
		assertFalse(EMChat.getInstance().isLoggedIn());
		assertNull(((JkxApp) lMain.getApplication()).getJkxUserInfo().DOCTOR_ID);
		// The default of true makes the check fail if the key was never written; the key is
		// spelled as the app writes it.
		assertFalse(lMain.getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE).getBoolean("isLoingRunning", true));
	}

	@Test
	public void homeShowsSatisfactionAndTilesOpenTheirPages() throws Exception {
		AppDriver.chatLogin("R2005");
		// A resident sends a message before the doctor logs in, so the doctor starts with an
		// unread message.
		EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage("医生好", "D1001"), null);
		Activity lMain = AppDriver.loginToMain();
		TextView lBadge = (TextView) AppDriver.find(lMain, R.id.unread_msg_number);
		assertEquals(R.id.layout_ask, ((View) lBadge.getParent()).getId()); // the chat tile's count
		// The badge must match the SDK's unread count at the moment the home page is built.
		assertEquals(String.valueOf(EMChatManager.getInstance().getUnreadMsgsCount()), lBadge.getText().toString());
		AppDriver.chatLogin("R2005");
		EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage("在吗", "D1001"), null);
		// Switching the chat login back to the doctor and settling delivers the second message
		// while the home page is showing, which must raise the badge to 2.
		AppDriver.chatLogin("D1001");
		AppDriver.settle();
		assertEquals("2", lBadge.getText().toString());
		click(lMain, R.id.jkx_health);
		// Leaving home and coming back builds a new home page, which must read the count again
		// rather than keep the old view.
		click(lMain, R.id.jkx_home); // a new home page: it shows the count too
		assertEquals("2", ((TextView) AppDriver.find(lMain, R.id.unread_msg_number)).getText().toString());
		int lScores = 0;
		List<JsonObject> lEvaluations = AppDriver.backend().rows("evaluations", "DOCTOR_ID", "D1001");
		for (JsonObject lEvaluation : lEvaluations) {
			lScores += lEvaluation.get("SCORE").getAsInt();
		}
		// Satisfaction is the mean score scaled by 20 and rounded, e.g. scores 5, 4 and 5 give
		// round(14 × 20 / 3) = round(93.3) = "93".
		assertEquals(String.valueOf(Math.round(lScores * 20f / lEvaluations.size())),
				((JkxApp) lMain.getApplication()).getJkxUserInfo().SATISFACTION);
		// Each pair is a view to click and the FRAGMENT_ACTION_KEY value the JkxContentActivity it
		// opens must carry.
		int[][] lTiles = { { R.id.layout_satisfaction, 15 }, { R.id.layout_data, 16 }, { R.id.layout_ask, 17 },
				{ R.id.iv_sigend, 75 }, { R.id.layout_referral, 14 }, { R.id.jkx_title_right_btn, 44 } };
		for (int[] lTile : lTiles) {
			click(lMain, lTile[0]);
			// getNextStartedActivity takes the intent off the queue, so each pass sees only the
			// intent its own click started.
			Intent lOpened = shadowOf(lMain).getNextStartedActivity();
			assertEquals(JkxContentActivity.class.getName(), lOpened.getComponent().getClassName());
			// The default 0 makes a missing extra fail the check.
			assertEquals(lTile[1], lOpened.getIntExtra(JkxContentActivity.FRAGMENT_ACTION_KEY, 0));
		}
		AppDriver.destroy(lMain);
	}
}
