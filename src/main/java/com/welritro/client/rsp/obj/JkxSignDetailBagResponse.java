/*
 * One element of the BAG list in JkxSignDetailResponse, carrying only the string SP_NAME.
 */
package com.welritro.client.rsp.obj;

public class JkxSignDetailBagResponse{

	private String SP_NAME;

	public String getSP_NAME() {
		return SP_NAME;
	}

	public void setSP_NAME(String sP_NAME) {
		this.SP_NAME = sP_NAME;
	}
	
}
