package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the backend's ID-card collection (MC01 insurance number by ID number, MC02 commit,
 * MC03 list and search, MC05 delete) and health-device binding (AL10 device status, AL11 bind,
 * AL12 unbind, AL13 family members, AL14 bound devices of the doctor's residents).
 */
final class AcquisitionBindActions {

	private static final String[] CARD_FIELDS = { "et_name", "et_sex", "et_nation", "et_year", "et_month", "et_day",
			"et_address", "et_id_number", "et_suing_authority", "et_suing_date", "et_contact_info", "et_personal_code",
			"ib_selected" };

	private AcquisitionBindActions() {
	}

	static void register(final StubServer server) {
		server.add("MC01", call -> ruralInsurance(server, call));
		server.add("MC02", call -> commitCard(server, call));
		server.add("MC03", call -> cards(server, call));
		server.add("MC05", call -> {
			JsonObject lCard = ownCard(server, call, call.get("ID"));
			if (lCard != null) {
				server.delete("acquisitions", lCard);
			}
			return LoginActions.result(lCard == null ? "0" : "1");
		});
		server.add("AL10", call -> deviceStatus(server, call));
		server.add("AL11", call -> bind(server, call));
		server.add("AL12", call -> {
			JsonObject lBind = null;
			for (JsonObject lOwn : binds(server, call.doctor)) {
				lBind = call.get("ID") != null && call.get("ID").equals(str(lOwn, "ID")) ? lOwn : lBind;
			}
			if (lBind != null) {
				server.delete("device_binds", lBind);
			}
			return LoginActions.result(lBind == null ? "0" : "1");
		});
		server.add("AL13", call -> {
			JsonArray lList = new JsonArray();
			for (JsonObject lMember : server.rows("family_members", "MEMBER_ID", call.get("MEMBER_ID"))) {
				lList.add(lMember);
			}
			JsonObject lReply = new JsonObject();
			lReply.add("mList", lList);
			return lReply;
		});
		server.add("AL14", call -> bindList(server, call));
	}

	/** The insurance (NH) number of the resident holding this ID number; refused when there is none. */
	private static JsonObject ruralInsurance(StubServer server, StubServer.Call call) {
		JsonObject lResident = server.find("residents", "RESIDENT_SFCODE", call.get("SFCODE"));
		if (lResident == null) {
			throw new StubServer.Refusal(400, "未查询到该身份证号的参合信息");
		}
		JsonObject lReply = new JsonObject();
		lReply.addProperty("NH_NUMBER", str(lResident, "RESIDENT_CARD_NUM"));
		return lReply;
	}

	/** A new card (no id) or changes to one of the doctor's cards; RESULT "0" when the id is not the doctor's. */
	private static JsonObject commitCard(StubServer server, StubServer.Call call) {
		String lId = call.get("id");
		JsonObject lCard;
		if (lId == null || lId.isEmpty()) {
			lCard = new JsonObject();
			lCard.addProperty("ID", "A" + UUID.randomUUID().toString().substring(0, 8));
			lCard.addProperty("DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
			lCard.addProperty("CODE", call.get("ac_code") == null ? "" : call.get("ac_code"));
			server.insert("acquisitions", lCard);
		} else {
			lCard = ownCard(server, call, lId);
			if (lCard == null) {
				return LoginActions.result("0");
			}
		}
		for (String lField : CARD_FIELDS) {
			lCard.addProperty(lField, call.get(lField) == null ? "" : call.get(lField));
		}
		return LoginActions.result("1");
	}

	/** The doctor's cards, newest first, whose name, ID number or contact holds KEYWORD; one page. */
	private static JsonObject cards(StubServer server, StubServer.Call call) {
		String lKeyword = call.get("KEYWORD") == null ? "" : call.get("KEYWORD");
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lCard : server.rows("acquisitions", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"))) {
			if (str(lCard, "et_name").contains(lKeyword) || str(lCard, "et_id_number").contains(lKeyword)
					|| str(lCard, "et_contact_info").contains(lKeyword)) {
				lFound.add(0, lCard);
			}
		}
		JsonArray lList = new JsonArray();
		for (JsonObject lCard : StubServer.page(lFound, call)) {
			lList.add(lCard);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	private static JsonObject ownCard(StubServer server, StubServer.Call call, String id) {
		JsonObject lCard = server.find("acquisitions", "ID", id);
		return lCard != null && str(call.doctor, "DOCTOR_ID").equals(str(lCard, "DOCTOR_ID")) ? lCard : null;
	}

	/** STATUS "0" when no one holds the device, else "1" with its holder and receiver. */
	private static JsonObject deviceStatus(StubServer server, StubServer.Call call) {
		JsonObject lBind = boundDevice(server, call.get("DEVICE_ID"), call.get("TYPE"));
		JsonObject lReply = lBind == null ? new JsonObject() : bindRow(server, lBind);
		lReply.addProperty("STATUS", lBind == null ? "0" : "1");
		if (lBind != null) {
			lReply.addProperty("SALUATION_NAME", str(lReply, "RECEIVE_NAME"));
		}
		return lReply;
	}

	/** Binds a free device to one of the doctor's residents; RESULT "0" when the device is already bound. */
	private static JsonObject bind(StubServer server, StubServer.Call call) {
		boolean lOwn = false;
		for (JsonObject lResident : LoginActions.signedResidents(server, call.doctor)) {
			lOwn |= str(lResident, "RESIDENT_ID").equals(call.get("MEMBER_ID"));
		}
		if (!lOwn) {
			throw new StubServer.Refusal(400, "居民不存在");
		}
		if (call.get("DEVICE_ID") == null || boundDevice(server, call.get("DEVICE_ID"), call.get("TYPE")) != null) {
			return LoginActions.result("0");
		}
		JsonObject lBind = new JsonObject();
		lBind.addProperty("ID", "B" + UUID.randomUUID().toString().substring(0, 8));
		for (String lField : new String[] { "MEMBER_ID", "DEVICE_ID", "TYPE" }) {
			lBind.addProperty(lField, call.get(lField));
		}
		lBind.addProperty("RECEIVE_MEMBER_ID", call.get("REECEIVE_MEMBER_ID"));
		lBind.addProperty("TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		server.insert("device_binds", lBind);
		return LoginActions.result("1");
	}

	/** The doctor's bound devices, newest first, filtered by resident NAME and device TYPE; mCount counts them all. */
	private static JsonObject bindList(StubServer server, StubServer.Call call) {
		String lName = call.get("NAME") == null ? "" : call.get("NAME");
		String lType = call.get("TYPE") == null ? "" : call.get("TYPE");
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lBind : binds(server, call.doctor)) {
			JsonObject lRow = bindRow(server, lBind);
			if (str(lRow, "NAME").contains(lName) && (lType.isEmpty() || lType.equals(str(lRow, "TYPE")))) {
				lFound.add(lRow);
			}
		}
		Collections.sort(lFound, (a, b) -> str(b, "TIME").compareTo(str(a, "TIME")));
		JsonArray lList = new JsonArray();
		for (JsonObject lRow : StubServer.page(lFound, call)) {
			lList.add(lRow);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		lReply.addProperty("mCount", String.valueOf(lFound.size()));
		return lReply;
	}

	/** Binds of the doctor's signed residents. */
	private static List<JsonObject> binds(StubServer server, JsonObject doctor) {
		List<JsonObject> lBinds = new ArrayList<JsonObject>();
		for (JsonObject lResident : LoginActions.signedResidents(server, doctor)) {
			lBinds.addAll(server.rows("device_binds", "MEMBER_ID", str(lResident, "RESIDENT_ID")));
		}
		return lBinds;
	}

	private static JsonObject boundDevice(StubServer server, String deviceId, String type) {
		for (JsonObject lBind : server.rows("device_binds", "DEVICE_ID", deviceId)) {
			if (type == null || type.isEmpty() || type.equals(str(lBind, "TYPE"))) {
				return lBind;
			}
		}
		return null;
	}

	/** A bind as the client shows it: the device with its resident's details and the receiver's name. */
	private static JsonObject bindRow(StubServer server, JsonObject bind) {
		JsonObject lResident = server.find("residents", "RESIDENT_ID", str(bind, "MEMBER_ID"));
		JsonObject lReceiver = server.find("family_members", "ID", str(bind, "RECEIVE_MEMBER_ID"));
		JsonObject lRow = new JsonObject();
		lRow.addProperty("ID", str(bind, "ID"));
		lRow.addProperty("NAME", str(lResident, "RESIDENT_NAME"));
		lRow.addProperty("SEX", str(lResident, "RESIDENT_SEX"));
		lRow.addProperty("AGE", str(lResident, "RESIDENT_AGE"));
		lRow.addProperty("URL", str(lResident, "RESIDENT_PHOTO"));
		lRow.addProperty("SFCODE", str(lResident, "RESIDENT_SFCODE"));
		lRow.addProperty("MOBILE", str(lResident, "RESIDENT_MOBILE"));
		lRow.addProperty("DEVICE_ID", str(bind, "DEVICE_ID"));
		lRow.addProperty("TYPE", str(bind, "TYPE"));
		lRow.addProperty("TIME", str(bind, "TIME"));
		lRow.addProperty("RECEIVE_NAME", lReceiver == null ? "" : str(lReceiver, "NAME"));
		return lRow;
	}
}
