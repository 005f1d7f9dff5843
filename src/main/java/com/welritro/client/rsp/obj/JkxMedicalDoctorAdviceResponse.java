/*
 * Extends JkxResponseBase with one string RESULT, which is stored and returned as given and is
 * null until set.
 */
package com.welritro.client.rsp.obj;

/**
 * @Description: 就诊情况客户端通知
 *   
 */
public class JkxMedicalDoctorAdviceResponse extends JkxResponseBase {

	private String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String value) {
		this.RESULT = value;
	}
}
