/*
 * Carries one page of article results: four paging values kept as Strings, plus a list of article
 * items built up by repeated setmList calls.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryNewInfoResponseList extends JkxResponseBase {
	
	/**
	 * Paging numbers are stored as the received text rather than ints, so comparing or adding them
	 * needs parsing first.
	 */
	private String PAGE_NO;
	private String PAGE_SIZE;
	private String COUNT;
	private String TOTAL_PAGE;

	private ArrayList<JkxQueryNewInfoResponse> mList;
	
	
	public String getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(String cOUNT) {
		COUNT = cOUNT;
	}

	public String getPAGE_NO() {
		return PAGE_NO;
	}

	public void setPAGE_NO(String pAGE_NO) {
		PAGE_NO = pAGE_NO;
	}

	public String getPAGE_SIZE() {
		return PAGE_SIZE;
	}

	public void setPAGE_SIZE(String pAGE_SIZE) {
		PAGE_SIZE = pAGE_SIZE;
	}

	public String getTOTAL_PAGE() {
		return TOTAL_PAGE;
	}

	public void setTOTAL_PAGE(String tOTAL_PAGE) {
		TOTAL_PAGE = tOTAL_PAGE;
	}
	
	public ArrayList<JkxQueryNewInfoResponse> getmList() {
		return mList;
	}

	public void setmList(JkxQueryNewInfoResponse data) {
		// This appends instead of replacing. Null is ignored, and the list is created lazily, so
		// it stays null while no items have come in.
		if(data!=null){
			if(mList==null){
				mList = new ArrayList<JkxQueryNewInfoResponse>();
			}
			mList.add(data);
		}
	}

}
