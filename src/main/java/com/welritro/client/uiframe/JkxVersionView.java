/*
 * Inflates the version-info layout and sets its title text from a string resource. Its only action
 * is the back button, which reports event 1 to the callback.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.R;

public class JkxVersionView extends JkxUiFrameModel implements View.OnClickListener{

	public JkxVersionView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_version_info, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
	}

	/**
	 * Must run after createJkxLayout, because it looks the title views up in mJkxView.
	 */
	public void initTitle() {
		Button back_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		back_btn.setVisibility(View.VISIBLE);
		back_btn.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.jkx_version_info);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view are ignored by the default branch.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;

		default:
			break;
		}
	}

}
