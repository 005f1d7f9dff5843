/*
 * Carries a single RESIDENT_ID string; the getter returns null until the setter is called.
 */
package com.welritro.client.rqt.obj;

public class JkxSignQueryHealthKindResultRequest extends JkxRequsetBase{
	private String RESIDENT_ID;
	

	public String getRESIDENT_ID() {
		return RESIDENT_ID;
	}

	public void setRESIDENT_ID(String rESIDENT_ID) {
		RESIDENT_ID = rESIDENT_ID;
	}
	
	
}
