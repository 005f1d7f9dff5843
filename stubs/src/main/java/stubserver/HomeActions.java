/*
 * Each action code is bound in register to a handler on the given StubServer, and every handler
 * builds a new JsonObject reply from rows it reads through rows and find, filtered by the calling
 * doctor's DOCTOR_ID. Lists are cut to one page with StubServer.page. The AL09 and AL15 handlers
 * first go through message, which refuses with 404 any MSG_ID that is missing or belongs to
 * another doctor. Level counts rely on grade, which returns how many of the ascending limits a
 * value reaches: 135 against 120, 130, 140, 160, 180 gives 2. Shares come from percent, which
 * rounds to a whole percent, so 1 of 3 gives "33". Every stored time must follow the TIME pattern,
 * since time turns a parse failure into an IllegalArgumentException.
 */
package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the backend's home tiles, system messages and statistics: IF03 messages, AL09 a
 * message's record, AL15 a message's weekly report (advice on it: AL07, TYPE 4 and 5, through HealthActions), C01 signings of a
 * week or month, IF04 evaluations, C10 signings by month, C11 signed residents by group. Counts
 * and percentages are worked out from the stored rows; a resident's signing time is its SIGN_TIME
 * (a resident without one counts in totals only).
 */
final class HomeActions {

	static final String TIME = "yyyy-MM-dd HH:mm:ss";
	private static final long WEEK = 7L * 24 * 3600 * 1000;

	private HomeActions() {
	}

	static void register(final StubServer server) {
		server.add("IF03", call -> messages(server, call));
		server.add("AL09", call -> messageRecord(server, call));
		server.add("AL15", call -> weeklyReport(server, call));
		server.add("C01", call -> signings(server, call));
		server.add("IF04", call -> evaluations(server, call));
		server.add("C10", call -> signingsByMonth(server, call));
		server.add("C11", call -> signedGroups(server, call));
	}

