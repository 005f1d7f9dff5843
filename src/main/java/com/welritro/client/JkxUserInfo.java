/*
 * Plain mutable holder of the logged-in doctor's fields, all strings and all null until the login
 * page fills them; JkxApp.exitPersonInfo replaces the whole instance on logout.
 */
package com.welritro.client;

/**
 * 登录医生的个人信息, filled by the login page and shared through JkxApp.
 */
public class JkxUserInfo {
	public String SESSION_ID;
	public String IS_REGISTERIM;// "0": not yet registered on the chat server
	public String SIGNEDNUM;
	public String DOCTOR_ID;
	public String DOCTOR_NAME;
	public String DOCTOR_IMG;
	public String DOCTOR_JOBTITLE;
	public String DOCTOR_PRACTICE_NUMBER;
	public String BASEAGENCY_NAME;
	public String DOCTOR_BEGOODAT;
	public String DOCTOR_BRIEF;
	public String DOCTRO_SFCODE;
	public String DOCTOR_MOBILE;
	public String SATISFACTION;
}
