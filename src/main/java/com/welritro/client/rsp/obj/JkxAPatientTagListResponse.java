/*
 * Wraps JkxLabsResponse tag entries in PAGE; setPAGE keeps the caller's own list, not a copy.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

/***
 * 患者标签列表
 * 
 */
public class JkxAPatientTagListResponse extends JkxResponseBase {

	private ArrayList<JkxLabsResponse> PAGE;

	public ArrayList<JkxLabsResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxLabsResponse> value) {
		this.PAGE = value;
	}
}
