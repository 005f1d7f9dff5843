/*
 * Adds a single RESULT string, stored and returned unchanged, to JkxResponseBase.
 */
package com.welritro.client.rsp.obj;

public class JkxHyPushedResponse extends JkxResponseBase {
    private String RESULT;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String rESULT) {
        RESULT = rESULT;
    }
}
