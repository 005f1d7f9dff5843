/*
 * Holds HEIGHT_HEIGHT, HEIGHT_BMI and HEIGHT_WEIGHT as separate strings for the HW group;
 * HEIGHT_BMI is stored as given and never computed from the other two, so the three can disagree
 * or be null independently.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class HWResponse implements Serializable {
    private String HEIGHT_HEIGHT;

    private String HEIGHT_BMI;

    private String HEIGHT_WEIGHT;

    public String getHEIGHT_HEIGHT() {
        return HEIGHT_HEIGHT;
    }

    public void setHEIGHT_HEIGHT(String value) {
        this.HEIGHT_HEIGHT = value;
    }

    public String getHEIGHT_BMI() {
        return HEIGHT_BMI;
    }

    public void setHEIGHT_BMI(String value) {
        this.HEIGHT_BMI = value;
    }

    public String getHEIGHT_WEIGHT() {
        return HEIGHT_WEIGHT;
    }

    public void setHEIGHT_WEIGHT(String value) {
        this.HEIGHT_WEIGHT = value;
    }
}
