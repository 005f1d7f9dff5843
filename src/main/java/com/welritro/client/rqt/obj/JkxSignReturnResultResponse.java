/*
 * Response object holding one RESULT string, stored and returned unchanged; it is in the request
 * package but extends JkxResponseBase.
 */
package com.welritro.client.rqt.obj;

import com.welritro.client.rsp.obj.JkxResponseBase;

//家庭医生签约返回针对1个用户的处理情况
public class JkxSignReturnResultResponse extends JkxResponseBase{
	private String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
}
