/*
 * Describes one service package as listed, with its prices, payment and expiry state and its
 * project entries, held as plain getters and setters over strings and one list. Unlike
 * JkxServiceBagExecuteResponse it is not Serializable, and its list holds JkxPRODECTResponse
 * elements rather than JkxPROJECTResponse. Nothing is parsed here: flags and prices stay text, and
 * every field is null until set.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxServiceBagResponse {

	private String VALIDITY_DATE;// 有效起始时间
	/**
	 * The payment and expiry flags are strings, so callers test them by text comparison; this
	 * class imposes no set of allowed values.
	 */
	private String PAY_STATUS;// 是否支付
	private String PAY_WAY;// 支付方式
	private String IS_EXPIRE;// 是否过期
	private String IS_DEFAULT;// 是否默认
	private String FAVORABLE_PRICE;// 优惠价
	private String NAME;// 名称
	private String DESC;// 说明
	private String SUITABLE_OBJECT;// 适合人群
	/**
	 * The getter hands back the stored list itself, not a copy, so changes made through it show up
	 * here.
	 */
	private ArrayList<JkxPRODECTResponse> PROJECT;
	private String ID;
	/**
	 * The total and favorable prices are separate text values; neither is derived from the other
	 * or from the project entries.
	 */
	private String TOTAL_PRICE;// 总价
	private String VALIDITY_TIME;// 有效期

	public String getVALIDITY_DATE() {
		return VALIDITY_DATE;
	}

	public void setVALIDITY_DATE(String vALIDITY_DATE) {
		VALIDITY_DATE = vALIDITY_DATE;
	}

	public String getPAY_STATUS() {
		return PAY_STATUS;
	}

	public void setPAY_STATUS(String pAY_STATUS) {
		PAY_STATUS = pAY_STATUS;
	}

	public String getPAY_WAY() {
		return PAY_WAY;
	}

	public void setPAY_WAY(String pAY_WAY) {
		PAY_WAY = pAY_WAY;
	}

	public String getIS_EXPIRE() {
		return IS_EXPIRE;
	}

	public void setIS_EXPIRE(String iS_EXPIRE) {
		IS_EXPIRE = iS_EXPIRE;
	}

	public String getIS_DEFAULT() {
		return IS_DEFAULT;
	}

	public void setIS_DEFAULT(String iS_DEFAULT) {
		IS_DEFAULT = iS_DEFAULT;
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

	public String getSUITABLE_OBJECT() {
		return SUITABLE_OBJECT;
	}

	public void setSUITABLE_OBJECT(String sUITABLE_OBJECT) {
		SUITABLE_OBJECT = sUITABLE_OBJECT;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getTOTAL_PRICE() {
		return TOTAL_PRICE;
	}

	public void setTOTAL_PRICE(String tOTAL_PRICE) {
		TOTAL_PRICE = tOTAL_PRICE;
	}

	public String getFAVORABLE_PRICE() {
		return FAVORABLE_PRICE;
	}

	public void setFAVORABLE_PRICE(String fAVORABLE_PRICE) {
		FAVORABLE_PRICE = fAVORABLE_PRICE;
	}

	public String getVALIDITY_TIME() {
		return VALIDITY_TIME;
	}

	public void setVALIDITY_TIME(String vALIDITY_TIME) {
		VALIDITY_TIME = vALIDITY_TIME;
	}

	public ArrayList<JkxPRODECTResponse> getPROJECT() {
		return PROJECT;
	}

	public void setPROJECT(ArrayList<JkxPRODECTResponse> pROJECT) {
		PROJECT = pROJECT;
	}

}
