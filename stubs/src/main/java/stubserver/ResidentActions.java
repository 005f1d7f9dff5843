package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stands in for the backend's resident actions: AL02 resident details, AL03 end a contract, SG01
 * load a scanned resident, SG02 sign one, SG03 save labels / note / attention, IF05 special
 * attention, IF07 label counts, IF08 residents of a label, SG07 pending signing requests, SG08
 * accept one. A resident row carries its doctor (DOCTOR_ID, SIGNED, SIGN_TIME) and its labels as
 * RESIDENT_LABEL_IMG "id,name||id,name".
 */
final class ResidentActions {

	private ResidentActions() {
	}

	static void register(final StubServer server) {
		server.add("AL02", call -> residentInfo(signed(server, call)));
		server.add("AL03", call -> {
			signed(server, call).addProperty("SIGNED", "0");
			return LoginActions.result("1");
		});
		server.add("SG01", call -> residentInfo(resident(server, call)));
		server.add("SG02", call -> sign(server, call));
		server.add("SG03", call -> {
			remarks(server, signed(server, call), call);
			return LoginActions.result("1");
		});
		server.add("IF05", call -> specialAttention(server, call));
		server.add("IF07", call -> labels(server, call));
		server.add("IF08", call -> labelResidents(server, call));
		server.add("SG07", call -> signRequests(server, call));
		server.add("SG08", call -> acceptRequest(server, call));
	}

	/** The request's RESIDENT_ID row; refused when there is none. */
	private static JsonObject resident(StubServer server, StubServer.Call call) {
		JsonObject lResident = server.find("residents", "RESIDENT_ID", call.get("RESIDENT_ID"));
		if (lResident == null) {
			throw new StubServer.Refusal(404, "未找到该居民");
		}
		return lResident;
	}

	/** The request's resident, who must be signed with the calling doctor. */
	private static JsonObject signed(StubServer server, StubServer.Call call) {
		JsonObject lResident = resident(server, call);
		if (!isSignedWith(lResident, call.doctor)) {
			throw new StubServer.Refusal(403, "该居民不是您的签约居民");
		}
		return lResident;
	}

	private static boolean isSignedWith(JsonObject resident, JsonObject doctor) {
		return "1".equals(str(resident, "SIGNED")) && str(doctor, "DOCTOR_ID").equals(str(resident, "DOCTOR_ID"));
	}

	private static JsonObject residentInfo(JsonObject resident) {
		JsonObject lReply = new JsonObject();
		for (String lKey : new String[] { "RESIDENT_ID", "RESIDENT_NAME", "RESIDENT_SEX", "RESIDENT_PHOTO",
				"RESIDENT_MOBILE", "RESIDENT_SFCODE", "RESIDENT_ADDRESS", "RESIDENT_AGE", "RESIDENT_CARD_NUM",
				"RESIDENT_LABEL_IMG", "IS_ATTENTION", "SIGNED_DESC" }) {
			lReply.addProperty(lKey, str(resident, lKey));
		}
		return lReply;
	}

	/** Signs the scanned resident with the doctor, with the labels, note and attention sent. */
	private static JsonObject sign(StubServer server, StubServer.Call call) {
		JsonObject lResident = resident(server, call);
		take(server, lResident, call.doctor);
		remarks(server, lResident, call);
		return LoginActions.result("1");
	}

	/** Makes the resident the doctor's, signed now: refused when already signed (with anyone); ends pending requests. */
	private static void take(StubServer server, JsonObject resident, JsonObject doctor) {
		if ("1".equals(str(resident, "SIGNED"))) {
			throw new StubServer.Refusal(409, isSignedWith(resident, doctor) ? "该居民已与您签约" : "该居民已与其他医生签约");
		}
		resident.addProperty("DOCTOR_ID", str(doctor, "DOCTOR_ID"));
		resident.addProperty("SIGNED", "1");
		resident.addProperty("SIGN_TIME", new SimpleDateFormat(HomeActions.TIME).format(new Date()));
		for (JsonObject lRequest : server.rows("sign_requests", "RESIDENT_ID", str(resident, "RESIDENT_ID"))) {
			lRequest.addProperty("STATE", str(doctor, "DOCTOR_ID").equals(str(lRequest, "DOCTOR_ID")) ? "1" : "2");
		}
	}

	/** LABEL_ID ("4,3," label ids), DESCRIPTION and IS_ATTENTION onto the resident, where sent. */
	private static void remarks(StubServer server, JsonObject resident, StubServer.Call call) {
		if (call.get("LABEL_ID") != null) {
			List<String> lLabels = new ArrayList<String>();
			for (String lId : call.get("LABEL_ID").split(",")) {
				JsonObject lLabel = server.find("labels", "LABEL_ID", lId.trim());
				if (lLabel != null) {
					lLabels.add(lId.trim() + "," + str(lLabel, "LABEL_NAME"));
				}
			}
			resident.addProperty("RESIDENT_LABEL_IMG", String.join("||", lLabels));
		}
		if (call.get("DESCRIPTION") != null) {
			resident.addProperty("SIGNED_DESC", call.get("DESCRIPTION"));
		}
		if (call.get("IS_ATTENTION") != null) {
			resident.addProperty("IS_ATTENTION", call.get("IS_ATTENTION"));
		}
	}

