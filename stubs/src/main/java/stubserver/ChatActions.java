package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's chat side: IM03 conversations, IM07 quick phrases, IM05 medicine
 * search, IM06 one medicine.
 */
final class ChatActions {

	private ChatActions() {
	}

	static void register(final StubServer server) {
		server.add("IM03", call -> conversations(server, call));
		server.add("IM07", call -> list(server.rows("phrases", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID")), "CONTENT"));
		server.add("IM05", call -> medicines(server, call));
		server.add("IM06", call -> {
			JsonObject lMedicine = server.find("medicines", "ID", call.get("DRUG_ID"));
			if (lMedicine == null) {
				throw new StubServer.Refusal(404, "药品不存在");
			}
			return lMedicine;
		});
	}

	/** The doctor's latest message with each resident, newest first, one page. */
	private static JsonObject conversations(StubServer server, StubServer.Call call) {
		Map<String, JsonObject> lLatest = new LinkedHashMap<String, JsonObject>();
		for (JsonObject lMessage : server.rows("chat_messages", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"))) {
			JsonObject lKept = lLatest.get(str(lMessage, "RESIDENT_ID"));
			if (lKept == null || str(lMessage, "TIME").compareTo(str(lKept, "TIME")) >= 0) {
				lLatest.put(str(lMessage, "RESIDENT_ID"), lMessage);
			}
		}
		List<JsonObject> lSorted = new ArrayList<JsonObject>(lLatest.values());
		Collections.sort(lSorted, (a, b) -> str(b, "TIME").compareTo(str(a, "TIME")));
		JsonArray lList = new JsonArray();
		for (JsonObject lMessage : StubServer.page(lSorted, call)) {
			JsonObject lResident = server.find("residents", "RESIDENT_ID", str(lMessage, "RESIDENT_ID"));
			JsonObject lItem = new JsonObject();
			lItem.addProperty("mDoctorId", str(lMessage, "DOCTOR_ID"));
			lItem.addProperty("mResidentId", str(lMessage, "RESIDENT_ID"));
			lItem.addProperty("mResidentName", str(lResident, "RESIDENT_NAME"));
			lItem.addProperty("mResidentMobile", str(lResident, "RESIDENT_MOBILE"));
			lItem.addProperty("mResidentImage", str(lResident, "RESIDENT_PHOTO"));
			lItem.addProperty("mLastContent", str(lMessage, "CONTENT"));
			lItem.addProperty("mMessageType", str(lMessage, "TYPE"));
			// the app reads the time with the pattern " yyyy-MM-dd HH:mm:ss " (spaces included)
			lItem.addProperty("mMsgCreateTime", " " + str(lMessage, "TIME") + " ");
			lItem.addProperty("mMsgSendTime", " " + str(lMessage, "TIME") + " ");
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** Medicines whose mnemonic (BOPOMOFO) starts with mMnemonic or whose name holds it, one page; all without one. */
	private static JsonObject medicines(StubServer server, StubServer.Call call) {
		String lKey = call.get("mMnemonic") == null ? "" : call.get("mMnemonic").toUpperCase();
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lMedicine : server.rows("medicines")) {
			if (str(lMedicine, "BOPOMOFO").startsWith(lKey) || str(lMedicine, "DRUG_NAME").contains(lKey)) {
				lFound.add(lMedicine);
			}
		}
		JsonArray lList = new JsonArray();
		for (JsonObject lMedicine : StubServer.page(lFound, call)) {
			lList.add(lMedicine);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** {"mList": [the field of each row]} */
	private static JsonObject list(List<JsonObject> rows, String field) {
		JsonArray lList = new JsonArray();
		for (JsonObject lRow : rows) {
			lList.add(str(lRow, field));
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}
}
