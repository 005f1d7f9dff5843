/*
 * Gathers the parsed residents listed under a tag, in call order, into a list created on first
 * use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 标签下的居民列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxPatientTagDetailsListResponse extends JkxResponseBase {

	/**
	 * The getter returns this list itself, so callers must null-check it, and their edits are
	 * shared.
	 */
	private ArrayList<JkxPatientDetailsTagResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxPatientDetailsTagResponse> getmList() {
		return mList;
	}

	public void setmList(JkxPatientDetailsTagResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxPatientDetailsTagResponse>();
			}
			mList.add(data);
		}
	}
}
