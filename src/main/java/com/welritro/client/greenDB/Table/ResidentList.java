/*
 * Response type whose resident entries arrive one at a time through setmList; the list is created
 * on the first non-null entry, so a reply with no entries leaves getmList returning null rather
 * than an empty list.
 */
package com.welritro.client.greenDB.Table;

import java.util.ArrayList;

import com.welritro.client.rsp.obj.JkxResponseBase;

/**
 * 慢病分户居民列表 (task 210, QUERY_PUBLIC_RESIDENT). setmList appends one item per call; nulls are skipped.
 */
public class ResidentList extends JkxResponseBase {

	private ArrayList<Resident> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<Resident> getmList() {
		return mList;
	}

	public void setmList(Resident data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<Resident>();
			}
			mList.add(data);
		}
	}
}
