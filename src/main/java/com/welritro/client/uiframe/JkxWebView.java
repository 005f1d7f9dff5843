/*
 * Opens a web page under a title. initJkxData wires the back button and finds the WebView.
 * initData, which must be called after it, sets the title and loads the address.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.R;

/**
 * Shows one web page under a title. initData gives the title and the address; the back button
 * sends event 1.
 */
public class JkxWebView extends JkxUiFrameModel implements View.OnClickListener {

	private WebView mWebView;

	public JkxWebView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_webview_content, null);
	}

	@Override
	protected void initJkxData() {
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		mWebView = (WebView) mJkxView.findViewById(R.id.webView);
		// Links open inside this page instead of leaving the app for a browser.
		mWebView.setWebViewClient(new WebViewClient());
	}

	public void initData(String title, String url) {
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(title);
		// The load starts here, and each call replaces the page shown before.
		mWebView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		default:
			break;
		}
	}
}
