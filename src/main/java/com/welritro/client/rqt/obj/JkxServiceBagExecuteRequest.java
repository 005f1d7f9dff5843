/*
 * Carries two identifiers, MEMBER_ID and ID, as strings with plain accessors; each reads null
 * until it is set.
 */
package com.welritro.client.rqt.obj;

public class JkxServiceBagExecuteRequest extends JkxRequsetBase{
	private String MEMBER_ID;
	private String ID;

	public String getMEMBER_ID() {
		return MEMBER_ID;
	}

	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}
}
