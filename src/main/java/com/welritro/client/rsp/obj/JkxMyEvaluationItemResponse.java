/*
 * Holds one evaluation entry as fifteen strings: doctor details plus comment time, star rating and
 * comment text, each with a plain getter and setter and no default. It does not extend
 * JkxResponseBase. JkxMyEvaluationDataResponse.setMVALUATION collects these into a list.
 */
package com.welritro.client.rsp.obj;

public class JkxMyEvaluationItemResponse {
	/**
	 * DC_ID and DOCTOR_ID are separate strings; nothing here links them or checks one against the
	 * other.
	 */
	private String DC_ID;
	private String DOCTOR_ID;
	private String DOCTOR_NAME;
	/**
	 * Kept as a raw string with no format check.
	 */
	private String DOCTOR_PHOTO;
	private String HOS_NAME;
	private String DOCTOR_TITLE;
	private String CATE_NAME;
	/**
	 * Gender arrives as a string, and this class maps it to no fixed set of values.
	 */
	private String DOCTOR_GENDER;
	private String DOCTOR_DESC;
	/**
	 * Stored as a string rather than a boolean, so callers must compare the text.
	 */
	private String ISDIAGNOSIS; // 是否签约
	private String DOCTOR_DOMAIN; // 擅长领域
	/**
	 * Both this score and RATE are strings, so sorting or averaging needs parsing first, and a
	 * null stays null.
	 */
	private String DOCTOR_SCORE; // 推荐指数
	/**
	 * Not parsed into a date here, so ordering entries by time needs the caller to parse it.
	 */
	private String COMMENT_TIME; // 评论时间
	private String RATE; // 星级
	/**
	 * The field and both accessors share the spelling COMMENT_COTENT; keep all three matching when
	 * renaming.
	 */
	private String COMMENT_COTENT; // 评价内容

	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}

	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}

	public String getDOCTOR_PHOTO() {
		return DOCTOR_PHOTO;
	}

	public void setDOCTOR_PHOTO(String dOCTOR_PHOTO) {
		DOCTOR_PHOTO = dOCTOR_PHOTO;
	}

	public String getDC_ID() {
		return DC_ID;
	}

	public void setDC_ID(String dC_ID) {
		DC_ID = dC_ID;
	}

	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}

	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}

	public String getDOCTOR_TITLE() {
		return DOCTOR_TITLE;
	}

	public void setDOCTOR_TITLE(String dOCTOR_TITLE) {
		DOCTOR_TITLE = dOCTOR_TITLE;
	}

	public String getDOCTOR_GENDER() {
		return DOCTOR_GENDER;
	}

	public void setDOCTOR_GENDER(String dOCTOR_GENDER) {
		DOCTOR_GENDER = dOCTOR_GENDER;
	}

	public String getDOCTOR_DESC() {
		return DOCTOR_DESC;
	}

	public void setDOCTOR_DESC(String dOCTOR_DESC) {
		DOCTOR_DESC = dOCTOR_DESC;
	}

	public String getDOCTOR_DOMAIN() {
		return DOCTOR_DOMAIN;
	}

	public void setDOCTOR_DOMAIN(String dOCTOR_DOMAIN) {
		DOCTOR_DOMAIN = dOCTOR_DOMAIN;
	}

	public String getDOCTOR_SCORE() {
		return DOCTOR_SCORE;
	}

	public void setDOCTOR_SCORE(String dOCTOR_SCORE) {
		DOCTOR_SCORE = dOCTOR_SCORE;
	}

	public String getHOS_NAME() {
		return HOS_NAME;
	}

	public void setHOS_NAME(String hOS_NAME) {
		HOS_NAME = hOS_NAME;
	}

	public String getCATE_NAME() {
		return CATE_NAME;
	}

	public void setCATE_NAME(String cATE_NAME) {
		CATE_NAME = cATE_NAME;
	}

	public String getISDIAGNOSIS() {
		return ISDIAGNOSIS;
	}

	public void setISDIAGNOSIS(String iSDIAGNOSIS) {
		ISDIAGNOSIS = iSDIAGNOSIS;
	}

	public String getRATE() {
		return RATE;
	}

	public void setRATE(String rATE) {
		RATE = rATE;
	}

	public String getCOMMENT_TIME() {
		return COMMENT_TIME;
	}

	public void setCOMMENT_TIME(String cOMMENT_TIME) {
		COMMENT_TIME = cOMMENT_TIME;
	}

	public String getCOMMENT_COTENT() {
		return COMMENT_COTENT;
	}

	public void setCOMMENT_COTENT(String cOMMENT_COTENT) {
		COMMENT_COTENT = cOMMENT_COTENT;
	}

}
