/*
 * Holds the phone number and new-password digest for the password-recovery submission, with
 * setters only and no validation.
 */
package com.welritro.client.rqt.obj;

/**
 * 找回密码-提交 (SF04). mPasswordMD5 holds the Tool.md5Hex digest of the new password.
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxFindPasswordRequest extends JkxRequsetBase {
	private String mPhone;
	/**
	 * The class does no hashing itself, so the caller must pass the digest.
	 */
	private String mPasswordMD5;

	public void setmPhone(String mPhone) {
		this.mPhone = mPhone;
	}

	public void setmPasswordMD5(String mPasswordMD5) {
		this.mPasswordMD5 = mPasswordMD5;
	}
}
