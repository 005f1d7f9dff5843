/*
 * Drives the public-health tiles of the main screen: fetching signed residents into the local
 * greenDAO database, filtering them, recording a follow-up visit with photos and medicines,
 * listing history, and editing and sending records back. Assertions read the database through a
 * fresh DaoSession each time, so they see what was written rather than cached entities. Some tests
 * seed residents, visits and medicines directly as the app stores them; another turns the network
 * off and replaces the application to show stored data outlives a restart. Helpers locate list
 * rows by header count and first visible position, since ListView children are only the rows on
 * screen.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static com.welritro.client.AppDriver.find;
import static com.welritro.client.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welritro.client.greenDB.DBManager;
import com.welritro.client.greenDB.Table.DaoSession;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.greenDB.Table.FollowVisitDao;
import com.welritro.client.greenDB.Table.Medical;
import com.welritro.client.greenDB.Table.MedicalDao;
import com.welritro.client.greenDB.Table.Resident;
import com.welritro.client.greenDB.Table.ResidentDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 44 to 47: fetch archives, follow-up visit, history, edit and send back. */
@RunWith(RobolectricTestRunner.class)
public class PublicHealthJobsTest {

	/** Main screen ▸ public health tab ▸ one of its tiles: the page it opens. */
	private static Activity openTile(Activity main, int tile) throws Exception {
		// The tab is clicked first so its tiles are showing; next returns the page the tile
		// opened.
		click(main, R.id.jkx_mobile_public_health);
		click(main, tile);
		return AppDriver.next(main);
	}

	private static View row(Activity page, int list, int position) {
		ListView lList = (ListView) find(page, list);
		// Converts an adapter position to a child index: headers come first and only visible rows
		// are children, e.g. one header, position 0 and first visible 0 give child 1.
		return lList.getChildAt(lList.getHeaderViewsCount() + position - lList.getFirstVisiblePosition());
	}

	private static void clickInRow(Activity page, int list, int position, int id) throws InterruptedException {
		AppDriver.tap(row(page, list, position).findViewById(id));
		AppDriver.settle();
	}

	/** A new session: what the rows hold now, not what an earlier read kept. */
	private static DaoSession db() {
		// A new session each time avoids greenDAO's per-session entity cache, which could
		// otherwise hand back an object loaded before the app changed the row.
		return DBManager.newSession();
	}

	private static Resident stored(String residentId) {
		// Takes the first match; throws IndexOutOfBoundsException if the resident was never
		// stored.
		return db().getResidentDao().queryBuilder().where(ResidentDao.Properties.ResidentID.eq(residentId)).build().list().get(0);
	}

	/** The names the archive list shows, in order. */
	private static List<String> shownNames(Activity page) {
		ListView lList = (ListView) find(page, R.id.submit_document_list);
		List<String> lNames = new ArrayList<String>();
		for (int i = 0; i < lList.getAdapter().getCount(); i++) {
			lNames.add(((Resident) lList.getAdapter().getItem(i)).getResidentName());
		}
		return lNames;
	}

