/*
 * Drives the app's "me" tab, password recovery and change, profile, paid services, duty schedule,
 * income and version pages through AppDriver, then checks both the screens and the rows the
 * backend holds. Tests that write to the backend first deep-copy the doctor's row or name the
 * table they fill, and undo the change in finally, so the shared backend is left as the next test
 * expects. Toasts are read with ShadowToast and dialog choices are made through ShadowAlertDialog,
 * so each assertion must follow the step whose result it reads.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static com.welritro.client.AppDriver.find;
import static com.welritro.client.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welritro.client.activity.JkxMainActivity;
import com.welritro.client.rsp.obj.JkxMyScheduleResponse;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 4, 5 and 36 to 40: find and change password, profile, services, schedule, income, version. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
	/**
	 * The mobile the find-password flow types; requestCode reads the code sent for it back out of
	 * the backend's codes table.
	 */
	private static final String MOBILE = "13800000001";

	/** Logs in and opens the "me" tab; returns the main screen. */
	private static Activity me() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.jkx_health);
		return lMain;
	}

	/** Taps a row of the "me" tab and follows to the page it opens. */
	private static Activity open(Activity main, int row) throws Exception {
		click(main, row);
		return AppDriver.next(main);
	}

	/**
	 * Reads a TextView's current text; it throws ClassCastException if the id belongs to a view of
	 * another type.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) find(activity, id)).getText().toString();
	}

	/**
	 * Looks the row up afresh on every call, so changes made through the app show in what it
	 * returns, as the password-hash comparisons rely on.
	 */
	private static JsonObject doctor() throws Exception {
		return AppDriver.backend().find("doctors", "ACCOUNT", AppDriver.ACCOUNT);
	}

	/** Puts back the doctor's row as copied before a test changed it. */
	private static void restore(JsonObject copy) throws Exception {
		// Only keys present in the copy are written back onto the live row, replacing each value;
		// a field a test added that the copy lacks stays behind.
		for (Map.Entry<String, JsonElement> lField : copy.entrySet()) {
			doctor().add(lField.getKey(), lField.getValue());
		}
	}

	private static void deleteRows(String table) throws Exception {
		StubServer lServer = AppDriver.backend();
		// Removes every row of the table belonging to doctor D1001, the doctor id the tests use;
		// callers run it from finally, so it happens whether the test passed or not.
		for (JsonObject lRow : lServer.rows(table, "DOCTOR_ID", "D1001")) {
			lServer.delete(table, lRow);
		}
	}

	/** Picks an item of the dialog on top. */
	private static void pick(int item) throws InterruptedException {
		// Takes the latest alert dialog, so it must follow the click that opened that dialog;
		// settle lets the app handle the choice before the next step reads anything.
		AppDriver.tapItem(ShadowAlertDialog.getLatestAlertDialog().getListView(), item);
		AppDriver.settle();
	}

	/** On the find-password page: asks for a code and returns the one the server sent to the mobile. */
	private static String requestCode(Activity login) throws Exception {
		click(login, R.id.login_find_password);
		type(login, R.id.find_phone, MOBILE);
		click(login, R.id.btn_getValidateCode);
		// The code is taken from the backend row keyed by the mobile rather than from the screen,
		// so the test always holds the valid code; the row stays in place unless the caller
		// deletes it.
		return AppDriver.backend().find("codes", "MOBILE", MOBILE).get("CODE").getAsString();
	}

	/**
	 * A full recovery: code, new password twice, then the login screen is prefilled with the
	 * mobile and the new password and logging in reaches the main screen, proving the backend took
	 * it. restore puts the old password back afterwards.
	 */
	@Test
	public void findPasswordSetsANewOneThatTheLoginScreenTakes() throws Exception {
		JsonObject lCopy = doctor().deepCopy();
		try {
			Activity lLogin = AppDriver.toLogin();
			type(lLogin, R.id.find_Validate_code, requestCode(lLogin));
			click(lLogin, R.id.find_submit);
			type(lLogin, R.id.find_password, "newpass1");
			type(lLogin, R.id.find_again_password, "newpass1");
			click(lLogin, R.id.btn_submit);
			// The find-password panel going to GONE is the sign the submit went through.
			assertEquals(View.GONE, lLogin.findViewById(R.id.find_layout_main).getVisibility());
			click(lLogin, R.id.find_login_entry);
			assertEquals(MOBILE, text(lLogin, R.id.edit_account));
			assertEquals("newpass1", text(lLogin, R.id.edit_password));
			click(lLogin, R.id.login_entry);
			assertTrue(AppDriver.next(lLogin) instanceof JkxMainActivity);
		} finally {
			restore(lCopy);
		}
	}

	@Test
	public void findPasswordStopsAtAWrongCodeAndAtMismatchedPasswords() throws Exception {
		JsonObject lCopy = doctor().deepCopy();
		try {
			Activity lLogin = AppDriver.toLogin();
			String lCode = requestCode(lLogin);
			click(lLogin, R.id.find_submit);
			// Submitting before any code is typed must give the empty-code toast first.
			assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
			// Picks a six-digit code sure to differ from the real one: if the sent code were
			// 000000 the test types 000001, otherwise 000000.
			type(lLogin, R.id.find_Validate_code, lCode.equals("000000") ? "000001" : "000000");
			click(lLogin, R.id.find_submit);
			assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
			// A wrong code keeps the new-password fields hidden, so the flow cannot advance past
			// this step.
			assertEquals(View.GONE, lLogin.findViewById(R.id.find_password).getVisibility());
			type(lLogin, R.id.find_Validate_code, lCode);
			click(lLogin, R.id.find_submit);
			type(lLogin, R.id.find_password, "newpass1");
			type(lLogin, R.id.find_again_password, "newpass2");
			click(lLogin, R.id.btn_submit);
			assertEquals("确认密码错误", ShadowToast.getTextOfLatestToast());
			// Comparing the stored hash with the copy proves neither refusal changed the password.
			assertEquals(lCopy.get("PASSWORD_MD5"), doctor().get("PASSWORD_MD5"));
		} finally {
			restore(lCopy);
			// This test also deletes the code row, which the successful recovery test leaves
			// behind.
			AppDriver.backend().delete("codes", AppDriver.backend().find("codes", "MOBILE", MOBILE));
		}
	}

	@Test
	public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
		JsonObject lCopy = doctor().deepCopy();
		try {
			Activity lPage = open(me(), R.id.jkx_change_password);
			type(lPage, R.id.old_password, AppDriver.PASSWORD);
			type(lPage, R.id.new_password, "changed1");
			type(lPage, R.id.again_password, "changed1");
			click(lPage, R.id.commit_password);
			// The form hides and the success panel shows once the backend accepted the old
			// password.
			assertEquals(View.GONE, lPage.findViewById(R.id.c_password).getVisibility());
			assertEquals(View.VISIBLE, lPage.findViewById(R.id.again_succces).getVisibility());
			Activity lLogin = AppDriver.toLogin();
			// A login that returns the same login activity stayed on the login screen, so the old
			// password no longer works while the new one reaches JkxMainActivity.
			assertTrue(AppDriver.login(lLogin, AppDriver.ACCOUNT, AppDriver.PASSWORD) == lLogin);
			assertTrue(AppDriver.login(lLogin, AppDriver.ACCOUNT, "changed1") instanceof JkxMainActivity);
		} finally {
			restore(lCopy);
		}
	}

	@Test
	public void changePasswordRefusesMismatchAndAWrongOldPassword() throws Exception {
		JsonObject lCopy = doctor().deepCopy();
		try {
			Activity lPage = open(me(), R.id.jkx_change_password);
			type(lPage, R.id.old_password, AppDriver.PASSWORD);
			type(lPage, R.id.new_password, "changed1");
			type(lPage, R.id.again_password, "changed2");
			click(lPage, R.id.commit_password);
			assertEquals("两次输入密码不同，请重新输入", ShadowToast.getTextOfLatestToast());
			// Only the old password and the confirmation change here, so the two new fields match
			// again and the wrong old password is the one thing left to refuse.
			type(lPage, R.id.old_password, "wrong");
			type(lPage, R.id.again_password, "changed1");
			click(lPage, R.id.commit_password);
			assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
			// After a refusal the form stays visible and the stored hash is unchanged.
			assertEquals(View.VISIBLE, lPage.findViewById(R.id.c_password).getVisibility());
			assertEquals(lCopy.get("PASSWORD_MD5"), doctor().get("PASSWORD_MD5"));
		} finally {
			restore(lCopy);
		}
	}

	/**
	 * Checks the initial sex and job title against the copied row, saves new values, then reopens
	 * the page to prove they come back from the backend rather than from the old screen.
	 */
	@Test
	public void savedProfileComesBackAndPracticeNumberShows() throws Exception {
		JsonObject lCopy = doctor().deepCopy();
		try {
			Activity lMain = me();
			Activity lPage = open(lMain, R.id.tv_personal_info);
			assertEquals("男", text(lPage, R.id.tv_sex));
			assertEquals(lCopy.get("DOCTOR_JOBTITLE").getAsString(), text(lPage, R.id.tv_job_title));
			click(lPage, R.id.tv_sex);
			// Picks item 1 of the dialog the sex field opened; the reload below expects 女.
			pick(1);
			type(lPage, R.id.tv_job_title, "副主任医师");
			click(lPage, R.id.jkx_title_right);
			assertEquals("个人资料保存成功!", ShadowToast.getTextOfLatestToast());
			// Destroys the page so the reopened one loads fresh data instead of showing the first
			// instance.
			AppDriver.destroy(lPage);
			Activity lAgain = open(lMain, R.id.tv_personal_info);
			assertEquals("女", text(lAgain, R.id.tv_sex));
			assertEquals("副主任医师", text(lAgain, R.id.tv_job_title));
			// Tapping this arrow reveals the practice number and agency, which come straight from
			// the copied row and are not edited.
			click(lAgain, R.id.iv_arrow_more5);
			assertEquals(lCopy.get("DOCTOR_PRACTICE_NUMBER").getAsString(), text(lAgain, R.id.tv_number));
			assertEquals(lCopy.get("BASEAGENCY_NAME").getAsString(), text(lAgain, R.id.tv_address));
		} finally {
			restore(lCopy);
		}
	}

	@Test
	public void profileWithAnotherDoctorsMobileIsRefused() throws Exception {
		JsonObject lCopy = doctor().deepCopy();
		try {
			Activity lPage = open(me(), R.id.tv_personal_info);
			type(lPage, R.id.tv_mobile_number, "13800000002");
			type(lPage, R.id.tv_brief, "改过的简介");
			click(lPage, R.id.jkx_title_right);
			// The mobile belongs to another doctor in the backend, so the whole save is refused:
			// the brief typed with it must not be stored either.
			assertEquals("该手机号已被其他医生使用", ShadowToast.getTextOfLatestToast());
			assertEquals(lCopy.get("DOCTOR_BRIEF"), doctor().get("DOCTOR_BRIEF"));
		} finally {
			restore(lCopy);
		}
	}

	/**
	 * Turns on video consultation with time slot 1, Monday and Wednesday and price item 4, then
	 * checks the backend row: TYPE 2, WEEK "1,3" (Monday 1, Wednesday 3), 08:00 to 12:00 and price
	 * 25, shown as 25元/次.
	 */
	@Test
	public void videoConsultationIsSavedWithItsDaysTimesAndPrice() throws Exception {
		try {
			Activity lMain = me();
			Activity lPage = open(lMain, R.id.jkx_me_service);
			click(lPage, R.id.vedioask);
			click(lPage, R.id.time1);
			click(lPage, R.id.Monday);
			click(lPage, R.id.wednesday);
			click(lPage, R.id.ll_service_price);
			pick(4);
			click(lPage, R.id.btn_ok);
			assertEquals("视频咨询价格设置成功", ShadowToast.getTextOfLatestToast());
			assertEquals("25元/次", text(lPage, R.id.vedioAsk));
			// find returns the first services row for D1001; deleteRows in finally clears them
			// all, so each service test starts with none.
			JsonObject lService = AppDriver.backend().find("services", "DOCTOR_ID", "D1001");
			assertEquals("2", lService.get("TYPE").getAsString());
			assertEquals("1,3", lService.get("WEEK").getAsString());
			assertEquals("08:00", lService.get("START_PERIOD").getAsString());
			assertEquals("12:00", lService.get("END_PERIOD").getAsString());
			assertEquals("25", lService.get("PRICE").getAsString());
			// my team: my own row, the leader's, shows the price
			AppDriver.destroy(lPage);
			AppDriver.showAgain(lMain);
			click(lMain, R.id.jkx_contacts);
			Activity lTeam = open(lMain, R.id.my_peer);
			AppDriver.tapItem((ListView) find(lTeam, R.id.sign_doctor_list), 1); // below the pull-to-refresh header
			AppDriver.settle();
			// The name on the opened detail confirms the tapped row is the team leader's own
			// entry, which must carry the price just saved.
			assertEquals("林晓明", text(lTeam, R.id.tv_name));
			assertTrue(AppDriver.screenText(lTeam).contains("25元/次"));
		} finally {
			deleteRows("services");
		}
	}

	/**
	 * Checks the two required parts in order: no time slot gives the time-slot toast, then slot 2
	 * without a weekday gives the weekday toast; only with Friday added does it save. Health
	 * consultation is TYPE 1, slot 2 starts at 14:00 and price item 0 stores 0.
	 */
	@Test
	public void healthConsultationNeedsATimeSlotAndWeekdays() throws Exception {
		try {
			Activity lPage = open(me(), R.id.jkx_me_service);
			click(lPage, R.id.healthask);
			click(lPage, R.id.btn_ok);
			assertEquals("请填写时间段信息", ShadowToast.getTextOfLatestToast());
			click(lPage, R.id.time2);
			click(lPage, R.id.btn_ok);
			assertEquals("请填写周天信息", ShadowToast.getTextOfLatestToast());
			click(lPage, R.id.Friday);
			click(lPage, R.id.ll_service_price);
			pick(0);
			click(lPage, R.id.btn_ok);
			assertEquals("健康咨询价格设置成功", ShadowToast.getTextOfLatestToast());
			JsonObject lService = AppDriver.backend().find("services", "DOCTOR_ID", "D1001");
			assertEquals("1", lService.get("TYPE").getAsString());
			assertEquals("14:00", lService.get("START_PERIOD").getAsString());
			assertEquals("0", lService.get("PRICE").getAsString());
		} finally {
			deleteRows("services");
		}
	}

	/**
	 * Expects a 7-row week. Setting day 0 morning to choice 1 and day 2 afternoon to choice 2 is
	 * stored as SCHEDULING "1000000_0020000": seven morning digits, an underscore, seven afternoon
	 * digits, with 0 where nothing was set.
	 */
	@Test
	public void dutyScheduleIsEditedSubmittedAndLoadedAgain() throws Exception {
		try {
			Activity lMain = me();
			Activity lPage = open(lMain, R.id.jkx_me_schedule);
			ListView lList = (ListView) find(lPage, R.id.hospital_list);
			assertEquals(7, lList.getAdapter().getCount());
			AppDriver.tap(lList.getChildAt(0).findViewById(R.id.morning));
			pick(1);
			AppDriver.tap(lList.getChildAt(2).findViewById(R.id.afternoon));
			pick(2);
			click(lPage, R.id.jkx_title_right);
			assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
			assertEquals("1000000_0020000", AppDriver.backend().find("schedules", "DOCTOR_ID", "D1001").get("SCHEDULING").getAsString());
			AppDriver.destroy(lPage);
			ListView lAgain = (ListView) find(open(lMain, R.id.jkx_me_schedule), R.id.hospital_list);
			// Reopening reads the schedule back into JkxMyScheduleResponse items; day 2 morning
			// stays "0" because only its afternoon was set.
			assertEquals("1", ((JkxMyScheduleResponse) lAgain.getAdapter().getItem(0)).getMorning());
			assertEquals("2", ((JkxMyScheduleResponse) lAgain.getAdapter().getItem(2)).getAfternoon());
			assertEquals("0", ((JkxMyScheduleResponse) lAgain.getAdapter().getItem(2)).getMorning());
		} finally {
			deleteRows("schedules");
		}
	}

	/**
	 * The expected total is summed from the backend's income rows with BigDecimal, so no
	 * floating-point error enters, then shown with two decimals, e.g. 25.50 plus 10.00 gives
	 * "35.50"; setScale(2) throws if an amount carries more than two decimals.
	 */
	@Test
	public void incomeShowsTheSumAndEachServiceItem() throws Exception {
		BigDecimal lSum = BigDecimal.ZERO;
		for (JsonObject lRecord : AppDriver.backend().rows("incomes", "DOCTOR_ID", "D1001")) {
			lSum = lSum.add(new BigDecimal(lRecord.get("AMOUNT").getAsString()));
		}
		Activity lPage = open(me(), R.id.jkx_my_income);
		assertEquals(lSum.setScale(2).toPlainString(), text(lPage, R.id.tv_sum_income));
		String lScreen = AppDriver.screenText(lPage);
		// Each income group reads as service name, count and signed amount on consecutive lines of
		// the screen text.
		assertTrue(lScreen, lScreen.contains("视频咨询\n3\n+25.50\n"));
		assertTrue(lScreen, lScreen.contains("健康咨询\n1\n+10.00\n"));
	}

	/**
	 * A negative amount keeps its minus sign and gets no plus; the inserted row is deleted in
	 * finally so other tests' totals are unchanged.
	 */
	@Test
	public void incomeOfARefundedItemShowsNoPlusSign() throws Exception {
		JsonObject lRefund = new JsonObject();
		lRefund.addProperty("DOCTOR_ID", "D1001");
		lRefund.addProperty("FWXM", "退款");
		lRefund.addProperty("AMOUNT", "-5.00");
		AppDriver.backend().insert("incomes", lRefund);
		try {
			String lScreen = AppDriver.screenText(open(me(), R.id.jkx_my_income));
			assertTrue(lScreen, lScreen.contains("退款\n1\n-5.00\n"));
		} finally {
			AppDriver.backend().delete("incomes", lRefund);
		}
	}

	@Test
	public void versionPageOpensFromMeAndGoesBack() throws Exception {
		Activity lPage = open(me(), R.id.jkx_me_version);
		assertEquals("版本信息", text(lPage, R.id.jkx_title_center));
		click(lPage, R.id.jkx_title_left_btn);
		// The left title button finishes the version page rather than leaving it open underneath.
		assertTrue(lPage.isFinishing());
	}
}
