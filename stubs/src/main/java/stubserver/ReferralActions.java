/*
 * Each action code is bound in register to a handler over the server's hospitals, departments,
 * sources, orders, order_photos and applications tables. Source and application dates are worked
 * out on every call by adding the row's DAY to LocalDate.now, so the same row moves with the
 * clock. sourcesOn, date and left are the shared lookups behind dates, sources, book and
 * checkOrNotify. book lowers the chosen source's IN_SURPLUS by one and cancel raises it by one.
 * book sets a matching application's STATUS to 1, and checkOrNotify with TYPE 1 sets it to 2.
 * Hospitals and orders are paged by the local page helper, counting pages from 0 and returning
 * every row when no size is given; the other handlers use StubServer.page.
 */
package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the backend's referral booking: D21/RR01 hospitals, RR02 departments, RR09 dates
 * and RR03 sources of a department, RR04 booking (multipart, with photos), IF09 the doctor's
 * orders, RR05 cancelling one, RR10 residents' referral applications, RR11 source check and
 * "no source" notice. A source row's DAY and an application's DAY count days from today.
 */
final class ReferralActions {

	/** Days from tomorrow that RR09 lists. */
	private static final int DAYS = 7;

	private ReferralActions() {
	}

	static void register(final StubServer server) {
		server.add("RR01", call -> hospitals(server, call));
		server.add("D21", call -> hospitals(server, call));
		server.add("RR02", call -> departments(server, call));
		server.add("RR09", call -> dates(server, call));
		server.add("RR03", call -> sources(server, call));
		server.add("RR04", call -> book(server, call));
		server.add("IF09", call -> orders(server, call));
		server.add("RR05", call -> cancel(server, call));
		server.add("RR10", call -> applications(server, call));
		server.add("RR11", call -> checkOrNotify(server, call));
	}

