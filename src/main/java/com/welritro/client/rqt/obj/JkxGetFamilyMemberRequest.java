/*
 * Holds one MEMBER_ID string on top of JkxRequsetBase, stored exactly as the setter receives it.
 */
package com.welritro.client.rqt.obj;

public class JkxGetFamilyMemberRequest extends JkxRequsetBase
{
    private String MEMBER_ID;

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }
}
