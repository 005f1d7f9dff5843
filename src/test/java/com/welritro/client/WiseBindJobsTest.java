/*
 * Tests the device-binding pages: binding a scanned or typed-in device to a resident, seeing a
 * device's holder, and unbinding from the month-grouped list. Helpers open the page from the main
 * screen, feed a scan result in, pick a resident from the contacts list and read a TextView's
 * text. The page opened depends on the backend's binds: with none the app opens the bind form
 * (action 99), otherwise the bound-device list (action 103). Tests that change device_binds
 * restore it in finally blocks.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static com.welritro.client.AppDriver.find;
import static com.welritro.client.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.twodimcode.CaptureActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Jobs 42 and 43: bind a health device to a resident, see the bound devices and unbind one. */
@RunWith(RobolectricTestRunner.class)
public class WiseBindJobsTest {

	/** From the start through the me tab's device entry to the page its bind count opens. */
	private static Activity openWiseBind() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.jkx_health);
		click(lMain, R.id.wise_bind);
		// next returns the activity the bind-count entry started from the main screen.
		return AppDriver.next(lMain);
	}

	/** Scans a device code with the camera stand-in, then the page comes back to the front. */
	private static void scan(Activity page, String code) throws Exception {
		click(page, R.id.beginBind);
		Intent lAsked = shadowOf(page).getNextStartedActivity();
		// The bind button must ask for CaptureActivity; its intent is reused so the capture screen
		// gets the same extras plus the scan text.
		assertEquals(CaptureActivity.class.getName(), lAsked.getComponent().getClassName());
		// CaptureActivity is built with EXTRA_SCAN_TEXT already set, in place of a camera scan.
		Robolectric.buildActivity(CaptureActivity.class, new Intent(lAsked).putExtra(CaptureActivity.EXTRA_SCAN_TEXT, code)).setup();
		// mInstrumentation is a private field of Activity, read by reflection because the test has
		// no other handle on it.
		Instrumentation lHost = ReflectionHelpers.getField(page, "mInstrumentation");
		// Pausing and resuming the page repeats what Android does when the capture screen closes;
		// the checks after scan need the page to pick up the code at this point.
		lHost.callActivityOnPause(page);
		lHost.callActivityOnResume(page);
		AppDriver.settle();
	}

	/** Picks a resident in the contacts picker; the bind page then loads the family members. */
	private static void pickResident(Activity page, String name) throws Exception {
		click(page, R.id.selectResident);
		ListView lContacts = (ListView) find(page, R.id.contact_list);
		// Rows that are not JkxContactResponse are skipped; every row whose name matches is
		// tapped, and a name that matches none taps nothing, so the later checks fail.
		for (int i = 0; i < lContacts.getAdapter().getCount(); i++) {
			Object lItem = lContacts.getAdapter().getItem(i);
			if (lItem instanceof JkxContactResponse && name.equals(((JkxContactResponse) lItem).getmResident_Name())) {
				AppDriver.tapItem(lContacts, i);
			}
		}
		// settle lets the page load the picked resident's family members.
		AppDriver.settle();
	}

	private static String shown(Activity page, int id) {
		// The cast fails if the id names a view that is not a TextView.
		return ((TextView) find(page, id)).getText().toString();
	}

	@Test
	public void scannedDeviceIsBoundFromTheEmptyPage() throws Exception {
		StubServer lServer = AppDriver.backend();
		// Every bind is copied and removed so the page opens on the empty bind form; the copies
		// are put back afterwards.
		List<JsonObject> lKept = lServer.rows("device_binds");
		for (JsonObject lBind : lKept) {
			lServer.delete("device_binds", lBind);
		}
		try {
			Activity lPage = openWiseBind();
			assertEquals(99, lPage.getIntent().getIntExtra(JkxContentActivity.FRAGMENT_ACTION_KEY, 0));
			// TYPE "2" must be shown as 血压计 on the form.
			scan(lPage, "{\"DEVICE_ID\":\"BP-2001\",\"TYPE\":\"2\"}");
			assertEquals("BP-2001", shown(lPage, R.id.deviceID));
			assertEquals("血压计", shown(lPage, R.id.deviceName));
			pickResident(lPage, "张伟");
			assertEquals("张伟", shown(lPage, R.id.residentName));
			click(lPage, R.id.Confirm);
			JsonObject lBound = lServer.find("device_binds", "DEVICE_ID", "BP-2001");
			assertNotNull(lBound);
			// The new row records the picked resident and the family member loaded for him as the
			// receiver.
			assertEquals("R2003", StubServer.str(lBound, "MEMBER_ID"));
			assertEquals("F4003", StubServer.str(lBound, "RECEIVE_MEMBER_ID"));
			assertEquals("000000197903030053", shown(lPage, R.id.SFcode));
			assertEquals("孙丽", shown(lPage, R.id.ReceiveMan));
			assertEquals("BP-2001", shown(lPage, R.id.DeviceCode));
			click(lPage, R.id.btn_finish);
			// Finishing returns to the list, whose rows read "device name:device id".
			assertTrue(AppDriver.screenText(lPage).contains("血压计:BP-2001"));
		} finally {
			// Rows added by the test are cleared first, then the kept copies go back, so the table
			// ends as it began whether or not an assertion failed.
			for (JsonObject lBind : lServer.rows("device_binds")) {
				lServer.delete("device_binds", lBind);
			}
			for (JsonObject lBind : lKept) {
				lServer.insert("device_binds", lBind);
			}
		}
	}

	@Test
	public void handEnteredDeviceNeedsNumberAndTypeThenShowsInTheList() throws Exception {
		StubServer lServer = AppDriver.backend();
		Activity lPage = openWiseBind();
		// 103 because the backend's existing bind of GLU-1001 makes the list open first.
		assertEquals(103, lPage.getIntent().getIntExtra(JkxContentActivity.FRAGMENT_ACTION_KEY, 0));
		assertTrue(AppDriver.screenText(lPage).contains("血糖仪:GLU-1001"));
		// From the list, bind_select opens the empty bind form.
		click(lPage, R.id.bind_select);
		pickResident(lPage, "李秀英");
		click(lPage, R.id.Confirm);
		// The device number is checked before the type, so with neither filled only the number
		// message shows.
		assertEquals("请输入设备编号", ShadowToast.getTextOfLatestToast());
		type(lPage, R.id.device_id, "BP-3001");
		click(lPage, R.id.Confirm);
		assertEquals("请选择设备类型", ShadowToast.getTextOfLatestToast());
		click(lPage, R.id.tv_device_type);
		AlertDialog lTypes = ShadowAlertDialog.getLatestAlertDialog();
		// The second entry of the type dialog must give TYPE "2".
		AppDriver.tapItem(lTypes.getListView(), 1);
		AppDriver.settle();
		click(lPage, R.id.Confirm);
		JsonObject lBound = lServer.find("device_binds", "DEVICE_ID", "BP-3001");
		try {
			assertEquals("2", StubServer.str(lBound, "TYPE"));
			assertEquals("R2002", StubServer.str(lBound, "MEMBER_ID"));
			assertEquals("BP-3001", shown(lPage, R.id.DeviceCode));
			assertEquals("李娜", shown(lPage, R.id.ReceiveMan));
			click(lPage, R.id.btn_finish);
			String lList = AppDriver.screenText(lPage);
			assertTrue(lList, lList.contains("血压计:BP-3001") && lList.contains("血糖仪:GLU-1001"));
		} finally {
			lServer.delete("device_binds", lBound);
		}
	}

	@Test
	public void scanningABoundDeviceShowsItsHolder() throws Exception {
		Activity lPage = openWiseBind();
		// Scanning a device that is already bound shows its current holder instead of the bind
		// form.
		scan(lPage, "{\"DEVICE_ID\":\"GLU-1001\",\"TYPE\":\"1\"}");
		assertEquals("王建国", shown(lPage, R.id.juminName));
		assertEquals("68岁", shown(lPage, R.id.age));
		assertEquals("王磊", shown(lPage, R.id.ReceiveMan));
		assertEquals("2024-03-12 09:30:00", shown(lPage, R.id.BindTime));
	}

	@Test
	public void boundDeviceIsOpenedFromTheListAndUnbound() throws Exception {
		StubServer lServer = AppDriver.backend();
		// deepCopy keeps the changes below off the stored B3001 row.
		JsonObject lBind = lServer.find("device_binds", "ID", "B3001").deepCopy();
		lBind.addProperty("ID", "B3999");
		lBind.addProperty("DEVICE_ID", "BP-9001");
		lBind.addProperty("TYPE", "2");
		// A December time puts the new bind in its own 12月 group of the list.
		lBind.addProperty("TIME", "2024-12-20 08:00:00");
		lServer.insert("device_binds", lBind);
		try {
			Activity lPage = openWiseBind();
			ListView lMonth = null;
			ViewGroup lGroups = (ViewGroup) find(lPage, R.id.wise_bind_list);
			for (int i = 0; i < lGroups.getChildCount(); i++) {
				TextView lMonthName = (TextView) lGroups.getChildAt(i).findViewById(R.id.month);
				// Groups are told apart by their month label; if none reads 12月, lMonth stays null
				// and the next line fails.
				if (lMonthName != null && lMonthName.getText().toString().equals("12月")) {
					lMonth = (ListView) lGroups.getChildAt(i).findViewById(R.id.lv_contain);
				}
			}
			// The December group must hold only the bind added here.
			assertEquals(1, lMonth.getAdapter().getCount());
			AppDriver.tapItem(lMonth, 0);
			AppDriver.settle();
			assertEquals("BP-9001", shown(lPage, R.id.DeviceCode));
			click(lPage, R.id.cancel_bind);
			assertEquals("成功解除绑定", ShadowToast.getTextOfLatestToast());
			// Unbinding must remove the row from the backend as well as refresh the list.
			assertNull(lServer.find("device_binds", "ID", "B3999"));
			String lList = AppDriver.screenText(lPage);
			assertTrue(lList, lList.contains("GLU-1001") && !lList.contains("BP-9001"));
		} finally {
			lServer.delete("device_binds", lBind);
		}
	}
}
