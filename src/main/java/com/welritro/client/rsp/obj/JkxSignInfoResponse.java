/*
 * Holds the signed resident's name, id, mobile number, avatar and label image as five strings with
 * plain getters and setters; nothing is checked or converted, and each field stays null until set.
 */
package com.welritro.client.rsp.obj;

public class JkxSignInfoResponse {
	private String RESIDENT_NAME;// 签约居民姓名
	private String RESIDENT_ID;// 签约居民id
	/**
	 * The mobile number is free text, so no format or length is enforced here.
	 */
	private String RESIDENT_MOBILE;// 签约居民电话
	private String RESIDENT_IMG;// 签约居民头像
	private String RESIDENT_LABEL_IMG;// 签约居民标签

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

	public String getRESIDENT_MOBILE() {
		return RESIDENT_MOBILE;
	}

	public void setRESIDENT_MOBILE(String rESIDENT_MOBILE) {
		RESIDENT_MOBILE = rESIDENT_MOBILE;
	}

	public String getRESIDENT_IMG() {
		return RESIDENT_IMG;
	}

	public void setRESIDENT_IMG(String rESIDENT_IMG) {
		RESIDENT_IMG = rESIDENT_IMG;
	}

	public String getRESIDENT_LABEL_IMG() {
		return RESIDENT_LABEL_IMG;
	}

	public void setRESIDENT_LABEL_IMG(String rESIDENT_LABEL_IMG) {
		RESIDENT_LABEL_IMG = rESIDENT_LABEL_IMG;
	}

}
