/*
 * Holds the scanned device ID and a TYPE value for looking up a device's bound person; both are
 * stored unchecked.
 */
package com.welritro.client.rqt.obj;

/**
 * 智能设备-扫描设备信息查询.
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxGetBindDeviceInfoRequest extends JkxRequsetBase {
	private String DEVICE_ID;
	private String TYPE;

	public void setDEVICE_ID(String dEVICE_ID) {
		DEVICE_ID = dEVICE_ID;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
}
