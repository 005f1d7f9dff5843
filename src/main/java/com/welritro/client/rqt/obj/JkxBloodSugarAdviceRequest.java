/*
 * Holds the form values for submitting a doctor's advice to a resident, with paging inherited from
 * JkxRequsetBase.
 */
package com.welritro.client.rqt.obj;

/**
 * 给居民提交医生建议 (AL07): TYPE "4" blood sugar, "5" blood pressure.
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxBloodSugarAdviceRequest extends JkxRequsetBase {
	/**
	 * The setters store each value as given, with no check or trimming.
	 */
	private String ID;
	private String TYPE;
	private String DESC;

	public void setID(String iD) {
		ID = iD;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}
}
