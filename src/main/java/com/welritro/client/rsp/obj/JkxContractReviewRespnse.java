/*
 * Adds a single string RESULT to JkxResponseBase; the value is stored and returned unchanged.
 */
package com.welritro.client.rsp.obj;

/**
 * 签约申请审核
 * 
 */
public class JkxContractReviewRespnse extends JkxResponseBase {

	private String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String value) {
		this.RESULT = value;
	}
}
