package com.welritro.client.tool;

public class StringUtils {

	/**
	 * 141 1234 1234 > 141****1234
	 */
	public static String getXPhoneNum(String phoneNum) {
		// A non-null input shorter than 7 characters throws StringIndexOutOfBoundsException.
		// Characters 3 to 6 become "****" and everything from index 7 is kept.
		return phoneNum == null ? phoneNum : phoneNum.substring(0, 3) + "****"
				+ phoneNum.substring(7);
	}


	/**
	 * 2013-01-01 > 2013.01.01
	 */
	public static String getDateString(String date) {
		return date == null ? date : date.replace('-', '.');
	}




	/**
	 * "1,2" gives ["1","2"]; null or "" gives no items. Trailing empty items are dropped, so "a,b,,"
	 * gives ["a","b"].
	 */
	public static String[] convertStrToArray(String str) {
		return str == null || str.length() == 0 ? new String[0] : str.split(",");
	}

}
