/*
 * Request object adding six search strings to JkxRequsetBase: mKey, mHospName, mKs, mZc,
 * mDoctorPageNo and mSortMark, each null until set.
 */
package com.welritro.client.rqt.obj;

/**
 * 获取医生信息的检索请求
 */
public class JkxSelectDoctorRequest extends JkxRequsetBase{
	private String mKey;//关键字
	public String getmKey() {
		return mKey;
	}
	public void setmKey(String mKey) {
		this.mKey = mKey;
	}
	/**
	 * Field order does not matter to Java, so declaring mKey with its accessors above the other
	 * fields changes nothing.
	 */
	private String mHospName;//医院名称
	private String mKs;//科室名称
	private String mZc;//职称
	/**
	 * The page number is a String; nothing here checks that it is numeric or positive.
	 */
	private String mDoctorPageNo;//医生分页号
	private String mSortMark;//排序标记
	
	public String getmHospName() {
		return mHospName;
	}
	public void setmHospName(String mHospName) {
		this.mHospName = mHospName;
	}
	public String getmKs() {
		return mKs;
	}
	public void setmKs(String mKs) {
		this.mKs = mKs;
	}
	public String getmZc() {
		return mZc;
	}
	public void setmZc(String mZc) {
		this.mZc = mZc;
	}
	public String getmDoctorPageNo() {
		return mDoctorPageNo;
	}
	public void setmDoctorPageNo(String mDoctorPageNo) {
		this.mDoctorPageNo = mDoctorPageNo;
	}
	public String getmSortMark() {
		return mSortMark;
	}
	public void setmSortMark(String mSortMark) {
		this.mSortMark = mSortMark;
	}
}
