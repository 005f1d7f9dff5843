package stubserver;

import static stubserver.LoginActions.result;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the backend's account and "me" actions: SF05 sends a code to a doctor's mobile
 * (kept in the table "codes", the SMS), SF06 checks it, SF04 sets the new password, SF03 changes
 * it; IF12 saves the profile (IF01 loads it, see LoginActions); IF19 the consultation services;
 * IF24/IF23 the duty schedule; IF25 the income by service item.
 */
final class AccountActions {

	private static final SecureRandom RANDOM = new SecureRandom();
	private static final String[] PROFILE = { "DOCTOR_SEX", "DOCTOR_SFCODE", "DOCTOR_MOBILE", "DOCTOR_BEGOODAT",
			"DOCTOR_BRIEF", "DOCTOR_JOBTITLE" };

	private AccountActions() {
	}

	static void register(final StubServer server) {
		server.addOpen("SF05", call -> sendCode(server, call));
		server.addOpen("SF06", call -> checkCode(server, call));
		server.addOpen("SF04", call -> resetPassword(server, call));
		server.add("SF03", call -> changePassword(call));
		server.add("IF12", call -> saveProfile(server, call));
		server.add("IF19", call -> saveService(server, call));
		server.add("IF24", call -> {
			JsonObject lReply = new JsonObject();
			JsonObject lRow = server.find("schedules", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
			lReply.addProperty("SCHEDUAL", lRow == null ? "0000000_0000000" : str(lRow, "SCHEDULING"));
			return lReply;
		});
		server.add("IF23", call -> saveSchedule(server, call));
		server.add("IF25", call -> income(server, call));
	}

	/** A new six-digit code for the doctor whose mobile is mPhone, replacing an earlier one. */
	private static JsonObject sendCode(StubServer server, StubServer.Call call) {
		if (server.find("doctors", "DOCTOR_MOBILE", call.get("mPhone")) == null) {
			throw new StubServer.Refusal(400, "该手机号未注册");
		}
		JsonObject lOld = server.find("codes", "MOBILE", call.get("mPhone"));
		if (lOld != null) {
			server.delete("codes", lOld);
		}
		JsonObject lCode = new JsonObject();
		lCode.addProperty("MOBILE", call.get("mPhone"));
		lCode.addProperty("SERIAL", call.get("mRandomNumber"));
		lCode.addProperty("CODE", String.format("%06d", RANDOM.nextInt(1000000)));
		lCode.addProperty("CHECKED", "0");
		server.insert("codes", lCode);
		return result("1");
	}

	/** The code entered (sent as mRandomNumber) must be the one last sent to mPhone. */
	private static JsonObject checkCode(StubServer server, StubServer.Call call) {
		JsonObject lCode = server.find("codes", "MOBILE", call.get("mPhone"));
		if (lCode == null || !str(lCode, "CODE").equals(call.get("mRandomNumber"))) {
			throw new StubServer.Refusal(400, "验证码错误");
		}
		lCode.addProperty("CHECKED", "1");
		return result("1");
	}

	/** Only after the mobile's code was checked; the code is used up. */
	private static JsonObject resetPassword(StubServer server, StubServer.Call call) {
		JsonObject lCode = server.find("codes", "MOBILE", call.get("mPhone"));
		if (lCode == null || !"1".equals(str(lCode, "CHECKED")) || call.get("mPasswordMD5") == null) {
			throw new StubServer.Refusal(400, "请先验证手机号");
		}
		server.delete("codes", lCode);
		server.find("doctors", "DOCTOR_MOBILE", call.get("mPhone")).addProperty("PASSWORD_MD5", call.get("mPasswordMD5"));
		return result("1");
	}

	private static JsonObject changePassword(StubServer.Call call) {
		String lOld = call.get("RESIDENT_OLD_PASSWORD");
		String lNew = call.get("RESIDENT_NEW_PASSWORD");
		if (lOld == null || !lOld.equalsIgnoreCase(str(call.doctor, "PASSWORD_MD5"))) {
			throw new StubServer.Refusal(400, "旧密码错误");
		}
		if (lNew == null) {
			throw new StubServer.Refusal(400, "请输入新密码");
		}
		call.doctor.addProperty("PASSWORD_MD5", lNew);
		return result("1");
	}

	/** Stores each profile field sent; a photo only when one is sent; a mobile no other doctor has. */
	private static JsonObject saveProfile(StubServer server, StubServer.Call call) {
		JsonObject lOwner = server.find("doctors", "DOCTOR_MOBILE", call.get("DOCTOR_MOBILE"));
		if (lOwner != null && lOwner != call.doctor) {
			throw new StubServer.Refusal(400, "该手机号已被其他医生使用");
		}
		for (String lField : PROFILE) {
			if (call.get(lField) != null) {
				call.doctor.addProperty(lField, call.get(lField));
			}
		}
		if (call.get("DOCTOR_IMG") != null && call.get("DOCTOR_IMG").length() > 0) {
			call.doctor.addProperty("IMG", call.get("DOCTOR_IMG"));
		}
		JsonObject lReply = new JsonObject();
		lReply.addProperty("mRESULT", "1");
		return lReply;
	}

	/** One service per doctor and TYPE (1 health, 2 video consultation); a new one replaces the old. */
	private static JsonObject saveService(StubServer server, StubServer.Call call) {
		String lType = call.get("TYPE");
		if (!"1".equals(lType) && !"2".equals(lType)) {
			throw new StubServer.Refusal(400, "未知的服务类型");
		}
		if (call.get("WEEK") == null || !call.get("WEEK").matches("[1-7](,[1-7])*") || call.get("START_PERIOD") == null
				|| call.get("END_PERIOD") == null) {
			throw new StubServer.Refusal(400, "请填写服务时间");
		}
		if (call.get("PRICE") == null) {
			throw new StubServer.Refusal(400, "请选择服务价格");
		}
		for (JsonObject lOld : server.rows("services", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"))) {
			if (lType.equals(str(lOld, "TYPE"))) {
				server.delete("services", lOld);
			}
		}
		JsonObject lService = new JsonObject();
		lService.addProperty("DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
		for (String lField : new String[] { "TYPE", "WEEK", "PRICE", "START_PERIOD", "END_PERIOD" }) {
			lService.addProperty(lField, call.get(lField));
		}
		server.insert("services", lService);
		return result("1");
	}

	/** Seven morning codes, "_", seven afternoon codes; each 0 rest, 1 on duty, 2 follow-up visits. */
	private static JsonObject saveSchedule(StubServer server, StubServer.Call call) {
		String lScheduling = call.get("SCHEDULING");
		if (lScheduling == null || !lScheduling.matches("[012]{7}_[012]{7}")) {
			throw new StubServer.Refusal(400, "排班格式错误");
		}
		JsonObject lRow = server.find("schedules", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
		if (lRow == null) {
			lRow = new JsonObject();
			lRow.addProperty("DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
			server.insert("schedules", lRow);
		}
		lRow.addProperty("SCHEDULING", lScheduling);
		return result("1");
	}

	/** The doctor's paid services grouped by item (FWXM): count (GZL) and amount (FWSR), and their total. */
	private static JsonObject income(StubServer server, StubServer.Call call) {
		Map<String, BigDecimal> lAmounts = new LinkedHashMap<String, BigDecimal>();
		Map<String, Integer> lCounts = new LinkedHashMap<String, Integer>();
		BigDecimal lSum = BigDecimal.ZERO;
		for (JsonObject lRecord : server.rows("incomes", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"))) {
			String lItem = str(lRecord, "FWXM");
			BigDecimal lAmount = new BigDecimal(str(lRecord, "AMOUNT"));
			lAmounts.put(lItem, lAmounts.containsKey(lItem) ? lAmounts.get(lItem).add(lAmount) : lAmount);
			lCounts.put(lItem, lCounts.containsKey(lItem) ? lCounts.get(lItem) + 1 : 1);
			lSum = lSum.add(lAmount);
		}
		JsonArray lList = new JsonArray();
		for (String lItem : StubServer.page(new ArrayList<String>(lAmounts.keySet()), call)) {
			JsonObject lRow = new JsonObject();
			lRow.addProperty("FWXM", lItem);
			lRow.addProperty("GZL", String.valueOf(lCounts.get(lItem)));
			lRow.addProperty("FWSR", lAmounts.get(lItem).setScale(2).toPlainString());
			lList.add(lRow);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		lReply.addProperty("sumIncome", lSum.setScale(2).toPlainString());
		return lReply;
	}
}
