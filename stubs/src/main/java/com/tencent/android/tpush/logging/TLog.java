// Stand-in for Tencent XG push's TLog: writes the push service's errors to the Android log.
package com.tencent.android.tpush.logging;

import android.util.Log;

public class TLog {

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
