/*
 * Read-only result of looking up a scanned device: the person bound to it, plus device and contact
 * details, all as text.
 */
package com.welritro.client.rsp.obj;

/**
 * 扫描设备信息查询结果. STATUS "0": the device has no elder bound yet.
 */
public class JkxGetBindDeviceInfoResponse extends JkxResponseBase {
	/**
	 * There are no setters, so these fields stay null unless the reply fills them, and every
	 * getter, including getSTATUS, can return null.
	 */
	private String STATUS;
	private String ID;
	private String NAME;
	private String SEX;
	private String AGE;
	private String URL;
	private String SFCODE;
	private String DEVICE_ID;
	private String MOBILE;
	private String TIME;
	private String SALUATION_NAME;

	public String getSTATUS() {
		return STATUS;
	}

	public String getID() {
		return ID;
	}

	public String getNAME() {
		return NAME;
	}

	public String getSEX() {
		return SEX;
	}

	public String getAGE() {
		return AGE;
	}

	public String getURL() {
		return URL;
	}

	public String getSFCODE() {
		return SFCODE;
	}

	public String getDEVICE_ID() {
		return DEVICE_ID;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public String getTIME() {
		return TIME;
	}

	public String getSALUATION_NAME() {
		return SALUATION_NAME;
	}
}
