/*
 * Shows the splash layout and, on request, the update dialogs. Both public methods go through
 * showDialog with their own pair of event numbers. The dialog's buttons report the choice to the
 * host, and only the download event carries the url.
 */
package com.welritro.client.uiframe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;

import com.welritro.client.R;

/**
 * 欢迎界面 (page 42). Shows the splash layout and the update dialogs that JkxWelcomeFragment
 * opens. Optional update: 1 download now (object: url), 2 not now. Required update: 4 download
 * (object: url), 3 close the app.
 */
public class JkxWelcomeView extends JkxUiFrameModel {

	public JkxWelcomeView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_welcome_view, null);
	}

	/**
	 * Nothing to set up, because the splash is the static layout.
	 */
	@Override
	protected void initJkxData() {
	}

	public void openDownLoadDialog(String url, String text) {
		showDialog(url, text, 1, 2);
	}

	public void openImportantDownLoadDialog(String url, String text) {
		showDialog(url, text, 4, 3);
	}

	private void showDialog(final String url, String text, final int downloadEvent, final int cancelEvent) {
		// A null text shows an empty message, and HTML tags in the text are rendered.
		// setCancelable(false) means back or a tap outside cannot close it, so one of the two
		// events always fires.
		new AlertDialog.Builder(mContext).setTitle("版本更新").setMessage(Html.fromHtml(text == null ? "" : text))
				.setCancelable(false).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mEventCallBack.EventClick(downloadEvent, url);
					}
				}).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mEventCallBack.EventClick(cancelEvent, null);
					}
				}).show();
	}
}
