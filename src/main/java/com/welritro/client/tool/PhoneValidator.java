/*
 * Reports phone input problems as message strings, null meaning acceptable.
 */
package com.welritro.client.tool;

import android.text.TextUtils;

/**
 * 手机号码验证:
 * 
 */
public class PhoneValidator {

	/**
	 * 验证手机格式
	 * 
	 * @param phone 手机号码
	 */
	public static String validate(String phone) {

		// 1 判断是否为空
		if (TextUtils.isEmpty(phone))
			return "手机号码不能为空";

		// 2 验证手机号码是不是11位
		if (phone.trim().length() != 11)
			return "手机号码格式有误";
		else {
			// Length is taken after trim, so surrounding spaces don't count.
			return null;
		}

	}
}
