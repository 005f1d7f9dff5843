/*
 * Base response that adds a single RESULT string.
 */
package com.welritro.client.rsp.obj;

public class JkxBloodSugarAdviceResponse extends JkxResponseBase{

	String RESULT;


	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
}
