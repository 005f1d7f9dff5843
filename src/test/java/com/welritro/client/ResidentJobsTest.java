/*
 * Robolectric tests of the contact tab as doctor D1001: the letter-sorted list, paging, search,
 * details, labels and remarks, tag and attention lists, signing requests, the doctor's QR code,
 * scan-to-sign and ending a contract. freshProcess clears the app's static hand-over maps and
 * inserts two labelled residents; removeLabelled deletes them again. Tests that change an existing
 * resident deep-copy the row first and put it back in a finally block with restore(). Expected
 * names and counts are worked out from the server's rows through signed() rather than fixed, so
 * they follow the data file. Scanning is simulated by starting the scanner with the text to read
 * and passing its result back to the main page.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static com.welritro.client.AppDriver.find;
import static com.welritro.client.AppDriver.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welritro.client.chat.EaseHelper;
import com.welritro.client.db.DemoDBManager;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.rsp.obj.JkxPatientDetailsTagResponse;
import com.welritro.client.rsp.obj.JkxPatientTagResponse;
import com.welritro.client.twodimcode.CaptureActivity;
import com.welritro.client.twodimcode.PatientActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 9 to 17: residents (contact tab, search, details, labels, tags, attention, requests, QR code, scan-to-sign, ending a contract). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ResidentJobsTest {

	/** Two more of doctor01's residents, with labels, for these tests only (others count doctor01's residents). */
	private static final String[] LABELLED = {
			"{RESIDENT_ID:'R2007',DOCTOR_ID:'D1001',SIGNED:'1',RESIDENT_NAME:'孙丽',FIRST_LETTER:'S',RESIDENT_SEX:'2',RESIDENT_AGE:'71',"
					+ "RESIDENT_MOBILE:'13900000007',RESIDENT_SFCODE:'000000195307070097',RESIDENT_ADDRESS:'青山路7号',RESIDENT_CARD_NUM:'NH0007',"
					+ "RESIDENT_PHOTO:'',RESIDENT_LABEL_IMG:'3,老年人||4,高血压',IS_ATTENTION:'1',SIGNED_DESC:'血压偏高，每月随访'}",
			"{RESIDENT_ID:'R2009',DOCTOR_ID:'D1001',SIGNED:'1',RESIDENT_NAME:'吴芳',FIRST_LETTER:'W',RESIDENT_SEX:'2',RESIDENT_AGE:'58',"
					+ "RESIDENT_MOBILE:'13900000009',RESIDENT_SFCODE:'000000196609090129',RESIDENT_ADDRESS:'东湖巷9号',RESIDENT_CARD_NUM:'NH0009',"
					+ "RESIDENT_PHOTO:'',RESIDENT_LABEL_IMG:'4,高血压||5,2型糖尿病',IS_ATTENTION:'0'}" };
	/**
	 * The parsed rows are kept so removeLabelled deletes the very objects that were inserted.
	 */
	private final List<JsonObject> mLabelled = new ArrayList<JsonObject>();

	/** The app's hand-over maps live as long as its process; each test is a new start. */
	@Before
	public void freshProcess() throws Exception {
		EventAction.BACK_CACHE_DATA = null;
		EventAction.BACK_ATTENTION = null;
		EventAction.PATIENT_LAB_DATA = null;
		EventAction.FORWARD_PATIENT_DATA = null;
		EventAction.BACK_REMARKS_DATA = null;
		for (String lRow : LABELLED) {
			// The same JsonObject goes into the server, so the server's changes to it show in
			// mLabelled too.
			mLabelled.add(JsonParser.parseString(lRow).getAsJsonObject());
			AppDriver.backend().insert("residents", mLabelled.get(mLabelled.size() - 1));
		}
	}

	@After
	public void removeLabelled() throws Exception {
		for (JsonObject lRow : mLabelled) {
			AppDriver.backend().delete("residents", lRow);
		}
	}

	@Test
	public void contactTabListsSignedResidentsByLetter() throws Exception {
		// Expected entries are first letter plus name, e.g. "S孙丽".
		Activity lMain = contactTab();
		List<String> lExpected = new ArrayList<String>();
		for (JsonObject lRow : signed()) {
			lExpected.add(lRow.get("FIRST_LETTER").getAsString() + lRow.get("RESIDENT_NAME").getAsString());
		}
		// Sorted on the first letter only; Collections.sort is stable, so residents sharing a
		// letter keep the server's order, and the app must keep it too.
		Collections.sort(lExpected, (a, b) -> a.substring(0, 1).compareTo(b.substring(0, 1)));
		List<String> lShown = new ArrayList<String>();
		for (JkxContactResponse lContact : contacts(lMain)) {
			lShown.add(lContact.getFIRST_LETTER() + lContact.getmResident_Name());
		}
		assertEquals(lExpected, lShown);
		// the search field filters the loaded rows by name or phone
		AppDriver.type(lMain, R.id.et_msg_search, "李");
		AppDriver.settle();
		ListView lResults = (ListView) find(lMain, R.id.search_list);
		// Among the loaded rows only one name or phone contains "李".
		assertEquals(1, lResults.getCount());
		assertEquals("李秀英", ((JkxContactResponse) lResults.getItemAtPosition(0)).getmResident_Name());
	}

	@Test
	public void doctorWithoutResidentsSeesNoneSigned() throws Exception {
		// doctor03 has no residents, so the empty-list text is shown.
		Activity lMain = AppDriver.login(AppDriver.toLogin(), "doctor03", AppDriver.PASSWORD);
		click(lMain, R.id.jkx_contacts);
		assertTrue(AppDriver.screenText(lMain).contains("暂无签约居民"));
	}

	@Test
	@Config(qualifiers = "h470dp")
	public void letterBarJumpsToTheLettersFirstResident() throws Exception {
		Activity lMain = contactTab();
		ListView lList = (ListView) find(lMain, R.id.contact_list);
		View lBar = find(lMain, R.id.right_letter);
		// Aims at the middle of W's cell, taking the bar as 27 equal cells with A at the top: W is
		// cell 22, so y = 22.5 / 27 of the bar's height.
		float lY = ("W".charAt(0) - 'A' + 0.5f) * lBar.getHeight() / 27;
		long lNow = SystemClock.uptimeMillis();
		lBar.dispatchTouchEvent(MotionEvent.obtain(lNow, lNow, MotionEvent.ACTION_DOWN, 5, lY, 0));
		lBar.dispatchTouchEvent(MotionEvent.obtain(lNow, lNow + 10, MotionEvent.ACTION_UP, 5, lY, 0));
		AppDriver.settle();
		List<JkxContactResponse> lContacts = contacts(lMain);
		int lFirstW = 0;
		while (!"W".equals(lContacts.get(lFirstW).getFIRST_LETTER())) {
			lFirstW++;
		}
		// The +1 is the list's header row, which comes before the first contact.
		assertEquals(lFirstW + 1, lList.getFirstVisiblePosition());
	}

	@Test
	public void contactListLoadsTheNextPageOnce() throws Exception {
		StubServer lServer = AppDriver.backend();
		List<JsonObject> lAdded = new ArrayList<JsonObject>();
		// Twenty extra signed residents, so doctor01 has more than the first page's 20 rows and a
		// second page exists.
		for (int i = 0; i < 20; i++) {
			JsonObject lRow = new JsonObject();
			lRow.addProperty("RESIDENT_ID", "RP" + i);
			lRow.addProperty("DOCTOR_ID", "D1001");
			lRow.addProperty("SIGNED", "1");
			lRow.addProperty("RESIDENT_NAME", "测试" + i);
			lRow.addProperty("FIRST_LETTER", "C");
			lRow.addProperty("RESIDENT_MOBILE", "1370000" + i);
			lServer.insert("residents", lRow);
			lAdded.add(lRow);
		}
		try {
			Activity lMain = contactTab();
			assertEquals(20, contacts(lMain).size());
			ListView lList = (ListView) find(lMain, R.id.contact_list);
			// The adapter's last position is the footer that loads more.
			View lFooter = lList.getAdapter().getView(lList.getCount() - 1, null, lList);
			lList.setSelection(lList.getCount() - 2); // the last row: the footer below it comes into view
			AppDriver.settle();
			AppDriver.tap(lFooter);
			AppDriver.settle();
			// The first footer tap loads the rest: every signed resident is listed.
			assertEquals(signed().size(), contacts(lMain).size());
			AppDriver.tap(lFooter);
			AppDriver.settle();
			// A second tap adds nothing, so no page is loaded twice or duplicated.
			assertEquals(signed().size(), contacts(lMain).size());
		} finally {
			for (JsonObject lRow : lAdded) {
				lServer.delete("residents", lRow);
			}
		}
	}

	@Test
	public void searchAsksTheServerByNameAndOpensTheResident() throws Exception {
		Activity lMain = contactTab();
		click(lMain, R.id.jkx_title_right);
		Activity lSearch = AppDriver.next(lMain);
		click(lSearch, R.id.search);
		// Searching with an empty field is refused with a toast.
		assertEquals("请输入居民姓名", ShadowToast.getTextOfLatestToast());
		AppDriver.type(lSearch, R.id.et_msg_search, "王");
		click(lSearch, R.id.search);
		assertTrue(screenText(lSearch).contains("王建国"));
		assertFalse(screenText(lSearch).contains("吴芳"));
		// A name with no match must clear the earlier results.
		AppDriver.type(lSearch, R.id.et_msg_search, "欧阳");
		click(lSearch, R.id.search);
		assertFalse(screenText(lSearch).contains("王建国"));
		AppDriver.type(lSearch, R.id.et_msg_search, "王");
		click(lSearch, R.id.search);
		// Position 1 is the first result after the list's header.
		itemClick(lSearch, R.id.search_list, 1);
		assertEquals("王建国", ((TextView) find(lSearch, R.id.patientUserName)).getText().toString());
		assertEquals("13900000001", ((TextView) find(lSearch, R.id.patient_mobile)).getText().toString());
	}

	@Test
	public void rowOpensTheResidentsDetails() throws Exception {
		Activity lDetails = details("孙丽");
		String lText = screenText(lDetails);
		// Sex "2" shows as 女 next to the age, and labels are joined by commas with a trailing
		// comma.
		for (String lShown : new String[] { "孙丽", "女 71岁", "000000195307070097", "13900000007", "青山路7号", "NH0007",
				"老年人,高血压," }) {
			assertTrue(lShown, lText.contains(lShown));
		}
		AppDriver.destroy(lDetails);
	}

	@Test
	public void attentionMarkOpensTheResidentsRecord() throws Exception {
		Activity lMain = contactTab();
		ListView lList = (ListView) find(lMain, R.id.contact_list);
		View lRow = row(lList, indexOf(lMain, "王建国"));
		// The attention mark on the row opens the record page, not the details page.
		AppDriver.tap(lRow.findViewById(R.id.ly_patient_tag));
		AppDriver.settle();
		Activity lRecord = AppDriver.next(lMain);
		assertTrue(lRecord instanceof PatientActivity);
		String lText = screenText(lRecord);
		assertTrue(lText.contains("详细资料"));
		assertTrue(lText.contains("青山路1号"));
		assertEquals(View.VISIBLE, find(lRecord, R.id.send_msg).getVisibility());
		// In this mode the record offers sending a message and no signing button.
		assertEquals(View.GONE, lRecord.findViewById(R.id.sign_doctor).getVisibility());
	}

	@Test
	public void labelsNoteAndAttentionAreSaved() throws Exception {
		// 李秀英's server row; a deep copy is kept for restore().
		JsonObject lRow = AppDriver.backend().find("residents", "RESIDENT_ID", "R2002");
		JsonObject lBefore = lRow.deepCopy();
		try {
			Activity lPage = details("李秀英");
			click(lPage, R.id.lyRemarks);
			click(lPage, R.id.remarks_lab);
			click(lPage, R.id.btn_lao);
			click(lPage, R.id.btn_er);
			click(lPage, R.id.jkx_title_right_btn);
			// The picker's result is written back to the label field.
			assertEquals("高血压,哮喘,", ((TextView) find(lPage, R.id.remarks_lab)).getText().toString());
			AppDriver.type(lPage, R.id.remarks_note, "夜间咳嗽");
			click(lPage, R.id.btn_off);
			click(lPage, R.id.jkx_title_right_btn);
			assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
			assertEquals("高血压,哮喘,", ((TextView) find(lPage, R.id.remarksNote)).getText().toString());
			// Labels are stored as "id,name" pairs joined by "||".
			assertEquals("4,高血压||9,哮喘", lRow.get("RESIDENT_LABEL_IMG").getAsString());
			assertEquals("夜间咳嗽", lRow.get("SIGNED_DESC").getAsString());
			assertEquals("1", lRow.get("IS_ATTENTION").getAsString());
			AppDriver.destroy(lPage);
		} finally {
			restore(lRow, lBefore);
		}
	}

	@Test
	public void labelsLeftUnsavedAreNotInTheNextPicker() throws Exception {
		JsonObject lRow = AppDriver.backend().find("residents", "RESIDENT_ID", "R2002");
		// With no labels on record, what the picker showed before can only come from an earlier
		// visit.
		JsonElement lLabels = lRow.remove("RESIDENT_LABEL_IMG"); // none recorded
		try {
			Activity lPage = details("李秀英");
			click(lPage, R.id.lyRemarks);
			click(lPage, R.id.remarks_lab);
			click(lPage, R.id.btn_lao);
			click(lPage, R.id.jkx_title_right_btn);
			// The page is closed without saving remarks, so the first choice must not carry over.
			AppDriver.destroy(lPage);
			lPage = details("李秀英");
			click(lPage, R.id.lyRemarks);
			click(lPage, R.id.remarks_lab);
			click(lPage, R.id.btn_er);
			click(lPage, R.id.jkx_title_right_btn);
			// Only the second visit's choice is shown.
			assertEquals("哮喘,", ((TextView) find(lPage, R.id.remarks_lab)).getText().toString());
		} finally {
			lRow.add("RESIDENT_LABEL_IMG", lLabels);
		}
	}

	@Test
	public void labelPickerTakesThreeAndRemarksNeedALabel() throws Exception {
		Activity lPage = details("李秀英");
		click(lPage, R.id.lyRemarks);
		// Saving remarks with no label is refused.
		click(lPage, R.id.jkx_title_right_btn);
		assertEquals("标签不能为空", ShadowToast.getTextOfLatestToast());
		click(lPage, R.id.remarks_lab);
		for (int lId : new int[] { R.id.btn_jsb, R.id.btn_yf, R.id.btn_tlb, R.id.btn_lao }) {
			click(lPage, lId);
		}
		// The fourth pick is refused: at most 3 labels.
		assertEquals("最多选择3种标签", ShadowToast.getTextOfLatestToast());
		// Tapping a chosen label again deselects it, leaving two.
		click(lPage, R.id.btn_yf);
		assertEquals("0-6岁儿童,老年人,", ((TextView) find(lPage, R.id.select_labs)).getText().toString());
		AppDriver.destroy(lPage);
	}

	@Test
	public void tagsCountResidentsAndListThem() throws Exception {
		Activity lMain = contactTab();
		click(lMain, R.id.patient_lab);
		Activity lTags = AppDriver.next(lMain);
		List<String> lHypertension = new ArrayList<String>();
		for (JsonObject lRow : signed()) {
			// Label id 4 either first or right after "||": matches "4,高血压||5,2型糖尿病" and
			// "3,老年人||4,高血压", not "14,…".
			if (lRow.get("RESIDENT_LABEL_IMG").getAsString().matches("(.*\\|\\|)?4,.*")) {
				lHypertension.add(lRow.get("RESIDENT_NAME").getAsString());
			}
		}
		// Each tag shows its name, a newline and its count in brackets.
		assertTrue(screenText(lTags).contains("高血压\n(" + lHypertension.size() + ")"));
		ListView lList = (ListView) find(lTags, R.id.patient_list_view);
		// The search starts at 1 to skip the header row.
		int lAt = 1;
		while (!"高血压".equals(((JkxPatientTagResponse) lList.getItemAtPosition(lAt)).getLABEL_NAME())) {
			lAt++;
		}
		itemClick(lTags, R.id.patient_list_view, lAt);
		AdapterView<?> lGrid = (AdapterView<?>) find(lTags, R.id.Patientgrid);
		List<String> lShown = new ArrayList<String>();
		for (int i = 0; i < lGrid.getCount(); i++) {
			lShown.add(((JkxPatientDetailsTagResponse) lGrid.getItemAtPosition(i)).getRESIDENT_NAME());
		}
		// The grid lists the tag's residents in the server's order.
		assertEquals(lHypertension, lShown);
		itemClick(lTags, R.id.Patientgrid, 0);
		assertEquals(lShown.get(0), ((TextView) find(lTags, R.id.patientUserName)).getText().toString());
	}

	@Test
	public void specialAttentionListsFlaggedResidents() throws Exception {
		Activity lMain = contactTab();
		click(lMain, R.id.special_attent);
		Activity lPage = AppDriver.next(lMain);
		String lText = screenText(lPage);
		for (JsonObject lRow : signed()) {
			String lName = lRow.get("RESIDENT_NAME").getAsString();
			// A signed resident's name appears exactly when IS_ATTENTION is "1".
			assertEquals(lName, "1".equals(lRow.get("IS_ATTENTION").getAsString()), lText.contains(lName));
		}
		itemClick(lPage, R.id.special_attent_list_view, 1);
		assertEquals("王建国", ((TextView) find(lPage, R.id.patientUserName)).getText().toString());
	}

	@Test
	public void acceptingASigningRequestMakesTheResidentAContact() throws Exception {
		StubServer lServer = AppDriver.backend();
		JsonObject lResident = lServer.find("residents", "RESIDENT_ID", "R2005");
		// R2005's pending request; finally sets its STATE back to "0" so the request is open
		// again.
		JsonObject lRequest = lServer.find("sign_requests", "RESIDENT_ID", "R2005");
		JsonObject lBefore = lResident.deepCopy();
		try {
			Activity lMain = contactTab();
			click(lMain, R.id.sign_rqs);
			Activity lPage = AppDriver.next(lMain);
			assertTrue(screenText(lPage).contains("刘洋"));
			click(lPage, R.id.check_pass);
			assertEquals("审核通过，您已和居民成功签约", ShadowToast.getTextOfLatestToast());
			assertFalse(screenText(lPage).contains("刘洋"));
			assertEquals("1", lResident.get("SIGNED").getAsString());
			// Accepting also adds the resident to the chat helper's contact list.
			assertTrue(EaseHelper.getInstance().getContactList().containsKey("R2005"));
			AppDriver.destroy(lPage);
			// Back on the main page, the contact list has the new resident.
			AppDriver.showAgain(lMain);
			assertTrue(indexOf(lMain, "刘洋") >= 0);
		} finally {
			restore(lResident, lBefore);
			lRequest.addProperty("STATE", "0");
		}
	}

	@Test
	public void myQrCodeCarriesMyDoctorId() throws Exception {
		Activity lMain = contactTab();
		click(lMain, R.id.sign_rqs);
		Activity lPage = AppDriver.next(lMain);
		click(lPage, R.id.jkx_title_right_btn);
		assertTrue(screenText(lPage).contains("林晓明"));
		Bitmap lCode = ((BitmapDrawable) ((ImageView) find(lPage, R.id.iv_result)).getDrawable()).getBitmap();
		// Reads the shown QR bitmap's pixels and decodes them with ZXing.
		int[] lPixels = new int[lCode.getWidth() * lCode.getHeight()];
		lCode.getPixels(lPixels, 0, lCode.getWidth(), 0, 0, lCode.getWidth(), lCode.getHeight());
		String lText = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(lCode.getWidth(), lCode.getHeight(), lPixels)))).getText();
		// The code holds exactly the logged-in doctor's DOCTOR_ID.
		assertEquals(((JkxApp) lPage.getApplication()).getJkxUserInfo().DOCTOR_ID, lText);
	}

	@Test
	public void scanningAResidentsCodeSignsThemWithLabels() throws Exception {
		JsonObject lRow = AppDriver.backend().find("residents", "RESIDENT_ID", "R2008");
		JsonObject lBefore = lRow.deepCopy();
		// A copy of R2008 under R2099 is a second resident to sign without entering remarks.
		JsonObject lNext = lBefore.deepCopy();
		lNext.addProperty("RESIDENT_ID", "R2099");
		AppDriver.backend().insert("residents", lNext);
		try {
			Activity lMain = AppDriver.loginToMain();
			Activity lPatient = scan(lMain, "jkx://resident/R2008");
			assertEquals("周强", ((TextView) find(lPatient, R.id.patientUserName)).getText().toString());
			assertFalse(lPatient.findViewById(R.id.send_msg).isShown()); // 发消息 is for the details mode
			click(lPatient, R.id.ly_remarks);
			Activity lRemarks = AppDriver.next(lPatient);
			click(lRemarks, R.id.remarks_lab);
			Activity lLabs = AppDriver.next(lRemarks);
			click(lLabs, R.id.btn_tlb);
			click(lLabs, R.id.jkx_title_right_btn);
			// Confirming the labels closes the picker; showAgain brings back the remarks page.
			assertTrue(lLabs.isFinishing());
			AppDriver.showAgain(lRemarks);
			assertEquals("老年人,", ((TextView) find(lRemarks, R.id.remarks_lab)).getText().toString());
			AppDriver.type(lRemarks, R.id.remarks_note, "新签约");
			click(lRemarks, R.id.jkx_title_right_btn);
			AppDriver.showAgain(lPatient);
			click(lPatient, R.id.sign_doctor);
			assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
			// Signing closes the resident page and writes doctor, labels and note to the server
			// row.
			assertTrue(lPatient.isFinishing());
			assertEquals("D1001", lRow.get("DOCTOR_ID").getAsString());
			assertEquals("3,老年人", lRow.get("RESIDENT_LABEL_IMG").getAsString());
			assertEquals("新签约", lRow.get("SIGNED_DESC").getAsString());
			// The signed resident is also in the local contact database.
			assertTrue(DemoDBManager.getInstance().getContactList().containsKey("R2008"));
			AppDriver.destroy(lPatient);
			Activity lSecond = scan(lMain, "R2099");
			click(lSecond, R.id.ly_remarks);
			Activity lSecondRemarks = AppDriver.next(lSecond);
			// The second resident's remarks start empty: nothing from the first one carries over.
			assertEquals("", ((TextView) find(lSecondRemarks, R.id.remarks_lab)).getText().toString());
			assertEquals("", ((TextView) find(lSecondRemarks, R.id.remarks_note)).getText().toString());
			AppDriver.destroy(lSecondRemarks);
			AppDriver.showAgain(lSecond);
			click(lSecond, R.id.sign_doctor);
			assertEquals("1", lNext.get("SIGNED").getAsString());
			// Signing with no remarks stores an empty label string and no SIGNED_DESC.
			assertEquals("", lNext.get("RESIDENT_LABEL_IMG").getAsString());
			assertNull(lNext.get("SIGNED_DESC"));
			click(lMain, R.id.jkx_contacts);
			assertTrue(indexOf(lMain, "周强") >= 0);
		} finally {
			restore(lRow, lBefore);
			AppDriver.backend().delete("residents", lNext);
		}
	}

	@Test
	public void scanningAnUnknownOrTakenResidentShowsWhy() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		scan(lMain, "R9999");
		// An ID the server does not know opens no resident page and shows a toast.
		assertEquals("未找到该居民", ShadowToast.getTextOfLatestToast());
		Activity lPatient = scan(lMain, "R2006");
		click(lPatient, R.id.sign_doctor);
		// R2006 belongs to another doctor; signing is refused and the page stays open.
		assertEquals("该居民已与其他医生签约", ShadowToast.getTextOfLatestToast());
		assertFalse(lPatient.isFinishing());
	}

	@Test
	public void swipingDeleteEndsTheContract() throws Exception {
		JsonObject lRow = AppDriver.backend().find("residents", "RESIDENT_ID", "R2003");
		JsonObject lBefore = lRow.deepCopy();
		try {
			Activity lMain = contactTab();
			swipeDelete(lMain, "张伟");
			assertEquals("成功解除签约", ShadowToast.getTextOfLatestToast());
			// Ending the contract removes the row from the list, sets SIGNED to "0" and drops the
			// resident from both contact stores.
			assertEquals(-1, indexOf(lMain, "张伟"));
			assertEquals("0", lRow.get("SIGNED").getAsString());
			assertFalse(EaseHelper.getInstance().getContactList().containsKey("R2003"));
			assertFalse(DemoDBManager.getInstance().getContactList().containsKey("R2003"));
		} finally {
			restore(lRow, lBefore);
		}
	}

	@Test
	public void endingAContractTheServerRefusesKeepsTheRow() throws Exception {
		JsonObject lRow = AppDriver.backend().find("residents", "RESIDENT_ID", "R2003");
		JsonObject lBefore = lRow.deepCopy();
		try {
			Activity lMain = contactTab();
			// The list already shows 张伟, but the server now sees him as unsigned and refuses.
			lRow.addProperty("SIGNED", "0");
			swipeDelete(lMain, "张伟");
			assertEquals("该居民不是您的签约居民", ShadowToast.getTextOfLatestToast());
			// On refusal the row stays in the list.
			assertTrue(indexOf(lMain, "张伟") >= 0);
		} finally {
			restore(lRow, lBefore);
		}
	}

	// ------------------------------------------------------------------ helpers

	private static Activity contactTab() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		// The contact tab loads D1001's signed residents.
		click(lMain, R.id.jkx_contacts);
		return lMain;
	}

	/** The contact tab's row with that name opened: the details page. */
	private static Activity details(String name) throws Exception {
		Activity lMain = contactTab();
		// The +1 skips the list's header.
		itemClick(lMain, R.id.contact_list, indexOf(lMain, name) + 1);
		return AppDriver.next(lMain);
	}

	/** The logged-in doctor's signed residents on the server. */
	private static List<JsonObject> signed() throws Exception {
		List<JsonObject> lSigned = new ArrayList<JsonObject>();
		// D1001 is the doctor loginToMain signs in as; only SIGNED "1" counts.
		for (JsonObject lRow : AppDriver.backend().rows("residents", "DOCTOR_ID", "D1001")) {
			if ("1".equals(lRow.get("SIGNED").getAsString())) {
				lSigned.add(lRow);
			}
		}
		return lSigned;
	}

	private static List<JkxContactResponse> contacts(Activity main) {
		ListView lList = (ListView) find(main, R.id.contact_list);
		List<JkxContactResponse> lContacts = new ArrayList<JkxContactResponse>();
		// Header and footer positions are skipped, so index 0 is the first contact.
		for (int i = lList.getHeaderViewsCount(); i < lList.getCount() - lList.getFooterViewsCount(); i++) {
			lContacts.add((JkxContactResponse) lList.getItemAtPosition(i));
		}
		return lContacts;
	}

	private static int indexOf(Activity main, String name) {
		List<JkxContactResponse> lContacts = contacts(main);
		for (int i = 0; i < lContacts.size(); i++) {
			if (name.equals(lContacts.get(i).getmResident_Name())) {
				return i;
			}
		}
		// -1 when the name is not listed; callers add the header offset themselves.
		return -1;
	}

	private static View row(ListView list, int index) {
		// A child index is the adapter position less the first visible position; a row scrolled
		// out of view gives null.
		return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	private static void itemClick(Activity activity, int listId, int position) throws InterruptedException {
		AdapterView<?> lList = (AdapterView<?>) find(activity, listId);
		AppDriver.tapItem(lList, position);
		AppDriver.settle();
	}

	/** Swipes the row left to show its menu, then taps the menu's delete button. */
	private static void swipeDelete(Activity main, String name) throws InterruptedException {
		ListView lList = (ListView) find(main, R.id.contact_list);
		View lRow = row(lList, indexOf(main, name));
		// Touch height is the row's middle; x goes from near the right edge to the middle to near
		// the left.
		float lY = lRow.getTop() + lRow.getHeight() / 2f;
		float[] lXs = { lList.getWidth() - 10, lList.getWidth() / 2f, 10 };
		long lNow = SystemClock.uptimeMillis();
		int[] lActions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < lActions.length; i++) {
			// Events are 20 ms apart; Math.min keeps the UP event at the last x.
			lList.dispatchTouchEvent(MotionEvent.obtain(lNow, lNow + i * 20, lActions[i], lXs[Math.min(i, 2)], lY, 0));
		}
		// A row scrolled to the right means its menu is showing.
		assertTrue(lRow.getScrollX() > 0);
		// The row's second child holds the menu, and its first view is the delete button.
		TextView lDelete = (TextView) ((ViewGroup) ((ViewGroup) lRow).getChildAt(1)).getChildAt(0);
		assertEquals("删除", lDelete.getText().toString());
		AppDriver.tap(lDelete);
		AppDriver.settle();
	}

	/** Home's scan tile, the scanner fed with text, its result back on the main screen: the resident page. */
	private static Activity scan(Activity main, String text) throws Exception {
		click(main, R.id.lysign);
		// The scan tile starts CaptureActivity for a result; that request is taken from the shadow
		// instead of opening a camera.
		ShadowActivity.IntentForResult lAsked = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), lAsked.intent.getComponent().getClassName());
		// The scanner runs with the text it should read, and its result code and intent are given
		// back to the main page, which then opens the resident page.
		Activity lScanner = AppDriver.launch(CaptureActivity.class,
				new Intent(lAsked.intent).putExtra(CaptureActivity.EXTRA_SCAN_TEXT, text));
		shadowOf(main).receiveResult(lAsked.intent, shadowOf(lScanner).getResultCode(), shadowOf(lScanner).getResultIntent());
		return AppDriver.next(main);
	}

	private static void restore(JsonObject row, JsonObject before) {
		// Keys are copied first so removing them does not change the set being walked; fields the
		// test added are dropped too.
		for (String lKey : new ArrayList<String>(row.keySet())) {
			row.remove(lKey);
		}
		for (String lKey : before.keySet()) {
			row.add(lKey, before.get(lKey));
		}
	}
}
