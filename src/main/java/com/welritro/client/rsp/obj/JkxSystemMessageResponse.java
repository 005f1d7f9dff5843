/*
 * Holds one system message as strings: its id, type, text, creation time and URL, with plain
 * getters and setters. It extends no base class, so it has no inherited fields. Each value reads
 * as null until set.
 */
package com.welritro.client.rsp.obj;

/**
 * 
 * @category 获取系统消息响应信息
 * 
 *
 */
public class JkxSystemMessageResponse {

	private String MSG_ID;
	private String MSG_TYPE;
	private String MSG_TEXT;
	private String MSG_CTIME;
	private String MSG_URL;

	public String getMSG_ID() {
		return MSG_ID;
	}

	public void setMSG_ID(String mSG_ID) {
		MSG_ID = mSG_ID;
	}

	public String getMSG_TYPE() {
		return MSG_TYPE;
	}

	public void setMSG_TYPE(String mSG_TYPE) {
		MSG_TYPE = mSG_TYPE;
	}

	public String getMSG_TEXT() {
		return MSG_TEXT;
	}

	public void setMSG_TEXT(String mSG_TEXT) {
		MSG_TEXT = mSG_TEXT;
	}

	public String getMSG_CTIME() {
		return MSG_CTIME;
	}

	public void setMSG_CTIME(String mSG_CTIME) {
		MSG_CTIME = mSG_CTIME;
	}

	public String getMSG_URL() {
		return MSG_URL;
	}

	public void setMSG_URL(String mSG_URL) {
		MSG_URL = mSG_URL;
	}

}
