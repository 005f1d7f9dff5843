/*
 * Holds JkxCancelContractRespnse entries in PAGE; setPAGE stores the given list itself, null or
 * empty included.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * 记录签约申请列表
 * 
 */

public class JkxContractResponseList {
	private ArrayList<JkxCancelContractRespnse> PAGE;

	public ArrayList<JkxCancelContractRespnse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxCancelContractRespnse> pAGE) {
		PAGE = pAGE;
	}
}
