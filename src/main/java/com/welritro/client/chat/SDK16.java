/*
 * Wraps the API 16 View.postOnAnimation, which runs the action on the next animation frame.
 */
package com.welritro.client.chat;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
class SDK16
{
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

}
