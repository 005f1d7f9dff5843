/*
 * Holds one blood pressure record for a family member on top of what JkxResponseBase provides, and
 * is Serializable. Two getters rewrite their field when read, so a read can change what later
 * getters and serialization see.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxSignBloodPressureRecordsResponse extends JkxResponseBase implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ID;// 记录id
	private String MEMBER_ID;// 家庭成员id
	private String NAME;// 成员名称
	private String TIME;// 时间
	private String AGE;// 年龄
	private String SEX;// 性别
	private String SBP;// 收缩压
	private String DBP;// 舒张压
	private String HEARTRATE;// 心率
	private String DESC;// 备注
	private String VALUE;

	public String getMEMBER_ID() {
		return MEMBER_ID;
	}

	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}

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

	public String getTIME() {
		return TIME;
	}

	public void setTIME(String tIME) {
		TIME = tIME;
	}

	public String getAGE() {
		// A null or empty age is replaced by "0" and stored back, so after the first call the
		// field holds "0" and the empty value is gone.
		if (AGE == null || AGE.length() <= 0) {
			AGE = "0";
		}
		return AGE;
	}

	public void setAGE(String aGE) {
		AGE = aGE;
	}

	public String getSEX() {
		// Code "1" becomes "男" (male) and "2" becomes "女" (female), written back into the field. A
		// second call returns the label unchanged because it no longer equals either code; any
		// other value, null included, passes through as is.
		if ("1".equals(SEX)) {
			SEX = "男";
		} else if ("2".equals(SEX)) {
			SEX = "女";
		}
		return SEX;
	}

	public void setSEX(String sEX) {
		SEX = sEX;
	}

	public String getSBP() {
		return SBP;
	}

	public void setSBP(String sBP) {
		SBP = sBP;
	}

	public String getDBP() {
		return DBP;
	}

	public void setDBP(String dBP) {
		DBP = dBP;
	}

	public String getHEARTRATE() {
		return HEARTRATE;
	}

	public void setHEARTRATE(String hEARTRATE) {
		HEARTRATE = hEARTRATE;
	}

	public String getDESC() {
		return DESC;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

	public String getVALUE() {
		return VALUE;
	}

	public void setVALUE(String vALUE) {
		VALUE = vALUE;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
