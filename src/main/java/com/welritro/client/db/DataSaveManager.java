/*
 * Persists small pieces of app state in SharedPreferences, with one preference file per task and
 * the SaveTask key string used as that file's name. Callers wrap a data object in a SaveTask and
 * call addSaveTask, which picks a private save method by key and casts mData to the class that
 * method expects. getSaveData maps a key to the matching loader, which builds a new object from
 * stored values or defaults. Each save commits synchronously, so values are on disk before the
 * call returns.
 */
package com.welritro.client.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.welritro.client.rsp.obj.JkxHomeInfoResponse;

public class DataSaveManager {
	
	private static DataSaveManager mSaveManager;
	private Context mContext;
	
	/**
	 * Entry names inside the preference files; the three login entries live in the file named
	 * KEY_LOGIN.
	 */
	private final String KEY_LOGIN_USERNAME = "key_login_user_name";
	private final String KEY_LOGIN_PASSWORD = "key_login_password";
	private final String KEY_LOGIN_REMBER_PSW = "key_login_rember";
	
	private final String KEY_MESSAGE_SIZE = "key_message_size";
	private final String KEY_SIGN_MESSAGE_SIZE = "key_sign_message_size";
	private final String KEY_CAR_COUNT = "key_car_count";
	private final String KEY_BANNER_NAME = "key_banner_name";
	private final String KEY_BANNER_URL = "key_banner_url";
	
	private final String KEY_VERSION_INFO = "key_version_info";
	
	/**
	 * Entry names used only by saveHomeInfo, inside the KEY_HOME_INFO file.
	 */
	private final String MSG_COUNT = "MSG_COUNT";
	private final String ORDER_NUM = "ORDER_NUM";
	private final String PERCENTAGE = "PERCENTAGE";
	
	private DataSaveManager(Context context){
		this.mContext = context;
	}
	
	/**
	 * Creates the instance on first use; the first Context passed is kept for every later
	 * preferences lookup.
	 */
	public static DataSaveManager getInstance(Context context){
		if (mSaveManager == null) {
			mSaveManager = new DataSaveManager(context);
		}
		return mSaveManager;
		
	}
	
	/**
	 * A null task is ignored, and a key that matches no branch is dropped without notice. The key
	 * must be non-null because equals is called on it, and mData must be the type the chosen saver
	 * casts to, or a ClassCastException follows.
	 */
	public void addSaveTask(SaveTask task){
		if (task!=null) {
			String lKey = task.getmTaskKey() ;
			if (lKey.equals(SaveTask.KEY_LOGIN)) {
				saveLoginData(lKey, task.getmData());
			}else if(lKey.equals(SaveTask.KEY_MESSAGE)){
				saveMessageData(lKey, task.getmData());
			}else if(lKey.equals(SaveTask.KEY_SIGN)){
				saveSIGNMessageData(lKey, task.getmData());
			}else if(lKey.equals(SaveTask.KEY_VERSION)){
				saveVersionData(lKey, task.getmData());
			}else if(lKey.equals(SaveTask.KEY_BJ_CAR_COUNT)){
				saveCarCount(lKey, task.getmData());
			}else if(lKey.equals(SaveTask.KEY_BANNER)){
				saveBanner(lKey, task.getmData());
			}else if(lKey.equals(SaveTask.KEY_HOME_INFO)){
				saveHomeInfo(lKey, task.getmData());
			}
			
		}
	}
	
	/**
	 * Returns null for a null or whitespace-only key and for any key with no branch below.
	 * Otherwise it returns a new object, which callers cast to the type paired with the key, e.g.
	 * KEY_LOGIN gives a LoginData.
	 */
	public Object getSaveData(String keyTask){
		Object result = null;
		if (keyTask!=null && keyTask.trim().length() >= 1) {
			if (keyTask.equals(SaveTask.KEY_LOGIN)) {
				result=getLoginData(keyTask);
			}else if(keyTask.equals(SaveTask.KEY_MESSAGE)){
				result=getMessageData(keyTask);
			}else if(keyTask.equals(SaveTask.KEY_SIGN)){
				result=getSIGNMessageData(keyTask);
			}else if(keyTask.equals(SaveTask.KEY_VERSION)){
				result=getVersionData(keyTask);
			}else if(keyTask.equals(SaveTask.KEY_BJ_CAR_COUNT)){
				result=getCarCountData(keyTask);
			}else if(keyTask.equals(SaveTask.KEY_BANNER)){
				result=getBannerNameData(keyTask);
			}
		}
		
		return result;
	}
	
	/**
	 * Username and password are written only when non-blank, so saving a blank one keeps the value
	 * stored earlier; the remember flag is always overwritten.
	 */
	private void saveLoginData(String key, Object data){
		if (data != null) {
			LoginData lData = (LoginData)data;
			SharedPreferences lPre = mContext.getSharedPreferences(key, 0);
			
			String lgetmUserName = lData.getmUserName();
			if (lgetmUserName != null && lgetmUserName.trim().length()>0) {
				lPre.edit().putString(KEY_LOGIN_USERNAME, lgetmUserName).commit();
			}
			
			String lPassword = lData.getmPassword();
			if (lPassword != null && lPassword.trim().length() > 0) {
				lPre.edit().putString(KEY_LOGIN_PASSWORD, lPassword).commit();
			}
			
			boolean lIsmCheckRemeber = lData.ismCheckRemeber();
			lPre.edit().putBoolean(KEY_LOGIN_REMBER_PSW, lIsmCheckRemeber).commit();
		}
	}
	
