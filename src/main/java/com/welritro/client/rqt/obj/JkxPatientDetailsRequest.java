/*
 * Request object adding one LABEL_ID string to JkxRequsetBase; it is null until set.
 */
package com.welritro.client.rqt.obj;

public class JkxPatientDetailsRequest extends JkxRequsetBase {
	
	private String LABEL_ID;
	
	public String getLABEL_ID() {
		return LABEL_ID;
	}

	public void setLABEL_ID(String lABEL_ID) {
		LABEL_ID = lABEL_ID;
	}
}
