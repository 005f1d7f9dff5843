/*
 * Holds the login form values: account, password digest and device details. There are no getters,
 * and the setters store values unchecked.
 */
package com.welritro.client.rqt.obj;

/**
 * 登录 (SF01). mPasswordMD5 holds the Tool.md5Hex digest, mDevcieID the push token.
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxLoginAppRequest extends JkxRequsetBase {
	private String mAccount;
	/**
	 * The class does no hashing itself, so the caller must pass the digest here rather than the
	 * typed password.
	 */
	private String mPasswordMD5;
	private String mDevcieType;
	private String mDevcieID;

	public void setmAccount(String mAccount) {
		this.mAccount = mAccount;
	}

	public void setmPasswordMD5(String mPasswordMD5) {
		this.mPasswordMD5 = mPasswordMD5;
	}

	public void setmDevcieType(String mDevcieType) {
		this.mDevcieType = mDevcieType;
	}

	public void setmDevcieID(String mDevcieID) {
		this.mDevcieID = mDevcieID;
	}
}
