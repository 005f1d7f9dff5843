/*
 * One static field tracks the loading popup. showPopWindowLoading replaces any earlier popup,
 * creates a new one and posts its showing to the decor view; hidePopLoading dismisses it and
 * forgets it. The posted step shows the popup only if it is still the current one, so a hide or a
 * newer show that comes first cancels it. chechLoadOver posts a message to the page's handler
 * after the page's pending layout pass.
 */
package com.welritro.client.tool;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welritro.client.R;

/**
 * 界面工具: the loading popup shown while a network task runs, and the "page drawn" message.
 */
public class ToolUtil {

	/** Sent once a page's view is drawn; the page then loads its data. */
	private static final int LOAD_OVER = 9000;

	/**
	 * Null when no popup is showing or waiting to show.
	 */
	private static PopupWindow mPopLoading;

	/**
	 * Shows the loading popup over the activity. It covers the page (touches do not reach it) but
	 * leaves the keys to the activity, whose back key calls hidePopLoading.
	 */
	public static void showPopWindowLoading(Context context) {
		// A non-Activity context has no window to attach to, so nothing is shown.
		if (!(context instanceof Activity)) {
			return;
		}
		// Dismisses an earlier popup first, so at most one is ever up.
		hidePopLoading();
		final View lParent = ((Activity) context).getWindow().getDecorView();
		View lContent = LayoutInflater.from(context).inflate(R.layout.jkx_view_loading_dialog, null);
		// Not focusable, so key events stay with the activity window.
		final PopupWindow lPop = new PopupWindow(lContent, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, false);
		mPopLoading = lPop;
		// The window may not be attached yet when a page starts its first request.
		lParent.post(new Runnable() {
			public void run() {
				// A null window token means the window is not attached yet; the popup is then
				// never shown, but mPopLoading stays set, so hidePopLoading still returns true.
				if (mPopLoading == lPop && lParent.getWindowToken() != null) {
					lPop.showAtLocation(lParent, Gravity.CENTER, 0, 0);
				}
			}
		});
	}

	/**
	 * Hides the loading popup. Returns true if one was up (or about to show).
	 */
	public static boolean hidePopLoading() {
		if (mPopLoading == null) {
			return false;
		}
		// A popup still waiting is not showing yet; clearing the field below makes its posted step
		// skip it.
		if (mPopLoading.isShowing()) {
			mPopLoading.dismiss();
		}
		mPopLoading = null;
		return true;
	}

	/**
	 * Sends LOAD_OVER to the handler once the view has been laid out and drawn.
	 */
	public static void chechLoadOver(View view, final Handler handler) {
		// The runnable is queued behind the pending layout and draw, so it runs after them; the
		// handler must act on what == 9000.
		view.post(new Runnable() {
			public void run() {
				handler.sendEmptyMessage(LOAD_OVER);
			}
		});
	}
}
