/*
 * Gathers parsed resident tags in call order into a list that is created lazily.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 居民标签列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxPatientTagListResponse extends JkxResponseBase {

	/**
	 * Duplicates are kept, and nothing here removes items, so each setmList call adds exactly one
	 * entry.
	 */
	private ArrayList<JkxPatientTagResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxPatientTagResponse> getmList() {
		return mList;
	}

	public void setmList(JkxPatientTagResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxPatientTagResponse>();
			}
			mList.add(data);
		}
	}
}
