/*
 * Pairs an SFCODE with a TYPE, both Strings set independently. Neither is required, and no allowed
 * TYPE values are enforced.
 */
package com.welritro.client.rqt.obj;

public class JkxHealthBrowserRequest extends JkxRequsetBase{
    private String SFCODE;
    private String TYPE;

    public String getSFCODE() {
        return SFCODE;
    }

    public void setSFCODE(String SFCODE) {
        this.SFCODE = SFCODE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
