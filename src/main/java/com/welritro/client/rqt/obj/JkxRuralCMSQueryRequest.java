/*
 * Request object adding SFCODE and AC_CODE strings to JkxRequsetBase; both are stored as given,
 * with no format check.
 */
package com.welritro.client.rqt.obj;

public class JkxRuralCMSQueryRequest extends JkxRequsetBase {

	private String SFCODE; //身份证号码
	private String AC_CODE; //区域码
	
	public String getSFCODE() {
		return SFCODE;
	}
	public void setSFCODE(String sFCODE) {
		SFCODE = sFCODE;
	}
	public String getAC_CODE() {
		return AC_CODE;
	}
	public void setAC_CODE(String aC_CODE) {
		AC_CODE = aC_CODE;
	}
	
	

}
