/*
 * Gathers parsed medicine entries in call order into a list created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 药品列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxMedicineResponseList extends JkxResponseBase {

	/**
	 * getmList hands out this very list, so edits the caller makes are shared and nothing here
	 * undoes them.
	 */
	private ArrayList<JkxMedicineResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxMedicineResponse> getmList() {
		return mList;
	}

	public void setmList(JkxMedicineResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxMedicineResponse>();
			}
			mList.add(data);
		}
	}
}
