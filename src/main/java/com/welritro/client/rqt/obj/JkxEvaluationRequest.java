/*
 * Groups ten String values: DOCTOR_ID, ORDER_ID, four sub-rates (service, wait, track, skil), an
 * overall DC_RATE, a comment, a clinic time and SOURCE. Each setter stores its argument unchanged.
 * Nothing derives DC_RATE from the four sub-rates or checks any of them against each other.
 */
package com.welritro.client.rqt.obj;

public class JkxEvaluationRequest extends JkxRequsetBase {
    private String DOCTOR_ID;
    private String ORDER_ID;
    /**
     * All rates are Strings, so values such as "5" or "4.5" are kept as written, with no numeric
     * parsing or range check.
     */
    private String DC_RATE_SERVICE;
    private String DC_RATE_WAIT;
    private String DC_RATE_TRACK;
    private String DC_RATE_SKIL;
    private String DC_RATE;
    private String DC_COMMENT;
    /**
     * DC_CLINIC_TIME is plain text, and no date or time format is parsed or validated.
     */
    private String DC_CLINIC_TIME;
    /**
     * SOURCE accepts any text, and no set of allowed values is enforced here.
     */
    private String SOURCE;

    public String getSOURCE() {
        return SOURCE;
    }

    public void setSOURCE(String SOURCE) {
        this.SOURCE = SOURCE;
    }

    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getDC_RATE_SERVICE() {
        return DC_RATE_SERVICE;
    }

    public void setDC_RATE_SERVICE(String DC_RATE_SERVICE) {
        this.DC_RATE_SERVICE = DC_RATE_SERVICE;
    }

    public String getDC_RATE_WAIT() {
        return DC_RATE_WAIT;
    }

    public void setDC_RATE_WAIT(String DC_RATE_WAIT) {
        this.DC_RATE_WAIT = DC_RATE_WAIT;
    }

    public String getDC_RATE_TRACK() {
        return DC_RATE_TRACK;
    }

    public void setDC_RATE_TRACK(String DC_RATE_TRACK) {
        this.DC_RATE_TRACK = DC_RATE_TRACK;
    }

    public String getDC_RATE_SKIL() {
        return DC_RATE_SKIL;
    }

    public void setDC_RATE_SKIL(String DC_RATE_SKIL) {
        this.DC_RATE_SKIL = DC_RATE_SKIL;
    }

    public String getDC_RATE() {
        return DC_RATE;
    }

    public void setDC_RATE(String DC_RATE) {
        this.DC_RATE = DC_RATE;
    }

    public String getDC_COMMENT() {
        return DC_COMMENT;
    }

    public void setDC_COMMENT(String DC_COMMENT) {
        this.DC_COMMENT = DC_COMMENT;
    }

    public String getDC_CLINIC_TIME() {
        return DC_CLINIC_TIME;
    }

    public void setDC_CLINIC_TIME(String DC_CLINIC_TIME) {
        this.DC_CLINIC_TIME = DC_CLINIC_TIME;
    }
}
