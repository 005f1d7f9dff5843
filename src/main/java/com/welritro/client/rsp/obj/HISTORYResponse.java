/*
 * Holds one history entry of a statistics report as string fields plus a list of advice entries.
 * The advice setter adds to the list instead of replacing it, so the list grows by one item per
 * call.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class HISTORYResponse {
	private String TIME_SCOPE;	//时间间隔
	private String ID;
	private String TEST_TYPE;
	private String TYPE;
	private String IS_POPUPOUT;
	//建议
	private ArrayList<ADVICEResponse> ADVICEList;
	private String DATE_TYPE;    //日期类型
	public String getIS_POPUPOUT() {
		return IS_POPUPOUT;
	}
	public void setIS_POPUPOUT(String iS_POPUPOUT) {
		IS_POPUPOUT = iS_POPUPOUT;
	}
	public String getTIME_SCOPE() {
		return TIME_SCOPE;
	}
	public void setTIME_SCOPE(String tIME_SCOPE) {
		TIME_SCOPE = tIME_SCOPE;
	}
	
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getDATE_TYPE() {
		return DATE_TYPE;
	}
	public void setDATE_TYPE(String dATE_TYPE) {
		DATE_TYPE = dATE_TYPE;
	}
	public String getTEST_TYPE() {
		return TEST_TYPE;
	}
	public void setTEST_TYPE(String tEST_TYPE) {
		TEST_TYPE = tEST_TYPE;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	/**
	 * Returns null until a non-null advice item has been appended, so callers must check before
	 * iterating.
	 */
	public ArrayList<ADVICEResponse> getADVICEList() {
		return ADVICEList;
	}
	// Appends one advice entry, creating the list on first use
	public void setADVICEList(ADVICEResponse item) {
		// A null item is dropped without creating the list.
		if(item!=null){
			if(ADVICEList==null)
				ADVICEList = new ArrayList<ADVICEResponse>();
			ADVICEList.add(item);
		}
	}
}
