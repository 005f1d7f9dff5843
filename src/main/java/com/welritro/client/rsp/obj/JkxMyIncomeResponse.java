/*
 * Holds three string values, FWSR, FWXM and GZL, on top of JkxResponseBase, with plain accessors
 * and no defaults. JkxMyIncomeResponseList collects these one at a time.
 */
package com.welritro.client.rsp.obj;

/**
 * 我的-收入 获取
 */
public class JkxMyIncomeResponse extends JkxResponseBase {
	private String FWSR;
	private String FWXM;
	private String GZL;

	public String getFWSR() {
		return FWSR;
	}

	public void setFWSR(String fWSR) {
		FWSR = fWSR;
	}

	public String getFWXM() {
		return FWXM;
	}

	public void setFWXM(String fWXM) {
		FWXM = fWXM;
	}

	public String getGZL() {
		return GZL;
	}

	public void setGZL(String gZL) {
		GZL = gZL;
	}

}
