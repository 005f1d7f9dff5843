// Stand-in for the chat SDK's EMLog: debug log that writes to the Android log while EMChat debug mode is on.
package com.easemob.util;

import android.util.Log;

import com.easemob.chat.EMChat;

public class EMLog {

    public static void d(String tag, String msg) {
        if (EMChat.getInstance().isDebugMode()) {
            Log.d(tag, msg);
        }
    }
}
