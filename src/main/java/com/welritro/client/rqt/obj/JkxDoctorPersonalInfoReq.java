/*
 * Holds a doctor profile as thirteen String fields on top of JkxRequsetBase. Every setter stores
 * its argument unchanged except setDOCTOR_SEX, which converts text to a code. As a result,
 * getDOCTOR_SEX only ever returns "1", "2" or "0", or null if the setter was never called.
 */
package com.welritro.client.rqt.obj;

public class JkxDoctorPersonalInfoReq extends JkxRequsetBase{

    /**
     * SIGNEDNUM and SATISFACTION are Strings, so no numeric format or range is checked.
     */
    private String SIGNEDNUM;
    private String SATISFACTION;
    private String DOCTOR_ID;
    private String DOCTOR_SEX;
    private String DOCTOR_NAME;
    private String DOCTOR_SFCODE;
    private String DOCTOR_MOBILE;
    private String DOCTOR_BEGOODAT;
    private String DOCTOR_PRACTICE_NUMBER;
    private String DOCTOR_BRIEF;
    private String BASEAGENCY_NAME;
    private String DOCTOR_JOBTITLE;
    private String DOCTOR_IMG;

    public String getSIGNEDNUM() {
        return SIGNEDNUM;
    }

    public void setSIGNEDNUM(String SIGNEDNUM) {
        this.SIGNEDNUM = SIGNEDNUM;
    }

    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public void setDOCTOR_NAME(String DOCTOR_NAME) {
        this.DOCTOR_NAME = DOCTOR_NAME;
    }

    public String getDOCTOR_PRACTICE_NUMBER() {
        return DOCTOR_PRACTICE_NUMBER;
    }

    public void setDOCTOR_PRACTICE_NUMBER(String DOCTOR_PRACTICE_NUMBER) {
        this.DOCTOR_PRACTICE_NUMBER = DOCTOR_PRACTICE_NUMBER;
    }

    public String getBASEAGENCY_NAME() {
        return BASEAGENCY_NAME;
    }

    public void setBASEAGENCY_NAME(String BASEAGENCY_NAME) {
        this.BASEAGENCY_NAME = BASEAGENCY_NAME;
    }

    public String getSATISFACTION() {
        return SATISFACTION;
    }

    public void setSATISFACTION(String SATISFACTION) {
        this.SATISFACTION = SATISFACTION;
    }

    /**
     * Returns the code written by setDOCTOR_SEX, not the text that was passed in.
     */
    public String getDOCTOR_SEX() {
        return DOCTOR_SEX;
    }

    /**
     * Maps "男" (male) to "1" and "女" (female) to "2", and every other value to "0", including an
     * already coded "1" or "2". For example, setDOCTOR_SEX("女") makes getDOCTOR_SEX() return "2",
     * while setDOCTOR_SEX("2") makes it return "0". Because equals is called on the argument, a
     * null argument throws NullPointerException.
     */
    public void setDOCTOR_SEX(String DOCTOR_SEX) {
        if(DOCTOR_SEX.equals("男")) {
            this.DOCTOR_SEX = "1";
        } else if(DOCTOR_SEX.equals("女")) {
            this.DOCTOR_SEX = "2";
        } else {
            this.DOCTOR_SEX = "0";
        }

    }

    public String getDOCTOR_IMG() {
        return DOCTOR_IMG;
    }

    public void setDOCTOR_IMG(String DOCTOR_IMG) {
        this.DOCTOR_IMG = DOCTOR_IMG;
    }

    public String getDOCTOR_SFCODE() {
        return DOCTOR_SFCODE;
    }

    public void setDOCTOR_SFCODE(String DOCTOR_SFCODE) {
        this.DOCTOR_SFCODE = DOCTOR_SFCODE;
    }

    public String getDOCTOR_MOBILE() {
        return DOCTOR_MOBILE;
    }

    public void setDOCTOR_MOBILE(String DOCTOR_MOBILE) {
        this.DOCTOR_MOBILE = DOCTOR_MOBILE;
    }

    public String getDOCTOR_BEGOODAT() {
        return DOCTOR_BEGOODAT;
    }

    public void setDOCTOR_BEGOODAT(String DOCTOR_BEGOODAT) {
        this.DOCTOR_BEGOODAT = DOCTOR_BEGOODAT;
    }

    public String getDOCTOR_BRIEF() {
        return DOCTOR_BRIEF;
    }

    public void setDOCTOR_BRIEF(String DOCTOR_BRIEF) {
        this.DOCTOR_BRIEF = DOCTOR_BRIEF;
    }

    public String getDOCTOR_JOBTITLE() {
        return DOCTOR_JOBTITLE;
    }

    public void setDOCTOR_JOBTITLE(String DOCTOR_JOBTITLE) {
        this.DOCTOR_JOBTITLE = DOCTOR_JOBTITLE;
    }
}
