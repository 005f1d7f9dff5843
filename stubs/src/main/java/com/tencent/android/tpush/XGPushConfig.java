// Stand-in for Tencent XG push's XGPushConfig: the device's push token, here a random id made on first
// use and kept in SharedPreferences, so it stays the same for the life of the install.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {

    private static final String PREFS = "xg_push";
    private static final String KEY_TOKEN = "token";

    /** The push token, or null without a context. */
    public static synchronized String getToken(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
