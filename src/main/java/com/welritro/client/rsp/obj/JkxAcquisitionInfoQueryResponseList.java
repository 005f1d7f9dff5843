/*
 * Gathers parsed acquisition-info items into a list that exists only after the first item arrives.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 采集信息列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxAcquisitionInfoQueryResponseList extends JkxResponseBase {

	/**
	 * getmList returns this list itself, not a copy, so edits the caller makes show up here.
	 */
	private ArrayList<JkxAcquisitionInfoQueryResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxAcquisitionInfoQueryResponse> getmList() {
		return mList;
	}

	public void setmList(JkxAcquisitionInfoQueryResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxAcquisitionInfoQueryResponse>();
			}
			mList.add(data);
		}
	}
}
