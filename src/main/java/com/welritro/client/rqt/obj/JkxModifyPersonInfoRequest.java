/*
 * Request object carrying a resident's profile values as twelve String fields on top of
 * JkxRequsetBase. Each getter returns exactly what its setter last stored, or null if it was never
 * set. No field is parsed or checked here, so values such as age stay text, and an empty string
 * passes through unchanged.
 */
package com.welritro.client.rqt.obj;

public class JkxModifyPersonInfoRequest extends JkxRequsetBase {
	private String RESIDENT_SFCODE; // 证件号 String
	private String RESIDENT_NAME;// 姓名 String
	private String RESIDENT_GENDER;// 性别 String
	/**
	 * RESIDENT_ROFS has no inline note; it is stored and returned like the other fields, with no
	 * conversion.
	 */
	private String RESIDENT_ROFS;
	private String RESIDENT_MARITAL_STATUS;// 婚姻情况 String
	private String RESIDENT_PROFESSION;// 职业 String
	private String RESIDENT_EMAIL;// 电子邮箱 String
	private String RESIDENT_PHOTO;// 头像 String
	private String RESIDENT_PROVINCE;//省份String
	private String RESIDENT_MUNICIPALITY;//城市String
	private String RESIDENT_CARD_NUM;//证件类型String
	/**
	 * Age is kept as a String, so a caller that needs a number must parse it and handle null or
	 * non-numeric text itself.
	 */
	private String RESIDENT_AGE;//年龄String

	public String getRESIDENT_SFCODE() {
		return RESIDENT_SFCODE;
	}

	/**
	 * Setters here assign without this. because each parameter differs from its field only in the
	 * case of its first letter; renaming a parameter to match exactly would turn the assignment
	 * into a self-assignment that leaves the field unset.
	 */
	public void setRESIDENT_SFCODE(String rESIDENT_SFCODE) {
		RESIDENT_SFCODE = rESIDENT_SFCODE;
	}

	public String getRESIDENT_NAME() {
		return RESIDENT_NAME;
	}

	public void setRESIDENT_NAME(String rESIDENT_NAME) {
		RESIDENT_NAME = rESIDENT_NAME;
	}

	public String getRESIDENT_GENDER() {
		return RESIDENT_GENDER;
	}

	public void setRESIDENT_GENDER(String rESIDENT_GENDER) {
		RESIDENT_GENDER = rESIDENT_GENDER;
	}

	public String getRESIDENT_ROFS() {
		return RESIDENT_ROFS;
	}

	public void setRESIDENT_ROFS(String rESIDENT_ROFS) {
		RESIDENT_ROFS = rESIDENT_ROFS;
	}

	public String getRESIDENT_MARITAL_STATUS() {
		return RESIDENT_MARITAL_STATUS;
	}

	public void setRESIDENT_MARITAL_STATUS(String rESIDENT_MARITAL_STATUS) {
		RESIDENT_MARITAL_STATUS = rESIDENT_MARITAL_STATUS;
	}

	public String getRESIDENT_PROFESSION() {
		return RESIDENT_PROFESSION;
	}

	public void setRESIDENT_PROFESSION(String rESIDENT_PROFESSION) {
		RESIDENT_PROFESSION = rESIDENT_PROFESSION;
	}

	public String getRESIDENT_EMAIL() {
		return RESIDENT_EMAIL;
	}

	public void setRESIDENT_EMAIL(String rESIDENT_EMAIL) {
		RESIDENT_EMAIL = rESIDENT_EMAIL;
	}

	public String getRESIDENT_PHOTO() {
		return RESIDENT_PHOTO;
	}

	public void setRESIDENT_PHOTO(String rESIDENT_PHOTO) {
		RESIDENT_PHOTO = rESIDENT_PHOTO;
	}

	public String getRESIDENT_PROVINCE() {
		return RESIDENT_PROVINCE;
	}

	public void setRESIDENT_PROVINCE(String rESIDENT_PROVINCE) {
		RESIDENT_PROVINCE = rESIDENT_PROVINCE;
	}

	public String getRESIDENT_MUNICIPALITY() {
		return RESIDENT_MUNICIPALITY;
	}

	public void setRESIDENT_MUNICIPALITY(String rESIDENT_MUNICIPALITY) {
		RESIDENT_MUNICIPALITY = rESIDENT_MUNICIPALITY;
	}

	public String getRESIDENT_CARD_NUM() {
		return RESIDENT_CARD_NUM;
	}

	public void setRESIDENT_CARD_NUM(String rESIDENT_CARD_NUM) {
		RESIDENT_CARD_NUM = rESIDENT_CARD_NUM;
	}

	public String getRESIDENT_AGE() {
		return RESIDENT_AGE;
	}

	public void setRESIDENT_AGE(String rESIDENT_AGE) {
		RESIDENT_AGE = rESIDENT_AGE;
	}

}
