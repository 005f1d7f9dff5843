/*
 * Request object adding a single SCHEDULING string to JkxRequsetBase; it is null until set and
 * stored without checks.
 */
package com.welritro.client.rqt.obj;

public class JkxMyScheduleRequest extends JkxRequsetBase {

	private String SCHEDULING;// 类型 String

	public String getSCHEDULING() {
		return SCHEDULING;
	}

	public void setSCHEDULING(String sCHEDULING) {
		SCHEDULING = sCHEDULING;
	}
}
