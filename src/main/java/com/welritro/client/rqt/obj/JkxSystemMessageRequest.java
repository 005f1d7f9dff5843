/*
 * Holds a message type, a start-time string and a page size for a message query, all as text.
 */
package com.welritro.client.rqt.obj;

public class JkxSystemMessageRequest extends JkxRequsetBase{
	private String MSG_TYPE;
	private String MSG_STIME;
	private String PAGE_SIZE;

	public String getMSG_TYPE() {
		return MSG_TYPE;
	}

	public void setMSG_TYPE(String mSG_TYPE) {
		MSG_TYPE = mSG_TYPE;
	}

	public String getMSG_STIME() {
		return MSG_STIME;
	}

	public void setMSG_STIME(String mSG_STIME) {
		MSG_STIME = mSG_STIME;
	}

	/**
	 * Overrides the base-class accessor, so reads and writes through either type use this class's
	 * own PAGE_SIZE field.
	 */
	@Override
	public String getPAGE_SIZE() {
		return PAGE_SIZE;
	}

	@Override
	public void setPAGE_SIZE(String pAGE_SIZE) {
		PAGE_SIZE = pAGE_SIZE;
	}
}
