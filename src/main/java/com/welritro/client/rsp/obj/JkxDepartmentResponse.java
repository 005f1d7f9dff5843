/*
 * Holds one department category as six string fields, each with a getter and setter that store and
 * return the value unchanged.
 */
package com.welritro.client.rsp.obj;

public class JkxDepartmentResponse {
    private String PCATE_ID;
    private String PCATE_NAME;
    private String PCATE_DESC;
    /**
     * Stored as text, with no mapping of its values.
     */
    private String PCATE_STATUS;
    private String PCATE_SUB;
    /**
     * PCATE_PID and PCATE_SUB are plain strings here. Nothing in this class links one entry to
     * another through them or checks their form.
     */
    private String PCATE_PID;


    public String getPCATE_PID() {
        return PCATE_PID;
    }

    public void setPCATE_PID(String pCATE_PID) {
        PCATE_PID = pCATE_PID;
    }

    public String getPCATE_SUB() {
        return PCATE_SUB;
    }

    public void setPCATE_SUB(String pCATE_SUB) {
        PCATE_SUB = pCATE_SUB;
    }

    public String getPCATE_STATUS() {
        return PCATE_STATUS;
    }

    public void setPCATE_STATUS(String pCATE_STATUS) {
        PCATE_STATUS = pCATE_STATUS;
    }

    public String getPCATE_DESC() {
        return PCATE_DESC;
    }

    public void setPCATE_DESC(String pCATE_DESC) {
        PCATE_DESC = pCATE_DESC;
    }

    public String getPCATE_NAME() {
        return PCATE_NAME;
    }

    public void setPCATE_NAME(String pCATE_NAME) {
        PCATE_NAME = pCATE_NAME;
    }

    public String getPCATE_ID() {
        return PCATE_ID;
    }

    public void setPCATE_ID(String pCATE_ID) {
        PCATE_ID = pCATE_ID;
    }



}
