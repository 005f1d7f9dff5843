/*
 * Carries one RESULT string; the field has package access, so classes in this package can read it
 * directly.
 */
package com.welritro.client.rsp.obj;

/**
 * 
 * @category 解绑
 * 
 *
 */
public class JkxUnbindResponse extends JkxResponseBase{
	String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
	
}
