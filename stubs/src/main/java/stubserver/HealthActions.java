package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the backend's resident health actions: AL04/AL05 blood
 * pressure and blood sugar records, AL06 TCM constitution result, AL07 the doctor's advice on a
 * record, AL08 health archives, AL16/AL17/AL18 service packages and their confirmed services,
 * IF22 my team, IF26/IF27 vaccination reminders.
 */
final class HealthActions {

	/** AL07's TYPE → the table of the record the advice is on and the field that keeps it. */
	private static final String[][] ADVICE_ON = { { "1", "bp_records", "DESC" }, { "2", "bs_records", "ADVICE" },
			{ "3", "tcm_results", "ADVICE" } };

	private HealthActions() {
	}

	static void register(final StubServer server) {
		server.add("AL04", call -> records(server, call, "bp_records", "SBP", "DBP", "HEARTRATE", "DESC"));
		server.add("AL05", call -> records(server, call, "bs_records", "VALUE", "TEST_TYPE", "ADVICE"));
		server.add("AL06", call -> tcmResult(server, call));
		server.add("AL07", call -> "4".equals(call.get("TYPE")) || "5".equals(call.get("TYPE"))
				? HomeActions.reportAdvice(server, call) : advice(server, call));
		server.add("AL08", call -> archives(server, call));
		server.add("AL16", call -> serviceBags(server, call));
		server.add("AL17", call -> executeCase(server, call));
		server.add("AL18", call -> confirmService(server, call));
		server.add("IF22", call -> team(server, call));
		server.add("IF26", call -> vaccinations(server, call));
		server.add("IF27", call -> notifyVaccination(server, call));
	}

	/** The doctor's signed resident of that id; refused when there is none. */
	private static JsonObject resident(StubServer server, StubServer.Call call, String residentId) {
		for (JsonObject lResident : LoginActions.signedResidents(server, call.doctor)) {
			if (lResident.get("RESIDENT_ID").getAsString().equals(residentId)) {
				return lResident;
			}
		}
		throw new StubServer.Refusal(404, "没有该签约居民");
	}

	/** A record row with the resident's name, sex and age, as the record screens show it. */
	private static JsonObject record(JsonObject row, JsonObject resident, String... fields) {
		JsonObject lItem = new JsonObject();
		lItem.addProperty("ID", str(row, "ID"));
		lItem.addProperty("MEMBER_ID", str(row, "RESIDENT_ID"));
		lItem.addProperty("NAME", str(resident, "RESIDENT_NAME"));
		lItem.addProperty("SEX", str(resident, "RESIDENT_SEX"));
		lItem.addProperty("AGE", str(resident, "RESIDENT_AGE"));
		lItem.addProperty("TIME", str(row, "TIME"));
		for (String lField : fields) {
			lItem.addProperty(lField, str(row, lField));
		}
		return lItem;
	}

