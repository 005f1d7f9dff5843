/*
 * Holds evaluation counts and a recommendation as strings: diagnosis items, good, middle and bad
 * comment items, and a total. The counts are neither summed nor checked against TOTAL_ITME here.
 * None of them has a default, so unset values read as null. Callers doing arithmetic must parse
 * each string themselves and handle null first.
 */
package com.welritro.client.rsp.obj;

public class JkxUserEvaluationNumberResponse extends JkxResponseBase {

	private String DIAGNOSIS_ITEM;
	private String GOOD_COMMENT_ITEMS;
	private String MIDDLE_COMMENT_ITEM;
	private String BAD_COMMENT_ITEM;
	private String TOTAL_ITME;
	private String RECOMMENDATION;

	public String getRECOMMENDATION() {
		return RECOMMENDATION;
	}

	public void setRECOMMENDATION(String rECOMMENDATION) {
		RECOMMENDATION = rECOMMENDATION;
	}

	public String getTOTAL_ITME() {
		return TOTAL_ITME;
	}

	public void setTOTAL_ITME(String tOTAL_ITME) {
		TOTAL_ITME = tOTAL_ITME;
	}

	public String getDIAGNOSIS_ITEM() {
		return DIAGNOSIS_ITEM;
	}

	public void setDIAGNOSIS_ITEM(String dIAGNOSIS_ITEM) {
		DIAGNOSIS_ITEM = dIAGNOSIS_ITEM;
	}

	public String getGOOD_COMMENT_ITEMS() {
		return GOOD_COMMENT_ITEMS;
	}

	public void setGOOD_COMMENT_ITEMS(String gOOD_COMMENT_ITEMS) {
		GOOD_COMMENT_ITEMS = gOOD_COMMENT_ITEMS;
	}

	public String getMIDDLE_COMMENT_ITEM() {
		return MIDDLE_COMMENT_ITEM;
	}

	public void setMIDDLE_COMMENT_ITEM(String mIDDLE_COMMENT_ITEM) {
		MIDDLE_COMMENT_ITEM = mIDDLE_COMMENT_ITEM;
	}

	public String getBAD_COMMENT_ITEM() {
		return BAD_COMMENT_ITEM;
	}

	public void setBAD_COMMENT_ITEM(String bAD_COMMENT_ITEM) {
		BAD_COMMENT_ITEM = bAD_COMMENT_ITEM;
	}

}
