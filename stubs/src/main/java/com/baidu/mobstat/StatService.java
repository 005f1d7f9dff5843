// Stand-in for Baidu mobstat's StatService (usage analytics): nothing is uploaded; activity and page
// visits go to the Android log, and a page end with no matching start is logged as a warning.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class StatService {

    private static final String TAG = "StatService";

    private static final Set<String> openPages = new HashSet<String>();

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + name(context));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + name(context));
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        openPages.add(pageName);
        Log.d(TAG, "page start " + pageName);
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        if (openPages.remove(pageName)) {
            Log.d(TAG, "page end " + pageName);
        } else {
            Log.w(TAG, "page end without start: " + pageName);
        }
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
