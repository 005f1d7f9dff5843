/*
 * Holds one service package: its status codes, numbers as strings, and a PLAN list of
 * JkxPLANResponse items. It does not extend JkxResponseBase. Unlike the list holders that append
 * items, PLAN is set and returned as a whole list.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxPROJECTResponse {

	/**
	 * Both status fields accept any string; the codes in the comments are not enforced anywhere in
	 * this class.
	 */
	private String SELECTED_STATUS;// 1更换为护理中，2终止服务
	private String STRETCH_STATUS; // 1.待签约 2.签约中 3.已续约 4.不续约 5.换药师 6.终止服务
	private String ID; // 服务包id
	/**
	 * A count kept as text, so comparisons need parsing first.
	 */
	private String NUM; // 服务项目合理次数
	private String FREQUENCY;
	private String PRICE; // 服务包价格
	private String NAME;
	private ArrayList<JkxPLANResponse> PLAN;

	public String getSELECTED_STATUS() {
		return SELECTED_STATUS;
	}

	public void setSELECTED_STATUS(String sELECTED_STATUS) {
		SELECTED_STATUS = sELECTED_STATUS;
	}

	public String getSTRETCH_STATUS() {
		return STRETCH_STATUS;
	}

	public void setSTRETCH_STATUS(String sTRETCH_STATUS) {
		STRETCH_STATUS = sTRETCH_STATUS;
	}

	public String getFREQUENCY() {
		return FREQUENCY;
	}

	public void setFREQUENCY(String fREQUENCY) {
		FREQUENCY = fREQUENCY;
	}

	public String getPRICE() {
		return PRICE;
	}

	public void setPRICE(String pRICE) {
		PRICE = pRICE;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	/**
	 * Returns the stored list reference itself, so a caller that modifies it changes this object's
	 * PLAN too.
	 */
	public ArrayList<JkxPLANResponse> getPLAN() {
		return PLAN;
	}

	/**
	 * Stores the given reference as is; null is accepted, and later changes to the passed list
	 * show through getPLAN.
	 */
	public void setPLAN(ArrayList<JkxPLANResponse> pLAN) {
		PLAN = pLAN;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getNUM() {
		return NUM;
	}

	public void setNUM(String nUM) {
		NUM = nUM;
	}

}
