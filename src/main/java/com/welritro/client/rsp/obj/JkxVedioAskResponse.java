/*
 * Carries one RESULT string with package access, set through setRESULT.
 */
package com.welritro.client.rsp.obj;

public class JkxVedioAskResponse extends JkxResponseBase {

	String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
}
