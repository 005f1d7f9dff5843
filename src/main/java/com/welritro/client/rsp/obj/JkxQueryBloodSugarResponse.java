/*
 * Holds one blood-sugar record as fifteen String fields with plain accessors and no parsing, so
 * values such as the reading, time and age stay as raw text. Fields are never checked, so unset
 * ones read as null. The class is Serializable, so instances can be written to and read back from
 * Java object streams.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxQueryBloodSugarResponse extends JkxResponseBase implements Serializable{

	/**
	 * This fixed version id is checked on deserialization. Changing it makes earlier serialized
	 * instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 6673667537568193689L;
	
	/**
	 * The fields have no access modifier, so other classes in this package can read and write them
	 * directly without going through the setters.
	 */
	String ID;
	String NAME;
	String TIME;
	String VALUE;
	String DESC;
	String STATUS;
	String AGE;
	String ADVICE;
	String D_ID;
	String E_STATUS;
	String D_NAME;
	String D_IMG;
	String MEMBER_ID;
	String SEX;
	String TEST_TYPE;
	
	
	
	public String getTEST_TYPE() {
		return TEST_TYPE;
	}
	public void setTEST_TYPE(String tEST_TYPE) {
		TEST_TYPE = tEST_TYPE;
	}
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
		return AGE;
	}
	public void setAGE(String aGE) {
		AGE = aGE;
	}
	public String getVALUE() {
		return VALUE;
	}
	public void setVALUE(String vALUE) {
		VALUE = vALUE;
	}
	public String getDESC() {
		return DESC;
	}
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	public String getD_ID() {
		return D_ID;
	}
	public void setD_ID(String d_ID) {
		D_ID = d_ID;
	}
	public String getADVICE() {
		return ADVICE;
	}
	public void setADVICE(String aDVICE) {
		ADVICE = aDVICE;
	}
	public String getE_STATUS() {
		return E_STATUS;
	}
	public void setE_STATUS(String e_STATUS) {
		E_STATUS = e_STATUS;
	}
	public String getD_NAME() {
		return D_NAME;
	}
	public void setD_NAME(String d_NAME) {
		D_NAME = d_NAME;
	}
	public String getD_IMG() {
		return D_IMG;
	}
	public void setD_IMG(String d_IMG) {
		D_IMG = d_IMG;
	}
	public String getSEX() {
		return SEX;
	}
	public void setSEX(String sEX) {
		SEX = sEX;
	}
	
	

	
	
}
