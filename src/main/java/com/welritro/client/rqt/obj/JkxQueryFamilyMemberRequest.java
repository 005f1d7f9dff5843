/*
 * Request object adding one MEMBER_ID string to JkxRequsetBase; it is null until set.
 */
package com.welritro.client.rqt.obj;

public class JkxQueryFamilyMemberRequest extends JkxRequsetBase {

	private String MEMBER_ID;
	
	public String getMEMBER_ID() {
		return MEMBER_ID;
	}

	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}

}
