/*
 * Carries one mDataMonth string. Its format is whatever the caller passes, since the setter does
 * no parsing.
 */
package com.welritro.client.rqt.obj;

public class JkxLineDataRequest extends JkxRequsetBase{
    private String mDataMonth;

    public String getmDataMonth() {
        return mDataMonth;
    }

    public void setmDataMonth(String mDataMonth) {
        this.mDataMonth = mDataMonth;
    }
}