	/** The doctor's messages of MSG_TYPE (all when empty) created at or before MSG_STIME (ms; none: the newest), newest first. */
	private static JsonObject messages(StubServer server, StubServer.Call call) {
		String lType = call.get("MSG_TYPE");
		String lBefore = call.get("MSG_STIME");
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lMessage : server.rows("messages", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"))) {
			boolean lOfType = lType == null || lType.isEmpty() || lType.equals(str(lMessage, "MSG_TYPE"));
			if (lOfType && (lBefore == null || lBefore.isEmpty() || time(str(lMessage, "MSG_CTIME")) <= Long.parseLong(lBefore))) {
				lFound.add(lMessage);
			}
		}
		Collections.sort(lFound, (a, b) -> Long.compare(time(str(b, "MSG_CTIME")), time(str(a, "MSG_CTIME"))));
		JsonArray lList = new JsonArray();
		for (JsonObject lMessage : StubServer.page(lFound, call)) {
			JsonObject lItem = new JsonObject();
			for (String lKey : new String[] { "MSG_ID", "MSG_TYPE", "MSG_TEXT", "MSG_CTIME" }) {
				lItem.addProperty(lKey, str(lMessage, lKey));
			}
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** The record a blood-pressure (15), blood-sugar (16) or constitution (17) message is about, with its resident. */
	private static JsonObject messageRecord(StubServer server, StubServer.Call call) {
		JsonObject lMessage = message(server, call);
		String lTable = "15".equals(str(lMessage, "MSG_TYPE")) ? "bp_records"
				: "16".equals(str(lMessage, "MSG_TYPE")) ? "bs_records"
				: "17".equals(str(lMessage, "MSG_TYPE")) ? "tcm_results" : null;
		JsonObject lRecord = lTable == null ? null : server.find(lTable, "ID", str(lMessage, "RECORD_ID"));
		if (lRecord == null) {
			throw new StubServer.Refusal(404, "该消息没有测量记录");
		}
		JsonObject lReply = lRecord.deepCopy();
		JsonObject lResident = server.find("residents", "RESIDENT_ID", str(lRecord, "RESIDENT_ID"));
		lReply.addProperty("MEMBER_ID", str(lResident, "RESIDENT_ID"));
		lReply.addProperty("NAME", str(lResident, "RESIDENT_NAME"));
		lReply.addProperty("SEX", str(lResident, "RESIDENT_SEX"));
		lReply.addProperty("AGE", str(lResident, "RESIDENT_AGE"));
		return lReply;
	}

	/**
	 * The weekly report of a blood-sugar (19) or blood-pressure (20) message: the resident's readings
	 * of the seven days up to the message, counted by level; ID is the message's.
	 */
	private static JsonObject weeklyReport(StubServer server, StubServer.Call call) {
		JsonObject lMessage = message(server, call);
		boolean lSugar = "19".equals(str(lMessage, "MSG_TYPE"));
		if (!lSugar && !"20".equals(str(lMessage, "MSG_TYPE"))) {
			throw new StubServer.Refusal(404, "该消息没有统计报告");
		}
		long lEnd = time(str(lMessage, "MSG_CTIME"));
		List<JsonObject> lReadings = new ArrayList<JsonObject>();
		for (JsonObject lRow : server.rows(lSugar ? "bs_records" : "bp_records", "RESIDENT_ID",
				str(lMessage, "RESIDENT_ID"))) {
			long lTime = time(str(lRow, "TIME"));
			if (lTime > lEnd - WEEK && lTime <= lEnd) {
				lReadings.add(lRow);
			}
		}
		Collections.sort(lReadings, (a, b) -> Long.compare(time(str(a, "TIME")), time(str(b, "TIME"))));
		JsonObject lReply = lSugar ? sugarReport(lReadings) : pressureReport(lReadings);
		lReply.addProperty("ID", str(lMessage, "MSG_ID"));
		return lReply;
	}

	/** Fasting (TEST_TYPE 1) normal 3.9–6.1, two hours after a meal (2) normal 3.9–7.8 mmol/L. */
	private static JsonObject sugarReport(List<JsonObject> readings) {
		String[] lLevels = { "NORMAL", "HEIGHT", "FLAT" };
		String[] lNames = { "正常", "偏高", "偏低" };
		int[] lCounts = new int[3];
		JsonArray lBefore = new JsonArray();
		JsonArray lAfter = new JsonArray();
		for (JsonObject lRow : readings) {
			double lValue = Double.parseDouble(str(lRow, "VALUE"));
			boolean lFasting = "1".equals(str(lRow, "TEST_TYPE"));
			lCounts[lValue < 3.9 ? 2 : lValue > (lFasting ? 6.1 : 7.8) ? 1 : 0]++;
			(lFasting ? lBefore : lAfter).add(point(str(lRow, "TIME"), str(lRow, "VALUE")));
		}
		JsonObject lReply = new JsonObject();
		JsonArray lPie = new JsonArray();
		for (int i = 0; i < lLevels.length; i++) {
			lReply.addProperty(lLevels[i], String.valueOf(lCounts[i]));
			JsonObject lSlice = new JsonObject();
			lSlice.addProperty("NAME", lNames[i]);
			lSlice.addProperty("PERCENT", percent(lCounts[i], readings.size()));
			lPie.add(lSlice);
		}
		lReply.add("PIEList", lPie);
		lReply.add("BEFOREList", lBefore);
		lReply.add("AFTERList", lAfter);
		return lReply;
	}

	/**
	 * Low below 90/60; otherwise the higher grade of the systolic and diastolic values: ideal
	 * (CAUSE) below 120/80, normal below 130/85, high normal below 140/90, grade 1 below 160/100,
	 * grade 2 below 180/110, grade 3. The SAT_ fields are the shares in whole percent.
	 */
	private static JsonObject pressureReport(List<JsonObject> readings) {
		String[] lLevels = { "CAUSE", "NORMAL", "HEIGHT", "HEIGHT1", "HEIGHT2", "HEIGHT3", "FLAT" };
		int[] lSbpLimits = { 120, 130, 140, 160, 180 };
		int[] lDbpLimits = { 80, 85, 90, 100, 110 };
		int[] lCounts = new int[lLevels.length];
		JsonArray lSbp = new JsonArray();
		JsonArray lDbp = new JsonArray();
		for (JsonObject lRow : readings) {
			int lS = Integer.parseInt(str(lRow, "SBP"));
			int lD = Integer.parseInt(str(lRow, "DBP"));
			lCounts[lS < 90 || lD < 60 ? 6 : Math.max(grade(lS, lSbpLimits), grade(lD, lDbpLimits))]++;
			lSbp.add(point(str(lRow, "TIME"), str(lRow, "SBP")));
			lDbp.add(point(str(lRow, "TIME"), str(lRow, "DBP")));
		}
		JsonObject lReply = new JsonObject();
		for (int i = 0; i < lLevels.length; i++) {
			lReply.addProperty(lLevels[i], String.valueOf(lCounts[i]));
			lReply.addProperty("SAT_" + lLevels[i], percent(lCounts[i], readings.size()));
		}
		lReply.add("SBPList", lSbp);
		lReply.add("DBPList", lDbp);
		return lReply;
	}

	private static int grade(int value, int[] limits) {
		int lGrade = 0;
		while (lGrade < limits.length && value >= limits[lGrade]) {
			lGrade++;
		}
		return lGrade;
	}

	/** Advice (DESC) on the doctor's weekly report ID: TYPE 4 blood sugar, 5 blood pressure; RESULT "0" when there is no such report. */
	static JsonObject reportAdvice(StubServer server, StubServer.Call call) {
		String lReportType = "4".equals(call.get("TYPE")) ? "19" : "5".equals(call.get("TYPE")) ? "20" : null;
		JsonObject lReport = server.find("messages", "MSG_ID", call.get("ID"));
		if (lReport == null || lReportType == null || !lReportType.equals(str(lReport, "MSG_TYPE"))
				|| !str(lReport, "DOCTOR_ID").equals(str(call.doctor, "DOCTOR_ID"))) {
			return LoginActions.result("0");
		}
		JsonObject lAdvice = new JsonObject();
		lAdvice.addProperty("ID", call.get("ID"));
		lAdvice.addProperty("TYPE", call.get("TYPE"));
		lAdvice.addProperty("DESC", call.get("DESC"));
		lAdvice.addProperty("DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
		lAdvice.addProperty("TIME", new SimpleDateFormat(TIME).format(new java.util.Date()));
		server.insert("advices", lAdvice);
		return LoginActions.result("1");
	}

	/** The doctor's residents signed this week (mAction C12, from Monday), last week (C13) or this month (C14), newest first. */
	private static JsonObject signings(StubServer server, StubServer.Call call) {
		Calendar lFrom = Calendar.getInstance();
		Calendar lTo = Calendar.getInstance();
		lFrom.set(Calendar.HOUR_OF_DAY, 0);
		lFrom.set(Calendar.MINUTE, 0);
		lFrom.set(Calendar.SECOND, 0);
		lFrom.set(Calendar.MILLISECOND, 0);
		if ("C14".equals(call.get("mAction"))) {
			lFrom.set(Calendar.DAY_OF_MONTH, 1);
		} else {
			lFrom.add(Calendar.DAY_OF_MONTH, -((lFrom.get(Calendar.DAY_OF_WEEK) + 5) % 7));
			if ("C13".equals(call.get("mAction"))) {
				lTo.setTimeInMillis(lFrom.getTimeInMillis() - 1);
				lFrom.add(Calendar.DAY_OF_MONTH, -7);
			} else if (!"C12".equals(call.get("mAction"))) {
				throw new StubServer.Refusal(400, "未知的统计范围: " + call.get("mAction"));
			}
		}
		List<JsonObject> lFound = new ArrayList<JsonObject>();
		for (JsonObject lResident : LoginActions.signedResidents(server, call.doctor)) {
			String lSigned = str(lResident, "SIGN_TIME");
			if (lSigned != null && time(lSigned) >= lFrom.getTimeInMillis() && time(lSigned) <= lTo.getTimeInMillis()) {
				lFound.add(lResident);
			}
		}
		Collections.sort(lFound, (a, b) -> Long.compare(time(str(b, "SIGN_TIME")), time(str(a, "SIGN_TIME"))));
		JsonArray lList = new JsonArray();
		for (JsonObject lResident : StubServer.page(lFound, call)) {
			JsonObject lItem = new JsonObject();
			for (String lKey : new String[] { "RESIDENT_NAME", "RESIDENT_ID", "RESIDENT_MOBILE", "RESIDENT_LABEL_IMG" }) {
				lItem.addProperty(lKey, str(lResident, lKey));
			}
			lItem.addProperty("RESIDENT_IMG", str(lResident, "RESIDENT_PHOTO"));
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/** One page of the doctor's evaluations, newest first, with the share of each score (whole percent) over all of them. */
	private static JsonObject evaluations(StubServer server, StubServer.Call call) {
		List<JsonObject> lAll = server.rows("evaluations", "DOCTOR_ID", str(call.doctor, "DOCTOR_ID"));
		Collections.sort(lAll, (a, b) -> str(b, "TIME").compareTo(str(a, "TIME")));
		int[] lScores = new int[6];
		for (JsonObject lEvaluation : lAll) {
			lScores[Integer.parseInt(str(lEvaluation, "SCORE"))]++;
		}
		JsonObject lReply = new JsonObject();
		String[] lFields = { null, "mOne", "mTwo", "mThree", "mFour", "mFive" };
		for (int i = 1; i <= 5; i++) {
			lReply.addProperty(lFields[i], percent(lScores[i], lAll.size()));
		}
		lReply.addProperty("mSatisfaction", LoginActions.satisfaction(server, call.doctor));
		lReply.addProperty("mAllEvaluation", String.valueOf(lAll.size()));
		JsonArray lList = new JsonArray();
		for (JsonObject lEvaluation : StubServer.page(lAll, call)) {
			JsonObject lItem = new JsonObject();
			JsonObject lResident = server.find("residents", "RESIDENT_ID", str(lEvaluation, "RESIDENT_ID"));
			lItem.addProperty("mResidentId", str(lEvaluation, "RESIDENT_ID"));
			lItem.addProperty("mResidentName", lResident == null ? null : str(lResident, "RESIDENT_NAME"));
			lItem.addProperty("mScore", str(lEvaluation, "SCORE"));
			lItem.addProperty("mContent", str(lEvaluation, "CONTENT"));
			lItem.addProperty("mCtime", str(lEvaluation, "TIME"));
			lList.add(lItem);
		}
		lReply.add("mList", lList);
		return lReply;
	}

	/** Signings in each month ("01" to "12") of mDataMonth's year (yyyy-MM-dd). */
	private static JsonObject signingsByMonth(StubServer server, StubServer.Call call) {
		String lYear = call.get("mDataMonth").substring(0, 4);
		int[] lCounts = new int[12];
		for (JsonObject lResident : LoginActions.signedResidents(server, call.doctor)) {
			String lSigned = str(lResident, "SIGN_TIME");
			if (lSigned != null && lSigned.startsWith(lYear + "-")) {
				lCounts[Integer.parseInt(lSigned.substring(5, 7)) - 1]++;
			}
		}
		JsonArray lList = new JsonArray();
		for (int i = 0; i < 12; i++) {
			JsonObject lItem = new JsonObject();
			lItem.addProperty("mMonth", String.format("%02d", i + 1));
			lItem.addProperty("mCount", String.valueOf(lCounts[i]));
			lList.add(lItem);
		}
		JsonObject lReply = new JsonObject();
		lReply.add("mList", lList);
		return lReply;
	}

	/**
	 * The doctor's signed residents in all, and their share (whole percent) by crowd (children up to
	 * 6, people of 65 and over, those with blood-pressure or blood-sugar records), by age (0–18,
	 * 19–25, 26–35, 36–55, older) and by sex (1 male, 2 female, else unknown).
	 */
	private static JsonObject signedGroups(StubServer server, StubServer.Call call) {
		List<JsonObject> lSigned = LoginActions.signedResidents(server, call.doctor);
		String[] lCrowds = { "儿童", "老年人", "高血压", "糖尿病" };
		String[] lAges = { "0岁~18岁", "19岁~25岁", "26岁~35岁", "36岁~55岁", "其他" };
		int[] lAgeLimits = { 19, 26, 36, 56 };
		String[] lSexes = { "男", "女", "未知" };
		int[] lCrowdCounts = new int[lCrowds.length];
		int[] lAgeCounts = new int[lAges.length];
		int[] lSexCounts = new int[lSexes.length];
		for (JsonObject lResident : lSigned) {
			int lAge = Integer.parseInt(str(lResident, "RESIDENT_AGE"));
			String lId = str(lResident, "RESIDENT_ID");
			lCrowdCounts[0] += lAge <= 6 ? 1 : 0;
			lCrowdCounts[1] += lAge >= 65 ? 1 : 0;
			lCrowdCounts[2] += server.rows("bp_records", "RESIDENT_ID", lId).isEmpty() ? 0 : 1;
			lCrowdCounts[3] += server.rows("bs_records", "RESIDENT_ID", lId).isEmpty() ? 0 : 1;
			lAgeCounts[grade(lAge, lAgeLimits)]++;
			String lSex = str(lResident, "RESIDENT_SEX");
			lSexCounts["1".equals(lSex) ? 0 : "2".equals(lSex) ? 1 : 2]++;
		}
		JsonObject lReply = new JsonObject();
		lReply.addProperty("mAllSignedCount", String.valueOf(lSigned.size()));
		lReply.add("mCrowdList", groups(lCrowds, lCrowdCounts, lSigned.size()));
		lReply.add("mAgeList", groups(lAges, lAgeCounts, lSigned.size()));
		lReply.add("mSexList", groups(lSexes, lSexCounts, lSigned.size()));
		return lReply;
	}

	private static JsonArray groups(String[] names, int[] counts, int total) {
		JsonArray lList = new JsonArray();
		for (int i = 0; i < names.length; i++) {
			JsonObject lItem = new JsonObject();
			lItem.addProperty("mName", names[i]);
			lItem.addProperty("mSignedNum", String.valueOf(counts[i]));
			lItem.addProperty("mPercentage", percent(counts[i], total));
			lList.add(lItem);
		}
		return lList;
	}

	/** The doctor's message MSG_ID; 404 when there is none. */
	private static JsonObject message(StubServer server, StubServer.Call call) {
		JsonObject lMessage = server.find("messages", "MSG_ID", call.get("MSG_ID"));
		if (lMessage == null || !str(lMessage, "DOCTOR_ID").equals(str(call.doctor, "DOCTOR_ID"))) {
			throw new StubServer.Refusal(404, "消息不存在");
		}
		return lMessage;
	}

	private static JsonObject point(String time, String value) {
		JsonObject lPoint = new JsonObject();
		lPoint.addProperty("TIME", time);
		lPoint.addProperty("VALUE", value);
		return lPoint;
	}

	/** count of total as a whole percent ("0" when total is 0). */
	static String percent(int count, int total) {
		return String.valueOf(total == 0 ? 0 : Math.round(count * 100f / total));
	}

	/** A stored "yyyy-MM-dd HH:mm:ss" time in ms. */
	static long time(String text) {
		try {
			return new SimpleDateFormat(TIME).parse(text).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException("bad time " + text, e);
		}
	}
}
