/*
 * Gathers parsed order items in call order into a list created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 订单列表. setmList appends one item per call; nulls are skipped.
 */
public class JkxAllOrderResponseList extends JkxResponseBase {

	/**
	 * Duplicates are kept, and nothing here removes or clears items, so the same order added twice
	 * is listed twice.
	 */
	private ArrayList<JkxAllOrderResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxAllOrderResponse> getmList() {
		return mList;
	}

	public void setmList(JkxAllOrderResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxAllOrderResponse>();
			}
			mList.add(data);
		}
	}
}
