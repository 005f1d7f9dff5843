/*
 * Holds the login form's values (user name, password and whether the remember box is checked),
 * each read and written through plain accessors.
 */
package com.welritro.client.db;

public class LoginData {

	private String mUserName;
	private String mPassword;
	private boolean mCheckRemeber;

	public String getmUserName() {
		return mUserName;
	}

	public void setmUserName(String mUserName) {
		this.mUserName = mUserName;
	}

	public String getmPassword() {
		return mPassword;
	}

	public void setmPassword(String mPassword) {
		this.mPassword = mPassword;
	}

	public boolean ismCheckRemeber() {
		return mCheckRemeber;
	}

	public void setmCheckRemeber(boolean mCheckRemeber) {
		this.mCheckRemeber = mCheckRemeber;
	}
}
