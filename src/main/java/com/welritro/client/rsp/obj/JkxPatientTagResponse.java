/*
 * Holds one resident label as text: its name, its code and the signed count, each a String stored
 * and returned unchanged through plain accessors.
 */
package com.welritro.client.rsp.obj;

/**
 * 居民标签响应对象
 *
 */
public class JkxPatientTagResponse {
	
	/**
	 * 标签名称
	 */
	private String LABEL_NAME;
	/**
	 * 标签编码
	 */
	private String LABEL_ID;
	/**
	 * 签约人数
	 */
	private String SIGNED_NUM;

	public String getLABEL_NAME() {
		return LABEL_NAME;
	}

	public void setLABEL_NAME(String lABEL_NAME) {
		LABEL_NAME = lABEL_NAME;
	}

	public String getLABEL_ID() {
		return LABEL_ID;
	}

	public void setLABEL_ID(String lABEL_ID) {
		LABEL_ID = lABEL_ID;
	}

	public String getSIGNED_NUM() {
		return SIGNED_NUM;
	}

	public void setSIGNED_NUM(String sIGNED_NUM) {
		SIGNED_NUM = sIGNED_NUM;
	}

}
