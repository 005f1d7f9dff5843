/*
 * Holds a single schedule string, stored and returned as is.
 */
package com.welritro.client.rsp.obj;

public class JkxQueryScheduleResponse extends JkxResponseBase{

	
	private String SCHEDUAL;//排班情况

	public String getSCHEDUAL() {
		return SCHEDUAL;
	}

	public void setSCHEDUAL(String sCHEDUAL) {
		SCHEDUAL = sCHEDUAL;
	}
	
}
