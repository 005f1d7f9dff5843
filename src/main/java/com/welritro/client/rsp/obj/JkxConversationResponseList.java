/*
 * Gathers parsed conversation entries in arrival order into a list that is created lazily.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 会话列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxConversationResponseList extends JkxResponseBase {

	/**
	 * There is no way to clear or replace this list, so reuse means a new response object.
	 */
	private ArrayList<JkxConversationResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxConversationResponse> getmList() {
		return mList;
	}

	public void setmList(JkxConversationResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxConversationResponse>();
			}
			mList.add(data);
		}
	}
}
