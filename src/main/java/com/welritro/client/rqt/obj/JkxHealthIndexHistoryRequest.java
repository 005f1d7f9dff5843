/*
 * Carries a single IND_CODE string, stored unchanged by its setter, with no validation of its
 * value.
 */
package com.welritro.client.rqt.obj;

public class JkxHealthIndexHistoryRequest extends JkxRequsetBase{
    private String IND_CODE;

    public String getIND_CODE() {
        return IND_CODE;
    }

    public void setIND_CODE(String IND_CODE) {
        this.IND_CODE = IND_CODE;
    }
}
