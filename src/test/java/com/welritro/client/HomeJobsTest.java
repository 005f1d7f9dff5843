/*
 * Covers the doctor's home and me tabs: the system message list and the page each message leads
 * to, paged loading of messages and evaluations, weekly blood sugar and blood pressure reports
 * with advice, weekly signing lists, satisfaction, and signing charts. Each page is a
 * JkxContentActivity whose shown fragment is read through CustomFragmentManager, so a test taps a
 * row and checks which fragment class is now on top. Expected numbers come either from the fixed
 * seed data or are recounted from the stub backend's rows. Any rows a test adds, changes or
 * deletes are restored in finally, because the backend is shared. The signing tests accept a
 * pending request through acceptRequest and undo it with unsign.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.fragment.CustomFragmentManager;
import com.welritro.client.fragment.JkxBloodPressureStatisticFragment;
import com.welritro.client.fragment.JkxBloodSugarStatisticFragment;
import com.welritro.client.fragment.JkxSignBloodPressureResultFragment;
import com.welritro.client.fragment.JkxSignDetailBloodSugarFragment;
import com.welritro.client.fragment.JkxSignHealthKindDistinguishResultFragment;
import com.welritro.client.fragment.JkxSignQuestFragment;
import com.welritro.client.fragment.JkxSystemMessageFragment;
import com.welritro.client.fragment.JkxYYZZListFragment;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rsp.obj.JkxEvaluationResponse;
import com.welritro.client.rsp.obj.JkxSignInfoResponse;
import com.welritro.client.rsp.obj.JkxSystemMessageResponse;
import com.welritro.client.view.DragListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 8, 24, 25, 30, 31 and 32: system messages, statistics, weekly signing, satisfaction, data charts. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	/** Main screen ▸ me tab ▸ system messages. */
	private static Activity openMessages() throws Exception {
		// The system messages open as a new activity from the me tab.
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.jkx_health);
		click(lMain, R.id.jkx_system_message);
		return AppDriver.next(lMain);
	}

	/** The message ids the list shows, top down. */
	private static List<String> shownMessages(Activity page) {
		ListView lList = (ListView) AppDriver.find(page, R.id.system_list_view);
		List<String> lIds = new ArrayList<String>();
		// The adapter may hold items other than messages; only JkxSystemMessageResponse items are
		// kept, in adapter order.
		for (int i = 0; i < lList.getAdapter().getCount(); i++) {
			Object lItem = lList.getAdapter().getItem(i);
			if (lItem instanceof JkxSystemMessageResponse) {
				lIds.add(((JkxSystemMessageResponse) lItem).getMSG_ID());
			}
		}
		return lIds;
	}

	/** Taps the row of the message. */
	private static void tapMessage(Activity page, String msgId) throws InterruptedException {
		ListView lList = (ListView) AppDriver.find(page, R.id.system_list_view);
		// Adapter positions are searched, so a message scrolled out of view is still found and
		// tapped by its position.
		for (int i = 0; i < lList.getAdapter().getCount(); i++) {
			Object lItem = lList.getAdapter().getItem(i);
			if (lItem instanceof JkxSystemMessageResponse && msgId.equals(((JkxSystemMessageResponse) lItem).getMSG_ID())) {
				AppDriver.tapItem(lList, i);
				AppDriver.settle();
				return;
			}
		}
		throw new AssertionError("no message " + msgId);
	}

	private static Fragment topPage(Activity page) {
		// The fragment returned for argument 3 is what every test here treats as the page on top.
		return CustomFragmentManager.getInstance(page).mCurrentFragment(3);
	}

	@Test
	public void systemMessagesListTheDoctorsNewestFirst() throws Exception {
		Activity lPage = openMessages();
		assertTrue(topPage(lPage) instanceof JkxSystemMessageFragment);
		// The list is ordered by time, newest first, not by id, which is why M3004 sits between
		// M3007 and M3006.
		assertEquals(Arrays.asList("M3009", "M3008", "M3007", "M3004", "M3006", "M3005", "M3003", "M3002", "M3001"),
				shownMessages(lPage));
	}

	@Test
	public void aMessageOpensThePageOfItsType() throws Exception {
		Activity lPage = openMessages();
		// Each route holds the message id, the expected fragment class, the argument key that
		// carries the record, and that record's ID; a null key means the page takes no record.
		Object[][] lRoutes = { { "M3001", JkxSignQuestFragment.class, null, null }, { "M3003", JkxYYZZListFragment.class, null, null },
				{ "M3004", JkxSignBloodPressureResultFragment.class, "Blood_Pressure", "BP4004" },
				{ "M3005", JkxSignDetailBloodSugarFragment.class, "BloodSugar", "BS5002" },
				{ "M3006", JkxSignHealthKindDistinguishResultFragment.class, "body_value", "HK6001" } };
		for (Object[] lRoute : lRoutes) {
			tapMessage(lPage, (String) lRoute[0]);
			Fragment lOpened = topPage(lPage);
			assertEquals(lRoute[1], lOpened.getClass());
			if (lRoute[2] != null) {
				// the record AL09 found for the message travels in the page's arguments
				Object lRecord = lOpened.getArguments().getSerializable((String) lRoute[2]);
				// The record's class differs from page to page, so getID is called by reflection.
				assertEquals(lRoute[3], lRecord.getClass().getMethod("getID").invoke(lRecord));
			}
			((JkxContentActivity) lPage).goToPrePage();
			AppDriver.settle();
			assertTrue(topPage(lPage) instanceof JkxSystemMessageFragment);
		}
	}

	@Test
	public void aMessageWithoutPageOnlySaysSo() throws Exception {
		Activity lPage = openMessages();
		tapMessage(lPage, "M3002");
		// A message type with no page only shows a toast and leaves the list on top.
		assertEquals("该消息只做展示,无法操作哦", ShadowToast.getTextOfLatestToast());
		assertTrue(topPage(lPage) instanceof JkxSystemMessageFragment);
	}

	@Test
	public void expiredSessionLogsInAgainAndLoadsTheMessages() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		JkxUserInfo lUser = ((JkxApp) lMain.getApplication()).getJkxUserInfo();
		// Both the user's stored session and the shared TaskManager session are spoiled, so
		// loading the messages has to obtain a new session. The test checks that the id changed
		// and that all 9 messages loaded.
		lUser.SESSION_ID = "expired";
		TaskManager.SESSION_ID = null;
		click(lMain, R.id.jkx_health);
		click(lMain, R.id.jkx_system_message);
		Activity lPage = AppDriver.next(lMain);
		assertFalse("expired".equals(lUser.SESSION_ID));
		assertEquals(9, shownMessages(lPage).size());
	}

	@Test
	public void loadingMoreGivesTheOlderMessagesOnce() throws Exception {
		StubServer lServer = AppDriver.backend();
		List<JsonObject> lOlder = new ArrayList<JsonObject>();
		// Adds twelve older messages, M3910 to M3921, so the doctor has 21 in all while the first
		// page shows 20.
		for (int i = 10; i < 22; i++) {
			JsonObject lMessage = new JsonObject();
			lMessage.addProperty("MSG_ID", "M39" + i);
			lMessage.addProperty("DOCTOR_ID", "D1001");
			lMessage.addProperty("MSG_TYPE", "18");
			lMessage.addProperty("MSG_TEXT", "旧消息" + i);
			// The day number grows with i, so M3910 is the oldest and the only message left for
			// the second page.
			lMessage.addProperty("MSG_CTIME", "2026-10-" + i + " 08:00:00");
			lServer.insert("messages", lMessage);
			lOlder.add(lMessage);
		}
		try {
			Activity lPage = openMessages();
			assertEquals(20, shownMessages(lPage).size());
			// the list's footer, "点击加载更多", below the last row
			DragListView lList = (DragListView) AppDriver.find(lPage, R.id.system_list_view);
			// Selecting the last data row makes the footer be laid out as the list's last child.
			lList.setSelection(lList.getCount() - lList.getFooterViewsCount() - 1);
			AppDriver.settle();
			View lFooter = lList.getChildAt(lList.getChildCount() - 1);
			assertEquals("点击加载更多", ((TextView) lFooter.findViewById(R.id.foot_no_content)).getText().toString());
			AppDriver.tap(lFooter);
			AppDriver.settle();
			List<String> lShown = shownMessages(lPage);
			// Exactly 21 rows: the second page adds only the one remaining message and repeats
			// none of the first page.
			assertEquals(21, lShown.size());
			assertEquals("M3910", lShown.get(20));
		} finally {
			for (JsonObject lMessage : lOlder) {
				lServer.delete("messages", lMessage);
			}
		}
	}

	@Test
	public void bloodSugarReportCountsTheWeeksReadingsAndTakesAdvice() throws Exception {
		StubServer lServer = AppDriver.backend();
		Activity lPage = openMessages();
		tapMessage(lPage, "M3008");
		assertTrue(topPage(lPage) instanceof JkxBloodSugarStatisticFragment);
		// 9 readings in the week before the report: 5 normal, 3 high, 1 low (the one of 11-10 is older)
		assertEquals("5", text(lPage, R.id.NormalTimes));
		assertEquals("3", text(lPage, R.id.HighTimes));
		assertEquals("1", text(lPage, R.id.LowTimes));
		PieChart lPie = (PieChart) AppDriver.find(lPage, R.id.piechart);
		// 56 is the normal share as a rounded percent: 5 of 9 readings is 55.6.
		assertEquals(56f, lPie.getData().getDataSetByIndex(0).getEntryForXIndex(0).getVal(), 0f);
		assertEquals(5, ((LineChart) AppDriver.find(lPage, R.id.linechart)).getData().getDataSetByIndex(0).getEntryCount());
		AppDriver.type(lPage, R.id.input_advice, "少吃甜食，按时复查");
		// On success the report page goes back to the message list.
		click(lPage, R.id.submit_advice);
		try {
			assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
			assertTrue(topPage(lPage) instanceof JkxSystemMessageFragment);
			// The advice row is keyed by the report's message id, with TYPE 4 for blood sugar; the
			// blood pressure report writes 5.
			JsonObject lAdvice = lServer.find("advices", "ID", "M3008");
			assertEquals("少吃甜食，按时复查", StubServer.str(lAdvice, "DESC"));
			assertEquals("4", StubServer.str(lAdvice, "TYPE"));
		} finally {
			// Deletes every advice row for the report, so later tests start with none.
			for (JsonObject lAdvice : lServer.rows("advices", "ID", "M3008")) {
				lServer.delete("advices", lAdvice);
			}
		}
	}

	@Test
	public void adviceOnAReportThatIsGoneFails() throws Exception {
		StubServer lServer = AppDriver.backend();
		Activity lPage = openMessages();
		tapMessage(lPage, "M3008");
		JsonObject lReport = lServer.find("messages", "MSG_ID", "M3008");
		// The report is deleted after its page has opened, so the page still holds the data while
		// the server no longer has the report.
		lServer.delete("messages", lReport);
		try {
			AppDriver.type(lPage, R.id.input_advice, "按时服药");
			click(lPage, R.id.submit_advice);
			assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
			// On failure the report page stays on top and no advice row is written.
			assertTrue(topPage(lPage) instanceof JkxBloodSugarStatisticFragment);
			assertTrue(lServer.rows("advices", "ID", "M3008").isEmpty());
		} finally {
			// Inserts the same JsonObject again, so the seed row is back for later tests.
			lServer.insert("messages", lReport);
		}
	}

	@Test
	public void bloodPressureReportGradesTheWeeksReadingsAndTakesAdvice() throws Exception {
		StubServer lServer = AppDriver.backend();
		Activity lPage = openMessages();
		tapMessage(lPage, "M3009");
		assertTrue(topPage(lPage) instanceof JkxBloodPressureStatisticFragment);
		// 7 readings in the week (the 182/112 of 11-12 is older): low, ideal, normal, high normal, 2 of grade 1, 1 of grade 2
		int[] lCounts = { R.id.lowtimes, 1, R.id.oktimes, 1, R.id.normaltimes, 1, R.id.normalHightimes, 1, R.id.levelOnetimes, 2,
				R.id.levelTwotimes, 1, R.id.levelThreetimes, 0 };
		// The array holds pairs of view id and expected count, read two at a time.
		for (int i = 0; i < lCounts.length; i += 2) {
			assertEquals(String.valueOf(lCounts[i + 1]), text(lPage, lCounts[i]));
		}
		// 29 is grade 1's share as a rounded percent: 2 of 7 readings is 28.6.
		assertEquals(29, ((ProgressBar) AppDriver.find(lPage, R.id.levelOneBar)).getProgress());
		// Submitting with an empty advice field only shows a toast and writes nothing.
		click(lPage, R.id.submit_advice);
		assertEquals("请输入建议", ShadowToast.getTextOfLatestToast());
		assertTrue(lServer.rows("advices", "ID", "M3009").isEmpty());
		AppDriver.type(lPage, R.id.input_advice, "低盐饮食，每日测量");
		click(lPage, R.id.submit_advice);
		try {
			assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
			assertEquals("5", StubServer.str(lServer.find("advices", "ID", "M3009"), "TYPE"));
		} finally {
			for (JsonObject lAdvice : lServer.rows("advices", "ID", "M3009")) {
				lServer.delete("advices", lAdvice);
			}
		}
	}

	@Test
	public void weeklySigningListsThisWeeksAndLastWeeksResidents() throws Exception {
		StubServer lServer = AppDriver.backend();
		SimpleDateFormat lFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lNow = System.currentTimeMillis();
		// A resident signed exactly seven days before now must fall under last week's tab, not
		// this week's.
		JsonObject lWeekAgo = signedResident("R2902", "上周签约", lFormat.format(new Date(lNow - 7L * 24 * 3600 * 1000)));
		lServer.insert("residents", lWeekAgo);
		try {
			Activity lMain = AppDriver.loginToMain();
			// Accepting the pending request signs R2005 at this moment, which gives this week's
			// list a known resident.
			acceptRequest(lMain);
			click(lMain, R.id.iv_sigend);
			Activity lPage = AppDriver.next(lMain);
			List<String> lThisWeek = signedShown(lPage);
			assertTrue(lThisWeek.contains("刘洋"));
			assertFalse(lThisWeek.contains("上周签约"));
			// tab2 switches the list to last week.
			click(lPage, R.id.tab2_tv);
			List<String> lLastWeek = signedShown(lPage);
			assertTrue(lLastWeek.contains("上周签约"));
			assertFalse(lLastWeek.contains("刘洋"));
		} finally {
			lServer.delete("residents", lWeekAgo);
			// unsign puts the request back to pending, so later tests can accept it again.
			unsign(lServer);
		}
	}

	@Test
	public void satisfactionShowsTheSharesOfScoresAndTheEvaluations() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.layout_satisfaction);
		Activity lPage = AppDriver.next(lMain);
		List<JsonObject> lEvaluations = AppDriver.backend().rows("evaluations", "DOCTOR_ID", "D1001");
		int lFives = 0;
		for (JsonObject lEvaluation : lEvaluations) {
			lFives += "5".equals(StubServer.str(lEvaluation, "SCORE")) ? 1 : 0;
		}
		// The headline is the user info's SATISFACTION formatted to two decimals; for example 4.5
		// shows as 4.50.
		assertEquals(String.format("%.2f", Double.parseDouble(((JkxApp) lMain.getApplication()).getJkxUserInfo().SATISFACTION)),
				text(lPage, R.id.tv_satisfaction_num));
		// tv_num1 is the share of five-star scores as a rounded percent; for example 3 of 4
		// evaluations gives 75.
		assertEquals(String.valueOf(Math.round(lFives * 100f / lEvaluations.size())), text(lPage, R.id.tv_num1));
		assertEquals(lEvaluations.size() + "人评价", text(lPage, R.id.tv_evaluation));
		ListView lList = (ListView) AppDriver.find(lPage, R.id.evaluation_list);
		// The adapter holds 2 items beyond the evaluations, so 2 is subtracted.
		assertEquals(lEvaluations.size(), lList.getAdapter().getCount() - 2);
		// newest first
		assertEquals("服务很好", ((JkxEvaluationResponse) lList.getAdapter().getItem(1)).getmContent());
		RatingBar lStars = (RatingBar) lList.getChildAt(1).findViewById(R.id.ratingbar);
		// The rating bar must be exactly as wide as its stars drawn at their intrinsic width, so
		// the row does not stretch it.
		assertEquals(lStars.getNumStars() * lStars.getProgressDrawable().getIntrinsicWidth(), lStars.getWidth());
	}

	@Test
	public void loadingMoreEvaluationsKeepsTheServersOrder() throws Exception {
		StubServer lServer = AppDriver.backend();
		List<JsonObject> lOlder = new ArrayList<JsonObject>();
		// Adds 18 evaluations, so one load of more gives 22 evaluation rows while the two oldest
		// added ones close the list.
		for (int i = 10; i < 28; i++) {
			JsonObject lEvaluation = new JsonObject();
			lEvaluation.addProperty("DOCTOR_ID", "D1001");
			lEvaluation.addProperty("RESIDENT_ID", "R2001");
			lEvaluation.addProperty("SCORE", "4");
			lEvaluation.addProperty("CONTENT", "评价" + i);
			lEvaluation.addProperty("TIME", "2023-01-" + i);
			lServer.insert("evaluations", lEvaluation);
			lOlder.add(lEvaluation);
		}
		try {
			Activity lMain = AppDriver.loginToMain();
			click(lMain, R.id.layout_satisfaction);
			Activity lPage = AppDriver.next(lMain);
			DragListView lList = (DragListView) AppDriver.find(lPage, R.id.evaluation_list);
			// the last row scrolled up, so the footer below it, "点击加载更多", comes into view
			lList.setSelectionFromTop(lList.getCount() - 2, -lList.getHeight());
			AppDriver.settle();
			View lFooter = lList.getChildAt(lList.getChildCount() - 1);
			assertEquals("点击加载更多", ((TextView) lFooter.findViewById(R.id.foot_no_content)).getText().toString());
			AppDriver.tap(lFooter);
			AppDriver.settle();
			// One load adds one page, and the list then holds 22 evaluations.
			assertEquals(22, lList.getAdapter().getCount() - 2);
			// the second page, as the first: newest first
			assertEquals("评价11", ((JkxEvaluationResponse) lList.getAdapter().getItem(21)).getmContent());
			// Position 22 is the last evaluation shown, the oldest of those added.
			assertEquals("评价10", ((JkxEvaluationResponse) lList.getAdapter().getItem(22)).getmContent());
		} finally {
			for (JsonObject lEvaluation : lOlder) {
				lServer.delete("evaluations", lEvaluation);
			}
		}
	}

	@Test
	public void dataChartsCountSigningsByMonthAndGroup() throws Exception {
		StubServer lServer = AppDriver.backend();
		try {
			Activity lMain = AppDriver.loginToMain();
			acceptRequest(lMain);
			click(lMain, R.id.layout_data);
			Activity lPage = AppDriver.next(lMain);
			// The month as yyyy-MM is the prefix the sign times are matched against, and its
			// number minus one is the chart's x index.
			String lMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
			int lSigned = 0;
			int lThisMonth = 0;
			int lMen = 0;
			for (JsonObject lResident : lServer.rows("residents", "DOCTOR_ID", "D1001")) {
				if ("1".equals(StubServer.str(lResident, "SIGNED"))) {
					lSigned++;
					// 刘洋 was signed just now
					String lTime = "R2005".equals(StubServer.str(lResident, "RESIDENT_ID")) ? lMonth : StubServer.str(lResident, "SIGN_TIME");
					// A resident with no SIGN_TIME does not count for this month.
					lThisMonth += lTime != null && lTime.startsWith(lMonth) ? 1 : 0;
					lMen += "1".equals(StubServer.str(lResident, "RESIDENT_SEX")) ? 1 : 0;
				}
			}
			assertEquals(lThisMonth + "人", text(lPage, R.id.tv_number));
			LineData lLine = ((LineChart) lPage.findViewById(R.id.chart)).getData();
			assertEquals(12, lLine.getXValCount());
			// The x index is the month minus one; for example month 07 is index 6.
			assertEquals(lThisMonth, lLine.getDataSetByIndex(0).getEntryForXIndex(Integer.parseInt(lMonth.substring(5)) - 1).getVal(), 0f);
			// RadioButton3 brings up the group charts, and the pager's pages are searched for the
			// pie chart whose labels include 男.
			click(lPage, R.id.RadioButton3);
			ViewGroup lPager = (ViewGroup) AppDriver.find(lPage, R.id.jkx_viewPager);
			PieChart lSex = null;
			for (int i = 0; i < lPager.getChildCount(); i++) {
				View lChart = lPager.getChildAt(i).findViewById(R.id.chart);
				if (lChart instanceof PieChart && ((PieChart) lChart).getData().getXVals().contains("男")) {
					lSex = (PieChart) lChart;
				}
			}
			// The first pie entry is the male share of signed residents as a rounded percent; if
			// no chart matched, lSex is still null and this line throws.
			assertEquals(Math.round(lMen * 100f / lSigned), lSex.getData().getDataSetByIndex(0).getEntryForXIndex(0).getVal(), 0f);
		} finally {
			unsign(lServer);
		}
	}

	/** Contacts tab ▸ signing requests ▸ accepts 刘洋's (R2005); back on the home tab. */
	private static void acceptRequest(Activity main) throws Exception {
		click(main, R.id.jkx_contacts);
		click(main, R.id.sign_rqs);
		Activity lRequests = AppDriver.next(main);
		click(lRequests, R.id.check_pass);
		// The request page is destroyed and main is shown again, so main is the shown activity
		// before its home tab is clicked.
		AppDriver.destroy(lRequests);
		AppDriver.showAgain(main);
		click(main, R.id.jkx_home);
	}

	/** 刘洋 unsigned again, his request pending. */
	private static void unsign(StubServer server) {
		JsonObject lResident = server.find("residents", "RESIDENT_ID", "R2005");
		lResident.addProperty("SIGNED", "0");
		// SIGN_TIME is removed rather than blanked, so the data-chart count reads it as null.
		lResident.remove("SIGN_TIME");
		server.find("sign_requests", "RESIDENT_ID", "R2005").addProperty("STATE", "0");
	}

	private static String text(Activity page, int id) {
		return ((TextView) AppDriver.find(page, id)).getText().toString();
	}

	/**
	 * Builds a resident row already signed to D1001 with the given sign time; RESIDENT_SEX 1 is
	 * the value the data-chart test counts as male.
	 */
	private static JsonObject signedResident(String id, String name, String signTime) {
		JsonObject lResident = new JsonObject();
		lResident.addProperty("RESIDENT_ID", id);
		lResident.addProperty("DOCTOR_ID", "D1001");
		lResident.addProperty("SIGNED", "1");
		lResident.addProperty("RESIDENT_NAME", name);
		lResident.addProperty("FIRST_LETTER", "J");
		lResident.addProperty("RESIDENT_SEX", "1");
		lResident.addProperty("RESIDENT_AGE", "40");
		lResident.addProperty("SIGN_TIME", signTime);
		return lResident;
	}

	/** The residents the weekly-signing list shows. */
	private static List<String> signedShown(Activity page) {
		ListView lList = (ListView) AppDriver.find(page, R.id.Jkx_drag_listview);
		List<String> lNames = new ArrayList<String>();
		for (int i = 0; i < lList.getAdapter().getCount(); i++) {
			Object lItem = lList.getAdapter().getItem(i);
			// Only JkxSignInfoResponse items give names, so items of other types in the adapter
			// are skipped.
			if (lItem instanceof JkxSignInfoResponse) {
				lNames.add(((JkxSignInfoResponse) lItem).getRESIDENT_NAME());
			}
		}
		return lNames;
	}
}
