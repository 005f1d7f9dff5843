/*
 * Holds a doctor's profile, adding string fields with get/set pairs to JkxResponseBase. All
 * getters return the stored value except getDOCTOR_SEX, which turns the stored code into a display
 * label on each call while DOCTOR_SEX keeps the code. A value read from getDOCTOR_SEX therefore
 * can't be passed back to setDOCTOR_SEX without changing its meaning.
 */
package com.welritro.client.rsp.obj;

public class JkxDoctorPersonalInfoResponse extends JkxResponseBase {
    private String DOCTOR_ID;
    private String DOCTOR_NAME;
    private String DOCTOR_PRACTICE_NUMBER;
    private String BASEAGENCY_NAME;
    /**
     * Satisfaction is stored as text with no range or format check.
     */
    private String SATISFACTION;
    private String DOCTOR_SEX;
    private String mRESULT;
    private String DOCTOR_IMG;
    private String DOCTOR_SFCODE;
    private String DOCTOR_MOBILE;
    private String DOCTOR_BEGOODAT;
    private String DOCTOR_BRIEF;
    private String DOCTOR_JOBTITLE;
    /**
     * Kept as a string; nothing here parses it as a count.
     */
    private String SIGNEDNUM;

    public String getmRESULT() {
        return mRESULT;
    }

    public void setmRESULT(String mRESULT) {
        this.mRESULT = mRESULT;
    }

    public String getSIGNEDNUM() {
        return SIGNEDNUM;
    }

    public void setSIGNEDNUM(String sIGNEDNUM) {
        SIGNEDNUM = sIGNEDNUM;
    }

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

    public String getSATISFACTION() {
        return SATISFACTION;
    }

    public void setSATISFACTION(String sATISFACTION) {
        SATISFACTION = sATISFACTION;
    }

    /**
     * Only exact string matches count. For example, "1" gives 男 and "2" gives 女, while null, "",
     * "3" and " 1" all give 其他.
     */
    public String getDOCTOR_SEX() {
        // map the stored code to its label without overwriting the code
        String sex;
        // Calling equals on the literal keeps a null DOCTOR_SEX from throwing; null falls through
        // to the last branch.
        if ("1".equals(DOCTOR_SEX)) {
            sex = "男";
        } else if ("2".equals(DOCTOR_SEX)) {
            sex = "女";
        } else {
            sex = "其他";
        }
        return sex;
    }

    /**
     * Expects the code, not the label. Passing 男 back in stores it as is, and the next
     * getDOCTOR_SEX then returns 其他.
     */
    public void setDOCTOR_SEX(String dOCTOR_SEX) {
        DOCTOR_SEX = dOCTOR_SEX;
    }

    public String getDOCTOR_IMG() {
        return DOCTOR_IMG;
    }

    public void setDOCTOR_IMG(String dOCTOR_IMG) {
        DOCTOR_IMG = dOCTOR_IMG;
    }

    public String getDOCTOR_SFCODE() {
        return DOCTOR_SFCODE;
    }

    public void setDOCTOR_SFCODE(String dOCTOR_SFCODE) {
        DOCTOR_SFCODE = dOCTOR_SFCODE;
    }

    public String getDOCTOR_MOBILE() {
        return DOCTOR_MOBILE;
    }

    public void setDOCTOR_MOBILE(String dOCTOR_MOBILE) {
        DOCTOR_MOBILE = dOCTOR_MOBILE;
    }

    public String getDOCTOR_BEGOODAT() {
        return DOCTOR_BEGOODAT;
    }

    public void setDOCTOR_BEGOODAT(String dOCTOR_BEGOODAT) {
        DOCTOR_BEGOODAT = dOCTOR_BEGOODAT;
    }

    public String getDOCTOR_BRIEF() {
        return DOCTOR_BRIEF;
    }

    public void setDOCTOR_BRIEF(String dOCTOR_BRIEF) {
        DOCTOR_BRIEF = dOCTOR_BRIEF;
    }

    public String getDOCTOR_JOBTITLE() {
        return DOCTOR_JOBTITLE;
    }

    public void setDOCTOR_JOBTITLE(String dOCTOR_JOBTITLE) {
        DOCTOR_JOBTITLE = dOCTOR_JOBTITLE;
    }

}
