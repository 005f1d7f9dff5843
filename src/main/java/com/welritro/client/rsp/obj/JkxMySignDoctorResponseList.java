/*
 * Keeps two independent lists of JkxSignDoctorResponse, mList and mNearList, on top of
 * JkxResponseBase, each built one item at a time.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 我的签约获取
 */
public class JkxMySignDoctorResponseList extends JkxResponseBase {
	private ArrayList<JkxSignDoctorResponse> mList;
	private ArrayList<JkxSignDoctorResponse> mNearList;

	public ArrayList<JkxSignDoctorResponse> getmList() {
		return mList;
	}

	/**
	 * Appends a non-null item and ignores null; the list is created on the first item, so getmList
	 * returns null until then.
	 */
	public void setmList(JkxSignDoctorResponse info) {
		if (null != info) {
			if (null == mList) {
				mList = new ArrayList<JkxSignDoctorResponse>();
			}
			mList.add(info);
		}
	}

	public ArrayList<JkxSignDoctorResponse> getmNearList() {
		return mNearList;
	}

	/**
	 * Works the same way for mNearList. The two lists are separate, so one item can be added to
	 * both.
	 */
	public void setmNearList(JkxSignDoctorResponse info) {
		if (null != info) {
			if (null == mNearList) {
				mNearList = new ArrayList<JkxSignDoctorResponse>();
			}
			mNearList.add(info);
		}
	}

}
