/*
 * Describes one person entry with age, gender, address, name, IS_APPLICANT, photo, mobile and
 * SIGNED_ID as strings, plus a BAG list of JkxSignDetailBagResponse items;
 * JkxSignDetailResponseList gathers these entries in its PAGE list.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignDetailResponse {
    private String AGE;

	private String GENDER;

	private String ADDRESS;

	private String NAME;

	/**
	 * IS_APPLICANT is a String, not a boolean, so the values it accepts are whatever the producer
	 * sends; nothing here checks them.
	 */
	private String IS_APPLICANT;

	private String PHOTO;

	private String MOBILE;

	private String SIGNED_ID;

	/**
	 * setBAG stores the caller's list itself, and an empty list and null stay distinct.
	 */
	private ArrayList<JkxSignDetailBagResponse> BAG;

	public String getPHOTO() {
		return PHOTO;
	}

	public void setPHOTO(String pHOTO) {
		this.PHOTO = pHOTO;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mOBILE) {
		this.MOBILE = mOBILE;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		this.NAME = nAME;
	}

	public String getAGE() {
		return AGE;
	}

	public void setAGE(String aGE) {
		this.AGE = aGE;
	}

	public String getGENDER() {
		return GENDER;
	}

	public void setGENDER(String gENDER) {
		this.GENDER = gENDER;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String aDDRESS) {
		this.ADDRESS = aDDRESS;
	}

	public String getIS_APPLICANT() {
		return IS_APPLICANT;
	}

	public void setIS_APPLICANT(String iS_APPLICANT) {
		this.IS_APPLICANT = iS_APPLICANT;
	}

	public String getSIGNED_ID() {
		return SIGNED_ID;
	}

	public void setSIGNED_ID(String sIGNED_ID) {
		this.SIGNED_ID = sIGNED_ID;
	}

	public ArrayList<JkxSignDetailBagResponse> getBAG() {
		return BAG;
	}

	public void setBAG(ArrayList<JkxSignDetailBagResponse> bAG) {
		this.BAG = bAG;
	}
}
