/*
 * Gathers parsed hospital entries in call order into a list that is created lazily.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 医院列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxSelectHospitalResponseList extends JkxResponseBase {

	/**
	 * Nothing here clears or replaces the list, so a fresh query needs a fresh response object.
	 */
	private ArrayList<JkxSelectHospitalResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxSelectHospitalResponse> getmList() {
		return mList;
	}

	public void setmList(JkxSelectHospitalResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxSelectHospitalResponse>();
			}
			mList.add(data);
		}
	}
}
