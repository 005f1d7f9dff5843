/*
 * Holds a phone number, a random-number string and an action type for a verification-code request.
 */
package com.welritro.client.rqt.obj;

public class JkxValidateCodeAppRequest extends JkxRequsetBase{
	private String mPhone;
	private String mRandomNumber;
	private String mType; //验证码动作编码（1-注册2-找回密码）

	public String getmPhone() {
		return mPhone;
	}

	public void setmPhone(String mPhone) {
		this.mPhone = mPhone;
	}

	public String getmRandomNumber() {
		return mRandomNumber;
	}

	public void setmRandomNumber(String mRandomNumber) {
		this.mRandomNumber = mRandomNumber;
	}

	public String getmType() {
		return mType;
	}

	/**
	 * Any string is accepted, including values outside the codes listed on the field, and null
	 * leaves the type unset.
	 */
	public void setmType(String mType) {
		this.mType = mType;
	}
}
