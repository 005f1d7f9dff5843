/*
 * Holds one string RESULT, stored and returned as given; unlike similar classes, it does not
 * extend JkxResponseBase.
 */
package com.welritro.client.rsp.obj;

/**
 * @ClassName: JkxSignResponse 
 * @Description: 签约返回数据
 *   
 */
public class JkxSignResponse {

	private String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
}
