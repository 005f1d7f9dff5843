/*
 * Holds one health-kind query result as string fields with getters and setters. Several getters
 * change their own field when read. Ten of them, getAGE and getMILE through getSPECIAL, replace
 * null with "0". getSEX replaces the codes "1" and "2" with 男 and 女. Because these getters store
 * what they return, a field that has been read once keeps the substituted value, and later
 * serialization or comparison sees "0" or the converted text instead of null or the code.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * Implements Serializable as well as extending JkxResponseBase. Every field is a String, and
 * nothing here parses or validates them.
 */
public class JkxSignQueryHealthKindResultResponse extends JkxResponseBase implements
		Serializable {

	private String MEMBER_ID;
	private String D_ID;
	private String NAME;
	private String ID;
	private String DESC;
	private String ADVICE;
	private String AGE;
	private String SEX;
	private String MILE;
	private String GAS_WEAKNESS;
	private String SUN_WEAKNESS;
	private String SHADE_WEAKNESS;
	private String PHLEGM_DAMP;
	private String DAMP_HOT;
	private String BOOD_STATIS;
	private String GAS_STASIS;
	private String SPECIAL;
	private String DEVICE;
	private String TIME;
	private String UPTIME;
	private String VALUE;

	public String getMEMBER_ID() {
		return MEMBER_ID;
	}

	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}

	public String getD_ID() {
		return D_ID;
	}

	public void setD_ID(String d_ID) {
		D_ID = d_ID;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getADVICE() {
		return ADVICE;
	}

	public void setADVICE(String aDVICE) {
		ADVICE = aDVICE;
	}

	public String getDESC() {
		return DESC;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

	public String getAGE() {
		// Null becomes "0" and is written back, so after the first read the field is never null.
		// An empty string is not null and is returned unchanged.
		if (AGE == null) {
			AGE = "0";
		}

		return AGE;
	}

	public void setAGE(String aGE) {
		AGE = aGE;
	}

	public String getSEX() {
		// Only the codes "1" and "2" are mapped; any other value, including null, is returned as
		// it is. The text is written back into SEX, so a second call finds neither code and
		// returns the same text. Restoring a code takes another setSEX call.
		if ("1".equals(SEX)) {
			SEX = "男";

		} else if ("2".equals(SEX)) {
			SEX = "女";
		}
		return SEX;
	}

	/**
	 * Stores the raw value; conversion to text happens only later, in getSEX.
	 */
	public void setSEX(String sEX) {

		SEX = sEX;
	}

	public String getMILE() {

		// Follows the same null-to-"0" rule as getAGE, and so does every getter from here through
		// getSPECIAL.
		if (MILE == null) {
			MILE = "0";
		}

		return MILE;
	}

	public void setMILE(String mILE) {
		MILE = mILE;
	}

	public String getGAS_WEAKNESS() {
		if (GAS_WEAKNESS == null) {
			GAS_WEAKNESS = "0";
		}
		return GAS_WEAKNESS;
	}

	public void setGAS_WEAKNESS(String gAS_WEAKNESS) {
		GAS_WEAKNESS = gAS_WEAKNESS;
	}

	public String getSUN_WEAKNESS() {
		if (SUN_WEAKNESS == null) {
			SUN_WEAKNESS = "0";
		}
		return SUN_WEAKNESS;
	}

	public void setSUN_WEAKNESS(String sUN_WEAKNESS) {
		SUN_WEAKNESS = sUN_WEAKNESS;
	}

	public String getSHADE_WEAKNESS() {
		if (SHADE_WEAKNESS == null) {
			SHADE_WEAKNESS = "0";
		}
		return SHADE_WEAKNESS;
	}

	public void setSHADE_WEAKNESS(String sHADE_WEAKNESS) {
		SHADE_WEAKNESS = sHADE_WEAKNESS;
	}

	public String getPHLEGM_DAMP() {
		if (PHLEGM_DAMP == null) {
			PHLEGM_DAMP = "0";
		}
		return PHLEGM_DAMP;
	}

	public void setPHLEGM_DAMP(String pHLEGM_DAMP) {
		PHLEGM_DAMP = pHLEGM_DAMP;
	}

	public String getDAMP_HOT() {
		if (DAMP_HOT == null) {
			DAMP_HOT = "0";
		}
		return DAMP_HOT;
	}

	public void setDAMP_HOT(String dAMP_HOT) {
		DAMP_HOT = dAMP_HOT;
	}

	public String getBOOD_STATIS() {
		if (BOOD_STATIS == null) {
			BOOD_STATIS = "0";
		}
		return BOOD_STATIS;
	}

	public void setBOOD_STATIS(String bOOD_STATIS) {
		BOOD_STATIS = bOOD_STATIS;
	}

	public String getGAS_STASIS() {
		if (GAS_STASIS == null) {
			GAS_STASIS = "0";
		}
		return GAS_STASIS;
	}

	public void setGAS_STASIS(String gAS_STASIS) {
		GAS_STASIS = gAS_STASIS;
	}

	public String getSPECIAL() {
		if (SPECIAL == null) {
			SPECIAL = "0";
		}
		return SPECIAL;
	}

	public void setSPECIAL(String sPECIAL) {
		SPECIAL = sPECIAL;
	}

	/**
	 * DEVICE, TIME, UPTIME and VALUE have no default, so their getters return null until set.
	 */
	public String getDEVICE() {
		return DEVICE;
	}

	public void setDEVICE(String dEVICE) {
		DEVICE = dEVICE;
	}

	public String getTIME() {
		return TIME;
	}

	public void setTIME(String tIME) {
		TIME = tIME;
	}

	public String getUPTIME() {
		return UPTIME;
	}

	public void setUPTIME(String uPTIME) {
		UPTIME = uPTIME;
	}

	public String getVALUE() {
		return VALUE;
	}

	public void setVALUE(String vALUE) {
		VALUE = vALUE;
	}

}
