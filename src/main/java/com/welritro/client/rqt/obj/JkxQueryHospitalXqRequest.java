/*
 * Adds one mHospitalName string to JkxRequsetBase; the getter returns the last stored value, or
 * null.
 */
package com.welritro.client.rqt.obj;

public class JkxQueryHospitalXqRequest extends JkxRequsetBase {

	private String mHospitalName;

	public String getmHospitalName() {
		return mHospitalName;
	}

	public void setmHospitalName(String mHospitalName) {
		this.mHospitalName = mHospitalName;
	}

}
