/*
 * Robolectric UI tests that log in through AppDriver, move through the app's screens by view id,
 * and check both what is on screen and the rows held by the StubServer backend. residentDetails,
 * tapRow, rowText and text are shared navigation and reading helpers built on AppDriver. The tests
 * rely on seeded backend data such as resident names, record ids and measured values. Each test
 * that changes a backend row puts it back in a finally block, so the next test starts from the
 * same data.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.activity.JkxQueryRouteActivity;
import com.welritro.client.chat.ChatActivity;
import com.welritro.client.chat.VideoCallActivity;
import com.welritro.client.fragment.CustomFragmentManager;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.rsp.obj.JkxPLANResponse;
import com.welritro.client.rsp.obj.JkxPROJECTResponse;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 21-23 and 26-29: a resident's records and advice, archive, service packages, vaccination reminders, my team. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

	/** From the start: the contacts tab, the resident's row, the resident's details (77). */
	private static Activity residentDetails(String name) throws Exception {
		// Each call logs in again from the start rather than reusing an earlier screen.
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.jkx_contacts);
		ListView lList = (ListView) AppDriver.find(lMain, R.id.contact_list);
		// Searches the adapter items at every position, not just the rows on screen, and returns
		// the activity that the tap starts.
		for (int i = 0; i < lList.getCount(); i++) {
			Object lItem = lList.getItemAtPosition(i);
			if (lItem instanceof JkxContactResponse && name.equals(((JkxContactResponse) lItem).getmResident_Name())) {
				AppDriver.tapItem(lList, i);
				return AppDriver.next(lMain);
			}
		}
		throw new AssertionError("no contact " + name);
	}

	/** Taps the list row (header included in the positions) that shows the text. */
	private static void tapRow(Activity page, int listId, String text) throws Exception {
		ListView lList = (ListView) AppDriver.find(page, listId);
		// Only rows that are currently laid out are searched; adding getFirstVisiblePosition turns
		// a child index into an adapter position, for example first visible 2 and child 1 give
		// position 3.
		for (int i = 0; i < lList.getChildCount(); i++) {
			View lRow = lList.getChildAt(i);
			if (rowText(lRow).contains(text)) {
				AppDriver.tapItem(lList, lList.getFirstVisiblePosition() + i);
				AppDriver.settle();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/**
	 * Walks the view tree depth first, adding a TextView's own text and each child's text followed
	 * by a newline, so a row holding "A" and "B" gives "A\nB\n" and contains matches any part of
	 * it.
	 */
	private static String rowText(View row) {
		StringBuilder lText = new StringBuilder();
		if (row instanceof TextView) {
			lText.append(((TextView) row).getText());
		}
		if (row instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
				lText.append(rowText(((ViewGroup) row).getChildAt(i))).append('\n');
			}
		}
		return lText.toString();
	}

	private static String text(Activity page, int id) {
		return ((TextView) AppDriver.find(page, id)).getText().toString();
	}

	@Test
	public void bloodPressureRecordTakesAdviceAndShowsIt() throws Exception {
		// Holds the live backend row, so later asserts read what the app sent, and the finally
		// block can restore it.
		JsonObject lRecord = AppDriver.backend().find("bp_records", "ID", "BP4008");
		try {
			Activity lPage = residentDetails("王建国");
			click(lPage, R.id.ly_health_record);
			click(lPage, R.id.tv_blood_pressure);
			tapRow(lPage, R.id.blood_pressure_list, "88/58 mmHg");
			assertEquals("70", text(lPage, R.id.tv_heart_rate));
			AppDriver.type(lPage, R.id.et_advice, "低盐饮食，按时服药");
			click(lPage, R.id.bt_send_resident);
			assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
			assertEquals("低盐饮食，按时服药", StubServer.str(lRecord, "DESC"));
			// Goes back and opens the record again to check that the advice is reloaded from the
			// backend.
			click(lPage, R.id.jkx_title_left_btn);
			click(lPage, R.id.tv_blood_pressure);
			tapRow(lPage, R.id.blood_pressure_list, "88/58 mmHg");
			assertEquals("低盐饮食，按时服药", text(lPage, R.id.et_advice));
		} finally {
			lRecord.addProperty("DESC", "");
		}
	}

	@Test
	public void bloodSugarRecordTakesAdvice() throws Exception {
		// The blood sugar screen reuses the blood pressure list id.
		JsonObject lRecord = AppDriver.backend().find("bs_records", "ID", "BS2");
		try {
			Activity lPage = residentDetails("王建国");
			click(lPage, R.id.ly_health_record);
			click(lPage, R.id.ly_blood_sugar);
			tapRow(lPage, R.id.blood_pressure_list, "6.8 mmol/L");
			AppDriver.type(lPage, R.id.et_advice, "控制主食，饭后散步");
			// This screen sends with bt_send_doctor and reports "提交成功" instead of "发送成功".
			click(lPage, R.id.bt_send_doctor);
			assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
			assertEquals("控制主食，饭后散步", StubServer.str(lRecord, "ADVICE"));
		} finally {
			lRecord.addProperty("ADVICE", "");
		}
	}

	@Test
	public void constitutionResultTakesAdvice() throws Exception {
		JsonObject lResult = AppDriver.backend().find("tcm_results", "ID", "HK6001");
		try {
			Activity lPage = residentDetails("王建国");
			click(lPage, R.id.ly_health_record);
			click(lPage, R.id.ly_chinese_medic);
			assertEquals("35", text(lPage, R.id.tv_number_GAS_WEAKNESS));
			AppDriver.type(lPage, R.id.et_advice, "注意保暖，适量运动");
			click(lPage, R.id.bt_doctor_advice);
			assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
			assertEquals("注意保暖，适量运动", StubServer.str(lResult, "ADVICE"));
		} finally {
			lResult.addProperty("ADVICE", "");
		}
	}

	@Test
	public void residentWithoutConstitutionResultShowsNoData() throws Exception {
		// A resident with no constitution result gets the no-data view, and the scroll view stays
		// hidden.
		Activity lPage = residentDetails("李秀英");
		click(lPage, R.id.ly_health_record);
		click(lPage, R.id.ly_chinese_medic);
		assertTrue(AppDriver.find(lPage, R.id.tv_no_data).isShown());
		assertFalse(lPage.findViewById(R.id.sv_scrollview).isShown());
	}

	@Test
	public void archiveTabsListTheirItemsAndAnItemOpensItsPage() throws Exception {
		Activity lPage = residentDetails("王建国");
		click(lPage, R.id.ly_health_archives);
		// The default archive tab shows the basic information form, and outpatient records only
		// appear after layout_emr is tapped.
		assertTrue(AppDriver.screenText(lPage).contains("个人基本信息表"));
		assertFalse(AppDriver.screenText(lPage).contains("门诊病历"));
		click(lPage, R.id.layout_emr);
		tapRow(lPage, R.id.browser_search_list, "门诊病历");
		assertEquals("门诊病历", text(lPage, R.id.jkx_title_center));
		WebView lWeb = (WebView) AppDriver.find(lPage, R.id.webView);
		// The web view's URL is built from the stub server's base URL and the item's archive page.
		assertEquals(AppDriver.backend().baseUrl() + "/jkxopenapi/archives/A3.html", shadowOf(lWeb).getLastLoadedUrl());
		// the page the web view loads: the item's, from the server
		String lHtml = new String(new URL(shadowOf(lWeb).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
		// The page is fetched from the stub server to check that it holds the item's title and
		// department.
		assertTrue(lHtml.contains("门诊病历") && lHtml.contains("心内科"));
	}

	@Test
	public void confirmedServiceShowsInTheExecuteCase() throws Exception {
		StubServer lServer = AppDriver.backend();
		try {
			Activity lPage = residentDetails("王建国");
			click(lPage, R.id.already_open_servicebag);
			tapRow(lPage, R.id.my_service_bag_list, "老年人健康服务包");
			// Before confirmation, group 1 of the execute list has no records.
			assertEquals(0, ((ExpandableListView) AppDriver.find(lPage, R.id.service_bag_list)).getExpandableListAdapter().getChildrenCount(1));
			assertEquals("65岁以上老年人", text(lPage, R.id.use_people));
			assertEquals("2024-01-05至2025-01-04", text(lPage, R.id.use_date));
			// After two taps with nothing chosen, the page reports that no item is selected.
			click(lPage, R.id.jkx_title_right);
			click(lPage, R.id.jkx_title_right);
			assertEquals("您未选中任何项目", ShadowToast.getTextOfLatestToast());
			ListView lItems = (ListView) AppDriver.find(lPage, R.id.service_bag_list);
			// Ticks the stretch control in child row 1, which chooses exactly one item for the
			// popup.
			AppDriver.tap(lItems.getChildAt(1).findViewById(R.id.stretch));
			click(lPage, R.id.jkx_title_right);
			PopupWindow lPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			ListView lChosen = (ListView) lPopup.getContentView().findViewById(R.id.listView);
			assertEquals(1, lChosen.getCount());
			AppDriver.tapItem(lChosen, 0);
			AppDriver.settle();
			assertEquals("发送确认成功", ShadowToast.getTextOfLatestToast());
			// After confirming, the current fragment action is 127.
			assertEquals(127, CustomFragmentManager.getInstance(lPage).mcurrentAction());
			tapRow(lPage, R.id.my_service_bag_list, "老年人健康服务包");
			ExpandableListView lCase = (ExpandableListView) AppDriver.find(lPage, R.id.service_bag_list);
			assertEquals("血糖检测", ((JkxPROJECTResponse) lCase.getExpandableListAdapter().getGroup(1)).getNAME());
			assertEquals(1, lCase.getExpandableListAdapter().getChildrenCount(1));
			// The confirmation adds one plan under group 1, dated today.
			assertEquals(LocalDate.now().toString(), ((JkxPLANResponse) lCase.getExpandableListAdapter().getChild(1, 0)).getTIME());
		} finally {
			// Deletes every service_plans row dated today, which includes the one this test
			// created.
			for (JsonObject lDone : lServer.rows("service_plans", "TIME", LocalDate.now().toString())) {
				lServer.delete("service_plans", lDone);
			}
		}
	}

	@Test
	public void vaccinationReminderIsRecordedAndStaysMarked() throws Exception {
		JsonObject lDue = AppDriver.backend().find("vaccinations", "NAME", "乙脑减毒活疫苗第2剂");
		try {
			Activity lMain = AppDriver.loginToMain();
			// Opens content page 112 directly instead of navigating to it.
			Intent lOpen = new Intent(lMain, JkxContentActivity.class).putExtra(JkxContentActivity.FRAGMENT_ACTION_KEY, 112);
			Activity lPage = AppDriver.launch(JkxContentActivity.class, lOpen);
			assertFalse(AppDriver.screenText(lPage).contains("赵小乐"));
			ListView lList = (ListView) AppDriver.find(lPage, R.id.conversation_list);
			TextView lFirst = (TextView) lList.getChildAt(1).findViewById(R.id.status);
			assertEquals("提醒居民", lFirst.getText().toString());
			AppDriver.tap(lFirst);
			AppDriver.settle();
			assertEquals("已成功提醒居民", ShadowToast.getTextOfLatestToast());
			assertEquals("1", StubServer.str(lDue, "STATUS"));
			// A fresh launch reads the status from the backend, so "已提醒" proves it was stored,
			// while the row below stays unreminded.
			Activity lAgain = AppDriver.launch(JkxContentActivity.class, lOpen);
			lList = (ListView) AppDriver.find(lAgain, R.id.conversation_list);
			assertEquals("已提醒", ((TextView) lList.getChildAt(1).findViewById(R.id.status)).getText().toString());
			assertEquals("提醒居民", ((TextView) lList.getChildAt(2).findViewById(R.id.status)).getText().toString());
		} finally {
			// Puts the reminder back to STATUS "0" so the seed is unchanged.
			lDue.addProperty("STATUS", "0");
		}
	}

	@Test
	public void teamColleagueOpensChatRouteVideoAndWeeklySigning() throws Exception {
		// A TYPE 2 price row for D1002 is inserted only for as long as the team page loads, which
		// is where the "30元/次" video price comes from.
		JsonObject lVideoPrice = new JsonObject();
		lVideoPrice.addProperty("DOCTOR_ID", "D1002");
		lVideoPrice.addProperty("TYPE", "2");
		lVideoPrice.addProperty("PRICE", "30");
		AppDriver.backend().insert("services", lVideoPrice);
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.jkx_contacts);
		click(lMain, R.id.my_peer);
		Activity lPage;
		try {
			lPage = AppDriver.next(lMain);
		} finally {
			AppDriver.backend().delete("services", lVideoPrice);
		}
		String lTeam = AppDriver.screenText(lPage);
		// The first colleague is listed before the second.
		assertTrue(lTeam.indexOf("林晓明") < lTeam.indexOf("周雨"));
		tapRow(lPage, R.id.sign_doctor_list, "周雨");
		assertEquals("周雨", text(lPage, R.id.tv_name));
		assertEquals("30元/次", text(lPage, R.id.vedioAskID));
		assertEquals("免费", text(lPage, R.id.healthAskID));
		click(lPage, R.id.layout_ask);
		// getNextStartedActivity hands out started intents one at a time, so each click's intent
		// is checked right after that click.
		Intent lChat = shadowOf(lPage).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), lChat.getComponent().getClassName());
		assertEquals("D1002", lChat.getStringExtra("userId"));
		assertEquals("DOCTOR_TO_DOCTOR", lChat.getStringExtra("DOCTOR_TO_DOCTOR"));
		click(lPage, R.id.ly_look_for);
		Intent lRoute = shadowOf(lPage).getNextStartedActivity();
		assertEquals(JkxQueryRouteActivity.class.getName(), lRoute.getComponent().getClassName());
		// The route intent carries the colleague's latitude inside a serialized map in the "loc"
		// bundle.
		assertEquals("30.5931", ((Map<?, ?>) lRoute.getBundleExtra("loc").getSerializable("Shop_LatLng")).get("Shop_Lat"));
		click(lPage, R.id.layout_video);
		Intent lVideo = shadowOf(lPage).getNextStartedActivity();
		assertEquals(VideoCallActivity.class.getName(), lVideo.getComponent().getClassName());
		assertEquals("D1002", lVideo.getStringExtra("usernumber"));
		click(lPage, R.id.bt_sign);
		// Signing switches the current fragment action to 75.
		assertEquals(75, CustomFragmentManager.getInstance(lPage).mcurrentAction());
	}
}
