/*
 * Holds a resident's id, name, photo, label image, mobile number and a STATE value as strings,
 * with plain getters and setters. Its base class is JkxRequsetBase from the request package, so it
 * carries that class's members.
 */
package com.welritro.client.rsp.obj;

import com.welritro.client.rqt.obj.JkxRequsetBase;

public class JkxSpecialAttentResponse extends JkxRequsetBase {

	/**
	 * STATE is stored as received; nothing here checks or maps its value, and every getter returns
	 * null until its setter runs.
	 */
	private String STATE;
	private String RESIDENT_ID;
	private String RESIDENT_NAME;
	private String RESIDENT_LABEL_IMG;
	private String RESIDENT_PHOTO;
	private String RESIDENT_MOBILE;

	public String getSTATE() {
		return STATE;
	}

	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}

	public String getRESIDENT_ID() {
		return RESIDENT_ID;
	}

	public void setRESIDENT_ID(String rESIDENT_ID) {
		RESIDENT_ID = rESIDENT_ID;
	}

	public String getRESIDENT_NAME() {
		return RESIDENT_NAME;
	}

	public void setRESIDENT_NAME(String rESIDENT_NAME) {
		RESIDENT_NAME = rESIDENT_NAME;
	}

	public String getRESIDENT_LABEL_IMG() {
		return RESIDENT_LABEL_IMG;
	}

	public void setRESIDENT_LABEL_IMG(String rESIDENT_LABEL_IMG) {
		RESIDENT_LABEL_IMG = rESIDENT_LABEL_IMG;
	}

	public String getRESIDENT_PHOTO() {
		return RESIDENT_PHOTO;
	}

	public void setRESIDENT_PHOTO(String rESIDENT_PHOTO) {
		RESIDENT_PHOTO = rESIDENT_PHOTO;
	}

	public String getRESIDENT_MOBILE() {
		return RESIDENT_MOBILE;
	}

	public void setRESIDENT_MOBILE(String rESIDENT_MOBILE) {
		RESIDENT_MOBILE = rESIDENT_MOBILE;
	}

}
