/*
 * Holds WHR_WHR, WHR_WAISTLINE and WHR_HIPLINE as strings for the WHR group of
 * JkxSelfHelpCOMPREHENSIVEResponse; WHR_WHR is stored as given and never derived from the other
 * two, so they can disagree.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class WHRResponse implements Serializable {
    private String WHR_WHR;

    private String WHR_WAISTLINE;

    private String WHR_HIPLINE;

    public String getWHR_WHR() {
        return WHR_WHR;
    }

    public void setWHR_WHR(String value) {
        this.WHR_WHR = value;
    }

    public String getWHR_WAISTLINE() {
        return WHR_WAISTLINE;
    }

    public void setWHR_WAISTLINE(String value) {
        this.WHR_WAISTLINE = value;
    }

    public String getWHR_HIPLINE() {
        return WHR_HIPLINE;
    }

    public void setWHR_HIPLINE(String value) {
        this.WHR_HIPLINE = value;
    }
}
