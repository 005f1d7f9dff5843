/*
 * Request object adding one mNoticeContent string to JkxRequsetBase; the getter returns whatever
 * the setter last stored, or null.
 */
package com.welritro.client.rqt.obj;

/**
 * 获取公告内容
 */
public class JkxNoticeRequest extends JkxRequsetBase {
	
	private String mNoticeContent;
	
	public String getmNoticeContent() {
		return mNoticeContent;
	}
	public void setmNoticeContent(String mNoticeContent) {
		this.mNoticeContent = mNoticeContent;
	}

}
