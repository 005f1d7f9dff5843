/*
 * Carries four independent strings, ID, KEYWORD, IS_COLLECTION and CODE, on top of whatever
 * JkxRequsetBase holds. Each setter stores its argument unchanged, so null or empty values pass
 * through as given.
 */
package com.welritro.client.rqt.obj;

public class JkxAcquisitionInfoQueryRequest extends JkxRequsetBase{
    private String ID;
    private String KEYWORD;
    private String IS_COLLECTION;
    private String CODE;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getKEYWORD() {
        return KEYWORD;
    }

    public void setKEYWORD(String KEYWORD) {
        this.KEYWORD = KEYWORD;
    }

    /**
     * IS_COLLECTION is a String, not a boolean, so any text is accepted and nothing here limits it
     * to a fixed pair of values.
     */
    public String getIS_COLLECTION() {
        return IS_COLLECTION;
    }

    public void setIS_COLLECTION(String IS_COLLECTION) {
        this.IS_COLLECTION = IS_COLLECTION;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }
}
