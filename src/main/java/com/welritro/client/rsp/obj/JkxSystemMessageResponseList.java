/*
 * Gathers parsed system messages in arrival order into a list that is created lazily.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 系统消息列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxSystemMessageResponseList extends JkxResponseBase {

	/**
	 * The messages are never sorted here, so the display order is the order of the setmList calls.
	 */
	private ArrayList<JkxSystemMessageResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxSystemMessageResponse> getmList() {
		return mList;
	}

	public void setmList(JkxSystemMessageResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxSystemMessageResponse>();
			}
			mList.add(data);
		}
	}
}
