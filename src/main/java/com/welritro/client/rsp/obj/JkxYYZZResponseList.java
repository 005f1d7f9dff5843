/*
 * Gathers parsed referral entries in call order into a list that is created lazily.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 预约转诊列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxYYZZResponseList extends JkxResponseBase {

	/**
	 * Duplicates are kept, and nothing here clears the list, so it only grows.
	 */
	private ArrayList<JkxYYZZResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxYYZZResponse> getmList() {
		return mList;
	}

	public void setmList(JkxYYZZResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxYYZZResponse>();
			}
			mList.add(data);
		}
	}
}
