/*
 * Holds ten strings describing one member and one measurement: identifiers, name, age, gender,
 * unit name, record number, measure time, description and advice. JkxSelfHelpDetailResponse pairs
 * it with the measurement bundle. Values are stored and returned unchanged, with no parsing or
 * validation.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * Unlike its holder JkxSelfHelpDetailResponse, this class declares no serialVersionUID, so the JVM
 * computes one from the class shape, and renaming or adding a field changes it.
 */
public class JkxSelfHelpMemberResponse implements Serializable {
    private String DESC_CONTENT;

    private String MEMBER_ID;

    private String ID;

    private String ADVICE;

    private String MEMBER_NAME;

    /**
     * MEASURE_TIME and MEMBER_AGE are text, so any date or number handling is left to callers,
     * including the null and empty cases.
     */
    private String MEASURE_TIME;

    private String MEMBER_AGE;

    private String UNIT_NAME;

    private String MEMBER_GENDER;

    private String RECORD_NO;

    public String getDESC_CONTENT() {
        return DESC_CONTENT;
    }

    public void setDESC_CONTENT(String value) {
        this.DESC_CONTENT = value;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String value) {
        this.MEMBER_ID = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getADVICE() {
        return ADVICE;
    }

    public void setADVICE(String value) {
        this.ADVICE = value;
    }

    public String getMEMBER_NAME() {
        return MEMBER_NAME;
    }

    public void setMEMBER_NAME(String value) {
        this.MEMBER_NAME = value;
    }

    public String getMEASURE_TIME() {
        return MEASURE_TIME;
    }

    public void setMEASURE_TIME(String value) {
        this.MEASURE_TIME = value;
    }

    public String getMEMBER_AGE() {
        return MEMBER_AGE;
    }

    public void setMEMBER_AGE(String value) {
        this.MEMBER_AGE = value;
    }

    public String getUNIT_NAME() {
        return UNIT_NAME;
    }

    public void setUNIT_NAME(String value) {
        this.UNIT_NAME = value;
    }

    public String getMEMBER_GENDER() {
        return MEMBER_GENDER;
    }

    public void setMEMBER_GENDER(String value) {
        this.MEMBER_GENDER = value;
    }

    public String getRECORD_NO() {
        return RECORD_NO;
    }

    public void setRECORD_NO(String value) {
        this.RECORD_NO = value;
    }
}