	/** One page of the resident's records, newest first. */
	private static JsonObject records(StubServer server, StubServer.Call call, String table, String... fields) {
		JsonObject lResident = resident(server, call, call.get("RESIDENT_ID"));
		List<JsonObject> lRows = newestFirst(server.rows(table, "RESIDENT_ID", call.get("RESIDENT_ID")), "TIME");
		JsonArray lList = new JsonArray();
		for (JsonObject lRow : StubServer.page(lRows, call)) {
			lList.add(record(lRow, lResident, fields));
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** The resident's latest constitution result; no ID when the resident has none. */
	private static JsonObject tcmResult(StubServer server, StubServer.Call call) {
		JsonObject lResident = resident(server, call, call.get("RESIDENT_ID"));
		List<JsonObject> lRows = newestFirst(server.rows("tcm_results", "RESIDENT_ID", call.get("RESIDENT_ID")), "TIME");
		if (lRows.isEmpty()) {
			return new JsonObject();
		}
		return record(lRows.get(0), lResident, "MILE", "GAS_WEAKNESS", "SUN_WEAKNESS", "SHADE_WEAKNESS", "PHLEGM_DAMP",
				"DAMP_HOT", "BOOD_STATIS", "GAS_STASIS", "SPECIAL", "ADVICE");
	}

	/** Keeps the advice on the record TYPE and ID name, when it is a record of the doctor's resident. */
	private static JsonObject advice(StubServer server, StubServer.Call call) {
		String lAdvice = call.get("DESC");
		for (String[] lOn : ADVICE_ON) {
			JsonObject lRecord = lOn[0].equals(call.get("TYPE")) ? server.find(lOn[1], "ID", call.get("ID")) : null;
			if (lRecord != null && lAdvice != null && lAdvice.trim().length() > 0) {
				resident(server, call, str(lRecord, "RESIDENT_ID"));
				lRecord.addProperty(lOn[2], lAdvice);
				lRecord.addProperty("D_ID", str(call.doctor, "DOCTOR_ID"));
				return LoginActions.result("1");
			}
		}
		return LoginActions.result("0");
	}

	/** One page of the archive items of that kind (TYPE 1 personal, 2 public health, 3 EMR) for the ID number. */
	private static JsonObject archives(StubServer server, StubServer.Call call) {
		JsonArray lList = new JsonArray();
		for (JsonObject lRow : StubServer.page(archiveRows(server, call), call)) {
			JsonObject lItem = lRow.deepCopy();
			lItem.addProperty("URL", server.baseUrl() + str(lRow, "URL"));
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	private static List<JsonObject> archiveRows(StubServer server, StubServer.Call call) {
		List<JsonObject> lRows = new ArrayList<JsonObject>();
		for (JsonObject lRow : server.rows("archives", "SFCODE", call.get("SFCODE"))) {
			if (str(lRow, "ARCHIVES_TYPE").equals(call.get("TYPE"))) {
				lRows.add(lRow);
			}
		}
		return newestFirst(lRows, "ARCHIVES_DATE");
	}

	private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
		Collections.sort(rows, (a, b) -> str(b, key).compareTo(str(a, key)));
		return rows;
	}

	/** The service packages opened for the resident. */
	private static JsonObject serviceBags(StubServer server, StubServer.Call call) {
		resident(server, call, call.get("MEMBER_ID"));
		JsonArray lBags = new JsonArray();
		for (JsonObject lBag : server.rows("service_bags", "MEMBER_ID", call.get("MEMBER_ID"))) {
			lBags.add(lBag);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("PAGE", lBags);
		return lReply;
	}

	/** One package of the resident with each service item's confirmed deliveries (PLAN). */
	private static JsonObject executeCase(StubServer server, StubServer.Call call) {
		JsonObject lResident = resident(server, call, call.get("MEMBER_ID"));
		JsonObject lBag = bag(server, call.get("MEMBER_ID"), call.get("ID"));
		if (lBag == null) {
			throw new StubServer.Refusal(404, "没有该服务包");
		}
		JsonObject lReply = lBag.deepCopy();
		lReply.addProperty("MEMBER_NAME", str(lResident, "RESIDENT_NAME"));
		for (JsonElement lProject : lReply.getAsJsonArray("PROJECT")) {
			JsonArray lPlan = new JsonArray();
			for (JsonObject lDone : server.rows("service_plans", "MEMBER_ID", call.get("MEMBER_ID"))) {
				if (str(lDone, "PROJECT_ID").equals(str(lProject.getAsJsonObject(), "ID"))) {
					lPlan.add(lDone);
				}
			}
			lProject.getAsJsonObject().add("PLAN", lPlan);
		}
		return lReply;
	}

	private static JsonObject bag(StubServer server, String memberId, String bagId) {
		for (JsonObject lBag : server.rows("service_bags", "MEMBER_ID", memberId)) {
			if (str(lBag, "ID").equals(bagId)) {
				return lBag;
			}
		}
		return null;
	}

	/** Records today's delivery of the service item ID to the resident; "0" when no package of theirs holds it. */
	private static JsonObject confirmService(StubServer server, StubServer.Call call) {
		resident(server, call, call.get("MEMBER_ID"));
		for (JsonObject lBag : server.rows("service_bags", "MEMBER_ID", call.get("MEMBER_ID"))) {
			for (JsonElement lProject : lBag.getAsJsonArray("PROJECT")) {
				if (str(lProject.getAsJsonObject(), "ID").equals(call.get("ID"))) {
					JsonObject lDone = new JsonObject();
					lDone.addProperty("MEMBER_ID", call.get("MEMBER_ID"));
					lDone.addProperty("PROJECT_ID", call.get("ID"));
					lDone.addProperty("TIME", LocalDate.now().toString());
					lDone.addProperty("STATUS", "0");
					lDone.addProperty("SCORE", "");
					lDone.addProperty("CONTENT", "");
					server.insert("service_plans", lDone);
					return LoginActions.result("1");
				}
			}
		}
		return LoginActions.result("0");
	}

	/** The members of the doctor's team, the leader first, one page. */
	private static JsonObject team(StubServer server, StubServer.Call call) {
		JsonObject lMine = server.find("teams", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
		List<JsonObject> lMembers = lMine == null ? new ArrayList<JsonObject>() : server.rows("teams", "TEAM_ID", str(lMine, "TEAM_ID"));
		Collections.sort(lMembers, (a, b) -> str(b, "IS_PRESIDE").compareTo(str(a, "IS_PRESIDE")));
		JsonArray lList = new JsonArray();
		for (JsonObject lMember : StubServer.page(lMembers, call)) {
			JsonObject lDoctor = server.find("doctors", "DOCTOR_ID", str(lMember, "DOCTOR_ID"));
			JsonObject lItem = lMember.deepCopy();
			for (String lKey : new String[] { "DOCTOR_NAME", "DOCTOR_JOBTITLE", "DOCTOR_SEX", "BASEAGENCY_NAME",
					"DOCTOR_BEGOODAT", "DOCTOR_BRIEF" }) {
				lItem.add(lKey, lDoctor.get(lKey));
			}
			lItem.add("DOCTOR_IMG", lDoctor.get("IMG"));
			lItem.addProperty("VIDEO_PRICE", price(server, lDoctor, "2"));
			lItem.addProperty("HEALTH_PRICE", price(server, lDoctor, "1"));
			lItem.addProperty("SIGNED_NUM", String.valueOf(LoginActions.signedResidents(server, lDoctor).size()));
			lItem.addProperty("SERVER_NUM", String.valueOf(server.rows("evaluations", "DOCTOR_ID", str(lDoctor, "DOCTOR_ID")).size()));
			lItem.addProperty("SATISFACTION", LoginActions.satisfaction(server, lDoctor));
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** The PRICE of the doctor's service of that TYPE (IF19: 1 health, 2 video consultation); "0" when none is set. */
	private static String price(StubServer server, JsonObject doctor, String type) {
		for (JsonObject lService : server.rows("services", "DOCTOR_ID", str(doctor, "DOCTOR_ID"))) {
			if (type.equals(str(lService, "TYPE"))) {
				return str(lService, "PRICE");
			}
		}
		return "0";
	}

	/** One page of the vaccinations due for the doctor's residents' children, the soonest first. */
	private static JsonObject vaccinations(StubServer server, StubServer.Call call) {
		List<JsonObject> lDue = server.rows("vaccinations", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
		Collections.sort(lDue, (a, b) -> str(a, "TIME").compareTo(str(b, "TIME")));
		JsonArray lList = new JsonArray();
		for (JsonObject lRow : StubServer.page(lDue, call)) {
			lList.add(lRow);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** Marks the family's vaccination (child, vaccine, date) as reminded; "0" when the doctor has no such one. */
	private static JsonObject notifyVaccination(StubServer server, StubServer.Call call) {
		for (JsonObject lRow : server.rows("vaccinations", "FAMILY_ID", call.get("FAMILY_ID"))) {
			if (str(lRow, "DOCTOR_ID").equals(str(call.doctor, "DOCTOR_ID")) && str(lRow, "CHILD_NAME").equals(call.get("CHILD_NAME"))
					&& str(lRow, "NAME").equals(call.get("NAME")) && str(lRow, "TIME").equals(call.get("TIME"))) {
				lRow.addProperty("STATUS", "1");
				return LoginActions.result("1");
			}
		}
		return LoginActions.result("0");
	}
}