	private static boolean hasLabel(JsonObject resident, String labelId) {
		String lLabels = str(resident, "RESIDENT_LABEL_IMG");
		if (lLabels == null || labelId == null) {
			return false;
		}
		for (String lLabel : lLabels.split("\\|\\|")) {
			if (lLabel.split(",")[0].equals(labelId)) {
				return true;
			}
		}
		return false;
	}

	/** A resident as the list items (JkxSpecialAttentResponse) carry one. */
	private static JsonObject item(JsonObject resident) {
		JsonObject lItem = new JsonObject();
		for (String lKey : new String[] { "RESIDENT_ID", "RESIDENT_NAME", "RESIDENT_PHOTO", "RESIDENT_MOBILE",
				"RESIDENT_LABEL_IMG" }) {
			lItem.addProperty(lKey, str(resident, lKey));
		}
		return lItem;
	}

	/** One page of items as {mList}; no mList when the page is empty (the client reads that as no data). */
	private static JsonObject list(List<JsonObject> items, StubServer.Call call) {
		JsonObject lReply = new JsonObject();
		List<JsonObject> lPage = StubServer.page(items, call);
		if (!lPage.isEmpty()) {
			JsonArray lList = new JsonArray();
			for (JsonObject lItem : lPage) {
				lList.add(lItem);
			}
			lReply.add("mList", lList);
		}
		return lReply;
	}

	private static JsonObject specialAttention(StubServer server, StubServer.Call call) {
		List<JsonObject> lItems = new ArrayList<JsonObject>();
		for (JsonObject lResident : LoginActions.signedResidents(server, call.doctor)) {
			if ("1".equals(str(lResident, "IS_ATTENTION"))) {
				lItems.add(item(lResident));
			}
		}
		return list(lItems, call);
	}

	/** Each label that some signed resident of the doctor has, with how many have it. */
	private static JsonObject labels(StubServer server, StubServer.Call call) {
		List<JsonObject> lItems = new ArrayList<JsonObject>();
		for (JsonObject lLabel : server.rows("labels")) {
			int lCount = 0;
			for (JsonObject lResident : LoginActions.signedResidents(server, call.doctor)) {
				lCount += hasLabel(lResident, str(lLabel, "LABEL_ID")) ? 1 : 0;
			}
			if (lCount > 0) {
				JsonObject lItem = new JsonObject();
				lItem.addProperty("LABEL_ID", str(lLabel, "LABEL_ID"));
				lItem.addProperty("LABEL_NAME", str(lLabel, "LABEL_NAME"));
				lItem.addProperty("SIGNED_NUM", String.valueOf(lCount));
				lItems.add(lItem);
			}
		}
		return list(lItems, call);
	}

	private static JsonObject labelResidents(StubServer server, StubServer.Call call) {
		List<JsonObject> lItems = new ArrayList<JsonObject>();
		for (JsonObject lResident : LoginActions.signedResidents(server, call.doctor)) {
			if (hasLabel(lResident, call.get("LABEL_ID"))) {
				lItems.add(item(lResident));
			}
		}
		return list(lItems, call);
	}

	/** The doctor's pending (STATE "0") requests with their residents. */
	private static JsonObject signRequests(StubServer server, StubServer.Call call) {
		List<JsonObject> lItems = new ArrayList<JsonObject>();
		for (JsonObject lRequest : server.rows("sign_requests", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"))) {
			JsonObject lResident = server.find("residents", "RESIDENT_ID", str(lRequest, "RESIDENT_ID"));
			if ("0".equals(str(lRequest, "STATE")) && lResident != null) {
				JsonObject lItem = item(lResident);
				lItem.addProperty("STATE", "0");
				lItems.add(lItem);
			}
		}
		return list(lItems, call);
	}

	/** Accepts the resident's pending request to this doctor: signs them. */
	private static JsonObject acceptRequest(StubServer server, StubServer.Call call) {
		for (JsonObject lRequest : server.rows("sign_requests", "RESIDENT_ID", call.get("RESIDENT_ID"))) {
			if ("0".equals(str(lRequest, "STATE")) && str(call.doctor, "DOCTOR_ID").equals(str(lRequest, "DOCTOR_ID"))) {
				take(server, resident(server, call), call.doctor);
				return LoginActions.result("1");
			}
		}
		throw new StubServer.Refusal(404, "该签约请求不存在");
	}
}
