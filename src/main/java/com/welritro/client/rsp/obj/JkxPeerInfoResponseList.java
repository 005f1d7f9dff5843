/*
 * Gathers the parsed peer list, plus the doctor's own entry held apart from it.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 同行列表; mPeerSelf is the doctor's own entry. setmList appends one item per call; nulls are skipped.
 */
public class JkxPeerInfoResponseList extends JkxResponseBase {

	private ArrayList<JkxPeerInfoResponse> mList;
	/**
	 * This has only a getter, so it stays null unless filled when the reply is parsed, and it is
	 * never added to mList here.
	 */
	private JkxPeerInfoResponse mPeerSelf;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxPeerInfoResponse> getmList() {
		return mList;
	}

	public void setmList(JkxPeerInfoResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxPeerInfoResponse>();
			}
			mList.add(data);
		}
	}

	public JkxPeerInfoResponse getmPeerSelf() {
		return mPeerSelf;
	}
}
