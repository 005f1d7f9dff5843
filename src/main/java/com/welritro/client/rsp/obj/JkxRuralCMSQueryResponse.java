/*
 * Holds one NH_NUMBER string with plain accessors and no checks.
 */
package com.welritro.client.rsp.obj;

public class JkxRuralCMSQueryResponse extends JkxResponseBase{
	
	private String NH_NUMBER;

	public String getNH_NUMBER() {
		return NH_NUMBER;
	}

	public void setNH_NUMBER(String nH_NUMBER) {
		NH_NUMBER = nH_NUMBER;
	}
	
}
