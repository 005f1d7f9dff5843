/*
 * Pairs a data object with a key that selects the DataSaveManager save routine and the preference
 * file the data lands in.
 */
package com.welritro.client.db;

public class SaveTask {
	
	public static final String MESSAGE_TYPE_WAIT_SIGN ="11";//待签约
	public static final String MESSAGE_TYPE_SIGN ="12";//重新签约
	public static final String MESSAGE_TYPE_CANCEL_SIGN ="13";//解约
	public static final String MESSAGE_TYPE_YYZZ ="14";
	public static final String MESSAGE_TYPE_HEALTHRECORE ="15";
	public static final String MESSAGE_TYPE_EDUCATION ="16";
	
	/**
	 * Each KEY_ value is also the SharedPreferences file name, so changing one leaves data saved
	 * under the old name unreachable.
	 */
	public static final String KEY_LOGIN = "key_login";
	public static final String KEY_MESSAGE = "key_message";
	public static final String KEY_SIGN = "key_sign";
	public static final String KEY_VERSION = "key_version";
	
	public static final String KEY_BJ_CAR_COUNT = "key_car_count";
	public static final String KEY_BANNER = "key_banner_image";
	public static final String KEY_HOME_INFO = "key_home_info";
	
	/**
	 * mData's class must match the key: LoginData, MessageData, VersionData, BjCarCountData,
	 * BannerNameData or JkxHomeInfoResponse.
	 */
	private Object mData;
	private String mTaskKey;
	public Object getmData() {
		return mData;
	}
	public void setmData(Object mData) {
		this.mData = mData;
	}
	public String getmTaskKey() {
		return mTaskKey;
	}
	public void setmTaskKey(String mTaskKey) {
		this.mTaskKey = mTaskKey;
	}
	
	
}
