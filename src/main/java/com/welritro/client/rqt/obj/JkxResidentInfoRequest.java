/*
 * Request object adding one RESIDENT_ID string to JkxRequsetBase; it is null until set.
 */
package com.welritro.client.rqt.obj;

public class JkxResidentInfoRequest extends JkxRequsetBase {

	private String RESIDENT_ID;

	public String getRESIDENT_ID() {
		return RESIDENT_ID;
	}

	public void setRESIDENT_ID(String rESIDENT_ID) {
		RESIDENT_ID = rESIDENT_ID;
	}

}
