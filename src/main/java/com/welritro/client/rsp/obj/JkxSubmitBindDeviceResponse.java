/*
 * Carries one RESULT string on top of what JkxResponseBase supplies.
 */
package com.welritro.client.rsp.obj;

public class JkxSubmitBindDeviceResponse extends JkxResponseBase {

	private String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
	
}
