/*
 * Serializable holder of string fields for a shop's published program entry: its category, time
 * range, product, delivery name and code, winner's mobile, description, status and a URL. Every
 * getter returns its field as stored, and every setter stores its argument unchanged with no
 * checks, so null or empty values pass straight through.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxYYZZResponse implements Serializable {

	/**
	 * A fixed serialVersionUID lets Java serialization keep reading streams written by earlier
	 * builds of this class while the stored fields stay compatible; changing the value makes those
	 * streams fail to deserialize.
	 */
	private static final long serialVersionUID = 8903000020678581221L;
	//商户发布节目的ID
	String ID;
	/**
	 * Fields have package access, so classes in this package can read or write them directly
	 * without the accessors.
	 */
	String RESIDENT_ID;
	//商户ID
	String SHOP_ID;
	//商户名称
	String SHOP_NAME;
	//节目类型
	String PCATE_ID;
	//节目分类名称
	String PCATE_NAME;
	//日期时间范围
	String TIME_PERIOD;
	//节目ID
	String PRODUCT_ID;
	//节目名称
	String PRODUCT_NAME;
	//配送的名称
	String RECEIVE_NAME;
	//配送的代码
	String RECEIVE_SFCODE;

	//获奖者的手机号码
	String RECEIVE_MOBILE;
	//描述
	String DESC;
	//状态
	String STATUS;
	//二维码扫码后访问的网址
	String URL;
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getRESIDENT_ID() {
		return RESIDENT_ID;
	}
	public void setRESIDENT_ID(String rESIDENT_ID) {
		RESIDENT_ID = rESIDENT_ID;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}
	public String getSHOP_NAME() {
		return SHOP_NAME;
	}
	public void setSHOP_NAME(String sHOP_NAME) {
		SHOP_NAME = sHOP_NAME;
	}
	public String getPCATE_ID() {
		return PCATE_ID;
	}
	public void setPCATE_ID(String pCATE_ID) {
		PCATE_ID = pCATE_ID;
	}
	public String getPCATE_NAME() {
		return PCATE_NAME;
	}
	public void setPCATE_NAME(String pCATE_NAME) {
		PCATE_NAME = pCATE_NAME;
	}
	public String getTIME_PERIOD() {
		return TIME_PERIOD;
	}
	public void setTIME_PERIOD(String tIME_PERIOD) {
		TIME_PERIOD = tIME_PERIOD;
	}
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}
	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}
	public void setPRODUCT_NAME(String pRODUCT_NAME) {
		PRODUCT_NAME = pRODUCT_NAME;
	}
	public String getRECEIVE_NAME() {
		return RECEIVE_NAME;
	}
	public void setRECEIVE_NAME(String rECEIVE_NAME) {
		RECEIVE_NAME = rECEIVE_NAME;
	}
	public String getRECEIVE_SFCODE() {
		return RECEIVE_SFCODE;
	}
	public void setRECEIVE_SFCODE(String rECEIVE_SFCODE) {
		RECEIVE_SFCODE = rECEIVE_SFCODE;
	}
	public String getRECEIVE_MOBILE() {
		return RECEIVE_MOBILE;
	}
	public void setRECEIVE_MOBILE(String rECEIVE_MOBILE) {
		RECEIVE_MOBILE = rECEIVE_MOBILE;
	}
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	public String getDESC() {
		return DESC;
	}
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	
	
	
}
