/*
 * Holds the service ID and member ID for confirming a pushed service; both stay null until set.
 */
package com.welritro.client.rqt.obj;

/**
 * 服务包-推送服务 (service confirm).
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxPushServiceRequest extends JkxRequsetBase {
	private String ID;
	private String MEMBER_ID;

	public void setID(String iD) {
		ID = iD;
	}

	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}
}
