/*
 * Carries one service package as eight string fields plus a nested list of project entries, all
 * behind plain getters and setters. It is Serializable, so an instance can be written to and read
 * from a Java object stream.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class JkxServiceBagExecuteResponse implements Serializable {

	/**
	 * Keeping this constant fixed lets streams written earlier still deserialize; changing it
	 * makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 8544234301748606239L;

	private String FAVORABLE_PRICE;// 优惠价
	private String NAME;// 名称
	private String DESC;// 说明
	private String MEMBER_NAME;// 成员名称
	/**
	 * getPROJECT returns this same list object, so edits made through it change this instance;
	 * serialization succeeds only if every element in the list is itself serializable.
	 */
	private ArrayList<JkxPROJECTResponse> PROJECT;
	private String ID;
	private String OPEN_TIME;
	private String VALIDITY_DATE;
	private String SUITABLE_OBJECT;// 适合人群

	public String getFAVORABLE_PRICE() {
		return FAVORABLE_PRICE;
	}

	public void setFAVORABLE_PRICE(String fAVORABLE_PRICE) {
		FAVORABLE_PRICE = fAVORABLE_PRICE;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getDESC() {
		return DESC;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

	public String getMEMBER_NAME() {
		return MEMBER_NAME;
	}

	public void setMEMBER_NAME(String mEMBER_NAME) {
		MEMBER_NAME = mEMBER_NAME;
	}

	public ArrayList<JkxPROJECTResponse> getPROJECT() {
		return PROJECT;
	}

	public void setPROJECT(ArrayList<JkxPROJECTResponse> pROJECT) {
		PROJECT = pROJECT;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getOPEN_TIME() {
		return OPEN_TIME;
	}

	public void setOPEN_TIME(String oPEN_TIME) {
		OPEN_TIME = oPEN_TIME;
	}

	public String getVALIDITY_DATE() {
		return VALIDITY_DATE;
	}

	public void setVALIDITY_DATE(String vALIDITY_DATE) {
		VALIDITY_DATE = vALIDITY_DATE;
	}

	public String getSUITABLE_OBJECT() {
		return SUITABLE_OBJECT;
	}

	public void setSUITABLE_OBJECT(String sUITABLE_OBJECT) {
		SUITABLE_OBJECT = sUITABLE_OBJECT;
	}

}
