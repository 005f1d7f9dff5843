/*
 * Static helpers with no shared state: an MD5 hex digest, date formatting and parsing through new
 * SimpleDateFormat instances in the China locale, name shortening, dp-to-pixel conversion and
 * random digit strings. The date readers go through parse, which turns unreadable text into an
 * IllegalArgumentException.
 */
package com.welritro.client.tool;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 常用工具: password digest, date texts, sizes.
 */
public class Tool {

	/** Longest hospital or department name shown in a list row. */
	private static final int CUT_LENGTH = 10;
	/**
	 * Indexed by DAY_OF_WEEK - 1, so Sunday comes first.
	 */
	private static final String[] WEEK_DAYS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/**
	 * MD5 of the text, as 32 lower-case hex digits (the password the server checks).
	 */
	public static String md5Hex(String plainText) {
		try {
			// Hashes the UTF-8 bytes; a null text throws NullPointerException.
			byte[] lDigest = MessageDigest.getInstance("MD5").digest(plainText.getBytes("UTF-8"));
			StringBuilder lBuilder = new StringBuilder();
			for (byte b : lDigest) {
				// & 0xff maps the signed byte to 0..255, so -1 prints "ff" and not "-1"; %02x pads
				// 10 to "0a", so the result is always 32 characters.
				lBuilder.append(String.format("%02x", b & 0xff));
			}
			return lBuilder.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 must exist on every Java platform, so neither exception is expected.
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The day of a time in milliseconds, e.g. "2016-03-08".
	 */
	public static String getDay(long time) {
		// Formatted in the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
	}

	/**
	 * Shortens a long name to its first characters followed by "...".
	 */
	public static String getCutString(String text) {
		// Null and texts of up to 10 characters come back unchanged; a 12-character text becomes
		// its first 10 plus "...", 13 in all.
		if (text == null || text.length() <= CUT_LENGTH) {
			return text;
		}
		return text.substring(0, CUT_LENGTH) + "...";
	}

	public static int dipTopx(float dpValue, Context context) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
		// + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Month and day of a "yyyy-MM-dd" date, e.g. "03-08".
	 */
	public static String getDayToLoing(String date) {
		// Nothing is parsed; text shorter than 10 characters throws
		// StringIndexOutOfBoundsException.
		return date.substring(5, 10);
	}

	/**
	 * Weekday of a "yyyy-MM-dd" date, e.g. "周二".
	 */
	public static String getWeekOfDate(String date) {
		Calendar lCalendar = Calendar.getInstance();
		lCalendar.setTime(parse("yyyy-MM-dd", date));
		// DAY_OF_WEEK runs from 1 (Sunday) to 7.
		return WEEK_DAYS[lCalendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * A "yyyy-MM-dd HH:mm:ss" time in milliseconds.
	 */
	public static Long getDateToLoing(String date) {
		// Read in the device's default time zone.
		return parse("yyyy-MM-dd HH:mm:ss", date).getTime();
	}

	/**
	 * A random number of the given count of digits, as text (may start with 0).
	 */
	public static String GetRandomNumber(int digits) {
		// A count of 0 or less gives "".
		Random lRandom = new Random();
		StringBuilder lBuilder = new StringBuilder();
		for (int i = 0; i < digits; i++) {
			lBuilder.append(lRandom.nextInt(10));
		}
		return lBuilder.toString();
	}

	private static Date parse(String pattern, String date) {
		try {
			// The format is lenient by default, so "2016-02-30" reads as March 1; text after a
			// full match is ignored.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a date: " + date, e);
		}
	}
}
