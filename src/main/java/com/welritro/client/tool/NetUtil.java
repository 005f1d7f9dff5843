/*
 * Both checks read the active network from the ConnectivityManager and answer false when there is
 * none or it is not connected; isWifi also requires the Wi-Fi type.
 */
package com.welritro.client.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

	public static boolean isWifi(Context context) {
		NetworkInfo lInfo = getActiveNetwork(context);
		return lInfo != null && lInfo.isConnected() && lInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isConnectingToInternet(Context context) {
		NetworkInfo lInfo = getActiveNetwork(context);
		return lInfo != null && lInfo.isConnected();
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager lManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when the service is unavailable or no network is active.
		return lManager == null ? null : lManager.getActiveNetworkInfo();
	}
}
