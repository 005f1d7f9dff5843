/*
 * Builds the mobile public-health menu screen from the jkx_mobile_public_health layout and turns
 * taps on its entry tiles into numbered events on the shared callback. The base class runs
 * createJkxLayout and then initJkxData, which sets the title and binds the four tiles to this view
 * as click listener. onClick maps each tile id to an event code, and the host decides what each
 * code opens.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.tool.ToolUtil;

public class JkxMobilePublicHealthView extends JkxUiFrameModel implements
		View.OnClickListener {

	public JkxMobilePublicHealthView(Context cxt, JkxEventCallBack calback) {
		super(cxt, calback);
	}

	@Override
	protected void createJkxLayout() {
		// The layout is inflated with no parent, so mJkxView stays unattached until the host
		// places it.
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_mobile_public_health, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}

	public void checkViewDraw(Handler handler) {
		// Passes the title view and the caller's handler to ToolUtil.chechLoadOver; the title is
		// looked up by id, so it must exist in the inflated layout.
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	public void initWidget() {
		LinearLayout submit_document = (LinearLayout) mJkxView
				.findViewById(R.id.submit_document);
		submit_document.setOnClickListener(this);
		LinearLayout follow_visit = (LinearLayout) mJkxView
				.findViewById(R.id.follow_visit);
		follow_visit.setOnClickListener(this);
		LinearLayout data = (LinearLayout) mJkxView.findViewById(R.id.data);
		data.setOnClickListener(this);
		LinearLayout back_document = (LinearLayout) mJkxView
				.findViewById(R.id.back_document);
		back_document.setOnClickListener(this);

	}

	public void initTitle() {
		Button back = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		TextView title = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		title.setText("移动公卫");
		TextView setting = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
	}

	public void initData(String sfcode, String mobile, String receiver,
			String deviceid, String time) {

	}

	@Override
	public void onClick(View v) {
		// The codes do not follow the order of the tiles in initWidget: submit_document sends 2,
		// data sends 3, follow_visit sends 4 and back_document sends 5, all with no payload.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.submit_document:
			mEventCallBack.EventClick(2, null);
			break;
		case R.id.follow_visit:
			mEventCallBack.EventClick(4, null);
			break;
		case R.id.data:
			mEventCallBack.EventClick(3, null);
			break;
		case R.id.back_document:
			mEventCallBack.EventClick(5, null);
			break;		
		default:
			break;
		}
	}

}
