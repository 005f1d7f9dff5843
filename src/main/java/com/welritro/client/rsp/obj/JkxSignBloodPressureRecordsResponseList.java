/*
 * Gathers parsed blood-pressure records in call order into a list created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 血压记录列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxSignBloodPressureRecordsResponseList extends JkxResponseBase {

	/**
	 * The getter hands out this very list, so callers must null-check it and should copy it before
	 * editing.
	 */
	private ArrayList<JkxSignBloodPressureRecordsResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxSignBloodPressureRecordsResponse> getmList() {
		return mList;
	}

	public void setmList(JkxSignBloodPressureRecordsResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxSignBloodPressureRecordsResponse>();
			}
			mList.add(data);
		}
	}
}
