/*
 * Holds a small patient tag of three strings (id, name and photo), each with a plain getter and
 * setter and no default. It does not extend JkxResponseBase, so it carries only these three
 * values.
 */
package com.welritro.client.rsp.obj;

public class JkxPatientDetailsTagResponse {
	private String RESIDENT_ID;// 病人id
	private String RESIDENT_NAME;// 病人姓名
	private String RESIDENT_PHOTO;// 头像

	public String getRESIDENT_NAME() {
		return RESIDENT_NAME;
	}

	public void setRESIDENT_NAME(String rESIDENT_NAME) {
		RESIDENT_NAME = rESIDENT_NAME;
	}

	public String getRESIDENT_ID() {
		return RESIDENT_ID;
	}

	public void setRESIDENT_ID(String rESIDENT_ID) {
		RESIDENT_ID = rESIDENT_ID;
	}

	public String getRESIDENT_PHOTO() {
		return RESIDENT_PHOTO;
	}

	public void setRESIDENT_PHOTO(String rESIDENT_PHOTO) {
		RESIDENT_PHOTO = rESIDENT_PHOTO;
	}

}
