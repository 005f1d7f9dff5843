/*
 * Gathers parsed contact entries in call order into a list created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 联系人(居民)列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxContactResponseList extends JkxResponseBase {

	/**
	 * The getter hands out this very list, so a caller that sorts or filters it changes it for
	 * everyone.
	 */
	private ArrayList<JkxContactResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxContactResponse> getmList() {
		return mList;
	}

	public void setmList(JkxContactResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxContactResponse>();
			}
			mList.add(data);
		}
	}
}
