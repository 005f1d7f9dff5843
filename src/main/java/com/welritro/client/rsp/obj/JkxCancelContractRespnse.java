/*
 * Describes one entry of the PAGE list in JkxContractResponseList. The entry holds resident name,
 * photo, reason, remarks, status, creation time and ID, plus totalItems, all as strings.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxCancelContractRespnse implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized instances readable after compatible changes such
	 * as adding a field.
	 */
	private static final long serialVersionUID = 278975950140156028L;

	/**
	 * totalItems is held on each entry, not on JkxContractResponseList, and is a String like every
	 * other field here.
	 */
	private String totalItems;
	private String RESIDENT_NAME;
    private String ID;
    private String RESIDENT_PHOTO;
    private String APPLY_REASON;
    private String REMARKS;
    private String STATUS;
    private String CTIME;
	public String getTotalItems() {
		return totalItems;
	}
	public void setTotalItems(String totalItems) {
		this.totalItems = totalItems;
	}
	public String getRESIDENT_NAME() {
		return RESIDENT_NAME;
	}
	public void setRESIDENT_NAME(String rESIDENT_NAME) {
		this.RESIDENT_NAME = rESIDENT_NAME;
	}
	public String getRESIDENT_PHOTO() {
		return RESIDENT_PHOTO;
	}
	public void setRESIDENT_PHOTO(String rESIDENT_PHOTO) {
		this.RESIDENT_PHOTO = rESIDENT_PHOTO;
	}
	public String getAPPLY_REASON() {
		return APPLY_REASON;
	}
	public void setAPPLY_REASON(String aPPLY_REASON) {
		this.APPLY_REASON = aPPLY_REASON;
	}
	public String getREMARKS() {
		return REMARKS;
	}
	public void setREMARKS(String rEMARKS) {
		this.REMARKS = rEMARKS;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		this.STATUS = sTATUS;
	}
	public String getCTIME() {
		return CTIME;
	}
	public void setCTIME(String cTIME) {
		this.CTIME = cTIME;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		this.ID = iD;
	}
}
