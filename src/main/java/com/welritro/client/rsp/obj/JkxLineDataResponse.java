/*
 * Read-only month and count pair for one chart point; callers parse mCount, and both getters
 * return null when unset.
 */
package com.welritro.client.rsp.obj;

/**
 * 签约量折线图的一个月: mMonth zero-padded ("03"), mCount a whole number as text.
 */
public class JkxLineDataResponse {
	private String mMonth;
	private String mCount;

	public String getmMonth() {
		return mMonth;
	}

	public String getmCount() {
		return mCount;
	}
}
