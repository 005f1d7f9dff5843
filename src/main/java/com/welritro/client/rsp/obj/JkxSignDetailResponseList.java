/*
 * Wraps JkxSignDetailResponse entries in PAGE; setPAGE keeps the given list itself, so null, empty
 * and shared lists pass through as they are.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/**
 * @ClassName: JkxSignDetailResponseList 
 * @Description: 签约详情
 *   
 */
public class JkxSignDetailResponseList {
	
	private ArrayList<JkxSignDetailResponse> PAGE;

	public ArrayList<JkxSignDetailResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxSignDetailResponse> pAGE) {
		PAGE = pAGE;
	}
}
