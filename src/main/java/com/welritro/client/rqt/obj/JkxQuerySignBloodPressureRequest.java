/*
 * Request object adding one RESIDENT_ID string to JkxRequsetBase; it is null until set and stored
 * unchecked.
 */
package com.welritro.client.rqt.obj;

public class JkxQuerySignBloodPressureRequest extends JkxRequsetBase {

	private String RESIDENT_ID;

	public String getRESIDENT_ID() {
		return RESIDENT_ID;
	}

	public void setRESIDENT_ID(String rESIDENT_ID) {
		RESIDENT_ID = rESIDENT_ID;
	}
}
