/*
 * Holds TYPE, WEEK, PRICE, START_PERIOD and END_PERIOD as strings with plain accessors. PRICE and
 * the two periods are text, so no number or time format is checked.
 */
package com.welritro.client.rqt.obj;

public class JkxVedioAskRequest extends JkxRequsetBase{
	String TYPE;

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}

	public String getWEEK() {
		return WEEK;
	}

	public void setWEEK(String wEEK) {
		WEEK = wEEK;
	}

	public String getPRICE() {
		return PRICE;
	}

	public void setPRICE(String pRICE) {
		PRICE = pRICE;
	}

	public String getSTART_PERIOD() {
		return START_PERIOD;
	}

	public void setSTART_PERIOD(String sTART_PERIOD) {
		START_PERIOD = sTART_PERIOD;
	}

	public String getEND_PERIOD() {
		return END_PERIOD;
	}

	public void setEND_PERIOD(String eND_PERIOD) {
		END_PERIOD = eND_PERIOD;
	}

	/**
	 * These fields, like TYPE, are package-private and declared after the accessors, which can
	 * still use them because field order in a class body does not limit what methods can reach.
	 */
	String WEEK;
	String PRICE;
	String START_PERIOD;
	String END_PERIOD;
}
