/*
 * Plain holder for a single count value, read and set through its accessors.
 */
package com.welritro.client.db;

public class BjCarCountData {

	private int mCount;

	public int getmCount() {
		return mCount;
	}

	public void setmCount(int mCount) {
		this.mCount = mCount;
	}
}
