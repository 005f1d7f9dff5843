/*
 * Holds the target ID, advice TYPE and advice text sent to a signed resident; all are stored
 * unchecked.
 */
package com.welritro.client.rqt.obj;

/**
 * 给签约居民发送建议 (health kind / blood pressure result): ID, TYPE, DESC.
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxSendSignResidentAdviceRequest extends JkxRequsetBase {
	private String TYPE;
	private String ID;
	private String DESC;

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}
}
