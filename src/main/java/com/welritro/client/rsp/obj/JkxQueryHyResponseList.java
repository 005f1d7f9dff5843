/*
 * Pairs a period status string with JkxHyResponse items. The status setter simply replaces the
 * value, while setmList appends one non-null item per call, and getmList returns null before the
 * first add.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryHyResponseList extends JkxResponseBase{
	
	private String mPeriodStatus;
	private ArrayList<JkxHyResponse> mList;

	public String getmPeriodStatus() {
		return mPeriodStatus;
	}

	public void setmPeriodStatus(String mPeriodStatus) {
		this.mPeriodStatus = mPeriodStatus;
	}

	public ArrayList<JkxHyResponse> getmList() {
		return mList;
	}

	public void setmList(JkxHyResponse data) {
		if(data!=null){
			if(mList==null){
				mList = new ArrayList<JkxHyResponse>();
			}
			mList.add(data);
		}
	}
	
}
