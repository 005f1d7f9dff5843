/*
 * Holds the name filter and TYPE filter for the bound-device list query, stored exactly as given.
 */
package com.welritro.client.rqt.obj;

/**
 * 智能设备-绑定列表查询; TYPE "" (all), "1" or "2" filters the list.
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxQueryBindRequest extends JkxRequsetBase {
	private String NAME;
	private String TYPE;

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
}