	/**
	 * Missing or blank strings are left unset on the returned LoginData; the remember flag
	 * defaults to false.
	 */
	private LoginData getLoginData(String key){
		SharedPreferences lPre = mContext.getSharedPreferences(key, 0);
		String lUserName = lPre.getString(KEY_LOGIN_USERNAME, null);
		String lUserPsw = lPre.getString(KEY_LOGIN_PASSWORD, null);
		boolean lCheck = lPre.getBoolean(KEY_LOGIN_REMBER_PSW, false);
		LoginData lData = new LoginData();
		
		lData.setmCheckRemeber(lCheck);
		
		if (lUserName != null && lUserName.trim().length() > 0) {
			lData.setmUserName(lUserName);
		}
		
		if (lUserPsw != null && lUserPsw.trim().length() > 0) {
			lData.setmPassword(lUserPsw);
		}
		
		return lData;
	}
	
	/**
	 * The sign count below uses its own file and key, so the two counts never overwrite each
	 * other.
	 */
	private void saveMessageData(String key, Object data){
		if (data != null) {
			MessageData lData = (MessageData)data;
			SharedPreferences lPre = mContext.getSharedPreferences(key, 0);
			lPre.edit().putInt(KEY_MESSAGE_SIZE, lData.getmMessageSize()).commit();
		}
	}
	
	private MessageData getMessageData(String key){
		int lMessAgeSize = mContext.getSharedPreferences(key, 0).getInt(KEY_MESSAGE_SIZE, 0);
		
		MessageData lData = new MessageData();
		lData.setmMessageSize(lMessAgeSize);
		
		return lData;
	}
	
	private void saveSIGNMessageData(String key, Object data){
		if (data != null) {
			MessageData lData = (MessageData)data;
			SharedPreferences lPre = mContext.getSharedPreferences(key, 0);
			lPre.edit().putInt(KEY_SIGN_MESSAGE_SIZE, lData.getmMessageSize()).commit();
		}
	}
	
	private MessageData getSIGNMessageData(String key){
		int lMessAgeSize = mContext.getSharedPreferences(key, 0).getInt(KEY_SIGN_MESSAGE_SIZE, 0);
		
		MessageData lData = new MessageData();
		lData.setmMessageSize(lMessAgeSize);
		
		return lData;
	}
	
	/**
	 * Reading back before any save gives a count of 0.
	 */
	private void saveCarCount(String key, Object data){
		if (data != null) {
			BjCarCountData lData = (BjCarCountData)data;
			SharedPreferences lPre = mContext.getSharedPreferences(key, 0);
			
			lPre.edit().putInt(KEY_CAR_COUNT, lData.getmCount()).commit();
		}
	}
	
	private BjCarCountData getCarCountData(String key){
		int lCount = mContext.getSharedPreferences(key, 0).getInt(KEY_CAR_COUNT, 0);
		
		BjCarCountData lData = new BjCarCountData();
		lData.setmCount(lCount);
		
		return lData;
	}
	
	/**
	 * Both strings are written even when null; putString with null removes the entry, so a later
	 * read falls back to the placeholders.
	 */
	private void saveBanner(String key , Object data){
		if (data != null) {
			BannerNameData lData = (BannerNameData)data;
			SharedPreferences lPre = mContext.getSharedPreferences(key, 0);
			lPre.edit().putString(KEY_BANNER_NAME, lData.getIMAGE_NAME()).commit();
			lPre.edit().putString(KEY_BANNER_URL, lData.getBANNER_URL()).commit();
		}
	}
	
	private BannerNameData getBannerNameData(String key){
		SharedPreferences lPre = mContext.getSharedPreferences(key, 0);
		// Placeholders instead of null when nothing is stored; the URL default has three
		// '#'-separated parts.
		String lName = lPre.getString(KEY_BANNER_NAME, "NO");
		String  lUrl = lPre.getString(KEY_BANNER_URL, "NO#NO#NO");
		
		BannerNameData lData = new BannerNameData();
		lData.setIMAGE_NAME(lName);
		lData.setBANNER_URL(lUrl);
		
		return lData;
	}
	
	private void saveVersionData(String key, Object data){
		if (data != null) {
			VersionData lData = (VersionData)data;
			SharedPreferences lPre = mContext.getSharedPreferences(key, 0);
			lPre.edit().putInt(KEY_VERSION_INFO, lData.getmVersion()).commit();
		}
	}
	
	private VersionData getVersionData(String key){
		// -1 is returned when no version has been saved.
		int lVersion = mContext.getSharedPreferences(key, 0).getInt(KEY_VERSION_INFO, -1);
		
		VersionData lData = new VersionData();
		lData.setmVersion(lVersion);
		
		return lData;
	}
	
	/**
	 * Copies three string fields of the home-info response into the KEY_HOME_INFO file, with the
	 * satisfaction value stored under the PERCENTAGE entry.
	 */
	private void saveHomeInfo(String key, Object data){
		if (data != null) {
			JkxHomeInfoResponse lData = (JkxHomeInfoResponse)data;
			SharedPreferences lPre = mContext.getSharedPreferences(key, 0);
			lPre.edit().putString(MSG_COUNT, lData.getMSG_COUNT()).commit();
			lPre.edit().putString(ORDER_NUM, lData.getORDER_NUM()).commit();
			lPre.edit().putString(PERCENTAGE, lData.getSATISFACTION()).commit();
		}
	}

	
}
