/*
 * Holds one family member as seven String fields with plain accessors. It also gives the type a
 * natural order by numeric ID, so lists of members can be sorted with Collections.sort or kept in
 * sorted collections.
 */
package com.welritro.client.rsp.obj;

public class JkxQueryFamilyMemberResponse extends JkxResponseBase implements Comparable<JkxQueryFamilyMemberResponse> {

	private String ID;
	private String SALUATION_ID;
	private String SALUATION_NAME;
	private String SFCODE;
	private String NAME;
	private String MOBILE;
	private String MOBILE_STATUS;
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getSALUATION_ID() {
		return SALUATION_ID;
	}
	public void setSALUATION_ID(String sALUATION_ID) {
		SALUATION_ID = sALUATION_ID;
	}
	public String getSALUATION_NAME() {
		return SALUATION_NAME;
	}
	public void setSALUATION_NAME(String sALUATION_NAME) {
		SALUATION_NAME = sALUATION_NAME;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getSFCODE() {
		return SFCODE;
	}
	public void setSFCODE(String sFCODE) {
		SFCODE = sFCODE;
	}
	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	public String getMOBILE_STATUS() {
		return MOBILE_STATUS;
	}
	public void setMOBILE_STATUS(String mOBILE_STATUS) {
		MOBILE_STATUS = mOBILE_STATUS;
	}
	@Override
	public int compareTo(JkxQueryFamilyMemberResponse arg0) {
		// Both IDs are parsed as decimal integers and subtracted. For example, "3" against "10"
		// gives -7, so 3 sorts first, whereas a string compare would put "10" first. Equal IDs
		// give 0. An ID that is null or not an integer throws NumberFormatException.
		return Integer.parseInt(this.getID()) - Integer.parseInt(arg0.getID());
	}

	

	
}
