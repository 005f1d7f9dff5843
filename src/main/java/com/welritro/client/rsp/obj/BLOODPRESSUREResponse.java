/*
 * Holds three blood-pressure readings as plain strings for the BLOODPRESSURE group of
 * JkxSelfHelpCOMPREHENSIVEResponse, with a getter and setter for each; nothing is parsed, checked
 * or converted, so a number, an empty string or null comes back exactly as stored.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class BLOODPRESSUREResponse implements Serializable {
    /**
     * Each field starts null and stays null until its setter runs.
     */
    private String BLOODPRESSURE_HIGHPRESSURE;
    private String BLOODPRESSURE_LOWPRESSURE;
    private String BLOODPRESSURE_PULSE;

    public String getBLOODPRESSURE_LOWPRESSURE() {
        return BLOODPRESSURE_LOWPRESSURE;
    }

    public void setBLOODPRESSURE_LOWPRESSURE(String value) {
        this.BLOODPRESSURE_LOWPRESSURE = value;
    }

    public String getBLOODPRESSURE_PULSE() {
        return BLOODPRESSURE_PULSE;
    }

    public void setBLOODPRESSURE_PULSE(String value) {
        this.BLOODPRESSURE_PULSE = value;
    }

    public String getBLOODPRESSURE_HIGHPRESSURE() {
        return BLOODPRESSURE_HIGHPRESSURE;
    }

    public void setBLOODPRESSURE_HIGHPRESSURE(String value) {
        this.BLOODPRESSURE_HIGHPRESSURE = value;
    }
}
