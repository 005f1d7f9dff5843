/*
 * Holds the child's name, family ID, a name and a time for notifying a resident about a
 * vaccination.
 */
package com.welritro.client.rqt.obj;

/**
 * 疫苗接种-通知居民 (IF27).
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxVaccinationNotifyRequest extends JkxRequsetBase {
	private String CHILD_NAME;
	private String FAMILY_ID;
	private String NAME;
	/**
	 * TIME is free text, and no format is checked here.
	 */
	private String TIME;

	public void setCHILD_NAME(String cHILD_NAME) {
		CHILD_NAME = cHILD_NAME;
	}

	public void setFAMILY_ID(String fAMILY_ID) {
		FAMILY_ID = fAMILY_ID;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public void setTIME(String tIME) {
		TIME = tIME;
	}
}
