/*
 * Carries one doctor entry as six Strings: row number, name, id, a count, an agency name and an
 * image. Only the count getter changes data, and it does so by filling in a default.
 */
package com.welritro.client.rsp.obj;

public class JkxPeerInfoResponse {
	private String mRowNumber;
	private String mDoctorName;
	private String mDoctorId;
	private String mNUM;
	private String mBaseagencyName;
	private String img;
	
	public String getmDoctorName() {
		return mDoctorName;
	}
	public void setmDoctorName(String mDoctorName) {
		this.mDoctorName = mDoctorName;
	}
	public String getmDoctorId() {
		return mDoctorId;
	}
	public void setmDoctorId(String mDoctorId) {
		this.mDoctorId = mDoctorId;
	}
	public String getmRowNumber() {
		return mRowNumber;
	}
	public void setmRowNumber(String mRowNumber) {
		this.mRowNumber = mRowNumber;
	}
	public String getmNUM() {
		// A null or empty count is replaced by "0" and written back to the field, so both this
		// call and later reads see "0" instead of null. A blank such as " " has length 1 and is
		// kept as is.
		if(mNUM==null || mNUM.length()<=0){
			mNUM="0";
		}
		return mNUM;
	}
	public void setmNUM(String mNUM) {
		this.mNUM = mNUM;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getmBaseagencyName() {
		return mBaseagencyName;
	}
	public void setmBaseagencyName(String mBaseagencyName) {
		this.mBaseagencyName = mBaseagencyName;
	}
}
