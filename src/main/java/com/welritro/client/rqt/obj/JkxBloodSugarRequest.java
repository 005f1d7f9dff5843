/*
 * Adds a single RESIDENT_ID string to JkxRequsetBase. The field has package access, so classes in
 * this package can also set it directly.
 */
package com.welritro.client.rqt.obj;

public class JkxBloodSugarRequest extends JkxRequsetBase {
    String RESIDENT_ID;

    public String getRESIDENT_ID() {
        return RESIDENT_ID;
    }

    public void setRESIDENT_ID(String RESIDENT_ID) {
        this.RESIDENT_ID = RESIDENT_ID;
    }
}
