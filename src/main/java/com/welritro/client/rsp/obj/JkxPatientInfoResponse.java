/*
 * Holds one patient profile as twelve strings on top of JkxResponseBase, each with a plain getter
 * and setter. No field gets a default, so any value not set reads back as null. Every value,
 * including age and flags, is text, and callers must parse or compare it themselves.
 */
package com.welritro.client.rsp.obj;

/**
 * 病人资料获取
 */
public class JkxPatientInfoResponse extends JkxResponseBase {
	private String RESIDENT_ID;// 病人id
	private String RESIDENT_NAME;// 病人姓名
	/**
	 * Stored as a raw string and mapped to no fixed set of values here.
	 */
	private String RESIDENT_SEX;// 病人性别
	private String RESIDENT_PHOTO;// 病人头像
	private String RESIDENT_MOBILE;// 病人电话
	/**
	 * The ID number and card number are strings, so leading zeros and letters are kept exactly as
	 * received.
	 */
	private String RESIDENT_SFCODE;// 病人身份证号
	private String RESIDENT_ADDRESS;// 病人地址
	/**
	 * Age is a string, not derived from RESIDENT_SFCODE in this class; parse it before comparing
	 * ages.
	 */
	private String RESIDENT_AGE;// 病人年龄
	private String RESIDENT_CARD_NUM;// 医保卡号
	/**
	 * Kept as a raw string; this class neither checks nor builds any path from it.
	 */
	private String RESIDENT_LABEL_IMG;// 病历
	private String SIGNED_DESC;// 诊断信息
	/**
	 * Kept as text rather than a boolean, so callers compare the string to decide the state.
	 */
	private String IS_ATTENTION;// 是否关注

	public String getIS_ATTENTION() {
		return IS_ATTENTION;
	}

	public void setIS_ATTENTION(String iS_ATTENTION) {
		IS_ATTENTION = iS_ATTENTION;
	}

	public String getSIGNED_DESC() {
		return SIGNED_DESC;
	}

	public void setSIGNED_DESC(String sIGNED_DESC) {
		SIGNED_DESC = sIGNED_DESC;
	}

	public String getRESIDENT_LABEL_IMG() {
		return RESIDENT_LABEL_IMG;
	}

	public void setRESIDENT_LABEL_IMG(String rESIDENT_LABEL_IMG) {
		RESIDENT_LABEL_IMG = rESIDENT_LABEL_IMG;
	}

	public String getRESIDENT_ID() {
		return RESIDENT_ID;
	}

	public void setRESIDENT_ID(String rESIDENT_ID) {
		RESIDENT_ID = rESIDENT_ID;
	}

	public String getRESIDENT_NAME() {
		return RESIDENT_NAME;
	}

	public void setRESIDENT_NAME(String rESIDENT_NAME) {
		RESIDENT_NAME = rESIDENT_NAME;
	}

	public String getRESIDENT_SEX() {
		return RESIDENT_SEX;
	}

	public void setRESIDENT_SEX(String rESIDENT_SEX) {
		RESIDENT_SEX = rESIDENT_SEX;
	}

	public String getRESIDENT_PHOTO() {
		return RESIDENT_PHOTO;
	}

	public void setRESIDENT_PHOTO(String rESIDENT_PHOTO) {
		RESIDENT_PHOTO = rESIDENT_PHOTO;
	}

	public String getRESIDENT_MOBILE() {
		return RESIDENT_MOBILE;
	}

	public void setRESIDENT_MOBILE(String rESIDENT_MOBILE) {
		RESIDENT_MOBILE = rESIDENT_MOBILE;
	}

	public String getRESIDENT_SFCODE() {
		return RESIDENT_SFCODE;
	}

	public void setRESIDENT_SFCODE(String rESIDENT_SFCODE) {
		RESIDENT_SFCODE = rESIDENT_SFCODE;
	}

	public String getRESIDENT_ADDRESS() {
		return RESIDENT_ADDRESS;
	}

	public void setRESIDENT_ADDRESS(String rESIDENT_ADDRESS) {
		RESIDENT_ADDRESS = rESIDENT_ADDRESS;
	}

	public String getRESIDENT_AGE() {
		return RESIDENT_AGE;
	}

	public void setRESIDENT_AGE(String rESIDENT_AGE) {
		RESIDENT_AGE = rESIDENT_AGE;
	}

	public String getRESIDENT_CARD_NUM() {
		return RESIDENT_CARD_NUM;
	}

	public void setRESIDENT_CARD_NUM(String rESIDENT_CARD_NUM) {
		RESIDENT_CARD_NUM = rESIDENT_CARD_NUM;
	}

}
