/*
 * Carries a single RESULT string on top of whatever JkxResponseBase holds.
 */
package com.welritro.client.rsp.obj;

public class JkxInfoAcquisitionCommitResponse extends JkxResponseBase {

	private String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}

}
