/*
 * Carries one monitoring record as seventeen strings: member details, description, identifiers,
 * type, duration, a count, weeks, three time values, MP3 and IMG strings, and advice. Every getter
 * returns its field as last set, with no parsing and no cross-checks between fields.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * @Description: 胎心胎动检测
 *   
 */
public class JkxQueryHeartDetectResponse extends JkxResponseBase implements Serializable {
	
	/**
	 * The explicit serialVersionUID pins the version of the serialized form; changing it makes
	 * previously serialized objects fail to load.
	 */
	private static final long serialVersionUID = -3062970625587418363L;
	
	private String MEMBER_AGE;

	private String MEMBER_GENDER;

	private String MEMBER_NAME;

	private String DESC_CONTENT;

	/**
	 * ID and MEMBER_ID are independent fields; nothing here links them or checks them against each
	 * other.
	 */
	private String ID;

	private String MEMBER_ID;

	private String MONITORING_STR;

	private String TYPE;

	private String MONITORING_DURATION;

	/**
	 * FETALMOVEMENT_NUM and GESTATIONAL_WEEKS are strings, so callers have to parse them before
	 * doing arithmetic and must handle null or non-numeric text.
	 */
	private String FETALMOVEMENT_NUM;

	private String GESTATIONAL_WEEKS;

	/**
	 * MONITORING_TIME, MONITORING_TIME1 and MONITORING_TIME2 are stored independently, and no
	 * ordering between them is enforced here.
	 */
	private String MONITORING_TIME;

	private String MONITORING_TIME1;

	private String MONITORING_TIME2;

	private String MP3;

	private String IMG;

	/**
	 * ADVICE, DESC_CONTENT and the MEMBER_ names also appear in JkxSelfHelpMemberResponse, but the
	 * two classes share no type, so a change to one does not reach the other.
	 */
	private String ADVICE;
	
	public String getMEMBER_AGE() {
		return MEMBER_AGE;
	}

	public void setMEMBER_AGE(String value) {
		this.MEMBER_AGE = value;
	}

	public String getMEMBER_GENDER() {
		return MEMBER_GENDER;
	}

	public void setMEMBER_GENDER(String value) {
		this.MEMBER_GENDER = value;
	}

	public String getMEMBER_NAME() {
		return MEMBER_NAME;
	}

	public void setMEMBER_NAME(String value) {
		this.MEMBER_NAME = value;
	}

	public String getDESC_CONTENT() {
		return DESC_CONTENT;
	}

	public void setDESC_CONTENT(String value) {
		this.DESC_CONTENT = value;
	}

	public String getID() {
		return ID;
	}

	public void setID(String value) {
		this.ID = value;
	}

	public String getMEMBER_ID() {
		return MEMBER_ID;
	}

	public void setMEMBER_ID(String value) {
		this.MEMBER_ID = value;
	}

	public String getMONITORING_STR() {
		return MONITORING_STR;
	}

	public void setMONITORING_STR(String value) {
		this.MONITORING_STR = value;
	}

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String value) {
		this.TYPE = value;
	}

	public String getMONITORING_DURATION() {
		return MONITORING_DURATION;
	}

	public void setMONITORING_DURATION(String value) {
		this.MONITORING_DURATION = value;
	}

	public String getFETALMOVEMENT_NUM() {
		return FETALMOVEMENT_NUM;
	}

	public void setFETALMOVEMENT_NUM(String value) {
		this.FETALMOVEMENT_NUM = value;
	}

	public String getGESTATIONAL_WEEKS() {
		return GESTATIONAL_WEEKS;
	}

	public void setGESTATIONAL_WEEKS(String value) {
		this.GESTATIONAL_WEEKS = value;
	}

	public String getMONITORING_TIME() {
		return MONITORING_TIME;
	}

	public void setMONITORING_TIME(String value) {
		this.MONITORING_TIME = value;
	}

	public String getMONITORING_TIME1() {
		return MONITORING_TIME1;
	}

	public void setMONITORING_TIME1(String value) {
		this.MONITORING_TIME1 = value;
	}

	public String getMONITORING_TIME2() {
		return MONITORING_TIME2;
	}

	public void setMONITORING_TIME2(String value) {
		this.MONITORING_TIME2 = value;
	}

	public String getMP3() {
		return MP3;
	}

	public void setMP3(String value) {
		this.MP3 = value;
	}

	public String getIMG() {
		return IMG;
	}

	public void setIMG(String value) {
		this.IMG = value;
	}

	public String getADVICE() {
		return ADVICE;
	}

	public void setADVICE(String value) {
		this.ADVICE = value;
	}


}
