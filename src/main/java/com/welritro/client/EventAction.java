/*
 * Process-wide static slots through which one page hands data to another without putting it in an
 * intent. Each is a plain public static, so a value stays until some page overwrites it or sets it
 * to null. A reader that finds null must treat the data as absent, and a map never cleared is
 * still there the next time its flow runs.
 */
package com.welritro.client;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Data handed between pages. The page that writes a map creates it; the page that reads it sets
 * it back to null when done.
 */
public class EventAction {

	/** 预约转诊 flow state: hospital, department, date, hy_select, order_create, receive, ... */
	@SuppressWarnings("rawtypes")
	public static HashMap REGISTER_NUMBER;
	/** Result a page leaves for the page below it (data, Account, Password, delect, labs, ...). */
	public static HashMap<String, Object> BACK_CACHE_DATA;
	/** attention: the special-attention change made on the remarks page. */
	public static HashMap<String, Object> BACK_ATTENTION;
	/** lab: the labels chosen for a patient. */
	public static HashMap<String, String> PATIENT_LAB_DATA;
	/** patient, forward_data: the resident shown on the detail pages. */
	public static HashMap<String, Object> FORWARD_PATIENT_DATA;
	/** remarks: the remarks entered while signing a resident. */
	public static HashMap<String, Object> BACK_REMARKS_DATA;
	/** Number of fragments resumed, for the statistics page names. */
	public static int CURRENT_FRAGMENT_INDEX = 0;
	public static Bundle bundle;
}
