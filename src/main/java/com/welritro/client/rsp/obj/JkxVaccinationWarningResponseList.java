/*
 * Gathers parsed vaccination reminders in call order into a list created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 疫苗接种提醒列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxVaccinationWarningResponseList extends JkxResponseBase {

	/**
	 * getmList hands out this list itself, so callers must null-check it, and their edits are
	 * shared.
	 */
	private ArrayList<JkxVaccinationWarningResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxVaccinationWarningResponse> getmList() {
		return mList;
	}

	public void setmList(JkxVaccinationWarningResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxVaccinationWarningResponse>();
			}
			mList.add(data);
		}
	}
}
