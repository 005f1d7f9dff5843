/*
 * Builds a list of JkxMyIncomeResponse entries plus a total string, on top of JkxResponseBase.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 我的-收入 获取
 */
public class JkxMyIncomeResponseList extends JkxResponseBase {
	private ArrayList<JkxMyIncomeResponse> mList;
	private String sumIncome;

	public ArrayList<JkxMyIncomeResponse> getmList() {
		return mList;
	}

	/**
	 * Appends one entry and creates the list on first use. Unlike the other list holders here, it
	 * adds a null argument as an element.
	 */
	public void setmList(JkxMyIncomeResponse response) {
		if (null == mList) {
			mList = new ArrayList<JkxMyIncomeResponse>();
		}
		mList.add(response);

	}

	/**
	 * A null total is replaced by "0.00" in the field on first read; an empty string passes
	 * through unchanged.
	 */
	public String getSumIncome() {
		if(null==sumIncome){
			sumIncome="0.00";
		}
		return sumIncome;
	}

	public void setSumIncome(String sumIncome) {
		this.sumIncome = sumIncome;
	}

}