	/** Hospitals of the type, level, kind and province asked for (an empty or absent filter takes all), one page. */
	private static JsonObject hospitals(StubServer server, StubServer.Call call) {
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lRow : server.rows("hospitals")) {
			if (fits(lRow, "HOSPITAL_TYPE", call.get("mHospitalType")) && fits(lRow, "LEVEL", call.get("mHospitalLevel"))
					&& fits(lRow, "KIND", call.get("mHospitalType2")) && fits(lRow, "PROVINCE", call.get("mHospitalProvince"))) {
				lFound.add(lRow);
			}
		}
		JsonArray lList = new JsonArray();
		for (JsonObject lRow : page(lFound, call.get("mHospitalPageNo"), call.get("mHospitalPageSize"))) {
			JsonObject lItem = new JsonObject();
			lItem.addProperty("mHospitalId", str(lRow, "SHOP_ID"));
			lItem.addProperty("mHospitalName", str(lRow, "SHOP_NAME"));
			lItem.addProperty("mHospitalLevel", str(lRow, "LEVEL"));
			lItem.addProperty("mHospitalType", str(lRow, "KIND"));
			lItem.addProperty("mHospitalProvince", str(lRow, "PROVINCE"));
			lItem.addProperty("mHospitalFeature", str(lRow, "FEATURE"));
			lItem.addProperty("mHospitalPic", str(lRow, "PIC"));
			lItem.addProperty("mHospitalLong", str(lRow, "LNG"));
			lItem.addProperty("mHospitalLat", str(lRow, "LAT"));
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** The hospital's departments under PCATE_PID (top level when empty); PCATE_SUB counts a department's own. */
	private static JsonObject departments(StubServer server, StubServer.Call call) {
		String lParent = call.get("PCATE_PID") == null ? "" : call.get("PCATE_PID");
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lRow : server.rows("departments", "SHOP_ID", call.get("SHOP_ID"))) {
			if (lParent.equals(str(lRow, "PCATE_PID"))) {
				lFound.add(lRow);
			}
		}
		JsonArray lList = new JsonArray();
		for (JsonObject lRow : StubServer.page(lFound, call)) {
			JsonObject lItem = new JsonObject();
			for (String lKey : new String[] { "PCATE_ID", "PCATE_NAME", "PCATE_DESC", "PCATE_PID" }) {
				lItem.addProperty(lKey, str(lRow, lKey));
			}
			lItem.addProperty("PCATE_STATUS", "1");
			int lSubs = 0;
			for (JsonObject lSub : server.rows("departments", "SHOP_ID", call.get("SHOP_ID"))) {
				lSubs += str(lRow, "PCATE_ID").equals(str(lSub, "PCATE_PID")) ? 1 : 0;
			}
			if (lSubs > 0) {
				lItem.addProperty("PCATE_SUB", String.valueOf(lSubs));
			}
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** The department's next days: PCATE_STATUS 1 some source left, 3 all taken, 2 none open. */
	private static JsonObject dates(StubServer server, StubServer.Call call) {
		JsonArray lList = new JsonArray();
		for (int i = 1; i <= DAYS; i++) {
			String lDate = LocalDate.now().plusDays(i).toString();
			boolean lOpen = false;
			boolean lLeft = false;
			for (JsonObject lSource : sourcesOn(server, call.get("SHOP_ID"), call.get("PCATE_ID"), lDate)) {
				if ("1".equals(str(lSource, "IN_STATUS"))) {
					lOpen = true;
					lLeft |= left(lSource) > 0;
				}
			}
			JsonObject lItem = new JsonObject();
			lItem.addProperty("date", lDate);
			lItem.addProperty("PCATE_STATUS", lLeft ? "1" : lOpen ? "3" : "2");
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** The department's sources on DATE by period; no list when there are none. */
	private static JsonObject sources(StubServer server, StubServer.Call call) {
		JsonObject lReply = new JsonObject();
		lReply.addProperty("mPeriodStatus", "1");
		JsonArray lList = new JsonArray();
		for (JsonObject lSource : sourcesOn(server, call.get("SHOP_ID"), call.get("PCATE_ID"), call.get("DATE"))) {
			JsonObject lItem = new JsonObject();
			for (String lKey : new String[] { "PRODUCT_ID", "PRODUCT_NAME", "PRODUCT_DESC", "PRODUCT_PRICE", "IN_CTY",
					"IN_SURPLUS", "IN_STATUS" }) {
				lItem.addProperty(lKey, str(lSource, lKey));
			}
			lItem.addProperty("PRODUCT_PERIOD", str(lSource, "PERIOD"));
			lItem.addProperty("PRODUCT_TIME", date(lSource));
			lItem.addProperty("PCATE_NAME", department(server, lSource));
			lList.add(lItem);
		}
		if (lList.size() > 0) {
			lReply.add("mList", lList);
		}
		return lReply;
	}

	/**
	 * Takes one place of the source the request names (the order's PI_NUM is that place's number)
	 * and stores the order with its photos (RATT parts); a booked application (ID) is done.
	 */
	private static JsonObject book(StubServer server, StubServer.Call call) {
		JsonObject lSource = null;
		for (JsonObject lRow : sourcesOn(server, call.get("SHOP_ID"), call.get("PCATE_ID"), call.get("PRODUCT_TIME"))) {
			if (str(lRow, "PRODUCT_ID").equals(call.get("PRODUCT_ID")) && str(lRow, "PERIOD").equals(call.get("PRODUCT_PERIOD"))) {
				lSource = lRow;
			}
		}
		if (lSource == null || !"1".equals(str(lSource, "IN_STATUS"))) {
			throw new StubServer.Refusal(400, "该号源不存在或已停诊");
		}
		if (left(lSource) <= 0) {
			throw new StubServer.Refusal(400, "该时段号源已满");
		}
		lSource.addProperty("IN_SURPLUS", String.valueOf(left(lSource) - 1));
		String[] lPeriod = str(lSource, "PERIOD").split("-");
		JsonObject lHospital = server.find("hospitals", "SHOP_ID", str(lSource, "SHOP_ID"));
		JsonObject lOrder = new JsonObject();
		lOrder.addProperty("ORDER_ID", "O" + (9000 + server.rows("orders").size() + 1));
		lOrder.addProperty("DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
		lOrder.addProperty("SOURCE_ID", str(lSource, "SOURCE_ID"));
		lOrder.addProperty("APPLICATION_ID", call.get("ID"));
		lOrder.addProperty("STATUS", "1");
		lOrder.addProperty("FLOW", "3");
		lOrder.addProperty("SHOP_ID", str(lHospital, "SHOP_ID"));
		lOrder.addProperty("SHOP_NAME", str(lHospital, "SHOP_NAME"));
		lOrder.addProperty("PCATE_NAME", department(server, lSource));
		lOrder.addProperty("PRODUCT_ID", str(lSource, "PRODUCT_ID"));
		lOrder.addProperty("PRODUCT_NAME", str(lSource, "PRODUCT_NAME"));
		lOrder.addProperty("PRODUCT_PRICE", str(lSource, "PRODUCT_PRICE"));
		lOrder.addProperty("IN_STIME", date(lSource) + " " + lPeriod[0] + ":00");
		lOrder.addProperty("IN_ETIME", date(lSource) + " " + lPeriod[1] + ":00");
		lOrder.addProperty("PI_NUM", String.valueOf(Integer.parseInt(str(lSource, "IN_CTY")) - left(lSource)));
		for (String lKey : new String[] { "RECEIVE_NAME", "RECEIVE_SFCODE", "RECEIVE_MOBILE", "ms_content" }) {
			lOrder.addProperty(lKey, call.get(lKey));
		}
		server.insert("orders", lOrder);
		List<byte[]> lPhotos = call.files.get("RATT");
		for (byte[] lPhoto : lPhotos == null ? Collections.<byte[]>emptyList() : lPhotos) {
			JsonObject lRow = new JsonObject();
			lRow.addProperty("ORDER_ID", str(lOrder, "ORDER_ID"));
			lRow.addProperty("DATA", Base64.getEncoder().encodeToString(lPhoto));
			server.insert("order_photos", lRow);
		}
		JsonObject lApplication = server.find("applications", "ID", call.get("ID"));
		if (lApplication != null) {
			lApplication.addProperty("STATUS", "1");
		}
		JsonObject lReply = new JsonObject();
		for (String lKey : new String[] { "ORDER_ID", "PI_NUM", "IN_STIME", "IN_ETIME", "SHOP_NAME", "PCATE_NAME", "PRODUCT_NAME" }) {
			lReply.addProperty(lKey, str(lOrder, lKey));
		}
		return lReply;
	}

	/** The doctor's orders, newest first, of ORDER_TYPE: empty all, 1 awaiting the visit, 2 done; one page. */
	private static JsonObject orders(StubServer server, StubServer.Call call) {
		String lType = call.get("ORDER_TYPE") == null ? "" : call.get("ORDER_TYPE");
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lOrder : server.rows("orders", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"))) {
			boolean lOpen = "1".equals(str(lOrder, "STATUS"));
			if (lType.isEmpty() || "1".equals(lType) && lOpen && "3".equals(str(lOrder, "FLOW"))
					|| "2".equals(lType) && lOpen && ("4".equals(str(lOrder, "FLOW")) || "9".equals(str(lOrder, "FLOW")))) {
				lFound.add(0, lOrder);
			}
		}
		JsonArray lList = new JsonArray();
		for (JsonObject lOrder : page(lFound, call.get("mPageNo"), call.get("mPageSize"))) {
			JsonObject lHospital = server.find("hospitals", "SHOP_ID", str(lOrder, "SHOP_ID"));
			JsonObject lItem = new JsonObject();
			lItem.addProperty("mOrderId", str(lOrder, "ORDER_ID"));
			lItem.addProperty("mOrderStatus", str(lOrder, "STATUS"));
			lItem.addProperty("mOrderFlow", str(lOrder, "FLOW"));
			lItem.addProperty("mHospitalId", str(lOrder, "SHOP_ID"));
			lItem.addProperty("mHospitalName", str(lOrder, "SHOP_NAME"));
			lItem.addProperty("mPcateName", str(lOrder, "PCATE_NAME"));
			lItem.addProperty("mProductId", str(lOrder, "PRODUCT_ID"));
			lItem.addProperty("mProductName", str(lOrder, "PRODUCT_NAME"));
			lItem.addProperty("mProductPrice", str(lOrder, "PRODUCT_PRICE"));
			lItem.addProperty("mProductType", "0");
			lItem.addProperty("mReceiveName", str(lOrder, "RECEIVE_NAME"));
			lItem.addProperty("mReceiveSfcode", str(lOrder, "RECEIVE_SFCODE"));
			lItem.addProperty("mReceiveMobile", str(lOrder, "RECEIVE_MOBILE"));
			lItem.addProperty("mInStime", str(lOrder, "IN_STIME"));
			lItem.addProperty("mInEtime", str(lOrder, "IN_ETIME"));
			lItem.addProperty("mPiNum", str(lOrder, "PI_NUM"));
			lItem.addProperty("mOrderLng", str(lHospital, "LNG"));
			lItem.addProperty("mOrderLat", str(lHospital, "LAT"));
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** Cancels the doctor's order that awaits its visit and gives its place back to the source. */
	private static JsonObject cancel(StubServer server, StubServer.Call call) {
		JsonObject lOrder = server.find("orders", "ORDER_ID", call.get("ORDER_ID"));
		if (lOrder == null || !str(lOrder, "DOCTOR_ID").equals(str(call.doctor, "DOCTOR_ID"))) {
			throw new StubServer.Refusal(400, "订单不存在");
		}
		if (!"1".equals(str(lOrder, "STATUS")) || !"3".equals(str(lOrder, "FLOW"))) {
			throw new StubServer.Refusal(400, "该订单不能取消");
		}
		lOrder.addProperty("STATUS", "0");
		JsonObject lSource = server.find("sources", "SOURCE_ID", str(lOrder, "SOURCE_ID"));
		if (lSource != null) {
			lSource.addProperty("IN_SURPLUS", String.valueOf(left(lSource) + 1));
		}
		return LoginActions.result("1");
	}

	/** The referral applications residents sent the doctor that are still open (STATUS 0), one page. */
	private static JsonObject applications(StubServer server, StubServer.Call call) {
		List<JsonObject> lOpen = new ArrayList<JsonObject>();
		for (JsonObject lRow : server.rows("applications", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"))) {
			if ("0".equals(str(lRow, "STATUS"))) {
				lOpen.add(lRow);
			}
		}
		JsonArray lList = new JsonArray();
		for (JsonObject lRow : StubServer.page(lOpen, call)) {
			JsonObject lHospital = server.find("hospitals", "SHOP_ID", str(lRow, "SHOP_ID"));
			JsonObject lItem = new JsonObject();
			for (String lKey : new String[] { "ID", "RESIDENT_ID", "SHOP_ID", "PCATE_ID", "RECEIVE_NAME", "RECEIVE_SFCODE",
					"RECEIVE_MOBILE", "DESC", "STATUS", "URL" }) {
				lItem.addProperty(lKey, str(lRow, lKey));
			}
			lItem.addProperty("SHOP_NAME", str(lHospital, "SHOP_NAME"));
			lItem.addProperty("PCATE_NAME", department(server, lRow));
			lItem.addProperty("TIME_PERIOD", date(lRow));
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/**
	 * TYPE 0: RESULT 1 when the department has a place left on the application's day, else 0.
	 * TYPE 1: tells the resident of application ID that there is none (it is closed); RESULT 0.
	 */
	private static JsonObject checkOrNotify(StubServer server, StubServer.Call call) {
		if ("1".equals(call.get("TYPE"))) {
			JsonObject lApplication = server.find("applications", "ID", call.get("ID"));
			if (lApplication == null || !str(lApplication, "DOCTOR_ID").equals(str(call.doctor, "DOCTOR_ID"))) {
				throw new StubServer.Refusal(400, "申请不存在");
			}
			lApplication.addProperty("STATUS", "2");
			return LoginActions.result("0");
		}
		String lDate = call.get("TIME_PERIOD") == null ? "" : call.get("TIME_PERIOD").substring(0, Math.min(10, call.get("TIME_PERIOD").length()));
		for (JsonObject lSource : sourcesOn(server, call.get("SHOP_ID"), call.get("PCATE_ID"), lDate)) {
			if ("1".equals(str(lSource, "IN_STATUS")) && left(lSource) > 0) {
				return LoginActions.result("1");
			}
		}
		return LoginActions.result("0");
	}

	/** The department's sources on the date (every date when it is empty or absent). */
	private static List<JsonObject> sourcesOn(StubServer server, String shopId, String departmentId, String date) {
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lRow : server.rows("sources", "SHOP_ID", shopId)) {
			if (str(lRow, "PCATE_ID").equals(departmentId) && (date == null || date.isEmpty() || date.equals(date(lRow)))) {
				lFound.add(lRow);
			}
		}
		return lFound;
	}

	private static String date(JsonObject row) {
		return LocalDate.now().plusDays(Integer.parseInt(str(row, "DAY"))).toString();
	}

	private static int left(JsonObject source) {
		return Integer.parseInt(str(source, "IN_SURPLUS"));
	}

	private static String department(StubServer server, JsonObject row) {
		for (JsonObject lDepartment : server.rows("departments", "SHOP_ID", str(row, "SHOP_ID"))) {
			if (str(lDepartment, "PCATE_ID").equals(str(row, "PCATE_ID"))) {
				return str(lDepartment, "PCATE_NAME");
			}
		}
		return null;
	}

	private static boolean fits(JsonObject row, String key, String wanted) {
		return wanted == null || wanted.isEmpty() || wanted.equals(str(row, key));
	}

	/** Page pageNo (from 0) of pageSize rows; every row without a size. */
	private static <T> List<T> page(List<T> rows, String pageNo, String pageSize) {
		if (pageSize == null) {
			return rows;
		}
		int lSize = Integer.parseInt(pageSize);
		int lFrom = Math.min(rows.size(), (pageNo == null ? 0 : Integer.parseInt(pageNo)) * lSize);
		return rows.subList(lFrom, Math.min(rows.size(), lFrom + lSize));
	}
}
