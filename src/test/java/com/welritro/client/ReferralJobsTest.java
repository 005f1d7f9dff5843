/*
 * Drives the app under Robolectric against a stub server to check hospital referral booking,
 * hospital filters, residents' referral applications and the doctor's order list. setUp
 * deep-copies every row of the sources, applications and orders tables and notes how many orders
 * and order photos exist. tearDown deletes the rows beyond those counts and writes the saved
 * fields back, so each test starts from the same server data. The private helpers do the
 * navigation, and every tap is followed by settle() so the page has handled it before screen text
 * is read.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static com.welritro.client.AppDriver.screenText;
import static com.welritro.client.AppDriver.settle;
import static com.welritro.client.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welritro.client.activity.JkxQueryRouteActivity;
import com.welritro.client.tool.Bimp;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 33, 34 and 35: book a hospital referral, handle residents' referral applications, my orders. */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobsTest {

	/** A well-formed ID number (the data file's residents carry placeholder numbers). */
	private static final String ID_NUMBER = "110100195601010030";

	/**
	 * The stub backend that the app talks to; tests read its JsonObject rows and also change them
	 * in place.
	 */
	private StubServer mServer;
	/**
	 * Deep copies in table order (sources, then applications, then orders); tearDown walks the
	 * same tables in the same order and relies on each row keeping its position.
	 */
	private final List<JsonObject> mSaved = new ArrayList<JsonObject>();
	/**
	 * Orders and order photos at positions from these counts onward are treated as the test's own
	 * and deleted in tearDown.
	 */
	private int mOrders;
	private int mPhotos;

	@Before
	public void setUp() throws Exception {
		mServer = AppDriver.backend();
		// Two pictures in one album folder; the photo tests pick from these.
		Pictures.put(RuntimeEnvironment.getApplication(), "相机", "IMG_1.png", "IMG_2.png");
		// what earlier tests' pages left in the app's shared statics
		EventAction.REGISTER_NUMBER = null;
		EventAction.BACK_CACHE_DATA = null;
		// openAlbum taps the grid cell at index tempSelectBitmap.size(), which is the add cell
		// only when no earlier photo is left selected.
		Bimp.tempSelectBitmap.clear();
		Bimp.max = 0;
		// Copies are deep so in-place edits made later by the app or the test cannot reach the
		// snapshot.
		for (String lTable : new String[] { "sources", "applications", "orders" }) {
			for (JsonObject lRow : mServer.rows(lTable)) {
				mSaved.add(lRow.deepCopy());
			}
		}
		mOrders = mServer.rows("orders").size();
		mPhotos = mServer.rows("order_photos").size();
	}

	/** Puts the server's referral data back as it was. */
	@After
	public void tearDown() {
		// Deletes the rows at positions from the saved count onward, i.e. rows inserted during the
		// test.
		List<JsonObject> lOrders = mServer.rows("orders");
		for (JsonObject lOrder : lOrders.subList(mOrders, lOrders.size())) {
			mServer.delete("orders", lOrder);
		}
		List<JsonObject> lPhotos = mServer.rows("order_photos");
		for (JsonObject lPhoto : lPhotos.subList(mPhotos, lPhotos.size())) {
			mServer.delete("order_photos", lPhoto);
		}
		// One running index over all three tables: with 2 sources, the first application is
		// mSaved.get(2); this only lines up once the extra orders are gone, so the deletes must
		// come first.
		int i = 0;
		for (String lTable : new String[] { "sources", "applications", "orders" }) {
			for (JsonObject lRow : mServer.rows(lTable)) {
				// add() replaces each saved field with its old value; fields a test added that
				// were not in the snapshot stay on the row.
				for (Map.Entry<String, JsonElement> lField : mSaved.get(i++).entrySet()) {
					lRow.add(lField.getKey(), lField.getValue());
				}
			}
		}
	}

	@Test
	public void bookingFromHomeCreatesOrderWithPhoto() throws Exception {
		// Booking the 09:00-10:00 period; the asserts below expect it to hold place 5 of 5 on
		// source S5002.
		Activity lPage = toConfirmPage("09:00-10:00");
		click(lPage, R.id.image_add); // the resident, picked from the contacts
		clickRow(lPage, R.id.contact_list, 0);
		// Confirms the contact pick; name and phone are then filled in from that contact.
		click(lPage, R.id.jkx_title_right_btn);
		assertEquals("陈小红", text(lPage, R.id.text_name));
		assertEquals("13900000004", text(lPage, R.id.input_tell));
		addPhoto(lPage);
		type(lPage, R.id.text_idNumber, ID_NUMBER);
		type(lPage, R.id.ms_content, "血压控制不佳，需心内科复诊");
		click(lPage, R.id.text_save);

		String lCreated = screenText(lPage);
		assertTrue(lCreated, lCreated.contains("取号时间：" + tomorrow() + " 09:00-10:00"));
		assertTrue(lCreated, lCreated.contains("诊号：5")); // the last of the slot's 5 places
		assertTrue(lCreated, lCreated.contains("就诊人：陈小红"));
		JsonObject lOrder = mServer.find("orders", "RECEIVE_NAME", "陈小红");
		assertEquals("D1001", StubServer.str(lOrder, "DOCTOR_ID"));
		// Exactly one photo is stored against the new order's ORDER_ID.
		assertEquals(1, mServer.rows("order_photos", "ORDER_ID", StubServer.str(lOrder, "ORDER_ID")).size());
		// Taking the slot's last place leaves IN_SURPLUS at "0" on the server.
		assertEquals("0", StubServer.str(mServer.find("sources", "SOURCE_ID", "S5002"), "IN_SURPLUS"));

		// From the created-order page to the order list, which must show the new booking as
		// waiting.
		click(lPage, R.id.btn_finish);
		String lOrders = screenText(lPage);
		assertTrue(lOrders, lOrders.contains("所有预约") && lOrders.contains("陈小红") && lOrders.contains("待就诊"));
	}

	@Test
	public void hospitalFiltersNarrowTheList() throws Exception {
		// Unfiltered there are 3 hospitals; tab 0 and tab 1 are separate filters.
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.layout_referral);
		Activity lPage = AppDriver.next(lMain);
		assertEquals(3, hospitals(lPage));
		filter(lPage, 0, "二级甲等");
		assertEquals(1, hospitals(lPage));
		assertTrue(screenText(lPage).contains("青山市中医医院"));
		// Tab 0 goes back to "全部" first so the tab 1 filter is checked on its own and not combined
		// with the level filter.
		filter(lPage, 0, "全部");
		filter(lPage, 1, "专科医院");
		assertEquals(1, hospitals(lPage));
		assertTrue(screenText(lPage).contains("青山市妇幼保健院"));
	}

	@Test
	public void wrongIdNumberIsRefusedBeforeSending() throws Exception {
		Activity lPage = toConfirmPage("08:00-09:00");
		type(lPage, R.id.text_name, "陈小红");
		type(lPage, R.id.text_idNumber, "110100195601010031"); // wrong check character
		type(lPage, R.id.input_tell, "13900000004");
		type(lPage, R.id.ms_content, "复诊");
		click(lPage, R.id.text_save);
		assertEquals("身份证号码格式有误", ShadowToast.getTextOfLatestToast());
		// The order count is unchanged, so the ID check stopped the request before anything
		// reached the server.
		assertEquals(mOrders, mServer.rows("orders").size());
	}

	@Test
	public void placeTakenMeanwhileIsRefused() throws Exception {
		Activity lPage = toConfirmPage("09:00-10:00");
		// The place is taken after the form is open, so only the server's check can catch it.
		mServer.find("sources", "SOURCE_ID", "S5002").addProperty("IN_SURPLUS", "0"); // booked elsewhere
		type(lPage, R.id.text_name, "陈小红");
		type(lPage, R.id.text_idNumber, ID_NUMBER);
		type(lPage, R.id.input_tell, "13900000004");
		type(lPage, R.id.ms_content, "复诊");
		click(lPage, R.id.text_save);
		assertEquals("读取输出失败", ShadowToast.getTextOfLatestToast()); // NetConnect.httpMultiPart's text for a refused upload
		assertEquals(mOrders, mServer.rows("orders").size());
		// After the refusal the booking form is still shown.
		assertTrue(screenText(lPage).contains("预约信息"));
	}

	@Test
	public void photoFromAlbumFolderIsShownAndCanBeRemoved() throws Exception {
		Activity lPage = toConfirmPage("08:00-09:00");
		// The add cell's popup opens the album; bt_album switches to the folder list.
		openAlbum(lPage);
		click(lPage, R.id.bt_album);
		// Folder name, newline, and picture count: setUp put 2 pictures in that folder.
		assertTrue(screenText(lPage).contains("相机\n2"));
		clickRow(lPage, R.id.fileGridView, 0);
		// The second cell's toggle, which selects the picture whose path the asserts below expect
		// to end in IMG_1.png.
		clickIn(((AbsListView) AppDriver.find(lPage, R.id.showallphoto_myGrid)).getChildAt(1), R.id.toggle_button);
		click(lPage, R.id.showallphoto_ok_button);
		assertTrue(screenText(lPage).contains("预约信息"));
		assertEquals(1, Bimp.tempSelectBitmap.size());
		assertTrue(Bimp.tempSelectBitmap.get(0).imagePath.endsWith("IMG_1.png"));

		clickRow(lPage, R.id.noScrollgridview, 0); // the photo: the gallery
		// Deleting in the gallery empties the selection and returns to the booking form.
		click(lPage, R.id.gallery_del);
		assertEquals(0, Bimp.tempSelectBitmap.size());
		assertTrue(screenText(lPage).contains("预约信息"));
	}

	@Test
	public void referralApplicationIsBookedForTheResident() throws Exception {
		// The "me" page's referral-application entry; the first listed application is 王建国's.
		Activity lPage = openFromMe(R.id.jkx_me_referal_apply);
		assertTrue(screenText(lPage).contains("王建国"));
		clickRow(lPage, R.id.conversation_list, 0);
		assertTrue(screenText(lPage).contains("胸闷一周，需心内科进一步检查"));
		// Accepting the application lists sources for the hospital and department it names.
		click(lPage, R.id.btn_submit_apply);
		assertTrue(screenText(lPage).contains("青山市第一人民医院-心血管内科"));
		clickRow(lPage, R.id.right_listview, 0);
		// The confirm page is prefilled from the application: name and complaint.
		assertEquals("李秀英", text(lPage, R.id.text_name));
		assertEquals("胸闷一周，需心内科进一步检查", text(lPage, R.id.ms_content));
		type(lPage, R.id.text_idNumber, "110100196102020044");
		click(lPage, R.id.text_save);

		assertTrue(screenText(lPage).contains("就诊人：李秀英"));
		// The order is linked to the application, and the application's STATUS moves to "1".
		assertEquals("A7001", StubServer.str(mServer.find("orders", "RECEIVE_NAME", "李秀英"), "APPLICATION_ID"));
		assertEquals("1", StubServer.str(mServer.find("applications", "ID", "A7001"), "STATUS"));
	}

	@Test
	public void applicationWithoutPictureAddressOpens() throws Exception {
		JsonObject lApplication = mServer.find("applications", "ID", "A7001");
		// The URL field is taken off so the details page must open without it; finally puts the
		// same element back.
		JsonElement lUrl = lApplication.remove("URL");
		try {
			Activity lPage = openFromMe(R.id.jkx_me_referal_apply);
			clickRow(lPage, R.id.conversation_list, 0);
			assertTrue(screenText(lPage).contains("胸闷一周，需心内科进一步检查"));
		} finally {
			lApplication.add("URL", lUrl);
		}
	}

	@Test
	public void applicationWithoutSourceTellsTheResident() throws Exception {
		Activity lPage = openFromMe(R.id.jkx_me_referal_apply);
		clickRow(lPage, R.id.conversation_list, 1); // 外科, which has no place that day
		// With no free place that day the submit button is disabled; the other way out is telling
		// the resident.
		assertFalse(AppDriver.find(lPage, R.id.btn_submit_apply).isEnabled());
		click(lPage, R.id.no_resource);
		assertEquals("已成功通知居民", ShadowToast.getTextOfLatestToast());
		// Notifying the resident sets the application's STATUS to "2" and returns to the
		// application list.
		assertEquals("2", StubServer.str(mServer.find("applications", "ID", "A7002"), "STATUS"));
		assertTrue(screenText(lPage).contains("预约转诊申请"));
	}

	@Test
	public void myOrderShowsRouteAndCanBeCancelled() throws Exception {
		// A copy of O9001 becomes a new order on S5001 for tomorrow, 08:00 to 09:00, with FLOW
		// "3".
		JsonObject lOrder = mServer.find("orders", "ORDER_ID", "O9001").deepCopy();
		lOrder.addProperty("ORDER_ID", "O9100");
		lOrder.addProperty("SOURCE_ID", "S5001");
		lOrder.addProperty("FLOW", "3");
		lOrder.addProperty("IN_STIME", tomorrow() + " 08:00:00");
		lOrder.addProperty("IN_ETIME", tomorrow() + " 09:00:00");
		mServer.insert("orders", lOrder);
		// Surplus set to 4 so cancelling must give one place back: 4 + 1 = 5, checked below.
		mServer.find("sources", "SOURCE_ID", "S5001").addProperty("IN_SURPLUS", "4");

		Activity lPage = openFromMe(R.id.jkx_me_referral);
		assertTrue(screenText(lPage).contains("所有预约"));
		// Two orders are listed once the copy is inserted.
		assertEquals(2, orders(lPage));
		clickRow(lPage, R.id.allOrder_list, 0);
		assertEquals("待就诊", text(lPage, R.id.order_state));

		// The route page is a new activity that shows the hospital's coordinates.
		click(lPage, R.id.query_route);
		Activity lRoute = AppDriver.next(lPage);
		assertTrue(lRoute instanceof JkxQueryRouteActivity);
		assertTrue(screenText(lRoute).contains("116.3972") && screenText(lRoute).contains("39.9163"));

		click(lPage, R.id.cancel_order);
		// The cancel dialog's confirm button; settle lets the cancel request finish before the
		// toast is read.
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.uz_double_btn1));
		settle();
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		// Cancelling sets STATUS to "0" and returns the place to the source.
		assertEquals("0", StubServer.str(mServer.find("orders", "ORDER_ID", "O9100"), "STATUS"));
		assertEquals("5", StubServer.str(mServer.find("sources", "SOURCE_ID", "S5001"), "IN_SURPLUS"));
		assertTrue(screenText(lPage).contains("订单已取消"));

		// The finished-orders tab shows one order, and a finished order has no cancel button.
		click(lPage, R.id.order_over);
		assertEquals(1, orders(lPage));
		clickRow(lPage, R.id.allOrder_list, 0);
		assertEquals("已完成", text(lPage, R.id.order_state));
		assertEquals("何静", text(lPage, R.id.product_name));
		assertFalse(lPage.findViewById(R.id.cancel_order).isShown());
	}

	/** From the start: home ▸ referral ▸ 青山市第一人民医院 ▸ 内科 ▸ 心血管内科 ▸ tomorrow's period ▸ 郑国华. */
	private Activity toConfirmPage(String period) throws Exception {
		// Each call logs in again and starts from the main page.
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.layout_referral);
		Activity lPage = AppDriver.next(lMain);
		clickRow(lPage, R.id.selectHospital_list, 0);
		// The first department click opens 内科's sub-list; the second picks its first entry.
		clickRow(lPage, R.id.department_list, 0); // 内科 has departments of its own
		clickRow(lPage, R.id.department_list, 0);
		ListView lPeriods = (ListView) AppDriver.find(lPage, R.id.left_listview);
		// Finds the period by its label; if no label matches nothing is clicked and the header
		// assert below fails.
		for (int i = 0; i < lPeriods.getAdapter().getCount(); i++) {
			if (period.equals(lPeriods.getAdapter().getItem(i))) {
				clickRow(lPage, R.id.left_listview, i);
			}
		}
		// The first doctor in that period.
		clickRow(lPage, R.id.right_listview, 0);
		// The confirm page's header holds tomorrow's date, the period in brackets and the
		// hospital.
		assertTrue(screenText(lPage).contains(tomorrow() + "【 " + period + "】青山市第一人民医院"));
		return lPage;
	}

	private static Activity openFromMe(int entry) throws Exception {
		// Switches to the jkx_health tab and taps the given entry there; the page that entry
		// starts is returned.
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.jkx_health);
		click(lMain, entry);
		return AppDriver.next(lMain);
	}

	/** Add cell ▸ "from the album" ▸ the newest picture ▸ done. */
	private static void addPhoto(Activity page) throws Exception {
		openAlbum(page);
		// The first picture's toggle in the album grid, then ok closes the album with that picture
		// selected.
		clickIn(((AbsListView) AppDriver.find(page, R.id.myGrid)).getChildAt(0), R.id.toggle_button);
		click(page, R.id.ok_button);
	}

	private static void openAlbum(Activity page) throws Exception {
		// The add cell sits after the photos already chosen, so its index equals their count.
		clickRow(page, R.id.noScrollgridview, Bimp.tempSelectBitmap.size());
		AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.item_popupwindows_Photo));
		// The popup's item starts the album page; settle lets it open.
		settle();
	}

	private static void filter(Activity page, int tab, String item) throws Exception {
		// Tab index is the child's position in the expand-tab bar: 0 and 1 are the two filters
		// used above.
		ViewGroup lTabs = (ViewGroup) AppDriver.find(page, R.id.expandtab_view);
		AppDriver.tap(lTabs.getChildAt(tab));
		settle();
		// The filter options appear in the latest popup window's list.
		ListView lItems = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listView);
		for (int i = 0; i < lItems.getAdapter().getCount(); i++) {
			if (item.equals(lItems.getAdapter().getItem(i))) {
				// the rows take taps themselves (no item listener): the shown row
				lItems.setSelection(i);
				settle();
				AppDriver.tap(lItems.getChildAt(i - lItems.getFirstVisiblePosition()));
			}
		}
		// Settles again so the filtered list is loaded before counting.
		settle();
	}

	private static int hospitals(Activity page) {
		ListView lList = (ListView) AppDriver.find(page, R.id.selectHospital_list);
		// Counts data rows only: header and footer views are part of the adapter count.
		return lList.getAdapter().getCount() - lList.getHeaderViewsCount() - lList.getFooterViewsCount();
	}

	private static int orders(Activity page) {
		ListView lList = (ListView) AppDriver.find(page, R.id.allOrder_list);
		return lList.getAdapter().getCount() - lList.getHeaderViewsCount() - lList.getFooterViewsCount();
	}

	private static void clickIn(View row, int id) throws InterruptedException {
		AppDriver.tap(row.findViewById(id));
		settle();
	}

	private static String text(Activity page, int id) {
		return ((TextView) AppDriver.find(page, id)).getText().toString();
	}

	private static String tomorrow() {
		// ISO yyyy-MM-dd, the form the tests expect in the app's date texts.
		return LocalDate.now().plusDays(1).toString();
	}

	private static void clickRow(Activity activity, int listId, int index) throws InterruptedException {
		AbsListView lList = (AbsListView) AppDriver.find(activity, listId);
		// tapItem takes an adapter position, so the list's header count is added for a ListView;
		// other lists have no headers.
		AppDriver.tapItem(lList, index + (lList instanceof ListView ? ((ListView) lList).getHeaderViewsCount() : 0));
		settle();
	}
}
