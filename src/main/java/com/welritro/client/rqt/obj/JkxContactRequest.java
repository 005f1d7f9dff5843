/*
 * Carries a resident name and a RESIDENT_ID as two strings set independently. No check ties the
 * name to the id, and either may be null.
 */
package com.welritro.client.rqt.obj;

public class JkxContactRequest extends JkxRequsetBase {

    private String mResident_Name;
    private String RESIDENT_ID;

    public String getRESIDENT_ID() {
        return RESIDENT_ID;
    }

    public void setRESIDENT_ID(String RESIDENT_ID) {
        this.RESIDENT_ID = RESIDENT_ID;
    }

    public String getmResident_Name() {
        return mResident_Name;
    }

    public void setmResident_Name(String mResident_Name) {
        this.mResident_Name = mResident_Name;
    }
}
