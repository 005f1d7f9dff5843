/*
 * The MH01 handler walks LoginActions.signedResidents and looks up each resident's health_archives
 * row, so IS_RECORD, LABEL and FollowUPTime depend only on whether that row exists.
 */
package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stands in for the backend's mobile public health: MH01 hands the doctor the archives of the
 * residents who signed with them, to keep on the device for offline follow-up visits.
 */
final class PublicHealthActions {

	private PublicHealthActions() {
	}

	static void register(final StubServer server) {
		server.add("MH01", call -> residents(server, call));
	}

	/**
	 * One row per signed resident (the fields of greenDB.Table.Resident), with its archive's label and
	 * last follow-up date; not yet fetched to the device nor visited.
	 */
	private static JsonObject residents(StubServer server, StubServer.Call call) {
		JsonArray lList = new JsonArray();
		for (JsonObject lResident : LoginActions.signedResidents(server, call.doctor)) {
			JsonObject lArchive = server.find("health_archives", "RESIDENT_ID", str(lResident, "RESIDENT_ID"));
			JsonObject lItem = new JsonObject();
			lItem.addProperty("ResidentID", str(lResident, "RESIDENT_ID"));
			lItem.addProperty("ResidentName", str(lResident, "RESIDENT_NAME"));
			lItem.addProperty("ResidentMobile", str(lResident, "RESIDENT_MOBILE"));
			lItem.addProperty("ResidentADDRESS", str(lResident, "RESIDENT_ADDRESS"));
			lItem.addProperty("IfSubmit", "false");
			lItem.addProperty("IfBack", "false");
			lItem.addProperty("IS_RECORD", lArchive == null ? "0" : "1");
			lItem.addProperty("LABEL", lArchive == null ? null : str(lArchive, "LABEL"));
			lItem.addProperty("FollowUPTime", lArchive == null ? null : str(lArchive, "FOLLOW_UPTIME"));
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}
}
