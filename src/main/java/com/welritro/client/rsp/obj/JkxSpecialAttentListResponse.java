/*
 * Gathers parsed special-attention entries in call order into a list created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 特别关注列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxSpecialAttentListResponse extends JkxResponseBase {

	/**
	 * The getter returns this very list, so sorting it in place changes it for every holder.
	 */
	private ArrayList<JkxSpecialAttentResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxSpecialAttentResponse> getmList() {
		return mList;
	}

	public void setmList(JkxSpecialAttentResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxSpecialAttentResponse>();
			}
			mList.add(data);
		}
	}
}
