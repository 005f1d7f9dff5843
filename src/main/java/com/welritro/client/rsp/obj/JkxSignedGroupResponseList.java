/*
 * Collects JkxSignedGroupResponse entries into three lists, age, sex and crowd, and keeps an
 * overall signed count. Each setm...List call appends one entry rather than replacing the list.
 * The list is created on the first non-null entry, and null entries are skipped. A list getter
 * therefore returns null until something has been added. After that it returns the live list, so
 * changes a caller makes to it show up here.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignedGroupResponseList extends JkxResponseBase {

	private ArrayList<JkxSignedGroupResponse> mAgeList;

	private ArrayList<JkxSignedGroupResponse> mSexList;

	private ArrayList<JkxSignedGroupResponse> mCrowdList;
	
	private String mAllSignedCount;

	public ArrayList<JkxSignedGroupResponse> getAgeList() {
		return mAgeList;
	}

	public void setmAgeList(JkxSignedGroupResponse info) {

		if (info != null) {
			if (mAgeList == null) {
				mAgeList = new ArrayList<JkxSignedGroupResponse>();
			}

			mAgeList.add(info);
		}
	}

	public ArrayList<JkxSignedGroupResponse> getmSexList() {
		return mSexList;
	}

	public void setmSexList(JkxSignedGroupResponse info) {

		if (info != null) {
			if (mSexList == null) {
				mSexList = new ArrayList<JkxSignedGroupResponse>();
			}

			mSexList.add(info);
		}
	}

	public ArrayList<JkxSignedGroupResponse> getmCrowdList() {
		return mCrowdList;
	}

	public void setmCrowdList(JkxSignedGroupResponse info) {

		if (info != null) {
			if (mCrowdList == null) {
				mCrowdList = new ArrayList<JkxSignedGroupResponse>();
			}

			mCrowdList.add(info);
		}
	}

	/**
	 * A null count becomes "0" and is stored back, so later reads skip this branch.
	 */
	public String getmAllSignedCount() {

		if(mAllSignedCount == null){
			mAllSignedCount = "0";
		}
		
		return mAllSignedCount;
	}

	public void setmAllSignedCount(String mAllSignedCount) {
		this.mAllSignedCount = mAllSignedCount;
	}
	
	

}
