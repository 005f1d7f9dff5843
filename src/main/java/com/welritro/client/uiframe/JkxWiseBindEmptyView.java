/*
 * Shows the empty state of a binding screen, with a title bar holding back and right-hand buttons
 * and a clickable start area. onClick turns each click into an event code for the callback: back
 * is 1, start is 2 and the right button is 3. checkViewDraw hands the title text view and the
 * caller's Handler to ToolUtil.chechLoadOver.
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

public class JkxWiseBindEmptyView extends JkxUiFrameModel implements View.OnClickListener {

	public JkxWiseBindEmptyView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_wise_bind_empty_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
	}

	/**
	 * Needs mJkxView inflated first, or the findViewById call fails.
	 */
	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	@Override
	public void onClick(View view) {
		// Only views registered in initTitle reach here, and an id with no case is ignored.
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;

		case R.id.jkx_title_right_btn:
			mEventCallBack.EventClick(3, null);
			break;

			
		case R.id.beginBind:
			mEventCallBack.EventClick(2, null);
			break;

		}
	}

	/**
	 * Makes both title buttons visible and sets the right button's label here, so the layout's
	 * defaults for them are replaced; all three clickable views share this listener.
	 */
	private void initTitle() {
		Button jkx_title_left = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);
		jkx_title_left.setOnClickListener(this);
		TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		LinearLayout beginBind=(LinearLayout) mJkxView.findViewById(R.id.beginBind);
		beginBind.setOnClickListener(this);
		jkx_title_center.setText("智慧绑定");
		Button jkx_title_right_btn = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
		jkx_title_right_btn.setText("手动绑定");
		jkx_title_right_btn.setVisibility(View.VISIBLE);
		jkx_title_right_btn.setOnClickListener(this);

	}

}
