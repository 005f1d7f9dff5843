/*
 * Application subclass that starts the shared services once per process. It keeps the logged-in
 * doctor's data and the page manager where every screen can reach them through the static
 * getInstance. Both mInstance and mDaoSession are set only in onCreate, so getInstance and
 * getDaoSession give null until it has run.
 */
package com.welritro.client;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.welritro.client.chat.EaseHelper;
import com.welritro.client.greenDB.DBManager;
import com.welritro.client.greenDB.Table.DaoSession;
import com.welritro.client.tool.Res;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * 应用程序. Holds the logged-in doctor's data and the page factory shared by every screen, and
 * starts the chat kit, the image loader and the local database.
 */
public class JkxApp extends Application {

	/** Manifest meta-data naming the distribution channel. */
	private static final String KEY_CHANNEL = "BaiduMobAd_CHANNEL";

	private static JkxApp mInstance;

	private JkxUserInfo mJkxUserInfo = new JkxUserInfo();
	private JkxUiFrameManager mJkxUiFrameManager = new JkxUiFrameManager();
	private DaoSession mDaoSession;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the other initialisers run, so getInstance is already non-null for
		// anything those calls reach.
		mInstance = this;
		Res.init(this);
		// 环信
		EaseHelper.getInstance().init(this);
		// 图片加载
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// 本地数据库
		mDaoSession = DBManager.newSession();
	}

	public static JkxApp getInstance() {
		return mInstance;
	}

	public JkxUserInfo getJkxUserInfo() {
		return mJkxUserInfo;
	}

	public JkxUiFrameManager getJkxUiFrameManager() {
		return mJkxUiFrameManager;
	}

	public DaoSession getDaoSession() {
		return mDaoSession;
	}

	/**
	 * 清除用户个人信息
	 */
	public void exitPersonInfo() {
		// Swaps in a new object instead of clearing fields, so a caller still holding the old
		// JkxUserInfo reference keeps seeing the previous doctor's data.
		mJkxUserInfo = new JkxUserInfo();
	}

	/**
	 * 渠道号, from the application's meta-data; null when the manifest names none.
	 */
	public String getChannelValue() {
		try {
			ApplicationInfo lInfo = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			if (lInfo.metaData != null) {
				Object lValue = lInfo.metaData.get(KEY_CHANNEL);
				// Meta-data values can arrive as numbers or booleans rather than strings, so the
				// value goes through String.valueOf instead of a cast; a numeric channel such as
				// 1001 comes back as "1001".
				return lValue == null ? null : String.valueOf(lValue);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package should always be found; if not, the error is printed and the
			// method falls through to return null, as for a missing entry.
			e.printStackTrace();
		}
		return null;
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
