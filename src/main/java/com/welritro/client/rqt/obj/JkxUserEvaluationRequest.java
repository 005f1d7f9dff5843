/*
 * Pairs a DOCTOR_ID with a TYPE string; both are stored and returned as given, with no checks.
 */
package com.welritro.client.rqt.obj;

public class JkxUserEvaluationRequest extends JkxRequsetBase{
	private String DOCTOR_ID;
	private String TYPE;

	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}

	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
}
