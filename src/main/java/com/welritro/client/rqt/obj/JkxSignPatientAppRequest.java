/*
 * Collects a resident's details, namely ID, name, sex, photo, mobile, SFCODE, address, age and
 * card number, along with LABEL_ID, DESCRIPTION and IS_ATTENTION. Each is a string with a matching
 * getter and setter. Values are stored exactly as passed, so the caller decides the encoding of
 * values such as the sex code.
 */
package com.welritro.client.rqt.obj;

public class JkxSignPatientAppRequest extends JkxRequsetBase{
	private String RESIDENT_ID;
	private String RESIDENT_NAME;
	private String RESIDENT_SEX;
	private String RESIDENT_PHOTO;
	private String RESIDENT_MOBILE;
	private String RESIDENT_SFCODE;
	private String RESIDENT_ADDRESS;
	private String LABEL_ID;
	private String DESCRIPTION;
	/**
	 * IS_ATTENTION is a String rather than a boolean, so the caller chooses its values, and an
	 * unset field reads as null rather than false.
	 */
	private String IS_ATTENTION;
	
	
	
	public String getDESCRIPTION() {
		return DESCRIPTION;
	}
	public void setDESCRIPTION(String dESCRIPTION) {
		DESCRIPTION = dESCRIPTION;
	}
	public String getIS_ATTENTION() {
		return IS_ATTENTION;
	}
	public void setIS_ATTENTION(String iS_ATTENTION) {
		IS_ATTENTION = iS_ATTENTION;
	}
	public String getLABEL_ID() {
		return LABEL_ID;
	}
	public void setLABEL_ID(String lABEL_ID) {
		LABEL_ID = lABEL_ID;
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
	 * RESIDENT_AGE and RESIDENT_CARD_NUM are declared after the other fields but are handled the
	 * same way; age is text, so no numeric range is enforced.
	 */
	private String RESIDENT_AGE;
	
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
	private String RESIDENT_CARD_NUM;
}
