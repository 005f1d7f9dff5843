/*
 * Holds one hospital entry as twelve string fields with plain getters and setters; nothing is
 * computed, converted or checked on the way in or out. Fields start null, and setters keep the
 * given reference unchanged, null and empty strings included. The accessors appear in a different
 * order from the fields, which has no effect on behavior.
 */
package com.welritro.client.rsp.obj;

public class JkxSelectHospitalResponse {
	private String mHospitalId;
	private String mHospitalName;
	private String mHospitalProvince;
	private String mHospitalScore;
	private String mHospitalDesc;
	private String mHospitalPic;
	/**
	 * Longitude and latitude are kept as text, so a value such as "116.40" must be parsed by the
	 * caller before any distance or map calculation, and a malformed string is only noticed there.
	 */
	private String mHospitalLong;
	private String mHospitalLat;
	private String mHospitalType;
	private String mHospitalFeature;
	/**
	 * The distance is stored as supplied rather than derived from the coordinates above, so it can
	 * disagree with them when either is set separately.
	 */
	private String mHospitalDistance;
	private String mHospitalLevel;

	public String getmHospitalLevel() {
		return mHospitalLevel;
	}

	public void setmHospitalLevel(String mHospitalLevel) {
		this.mHospitalLevel = mHospitalLevel;
	}

	public String getmHospitalDistance() {
		return mHospitalDistance;
	}

	public void setmHospitalDistance(String mHospitalDistance) {
		this.mHospitalDistance = mHospitalDistance;
	}

	public String getmHospitalType() {
		return mHospitalType;
	}

	public void setmHospitalType(String mHospitalType) {
		this.mHospitalType = mHospitalType;
	}

	public String getmHospitalFeature() {
		return mHospitalFeature;
	}

	public void setmHospitalFeature(String mHospitalFeature) {
		this.mHospitalFeature = mHospitalFeature;
	}

	public String getmHospitalId() {
		return mHospitalId;
	}

	public void setmHospitalId(String mHospitalId) {
		this.mHospitalId = mHospitalId;
	}

	public String getmHospitalName() {
		return mHospitalName;
	}

	public void setmHospitalName(String mHospitalName) {
		this.mHospitalName = mHospitalName;
	}

	public String getmHospitalProvince() {
		return mHospitalProvince;
	}

	public void setmHospitalProvince(String mHospitalProvince) {
		this.mHospitalProvince = mHospitalProvince;
	}

	public String getmHospitalScore() {
		return mHospitalScore;
	}

	public void setmHospitalScore(String mHospitalScore) {
		this.mHospitalScore = mHospitalScore;
	}

	public String getmHospitalDesc() {
		return mHospitalDesc;
	}

	public void setmHospitalDesc(String mHospitalDesc) {
		this.mHospitalDesc = mHospitalDesc;
	}

	public String getmHospitalPic() {
		return mHospitalPic;
	}

	public void setmHospitalPic(String mHospitalPic) {
		this.mHospitalPic = mHospitalPic;
	}

	public String getmHospitalLong() {
		return mHospitalLong;
	}

	public void setmHospitalLong(String mHospitalLong) {
		this.mHospitalLong = mHospitalLong;
	}

	public String getmHospitalLat() {
		return mHospitalLat;
	}

	public void setmHospitalLat(String mHospitalLat) {
		this.mHospitalLat = mHospitalLat;
	}
}
