/*
 * A bound-device entry holding the person's details, device ID, contact, time, receiver name and
 * type, all as text.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * 智能设备-绑定列表的一项; passed in Bundles ("BindDeviceDetail").
 */
public class JkxQueryBindResponse implements Serializable {

	/**
	 * Because this is fixed at 1L, adding fields keeps older serialized copies readable, with the
	 * new fields left null.
	 */
	private static final long serialVersionUID = 1L;

	private String ID;
	private String NAME;
	private String SEX;
	private String AGE;
	private String URL;
	private String SFCODE;
	private String DEVICE_ID;
	private String MOBILE;
	private String TIME;
	private String RECEIVE_NAME;
	private String TYPE;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getSEX() {
		return SEX;
	}

	public void setSEX(String sEX) {
		SEX = sEX;
	}

	public String getAGE() {
		return AGE;
	}

	public void setAGE(String aGE) {
		AGE = aGE;
	}

	/**
	 * URL can be set but has no getter here, so other code can't read it back from this object.
	 */
	public void setURL(String uRL) {
		URL = uRL;
	}

	public String getSFCODE() {
		return SFCODE;
	}

	public void setSFCODE(String sFCODE) {
		SFCODE = sFCODE;
	}

	public String getDEVICE_ID() {
		return DEVICE_ID;
	}

	public void setDEVICE_ID(String dEVICE_ID) {
		DEVICE_ID = dEVICE_ID;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}

	public String getTIME() {
		return TIME;
	}

	public void setTIME(String tIME) {
		TIME = tIME;
	}

	public String getRECEIVE_NAME() {
		return RECEIVE_NAME;
	}

	public void setRECEIVE_NAME(String rECEIVE_NAME) {
		RECEIVE_NAME = rECEIVE_NAME;
	}

	/**
	 * TYPE has a getter but no setter, so an instance built by hand always returns null here.
	 */
	public String getTYPE() {
		return TYPE;
	}
}
