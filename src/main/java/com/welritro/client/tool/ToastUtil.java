/*
 * Shows a short text message as a Toast on the given context.
 */
package com.welritro.client.tool;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * Shows the text for the duration (Toast.LENGTH_SHORT or LENGTH_LONG).
	 */
	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}
}
