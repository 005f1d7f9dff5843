/*
 * Robolectric tests that log in, open the collection page, and drive it through AppDriver against
 * the local backend. scan puts card fields into the intent the page started, runs
 * IDScannerActivity with that intent, and returns its result to the page, so the form fills as it
 * would after a read. Tests that add records delete them again in finally blocks, so later tests
 * see the same server data.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static com.welritro.client.AppDriver.find;
import static com.welritro.client.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welritro.client.activity.IDScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 41: collect residents' ID-card data, list, search, edit and delete it. */
@RunWith(RobolectricTestRunner.class)
public class AcquisitionJobsTest {

	/** From the start to the collection home page (108) on the me tab. */
	private static Activity openCollection() throws Exception {
		// The steps follow the screens: the health tab, then the collection entry, then the
		// activity that entry starts.
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.jkx_health);
		click(lMain, R.id.jkx_me_info_acquisition);
		return AppDriver.next(lMain);
	}

	/** Reads a card side with the reader stand-in and hands its result to the page that asked. */
	private static void scan(Activity page, int side, String... fields) throws Exception {
		click(page, side);
		// Reading the intent removes it, so each scan takes the request that this side's tap just
		// made.
		Intent lAsked = shadowOf(page).getNextStartedActivity();
		// The copy keeps the request's component and extras and adds the fields as alternating
		// name/value pairs, so fields must have an even length.
		Intent lCard = new Intent(lAsked);
		for (int i = 0; i < fields.length; i += 2) {
			lCard.putExtra(fields[i], fields[i + 1]);
		}
		IDScannerActivity lReader = Robolectric.buildActivity(IDScannerActivity.class, lCard).setup().get();
		// The reader must finish during setup, returning at once with the given fields.
		assertTrue(lReader.isFinishing());
		// The result is delivered against the original request, so the page can match it to its
		// request code.
		shadowOf(page).receiveResult(lAsked, shadowOf(lReader).getResultCode(), shadowOf(lReader).getResultIntent());
		AppDriver.settle();
	}

	private static String text(Activity page, int id) {
		return ((TextView) find(page, id)).getText().toString();
	}

	@Test
	public void scannedCardWithLookedUpNumberIsCommittedAndListed() throws Exception {
		StubServer lServer = AppDriver.backend();
		Activity lPage = openCollection();
		click(lPage, R.id.jkx_info_acquisition);
		assertTrue(AppDriver.screenText(lPage).contains("读取身份证正面")); // the reader's image shows what it does
		scan(lPage, R.id.image_front_head, "et_name", "张伟", "et_sex", "男", "et_nation", "汉", "et_year", "1979",
				"et_month", "3", "et_day", "3", "et_address", "河西街8号", "et_id_number", "000000197903030053");
		scan(lPage, R.id.image_back_head, "et_suing_authority", "青山市公安局", "et_suing_date", "2015.01.01-2035.01.01");
		assertEquals("张伟", text(lPage, R.id.et_name));
		click(lPage, R.id.button_query);
		// The query fills in the personal code from the backend record found by the scanned ID
		// number.
		assertEquals("NH0003", text(lPage, R.id.et_personal_code));
		type(lPage, R.id.et_contact_info, "13900000003");
		click(lPage, R.id.jkx_title_right_btn);
		assertEquals("采集信息提交成功!", ShadowToast.getTextOfLatestToast());
		// An empty name field shows the commit has reset the form for the next card.
		assertEquals("", text(lPage, R.id.et_name));
		JsonObject lStored = lServer.find("acquisitions", "et_id_number", "000000197903030053");
		try {
			// Sex is stored as a code, not as the scanned text.
			assertEquals("1", StubServer.str(lStored, "et_sex"));
			assertEquals("青山市公安局", StubServer.str(lStored, "et_suing_authority"));
			click(lPage, R.id.jkx_title_left_btn);
			click(lPage, R.id.jkx_info_acquisition_query);
			click(lPage, R.id.tv_search);
			String lList = AppDriver.screenText(lPage);
			// The list must show both the new record and one already in the data before the
			// keyword narrows it.
			assertTrue(lList, lList.contains("张伟") && lList.contains("000000197903030053") && lList.contains("李秀英"));
			type(lPage, R.id.et_keyword, "张");
			click(lPage, R.id.tv_search);
			assertFalse(AppDriver.screenText(lPage).contains("李秀英"));
		} finally {
			lServer.delete("acquisitions", lStored);
		}
	}

	@Test
	public void wrongIdNumberShowsTheMessage() throws Exception {
		Activity lPage = openCollection();
		click(lPage, R.id.jkx_info_acquisition);
		// An ID number the backend has no record for.
		type(lPage, R.id.et_id_number, "000000190001010000");
		click(lPage, R.id.button_query);
		assertEquals("未查询到该身份证号的参合信息", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(lPage, R.id.et_personal_code));
		scan(lPage, R.id.image_front_head, "et_name", "张伟", "et_sex", "男", "et_nation", "汉", "et_year", "1979",
				"et_month", "3", "et_day", "3", "et_address", "河西街8号", "et_id_number", "");
		click(lPage, R.id.jkx_title_right_btn);
		assertEquals("公民身份证号填写不正确！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listedEntryIsEditedThenSwipedAway() throws Exception {
		StubServer lServer = AppDriver.backend();
		// The record is copied, so the inserted object is separate from A5001 and has a new ID.
		JsonObject lCard = lServer.find("acquisitions", "ID", "A5001").deepCopy();
		lCard.addProperty("ID", "A5999");
		lCard.addProperty("et_name", "陈小红");
		lServer.insert("acquisitions", lCard);
		try {
			Activity lPage = openCollection();
			click(lPage, R.id.jkx_info_acquisition_query);
			click(lPage, R.id.tv_search);
			ListView lList = (ListView) find(lPage, R.id.selectInfo_list);
			// Position 1 is expected to hold the inserted copy, which the name check below
			// confirms.
			AppDriver.tapItem(lList, 1);
			AppDriver.settle();
			assertEquals("陈小红", text(lPage, R.id.et_name));
			type(lPage, R.id.et_contact_info, "13900000004");
			click(lPage, R.id.jkx_title_right_btn);
			assertEquals("采集信息提交成功!", ShadowToast.getTextOfLatestToast());
			// The check reads lCard, the object that was inserted, so the test relies on the
			// server changing stored records in place.
			assertEquals("13900000004", StubServer.str(lCard, "et_contact_info"));
			assertEquals("陈小红", text(lPage, R.id.et_name));

			click(lPage, R.id.jkx_title_left_btn);
			lList = (ListView) find(lPage, R.id.selectInfo_list);
			// Each list child is a SwipeMenuLayout: child 0 is the content, child 1 is the row of
			// menu buttons.
			ViewGroup lRow = (ViewGroup) lList.getChildAt(1);
			swipeLeft(lList, lRow);
			assertTrue("row opened", lRow.getScrollX() > 0);
			// Taps the first menu button, which this flow expects to delete the record.
			AppDriver.tap(((ViewGroup) lRow.getChildAt(1)).getChildAt(0));
			AppDriver.settle();
			assertEquals("删除采集信息成功!", ShadowToast.getTextOfLatestToast());
			assertNull(lServer.find("acquisitions", "ID", "A5999"));
			assertFalse(AppDriver.screenText(lPage).contains("陈小红"));
		} finally {
			// Deleting again covers a failure before the swipe; after a successful swipe the
			// record is already gone.
			lServer.delete("acquisitions", lCard);
		}
	}

	/**
	 * Sends a drag starting near the right edge of the row. The list starts the swipe on the first
	 * move whose horizontal travel exceeds the touch slop. The total of 250 pixels passes half of
	 * any menu narrower than 500 pixels, so the release snaps the row open.
	 */
	private static void swipeLeft(ListView list, View row) {
		float lY = row.getTop() + row.getHeight() / 2f;
		float lX = row.getWidth() - 10;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, lX, lY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, lX - 60, lY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, lX - 250, lY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, lX - 250, lY, 0));
	}
}
