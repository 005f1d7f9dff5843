/*
 * isValidatedAllIdcard picks the rule by length and chains the checks with &&, so each later check
 * runs only if the earlier ones passed. Digits are checked first, which lets the province, date
 * and check-character steps parse and index characters without meeting non-digits. isBirthDate
 * builds a Calendar to test the month's length and that the date is not in the future, and
 * checkChar computes the expected last character of the 18-character form.
 */
package com.welritro.client.tool;

import java.util.Calendar;

/**
 * Checks a mainland China resident ID number: 15 digits (old form, birth year 19yy) or 17 digits
 * plus a check character (0-9 or X). Both need a known province code and a real, past birth date;
 * the 18-character form must also carry the right ISO 7064 MOD 11-2 check character.
 */
public class IdCardValidator {

	/**
	 * Allowed two-digit prefixes; a number whose first two digits are not listed fails.
	 */
	private static final String[] PROVINCES = { "11", "12", "13", "14", "15", "21", "22", "23", "31",
			"32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52",
			"53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91" };
	/**
	 * Weight of each of the first 17 digits in the check sum.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/**
	 * Indexed by the weighted sum modulo 11.
	 */
	private static final char[] CHECK_CHARS = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	/**
	 * True for a valid 15- or 18-character ID number; the check character may be x or X.
	 */
	public boolean isValidatedAllIdcard(String idcard) {
		if (idcard == null) {
			return false;
		}
		if (idcard.length() == 15) {
			// The two-digit year at 6..8 gets 1900 added, e.g. 80 becomes 1980; month and day
			// follow at 8.
			return isDigits(idcard, 15) && isProvince(idcard)
					&& isBirthDate(1900 + Integer.parseInt(idcard.substring(6, 8)), idcard, 8);
		}
		if (idcard.length() == 18) {
			// Only the first 17 characters must be digits; the 18th is upper-cased before
			// comparing, so 'x' matches 'X'.
			return isDigits(idcard, 17) && isProvince(idcard)
					&& isBirthDate(Integer.parseInt(idcard.substring(6, 10)), idcard, 10)
					&& Character.toUpperCase(idcard.charAt(17)) == checkChar(idcard);
		}
		// Any other length, the empty string included, fails.
		return false;
	}

	private static boolean isDigits(String s, int count) {
		for (int i = 0; i < count; i++) {
			if (s.charAt(i) < '0' || s.charAt(i) > '9') {
				return false;
			}
		}
		return true;
	}

	private static boolean isProvince(String idcard) {
		String code = idcard.substring(0, 2);
		for (String province : PROVINCES) {
			if (province.equals(code)) {
				return true;
			}
		}
		return false;
	}

	/** Month and day follow the year at monthAt (MMdd). */
	private static boolean isBirthDate(int year, String idcard, int monthAt) {
		// parseInt cannot fail here, because isDigits has already passed for these positions.
		int month = Integer.parseInt(idcard.substring(monthAt, monthAt + 2));
		int day = Integer.parseInt(idcard.substring(monthAt + 2, monthAt + 4));
		// The day's upper bound depends on month and year, so it is checked below.
		if (year < 1900 || month < 1 || month > 12 || day < 1) {
			return false;
		}
		Calendar birth = Calendar.getInstance();
		// clear drops the current time of day, so the birth date is compared at midnight; day 1 is
		// set first so that setting the month cannot roll over.
		birth.clear();
		birth.set(year, month - 1, 1);
		// getActualMaximum follows leap years: February 2000 gives 29 and February 1900 gives 28,
		// so 19000229 fails.
		if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return false;
		}
		birth.set(Calendar.DAY_OF_MONTH, day);
		// A birth date of today passes, since its midnight is not after now; any later day fails.
		return !birth.after(Calendar.getInstance());
	}

	private static char checkChar(String idcard) {
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// E.g. a sum of 35 gives 35 % 11 = 2, so the check character is 'X'.
			sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CHARS[sum % 11];
	}
}
