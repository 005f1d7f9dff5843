/*
 * Gathers parsed blood-sugar records in call order into a list created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 血糖记录列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxQueryBloodSugarResponseList extends JkxResponseBase {

	/**
	 * getmList returns this list itself, so a caller's sort or removal changes what later readers
	 * see.
	 */
	private ArrayList<JkxQueryBloodSugarResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxQueryBloodSugarResponse> getmList() {
		return mList;
	}

	public void setmList(JkxQueryBloodSugarResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxQueryBloodSugarResponse>();
			}
			mList.add(data);
		}
	}
}
