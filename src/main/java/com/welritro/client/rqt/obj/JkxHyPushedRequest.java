/*
 * Bundles five independent String values, TYPE, ID, TIME_PERIOD, PCATE_ID and SHOP_ID, each with a
 * getter and setter that store and return the value unchanged.
 */
package com.welritro.client.rqt.obj;

public class JkxHyPushedRequest extends JkxRequsetBase {
    private String TYPE;
    private String ID;
    /**
     * TIME_PERIOD is free text with no parsed format or range, and no field must be set before
     * another.
     */
    private String TIME_PERIOD;
    private String PCATE_ID;
    private String SHOP_ID;

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    public String getPCATE_ID() {
        return PCATE_ID;
    }

    public void setPCATE_ID(String PCATE_ID) {
        this.PCATE_ID = PCATE_ID;
    }

    public String getTIME_PERIOD() {
        return TIME_PERIOD;
    }

    public void setTIME_PERIOD(String TIME_PERIOD) {
        this.TIME_PERIOD = TIME_PERIOD;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
