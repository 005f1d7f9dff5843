/*
 * Holds one mMnemonic string, set and read as given, with no check for null or empty input.
 */
package com.welritro.client.rqt.obj;

public class JkxMedicineRequest extends JkxRequsetBase
{
    private String mMnemonic;

    public String getmMnemonic() {
        return mMnemonic;
    }

    public void setmMnemonic(String mMnemonic) {
        this.mMnemonic = mMnemonic;
    }
}
