/*
 * Gathers parsed bound-device entries along with the server's device count.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 智能设备-绑定列表; mCount is the number of bound devices as text. setmList appends one item per call; nulls are skipped.
 */
public class JkxQueryBindResponseList extends JkxResponseBase {

	private ArrayList<JkxQueryBindResponse> mList;
	/**
	 * This is kept apart from mList: nothing here keeps it equal to mList.size(), and it is null
	 * unless the reply sets it.
	 */
	private String mCount;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxQueryBindResponse> getmList() {
		return mList;
	}

	public void setmList(JkxQueryBindResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxQueryBindResponse>();
			}
			mList.add(data);
		}
	}

	public String getmCount() {
		return mCount;
	}
}
