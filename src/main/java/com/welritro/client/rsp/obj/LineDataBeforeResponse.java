/*
 * Bean for one TIME/VALUE pair like the commented JSON sample; both stay strings, stored and
 * returned unparsed.
 */
package com.welritro.client.rsp.obj;

public class LineDataBeforeResponse {
//	{"TIME":"12:00","VALUE":"350"}
	private String TIME;
	private String VALUE;
	public String getTIME() {
		return TIME;
	}
	public void setTIME(String tIME) {
		TIME = tIME;
	}
	public String getVALUE() {
		return VALUE;
	}
	public void setVALUE(String vALUE) {
		VALUE = vALUE;
	}
	
}
