/*
 * Holds DOCTOR_ID, DOCTOR_NAME, BASEAGENCY_ID and TEAM_ID as strings, each with a getter and
 * setter that store the value unchanged and without checks.
 */
package com.welritro.client.rqt.obj;

public class JkxSignDoctorRequest extends JkxRequsetBase{
	/**
	 * All four fields start null, and passing null to a setter clears the field again.
	 */
	private String DOCTOR_ID;
	private String DOCTOR_NAME;
	private String BASEAGENCY_ID;
	private String TEAM_ID;

	public String getTEAM_ID() {
		return TEAM_ID;
	}

	public void setTEAM_ID(String tEAM_ID) {
		TEAM_ID = tEAM_ID;
	}

	public String getBASEAGENCY_ID() {
		return BASEAGENCY_ID;
	}

	public void setBASEAGENCY_ID(String bASEAGENCY_ID) {
		BASEAGENCY_ID = bASEAGENCY_ID;
	}

	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}

	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}

	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}

	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}
}
