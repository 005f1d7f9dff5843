/*
 * Carries six independent Strings: DOCTOR_ID, free-text CONTENT, SCORE, SCORE_ID, and a
 * LONGITUDE/LATITUDE pair. All are stored and returned unchanged.
 */
package com.welritro.client.rqt.obj;

public class JkxEvaluateRequest extends JkxRequsetBase{
    private String DOCTOR_ID;
    private String CONTENT;
    /**
     * SCORE is text, so no range or numeric format is enforced here.
     */
    private String SCORE;
    /**
     * Longitude and latitude are set separately. Nothing requires both to be present or checks
     * their ranges.
     */
    private String LONGITUDE;
    private String LATITUDE;
    private String SCORE_ID;

    public String getSCORE_ID() {
        return SCORE_ID;
    }

    public void setSCORE_ID(String SCORE_ID) {
        this.SCORE_ID = SCORE_ID;
    }

    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getSCORE() {
        return SCORE;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

}
