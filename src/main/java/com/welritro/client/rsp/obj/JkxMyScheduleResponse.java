/*
 * A mutable value for one schedule day: a week label plus morning and afternoon codes, and unlike
 * the parsed types it has setters.
 */
package com.welritro.client.rsp.obj;

/**
 * 排班表的一天, built by JkxMyScheduleView: morning/afternoon "0" rest, "1" or "2" on duty.
 */
public class JkxMyScheduleResponse {
	private String week;
	/**
	 * The codes are text, so compare them with equals, as in "1".equals(morning), which also copes
	 * with null.
	 */
	private String morning;
	private String afternoon;

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getMorning() {
		return morning;
	}

	public void setMorning(String morning) {
		this.morning = morning;
	}

	public String getAfternoon() {
		return afternoon;
	}

	public void setAfternoon(String afternoon) {
		this.afternoon = afternoon;
	}
}
