/*
 * Carries three measurement values, UA_UA, CHOL_CHOL and BLOODSUGAR_BLOODSUGAR, as unvalidated
 * strings behind getter and setter pairs for the BLOODSUGAR group.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or renaming a field changes it.
 */
public class BLOODSUGARResponse implements Serializable {
    private String UA_UA;

    private String CHOL_CHOL;

    private String BLOODSUGAR_BLOODSUGAR;

    public String getUA_UA() {
        return UA_UA;
    }

    public void setUA_UA(String value) {
        this.UA_UA = value;
    }

    public String getCHOL_CHOL() {
        return CHOL_CHOL;
    }

    public void setCHOL_CHOL(String value) {
        this.CHOL_CHOL = value;
    }

    public String getBLOODSUGAR_BLOODSUGAR() {
        return BLOODSUGAR_BLOODSUGAR;
    }

    public void setBLOODSUGAR_BLOODSUGAR(String value) {
        this.BLOODSUGAR_BLOODSUGAR = value;
    }
}
