/*
 * Wraps one page of service package entries in a single list field, which stays null until setPAGE
 * is called.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxServiceBagResponseList {

	private ArrayList<JkxServiceBagResponse> PAGE;

	public ArrayList<JkxServiceBagResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxServiceBagResponse> pAGE) {
		PAGE = pAGE;
	}

}
