/*
 * Gathers parsed health-record entries, whose type lives in the uiframe package, into a list
 * created on first use.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

import com.welritro.client.uiframe.JkxQueryBrChildResponse;

/**
 * 健康档案浏览列表 (电子病历/个人档案/公卫档案). setmList appends one item per call; nulls are skipped.
 */
public class JkxSelectHealthResponseList extends JkxResponseBase {

	/**
	 * Callers get this exact list from getmList, so any changes they make are shared.
	 */
	private ArrayList<JkxQueryBrChildResponse> mList;

	/**
	 * Returns null until a non-null item has been added.
	 */
	public ArrayList<JkxQueryBrChildResponse> getmList() {
		return mList;
	}

	public void setmList(JkxQueryBrChildResponse data) {
		if (data != null) {
			if (mList == null) {
				mList = new ArrayList<JkxQueryBrChildResponse>();
			}
			mList.add(data);
		}
	}
}
