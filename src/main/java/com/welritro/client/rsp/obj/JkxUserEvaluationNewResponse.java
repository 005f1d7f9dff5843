/*
 * Holds one evaluation record as strings: resident mobile, ISDIAGNOSIS, rate, synthetical score,
 * comment time, comment content and a total item count. Instances are appended to
 * JkxUserEvaluationDataResponse through its setMVALUATION method. No getter supplies a default, so
 * any unset field reads as null. Numeric-looking values such as RATE stay unparsed text that
 * callers must convert.
 */
package com.welritro.client.rsp.obj;

public class JkxUserEvaluationNewResponse extends JkxResponseBase {

	private String RESIDENT_MOBILE;
	private String ISDIAGNOSIS;
	private String RATE;
	private String SYNTHETICAL_SCORE;
	private String COMMENT_TIME;
	private String COMMENT_COTENT;
	private String TOTAL_ITME;

	public String getRESIDENT_MOBILE() {
		return RESIDENT_MOBILE;
	}

	public void setRESIDENT_MOBILE(String rESIDENT_MOBILE) {
		RESIDENT_MOBILE = rESIDENT_MOBILE;
	}

	public String getISDIAGNOSIS() {
		return ISDIAGNOSIS;
	}

	public void setISDIAGNOSIS(String iSDIAGNOSIS) {
		ISDIAGNOSIS = iSDIAGNOSIS;
	}

	public String getRATE() {
		return RATE;
	}

	public void setRATE(String rATE) {
		RATE = rATE;
	}

	public String getSYNTHETICAL_SCORE() {
		return SYNTHETICAL_SCORE;
	}

	public void setSYNTHETICAL_SCORE(String sYNTHETICAL_SCORE) {
		SYNTHETICAL_SCORE = sYNTHETICAL_SCORE;
	}

	public String getCOMMENT_TIME() {
		return COMMENT_TIME;
	}

	public void setCOMMENT_TIME(String cOMMENT_TIME) {
		COMMENT_TIME = cOMMENT_TIME;
	}

	public String getCOMMENT_COTENT() {
		return COMMENT_COTENT;
	}

	public void setCOMMENT_COTENT(String cOMMENT_COTENT) {
		COMMENT_COTENT = cOMMENT_COTENT;
	}

	public String getTOTAL_ITME() {
		return TOTAL_ITME;
	}

	public void setTOTAL_ITME(String tOTAL_ITME) {
		TOTAL_ITME = tOTAL_ITME;
	}

}
