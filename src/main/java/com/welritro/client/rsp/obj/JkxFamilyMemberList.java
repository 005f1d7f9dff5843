/*
 * Gathers parsed family-member entries in call order into a list created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 家庭成员列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxFamilyMemberList extends JkxResponseBase {

	/**
	 * getmList returns this list itself, so callers must null-check it and should copy it before
	 * editing.
	 */
	private ArrayList<JkxQueryFamilyMemberResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxQueryFamilyMemberResponse> getmList() {
		return mList;
	}

	public void setmList(JkxQueryFamilyMemberResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxQueryFamilyMemberResponse>();
			}
			mList.add(data);
		}
	}
}
