/*
 * Request object holding two password strings beside the inherited JkxRequsetBase fields; both
 * stay null until set.
 */
package com.welritro.client.rqt.obj;

public class JkxModifyPasswordRequest extends JkxRequsetBase {
	private String RESIDENT_OLD_PASSWORD; // 旧密码 String
	private String RESIDENT_NEW_PASSWORD;// 新密码 String

	public String getRESIDENT_OLD_PASSWORD() {
		return RESIDENT_OLD_PASSWORD;
	}

	/**
	 * Assignment works without this. only because the parameter's first letter differs in case
	 * from the field name.
	 */
	public void setRESIDENT_OLD_PASSWORD(String rESIDENT_OLD_PASSWORD) {
		RESIDENT_OLD_PASSWORD = rESIDENT_OLD_PASSWORD;
	}

	public String getRESIDENT_NEW_PASSWORD() {
		return RESIDENT_NEW_PASSWORD;
	}

	public void setRESIDENT_NEW_PASSWORD(String rESIDENT_NEW_PASSWORD) {
		RESIDENT_NEW_PASSWORD = rESIDENT_NEW_PASSWORD;
	}

}
