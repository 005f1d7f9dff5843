/*
 * Bean holding one time label and one value, both kept as strings with no parsing, as in the JSON
 * shape below.
 */
package com.welritro.client.rsp.obj;

public class LineDataAFTERResponse {
	/**
	 * 	"TIME": "12:00", //时间
	"VALUE": "350"  //设备实时功率
	 */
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
