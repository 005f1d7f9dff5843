/*
 * Holds one resident's details as thirteen String fields with plain accessors. Nothing is parsed,
 * trimmed or defaulted, so fields never set read as null. Values such as age, sex or the attention
 * flag stay as raw text that callers must interpret themselves, and the identity and contact
 * fields are held as plain strings like the rest.
 */
package com.welritro.client.rsp.obj;

/**
 * 居民信息
 *
 */
public class JkxResidentInfoResponse extends JkxResponseBase{
	
	/**
	 * 居民ID
	 */
	private String RESIDENT_ID;
	/**
	 * 居民姓名
	 */
	private String RESIDENT_NAME;
	/**
	 * 居民性别
	 */
	private String RESIDENT_SEX;
	/**
	 * 居民照片
	 */
	private String RESIDENT_PHOTO;
	/**
	 * 居民手机号码
	 */
	private String RESIDENT_MOBILE;
	/**
	 * 居民身份证号
	 */
	private String RESIDENT_SFCODE;
	/**
	 * 居民住址
	 */
	private String RESIDENT_ADDRESS;
	/**
	 * 居民年龄
	 */
	private String RESIDENT_AGE;
	/**
	 * 居民标签IMG
	 */
	private String RESIDENT_LABEL_IMG;
	/**
	 * 医生是否关注该居民
	 */
	private String IS_ATTENTION;
	/**
	 * 标签名称
	 */
	private String LAB;
	/**
	 * This field has no doc comment of its own. Like the others, it is stored and returned
	 * unchanged, and its content is never inspected in this class.
	 */
	private String SIGNED_DESC;
	/**
	 * 居民卡号
	 */
	private String RESIDENT_CARD_NUM;
	
	public String getSIGNED_DESC() {
		return SIGNED_DESC;
	}
	public void setSIGNED_DESC(String sIGNED_DESC) {
		SIGNED_DESC = sIGNED_DESC;
	}
	/**
	 * LAB holds only a label name, apart from RESIDENT_LABEL_IMG. The two are set independently,
	 * and nothing here keeps them consistent.
	 */
	public String getLAB() {
		return LAB;
	}
	public void setLAB(String lAB) {
		LAB = lAB;
	}
	/**
	 * Returns the flag text unchanged. The class offers no boolean view of it, so callers must
	 * compare the string themselves.
	 */
	public String getIS_ATTENTION() {
		return IS_ATTENTION;
	}
	public void setIS_ATTENTION(String iS_ATTENTION) {
		IS_ATTENTION = iS_ATTENTION;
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
	/**
	 * Age is a String, so any numeric use needs parsing, and no range is enforced here.
	 */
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
