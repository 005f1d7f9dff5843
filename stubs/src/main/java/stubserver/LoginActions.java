/*
 * SF01 opens a session for the matched doctor through server.openSession. SF01 and V01 are
 * registered through addOpen, while the handlers that read call.doctor are registered through add.
 * signedResidents treats a resident as signed only when SIGNED is "1", and the other action
 * classes build on it. satisfaction maps a mean score of 1 to 5 onto 20 to 100, so scores 4 and 5
 * give round(9 × 20 / 2) = 90.
 */
package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's start and login chain: V01 version check, SF01 login, IF01 doctor
 * info, C17 home info, SF07 chat registration, AL01 contacts.
 */
final class LoginActions {

	private LoginActions() {
	}

	static void register(final StubServer server) {
		server.addOpen("V01", call -> latestVersion(server, call));
		server.addOpen("SF01", call -> login(server, call));
		server.add("IF01", call -> doctorInfo(server, call.doctor));
		server.add("C17", call -> homeInfo(server, call.doctor));
		server.add("SF07", call -> {
			call.doctor.addProperty("IS_REGISTERIM", "1");
			return result("1");
		});
		server.add("AL01", call -> contacts(server, call));
	}

	/** The newest version of the requested type for the request's channel (or for every channel); {} if none. */
	private static JsonObject latestVersion(StubServer server, StubServer.Call call) {
		JsonObject lNewest = null;
		for (JsonObject lRow : server.rows("versions", "AV_TYPE", call.get("mType"))) {
			String lChannel = str(lRow, "AV_CHANNEL");
			boolean lFits = lChannel == null || lChannel.equals(call.get("AV_CHANNEL"));
			if (lFits && (lNewest == null || Integer.parseInt(str(lRow, "AV_VERSION")) > Integer.parseInt(str(lNewest, "AV_VERSION")))) {
				lNewest = lRow;
			}
		}
		JsonObject lReply = new JsonObject();
		if (lNewest != null) {
			lReply.addProperty("mAvVersion", str(lNewest, "AV_VERSION"));
			lReply.addProperty("mAvIsMajor", str(lNewest, "AV_IS_MAJOR"));
			lReply.addProperty("mAvUrl", server.baseUrl() + str(lNewest, "AV_URL"));
			lReply.addProperty("mAvText", str(lNewest, "AV_TEXT"));
			lReply.addProperty("AV_RESOURCE", str(lNewest, "AV_RESOURCE"));
		}
		return lReply;
	}

	/** Account (or the doctor's mobile) and MD5 password (either case) must match a doctor; the reply carries a new SESSION_ID. */
	private static JsonObject login(StubServer server, StubServer.Call call) {
		JsonObject lDoctor = server.find("doctors", "ACCOUNT", call.get("mAccount"));
		lDoctor = lDoctor != null ? lDoctor : server.find("doctors", "DOCTOR_MOBILE", call.get("mAccount"));
		String lPassword = call.get("mPasswordMD5");
		if (lDoctor == null || lPassword == null || !lPassword.equalsIgnoreCase(str(lDoctor, "PASSWORD_MD5"))) {
			throw new StubServer.Refusal(400, "用户名或密码错误");
		}
		JsonObject lReply = new JsonObject();
		lReply.addProperty("id", str(lDoctor, "DOCTOR_ID"));
		lReply.addProperty("mSessionId", server.openSession(str(lDoctor, "DOCTOR_ID")));
		lReply.addProperty("IS_REGISTERIM", str(lDoctor, "IS_REGISTERIM"));
		return lReply;
	}

	/** The doctor's stored profile (no account data) with the signed count and satisfaction worked out. */
	private static JsonObject doctorInfo(StubServer server, JsonObject doctor) {
		JsonObject lReply = new JsonObject();
		for (Map.Entry<String, JsonElement> lField : doctor.entrySet()) {
			if (!lField.getKey().equals("ACCOUNT") && !lField.getKey().equals("PASSWORD_MD5")) {
				lReply.add(lField.getKey(), lField.getValue());
			}
		}
		lReply.addProperty("DOCTRO_SFCODE", str(doctor, "DOCTOR_SFCODE"));
		lReply.addProperty("SIGNEDNUM", String.valueOf(signedResidents(server, doctor).size()));
		lReply.addProperty("SATISFACTION", satisfaction(server, doctor));
		return lReply;
	}

	private static JsonObject homeInfo(StubServer server, JsonObject doctor) {
		JsonObject lReply = new JsonObject();
		lReply.addProperty("SATISFACTION", satisfaction(server, doctor));
		lReply.addProperty("ORDER_NUM", String.valueOf(signedResidents(server, doctor).size()));
		return lReply;
	}

	/** The doctor's signed residents by first letter, those whose name holds mResident_Name, one page; no mList when no name is asked and the doctor has none. */
	private static JsonObject contacts(StubServer server, StubServer.Call call) {
		String lName = call.get("mResident_Name");
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lResident : signedResidents(server, call.doctor)) {
			if (lName == null || str(lResident, "RESIDENT_NAME").contains(lName)) {
				lFound.add(lResident);
			}
		}
		Collections.sort(lFound, (a, b) -> str(a, "FIRST_LETTER").compareTo(str(b, "FIRST_LETTER")));
		JsonArray lList = new JsonArray();
		for (JsonObject lResident : StubServer.page(lFound, call)) {
			JsonObject lItem = new JsonObject();
			lItem.addProperty("mResident_Id", str(lResident, "RESIDENT_ID"));
			lItem.addProperty("mResident_Name", str(lResident, "RESIDENT_NAME"));
			lItem.addProperty("mResident_Mobile", str(lResident, "RESIDENT_MOBILE"));
			lItem.addProperty("mResident_Img", str(lResident, "RESIDENT_PHOTO"));
			lItem.addProperty("mLabel_Img", str(lResident, "RESIDENT_LABEL_IMG"));
			lItem.addProperty("is_Attention", str(lResident, "IS_ATTENTION"));
			lItem.addProperty("mSFcode", str(lResident, "RESIDENT_SFCODE"));
			lItem.addProperty("R_ID", str(lResident, "RESIDENT_ID")); // the resident's chat id
			lItem.addProperty("FIRST_LATTER", str(lResident, "FIRST_LETTER"));
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		if (lName != null || !lFound.isEmpty()) {
			lReply.add("mList", lList);
		}
		return lReply;
	}

	static List<JsonObject> signedResidents(StubServer server, JsonObject doctor) {
		List<JsonObject> lSigned = new ArrayList<JsonObject>();
		for (JsonObject lResident : server.rows("residents", "DOCTOR_ID", str(doctor, "DOCTOR_ID"))) {
			if ("1".equals(str(lResident, "SIGNED"))) {
				lSigned.add(lResident);
			}
		}
		return lSigned;
	}

	/** Mean score (1 to 5) of the doctor's evaluations as a whole percent; "0" without any. */
	static String satisfaction(StubServer server, JsonObject doctor) {
		List<JsonObject> lEvaluations = server.rows("evaluations", "DOCTOR_ID", str(doctor, "DOCTOR_ID"));
		int lSum = 0;
		for (JsonObject lEvaluation : lEvaluations) {
			lSum += Integer.parseInt(str(lEvaluation, "SCORE"));
		}
		return String.valueOf(lEvaluations.isEmpty() ? 0 : Math.round(lSum * 20f / lEvaluations.size()));
	}

	static JsonObject result(String value) {
		JsonObject lReply = new JsonObject();
		lReply.addProperty("RESULT", value);
		return lReply;
	}
}
