/*
 * Holds a doctor's details as strings: id, name, image, job title, practice number, agency name,
 * DOCTOR_BEGOODAT, DOCTRO_SFCODE, mobile, satisfaction and brief, plus a signed count. Every
 * getter returns its field as stored, so unset values are null. Every setter assigns its argument
 * without checking it.
 */
package com.welritro.client.rsp.obj;

/**
 * 
 * @category 医生详情响应信息
 * 
 *
 */
public class JkxUserInfoResponse extends JkxResponseBase{

	/**
	 * SIGNEDNUM is declared ahead of the other fields but behaves like them. As a String, any
	 * count it holds must be parsed by the caller.
	 */
	private String SIGNEDNUM;

	public String getSIGNEDNUM() {
		return SIGNEDNUM;
	}

	public void setSIGNEDNUM(String sIGNEDNUM) {
		SIGNEDNUM = sIGNEDNUM;
	}

	private String DOCTOR_ID;
	private String DOCTOR_NAME;
	private String IMG;
	private String DOCTOR_JOBTITLE;
	private String DOCTOR_PRACTICE_NUMBER;
	private String BASEAGENCY_NAME;
	private String DOCTOR_BEGOODAT;
	private String DOCTRO_SFCODE;
	private String DOCTOR_MOBILE;
	/**
	 * SATISFACTION is kept as text; nothing here converts it to a number or checks its range.
	 */
	private String SATISFACTION;
	private String DOCTOR_BRIEF;

	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}

	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}

	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}

	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}

	public String getIMG() {
		return IMG;
	}

	public void setIMG(String iMG) {
		IMG = iMG;
	}

	public String getDOCTOR_JOBTITLE() {
		return DOCTOR_JOBTITLE;
	}

	public void setDOCTOR_JOBTITLE(String dOCTOR_JOBTITLE) {
		DOCTOR_JOBTITLE = dOCTOR_JOBTITLE;
	}

	public String getDOCTOR_PRACTICE_NUMBER() {
		return DOCTOR_PRACTICE_NUMBER;
	}

	public void setDOCTOR_PRACTICE_NUMBER(String dOCTOR_PRACTICE_NUMBER) {
		DOCTOR_PRACTICE_NUMBER = dOCTOR_PRACTICE_NUMBER;
	}

	public String getBASEAGENCY_NAME() {
		return BASEAGENCY_NAME;
	}

	public void setBASEAGENCY_NAME(String bASEAGENCY_NAME) {
		BASEAGENCY_NAME = bASEAGENCY_NAME;
	}

	public String getDOCTOR_BEGOODAT() {
		return DOCTOR_BEGOODAT;
	}

	public void setDOCTOR_BEGOODAT(String dOCTOR_BEGOODAT) {
		DOCTOR_BEGOODAT = dOCTOR_BEGOODAT;
	}

	public String getDOCTRO_SFCODE() {
		return DOCTRO_SFCODE;
	}

	public void setDOCTRO_SFCODE(String dOCTRO_SFCODE) {
		DOCTRO_SFCODE = dOCTRO_SFCODE;
	}

	public String getDOCTOR_MOBILE() {
		return DOCTOR_MOBILE;
	}

	public void setDOCTOR_MOBILE(String dOCTOR_MOBILE) {
		DOCTOR_MOBILE = dOCTOR_MOBILE;
	}

	public String getSATISFACTION() {
		return SATISFACTION;
	}
	
	public void setSATISFACTION(String sATISFACTION) {
		SATISFACTION = sATISFACTION;
	}
	
	public String getDOCTOR_BRIEF() {
		return DOCTOR_BRIEF;
	}

	public void setDOCTOR_BRIEF(String dOCTOR_BRIEF) {
		DOCTOR_BRIEF = dOCTOR_BRIEF;
	}

}
