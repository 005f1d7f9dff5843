/*
 * One tag entry with ID, name and image strings, used as the element type of the PAGE list in
 * JkxAPatientTagListResponse; values are kept exactly as set.
 */
package com.welritro.client.rsp.obj;

/**
 * @Description: 标签
 *   
 */
public class JkxLabsResponse {

	private String LABEL_ID;
	private String LABEL_NAME;
	private String LABEL_IMG;


	public String getLABEL_ID() {
		return LABEL_ID;
	}

	public void setLABEL_ID(String value) {
		this.LABEL_ID = value;
	}

	public String getLABEL_NAME() {
		return LABEL_NAME;
	}

	public void setLABEL_NAME(String value) {
		this.LABEL_NAME = value;
	}

	public String getLABEL_IMG() {
		return LABEL_IMG;
	}

	public void setLABEL_IMG(String value) {
		this.LABEL_IMG = value;
	}
}
