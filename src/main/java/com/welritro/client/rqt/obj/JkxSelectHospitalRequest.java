/*
 * Holds the search parameters for a hospital query as plain strings, plus a refresh-or-load-more
 * flag, which a caller fills through setters and reads back through getters. No setter checks or
 * converts its input, so coordinates, page number and page size stay exactly as the text the
 * caller passes. Any field that is never set stays null.
 */
package com.welritro.client.rqt.obj;

public class JkxSelectHospitalRequest extends JkxRequsetBase{
	private String mAreaID;
	private String mAreaLevel;
	private String mHospitalLevel;
	/*
	 * 医院类别
	 */
	private String mHospitalType;
	/*
	 * 所属
	 */
	private String mHospitalType2;
	/**
	 * Longitude and latitude are kept as strings, so the caller chooses their precision and format
	 * and nothing here checks the range.
	 */
	private String mLongitude;
	private String mLatitude;
	private String mKeyWord;
	private String mHospitalProvince;
	private String mHospitalPageNo;
	private String mHospitalPageSize;
	/**
	 * Starts as false until setmRefreshOrLoadMore is called; the two overrides below read and
	 * write this field, so a caller holding the base-class type sees this class's value.
	 */
	private boolean mRefreshOrLoadMore;

	public String getmAreaID() {
		return mAreaID;
	}

	public void setmAreaID(String mAreaID) {
		this.mAreaID = mAreaID;
	}

	public String getmAreaLevel() {
		return mAreaLevel;
	}

	public void setmAreaLevel(String mAreaLevel) {
		this.mAreaLevel = mAreaLevel;
	}

	public String getmHospitalLevel() {
		return mHospitalLevel;
	}

	public void setmHospitalLevel(String mHospitalLevel) {
		this.mHospitalLevel = mHospitalLevel;
	}

	public String getmHospitalType2() {
		return mHospitalType2;
	}

	public void setmHospitalType2(String mHospitalType2) {
		this.mHospitalType2 = mHospitalType2;
	}

	public String getmLongitude() {
		return mLongitude;
	}

	public void setmLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}

	public String getmLatitude() {
		return mLatitude;
	}

	public void setmLatitude(String mLatitude) {
		this.mLatitude = mLatitude;
	}

	public String getmKeyWord() {
		return mKeyWord;
	}

	public void setmKeyWord(String mKeyWord) {
		this.mKeyWord = mKeyWord;
	}

	public String getmHospitalProvince() {
		return mHospitalProvince;
	}

	public void setmHospitalProvince(String mHospitalProvince) {
		this.mHospitalProvince = mHospitalProvince;
	}

	/**
	 * The page number and page size are text, so the caller formats them, for example "1" and
	 * "20", and nothing here parses them or rejects zero or negative values.
	 */
	public String getmHospitalPageNo() {
		return mHospitalPageNo;
	}

	public void setmHospitalPageNo(String mHospitalPageNo) {
		this.mHospitalPageNo = mHospitalPageNo;
	}

	public String getmHospitalPageSize() {
		return mHospitalPageSize;
	}

	public void setmHospitalPageSize(String mHospitalPageSize) {
		this.mHospitalPageSize = mHospitalPageSize;
	}

	public String getmHospitalType() {
		return mHospitalType;
	}

	public void setmHospitalType(String mHospitalType) {
		this.mHospitalType = mHospitalType;
	}
	/**
	 * 判断刷新或者加载更多
	 */
	@Override
	public boolean ismRefreshOrLoadMore() {
		return mRefreshOrLoadMore;
	}

	@Override
	public void setmRefreshOrLoadMore(boolean mRefreshOrLoadMore) {
		this.mRefreshOrLoadMore = mRefreshOrLoadMore;
	}
}
