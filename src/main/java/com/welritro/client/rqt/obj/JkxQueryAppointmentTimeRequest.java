/*
 * Request object adding three strings to JkxRequsetBase; the accessor to use for each value
 * follows the field name, so the expected time goes through setmAuthor.
 */
package com.welritro.client.rqt.obj;

/**
 * 填写预约信息
 */
public class JkxQueryAppointmentTimeRequest extends JkxRequsetBase {

	private String mAuthor;//期望时间 String
	private String mSummary;//科室名称
	private String mTitle;//项目名称
	
	public String getmAuthor() {
		return mAuthor;
	}
	public void setmAuthor(String mAuthor) {
		this.mAuthor = mAuthor;
	}
	public String getmSummary() {
		return mSummary;
	}
	public void setmSummary(String mSummary) {
		this.mSummary = mSummary;
	}
	public String getmTitle() {
		return mTitle;
	}
	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	
}