	/** Opens filter tab (0 label, 1 date, 2 status) of the archive list and picks item. */
	private static void filter(Activity page, int tab, int item) throws InterruptedException {
		// Tabs are the children of expandtab_view in order; the tab opens a popup, and its list is
		// read through the latest popup window.
		AppDriver.tap(((ViewGroup) find(page, R.id.expandtab_view)).getChildAt(tab));
		AppDriver.settle();
		ListView lItems = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listView);
		// The item index is made relative to the popup list's first visible item.
		AppDriver.tap(lItems.getChildAt(item - lItems.getFirstVisiblePosition()));
		AppDriver.settle();
	}

	/** Sets the network the device reports (null: offline); returns the one it reported. */
	private static NetworkInfo network(NetworkInfo info) {
		ConnectivityManager lManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The previous value is returned so a caller can put the device back online later, as the
		// restart test does.
		NetworkInfo lBefore = lManager.getActiveNetworkInfo();
		shadowOf(lManager).setActiveNetworkInfo(info);
		return lBefore;
	}

	/** Ends the app's process as far as the app can tell: a new application on the same files. */
	private static void restart(Activity old) {
		JkxApp lApp = new JkxApp();
		// The new application is attached to the old base context, so it sees the same database
		// and files; RuntimeEnvironment.application is set before onCreate so lookups of the
		// application get the new one.
		shadowOf(lApp).callAttach(old.getApplication().getBaseContext());
		RuntimeEnvironment.application = lApp;
		lApp.onCreate();
	}

	/** A resident fetched for offline work and one follow-up record of theirs, stored as the app stores them. */
	private static FollowVisit storedVisit(String residentId, String name, boolean sentBack, String symptoms) {
		Resident lResident = new Resident(null, residentId, name, "13900000009", "true", "false", "高血压", "1", "2024-03-01", "青山路9号");
		db().getResidentDao().insert(lResident);
		FollowVisit lVisit = new FollowVisit();
		lVisit.setMember_id(residentId);
		lVisit.setResidentNAME(name);
		lVisit.setResidentMOBILE("13900000009");
		// The UUID ties the visit to its Medical row, inserted below with the same UUID.
		lVisit.setUUID("visit-" + residentId);
		// sentBack decides whether the record shows as history (true) or on the send-back list
		// (false).
		lVisit.setIfBackDocument(sentBack ? "true" : "false");
		lVisit.setSpeedProgress("100");
		lVisit.setInvestigate_date("2024-05-01");
		lVisit.setInvestigate_doctor_signame("林晓明");
		lVisit.setSymptom_cn(symptoms);
		lVisit.setFasting_blood_glucose("6.5");
		db().getFollowVisitDao().insert(lVisit);
		db().getMedicalDao().insert(new Medical(null, lVisit.getUUID(), "二甲双胍", "2", "0.5g", null));
		return lVisit;
	}

	/**
	 * The expected list is the backend's residents of D1001 whose SIGNED is "1", in backend order,
	 * and the same number must now be in the local database.
	 */
	@Test
	public void fetchArchivesStoresTheDoctorsResidents() throws Exception {
		Activity lArchives = openTile(AppDriver.loginToMain(), R.id.submit_document);
		List<String> lSigned = new ArrayList<String>();
		for (JsonObject lResident : AppDriver.backend().rows("residents", "DOCTOR_ID", "D1001")) {
			if ("1".equals(lResident.get("SIGNED").getAsString())) {
				lSigned.add(lResident.get("RESIDENT_NAME").getAsString());
			}
		}
		assertEquals(lSigned, shownNames(lArchives));
		assertEquals(lSigned.size(), db().getResidentDao().loadAll().size());
		assertEquals("高血压", stored("R2001").getLABEL());

		// Tapping row 0's document button marks R2001 fetched: IfSubmit becomes "true" and the row
		// shows the archived label.
		clickInRow(lArchives, R.id.submit_document_list, 0, R.id.document);
		assertEquals("true", stored("R2001").getIfSubmit());
		assertTrue(AppDriver.screenText(lArchives).contains("归档"));
	}

	@Test
	public void fetchingAgainKeepsFetchedFlagsAndDropsResidentsNoLongerServed() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		clickInRow(openTile(lMain, R.id.submit_document), R.id.submit_document_list, 0, R.id.document);
		JsonObject lResident = AppDriver.backend().find("residents", "RESIDENT_ID", "R2003");
		// The backend row is live, so SIGNED "0" takes effect for the next fetch; finally sets it
		// back to "1".
		lResident.addProperty("SIGNED", "0");
		try {
			Activity lAgain = openTile(lMain, R.id.submit_document);
			assertEquals(Arrays.asList("王建国", "李秀英", "陈小红"), shownNames(lAgain));
			// A refetch keeps R2001's fetched flag while dropping the resident no longer signed,
			// leaving three stored rows.
			assertEquals("true", stored("R2001").getIfSubmit());
			assertEquals(3, db().getResidentDao().loadAll().size());
		} finally {
			lResident.addProperty("SIGNED", "1");
		}
	}

	@Test
	public void archiveFiltersQueryTheStoredResidents() throws Exception {
		Activity lArchives = openTile(AppDriver.loginToMain(), R.id.submit_document);
		clickInRow(lArchives, R.id.submit_document_list, 1, R.id.document);
		// Label item 2 keeps two residents; status item 2 shows only the one fetched above and
		// item 1 the rest; date item 0 reorders all four. The filters work on stored rows.
		filter(lArchives, 0, 2);
		assertEquals(Arrays.asList("王建国", "张伟"), shownNames(lArchives));
		filter(lArchives, 2, 2);
		assertEquals(Arrays.asList("李秀英"), shownNames(lArchives));
		filter(lArchives, 2, 1);
		assertEquals(Arrays.asList("王建国", "张伟", "陈小红"), shownNames(lArchives));
		filter(lArchives, 1, 0);
		assertEquals(Arrays.asList("李秀英", "王建国", "张伟", "陈小红"), shownNames(lArchives));
		// Taps the document button, then detail, on the first row after the date sort; R2002 is
		// expected back at "false" and the detail shows that resident's name.
		for (int lId : new int[] { R.id.document, R.id.detail }) {
			AppDriver.tap(row(lArchives, R.id.submit_document_list, 0).findViewById(lId));
			AppDriver.settle();
		}
		assertEquals("false", stored("R2002").getIfSubmit());
		assertEquals("李秀英", ((TextView) find(lArchives, R.id.name)).getText().toString());
	}

	@Test
	public void followUpVisitStoresTheRecordAndItsMedicines() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		Activity lArchives = openTile(lMain, R.id.submit_document);
		clickInRow(lArchives, R.id.submit_document_list, 0, R.id.document);
		Activity lVisits = openTile(lMain, R.id.follow_visit);
		clickInRow(lVisits, R.id.submit_document_list, 0, R.id.beginfollow);
		assertTrue(AppDriver.screenText(lVisits).contains("青山路1号"));
		// Set up on the visit page's context so the photo picker finds one image in the album.
		Pictures.put(lVisits, "相机", "IMG_1.png");
		click(lVisits, R.id.bt_browse);
		// The first grid cell's toggle selects the photo and ok_button confirms the choice.
		AppDriver.tap(((AbsListView) find(lVisits, R.id.myGrid)).getChildAt(0).findViewById(R.id.toggle_button));
		click(lVisits, R.id.ok_button);
		// Each next moves to the following page; the asserts below show where each page's values
		// land: 6.1 as fasting glucose, 30 as exercise minutes, 24 as body mass index.
		click(lVisits, R.id.begin_follow);
		type(lVisits, R.id.beforeValue, "6.1");
		type(lVisits, R.id.afterValue, "8.2");
		click(lVisits, R.id.next);
		type(lVisits, R.id.beforeValue, "3");
		type(lVisits, R.id.afterValue, "30");
		click(lVisits, R.id.next);
		type(lVisits, R.id.beforeValue, "24");
		type(lVisits, R.id.afterValue, "23");
		click(lVisits, R.id.next);
		type(lVisits, R.id.medicalName, "二甲双胍");
		type(lVisits, R.id.times, "2");
		type(lVisits, R.id.number, "0.5g");
		click(lVisits, R.id.next);
		assertEquals("随访完成", ShadowToast.getTextOfLatestToast());

		List<FollowVisit> lRecords = db().getFollowVisitDao().queryBuilder()
				.where(FollowVisitDao.Properties.Member_id.eq("R2001")).build().list();
		// Exactly one record for R2001 is expected: complete, not sent back, signed by the doctor
		// and holding the chosen photo's path.
		assertEquals(1, lRecords.size());
		FollowVisit lRecord = lRecords.get(0);
		assertEquals("100", lRecord.getSpeedProgress());
		assertEquals("false", lRecord.getIfBackDocument());
		assertEquals("6.1", lRecord.getFasting_blood_glucose());
		assertEquals("30", lRecord.getCampaign_minutes());
		assertEquals("24", lRecord.getBody_mass_index());
		assertEquals("林晓明", lRecord.getInvestigate_doctor_signame());
		assertTrue(lRecord.getVisit_img().endsWith("IMG_1.png"));
		List<Medical> lMedicines = db().getMedicalDao().queryBuilder()
				.where(MedicalDao.Properties.UUID.eq(lRecord.getUUID())).build().list();
		assertEquals(1, lMedicines.size());
		assertEquals("二甲双胍", lMedicines.get(0).getMedicine());
		assertTrue(AppDriver.screenText(lVisits).contains("王建国"));
		clickInRow(lVisits, R.id.submit_document_list, 0, R.id.beginfollow);
		click(lVisits, R.id.bt_gallery); // the next visit starts with no photos
		assertEquals("还没有选择图片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void historyListsSentBackVisitsAndOpensOne() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		storedVisit("R2002", "李秀英", true, "1,2");
		Activity lVisits = openTile(lMain, R.id.follow_visit);
		// A visit stored as sent back shows in the resident's history with its date and doctor;
		// opening it shows the medicine and the names for its symptom codes and label.
		clickInRow(lVisits, R.id.submit_document_list, 0, R.id.ifHashistory);
		String lHistory = AppDriver.screenText(lVisits);
		assertTrue(lHistory, lHistory.contains("2024-05-01") && lHistory.contains("林晓明"));
		AppDriver.tapItem((ListView) find(lVisits, R.id.submit_document_list), 0);
		AppDriver.settle();
		String lRecord = AppDriver.screenText(lVisits);
		assertTrue(lRecord, lRecord.contains("二甲双胍") && lRecord.contains("糖尿病") && lRecord.contains("高血压"));
	}

	@Test
	public void sendBackEditsTheRecordsAndSendsThem() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		FollowVisit lVisit = storedVisit("R2003", "张伟", false, null);
		Activity lBack = openTile(lMain, R.id.back_document);
		assertTrue(AppDriver.screenText(lBack).contains("张伟"));

		// Edits the stored unsent visit, then the resident's document; each edit is checked before
		// the left title button leaves its page.
		clickInRow(lBack, R.id.submit_document_list, 0, R.id.editfollow);
		type(lBack, R.id.et_body_weight, "68");
		click(lBack, R.id.jkx_title_right);
		assertEquals("68", db().getFollowVisitDao().queryBuilder()
				.where(FollowVisitDao.Properties.UUID.eq(lVisit.getUUID())).build().list().get(0).getWeight());
		click(lBack, R.id.jkx_title_left_btn);

		clickInRow(lBack, R.id.submit_document_list, 0, R.id.editdocument);
		type(lBack, R.id.et_name, "张卫");
		click(lBack, R.id.jkx_title_right);
		assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
		click(lBack, R.id.jkx_title_left_btn);

		// After sending back, the visit is flagged, keeps both edits, the resident is no longer
		// fetched and the edited name drops off the list.
		clickInRow(lBack, R.id.submit_document_list, 0, R.id.backdocument);
		FollowVisit lSent = db().getFollowVisitDao().queryBuilder()
				.where(FollowVisitDao.Properties.UUID.eq(lVisit.getUUID())).build().list().get(0);
		assertEquals("true", lSent.getIfBackDocument());
		assertEquals("张卫", lSent.getResidentNAME());
		assertEquals("68", lSent.getWeight());
		assertEquals("false", stored("R2003").getIfSubmit());
		assertFalse(AppDriver.screenText(lBack).contains("张卫"));
	}

	@Test
	public void dataSavedOfflineIsThereAfterRestart() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		Activity lArchives = openTile(lMain, R.id.submit_document);
		clickInRow(lArchives, R.id.submit_document_list, 0, R.id.document);
		// Goes offline after fetching row 0, then enters a fasting glucose of 7.0 before the
		// application is replaced.
		NetworkInfo lOnline = network(null);
		Activity lVisits = openTile(lMain, R.id.follow_visit);
		clickInRow(lVisits, R.id.submit_document_list, 0, R.id.beginfollow);
		click(lVisits, R.id.begin_follow);
		type(lVisits, R.id.beforeValue, "7.0");
		click(lVisits, R.id.next);

		restart(lMain);
		// The network is on only while logging in and off again before the tiles open, so what
		// they show must come from stored data.
		network(lOnline);
		lMain = AppDriver.loginToMain();
		network(null);
		Activity lBack = openTile(lMain, R.id.back_document);
		assertTrue(AppDriver.screenText(lBack).contains("王建国"));
		assertEquals("7.0", db().getFollowVisitDao().loadAll().get(0).getFasting_blood_glucose());
		Activity lOffline = openTile(lMain, R.id.submit_document);
		// All four stored residents and the fetched mark survive the restart.
		assertEquals(4, shownNames(lOffline).size());
		assertTrue(AppDriver.screenText(lOffline).contains("归档"));
	}
}
