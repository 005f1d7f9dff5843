/*
 * Adds one MSG_ID string to JkxRequsetBase; the field has package access, not private.
 */
package com.welritro.client.rqt.obj;

public class JkxQueryBloodDetailByMsgIDRequest extends JkxRequsetBase {
	String MSG_ID;
	public String getMSG_ID() {
		return MSG_ID;
	}
	public void setMSG_ID(String mSG_ID) {
		MSG_ID = mSG_ID;
	}

	
}
