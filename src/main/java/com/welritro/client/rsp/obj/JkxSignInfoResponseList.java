/*
 * Gathers parsed signing entries in call order into a list created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 签约信息列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxSignInfoResponseList extends JkxResponseBase {

	/**
	 * Duplicates are kept, and nothing here removes items, so the list only grows.
	 */
	private ArrayList<JkxSignInfoResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxSignInfoResponse> getmList() {
		return mList;
	}

	public void setmList(JkxSignInfoResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxSignInfoResponse>();
			}
			mList.add(data);
		}
	}
}
