/*
 * Groups eight body-composition values as strings for the FAT group of
 * JkxSelfHelpCOMPREHENSIVEResponse, each behind a plain getter and setter. The class keeps no
 * rules between the values, so setting one field never touches another. Every value, null
 * included, is returned exactly as stored.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class FATResponse implements Serializable {
    private String FAT_FIC;

    private String FAT_WATER;

    private String FAT_MUSCLE;

    private String FAT_FAT;

    private String FAT_BMC;

    /**
     * Unlike its seven siblings, this field carries the MINFAT_ prefix, and its getter and setter
     * names follow that prefix, so code that looks it up by a FAT_ name will not find it.
     */
    private String MINFAT_FATRATE;

    private String FAT_PROTEIN;

    private String FAT_FOC;

    public String getFAT_FIC() {
        return FAT_FIC;
    }

    public void setFAT_FIC(String value) {
        this.FAT_FIC = value;
    }

    public String getFAT_WATER() {
        return FAT_WATER;
    }

    public void setFAT_WATER(String value) {
        this.FAT_WATER = value;
    }

    public String getFAT_MUSCLE() {
        return FAT_MUSCLE;
    }

    public void setFAT_MUSCLE(String value) {
        this.FAT_MUSCLE = value;
    }

    public String getFAT_FAT() {
        return FAT_FAT;
    }

    public void setFAT_FAT(String value) {
        this.FAT_FAT = value;
    }

    public String getFAT_BMC() {
        return FAT_BMC;
    }

    public void setFAT_BMC(String value) {
        this.FAT_BMC = value;
    }

    public String getMINFAT_FATRATE() {
        return MINFAT_FATRATE;
    }

    public void setMINFAT_FATRATE(String value) {
        this.MINFAT_FATRATE = value;
    }

    public String getFAT_PROTEIN() {
        return FAT_PROTEIN;
    }

    public void setFAT_PROTEIN(String value) {
        this.FAT_PROTEIN = value;
    }

    public String getFAT_FOC() {
        return FAT_FOC;
    }

    public void setFAT_FOC(String value) {
        this.FAT_FOC = value;
    }
}
