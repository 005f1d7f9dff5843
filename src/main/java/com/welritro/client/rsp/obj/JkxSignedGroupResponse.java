/*
 * Holds a name, a signed count and a percentage as strings; only the percentage getter changes its
 * value.
 */
package com.welritro.client.rsp.obj;

import java.text.DecimalFormat;

public class JkxSignedGroupResponse {

	private String mName;
	private String mSignedNum;
	private String mPercentage;

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public String getmSignedNum() {
		return mSignedNum;
	}

	public void setmSignedNum(String mSignedNum) {
		this.mSignedNum = mSignedNum;
	}

	public String getmPercentage() {

		DecimalFormat df = new DecimalFormat("0");

		if (mPercentage != null && mPercentage.length() > 0) {

			// Parses the text and formats it with the pattern "0", which drops the fraction using
			// half-even rounding: "45.5" gives "46" and "44.5" gives "44". Non-numeric text throws
			// NumberFormatException. The formatted result is stored back in mPercentage.
			double d = Double.parseDouble(mPercentage);

			mPercentage = df.format(d);
		} else {
			// Null or empty input becomes "0".
			mPercentage = "0";
		}

		return mPercentage;
	}

	public void setmPercentage(String mPercentage) {
		this.mPercentage = mPercentage;
	}

}
