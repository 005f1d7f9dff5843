/*
 * Holds one vaccination warning entry as strings: a name, a child name, status, age, family id and
 * time. It extends no base class. Unlike the health-kind result class, its getAGE applies no
 * default, so an unset age reads as null.
 */
package com.welritro.client.rsp.obj;

public class JkxVaccinationWarningResponse {

	private String NAME;
	private String CHILD_NAME;
	private String STATUS;
	private String AGE;
	private String FAMILY_ID;
	private String TIME;

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public String getTIME() {
		return TIME;
	}

	public void setTIME(String tIME) {
		TIME = tIME;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getCHILD_NAME() {
		return CHILD_NAME;
	}

	public void setCHILD_NAME(String cHILD_NAME) {
		CHILD_NAME = cHILD_NAME;
	}

	public String getAGE() {
		return AGE;
	}

	public void setAGE(String aGE) {
		AGE = aGE;
	}

	public String getFAMILY_ID() {
		return FAMILY_ID;
	}

	public void setFAMILY_ID(String fAMILY_ID) {
		FAMILY_ID = fAMILY_ID;
	}

}
