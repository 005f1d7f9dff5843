/*
 * Holds one result string, set and read unchanged through its accessor pair.
 */
package com.welritro.client.rsp.obj;

public class JkxPushServiceResponse {

	private String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
	
}
