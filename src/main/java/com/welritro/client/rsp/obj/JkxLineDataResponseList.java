/*
 * Gathers one parsed entry per month for the line chart, keeping the order of the setmList calls.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 签约量折线图数据, one entry per month. setmList appends one item per call; nulls are skipped.
 */
public class JkxLineDataResponseList extends JkxResponseBase {

	/**
	 * The months are never sorted here, so the chart shows them in the order they were added.
	 */
	private ArrayList<JkxLineDataResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxLineDataResponse> getmList() {
		return mList;
	}

	public void setmList(JkxLineDataResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxLineDataResponse>();
			}
			mList.add(data);
		}
	}
}
