/*
 * Finds its five text views in initJkxData, fills them from initData's arguments and reports the
 * two buttons to the callback. initData must come after initJkxData, because the fields are null
 * before it.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.R;

/**
 * Last step of binding a device: shows what was bound. The back button sends event 1, the finish
 * button event 2.
 */
public class JkxBindDeviceFinishView extends JkxUiFrameModel implements View.OnClickListener {

	/**
	 * Set only by initData; each shows one argument unchanged.
	 */
	private TextView SFCODE, MOBILE, RECEIVER, DEVICEID, TIME;

	public JkxBindDeviceFinishView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_bind_device_finish, null);
	}

	@Override
	protected void initJkxData() {
		Button jkx_title_left = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);
		jkx_title_left.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("智慧绑定");
		mJkxView.findViewById(R.id.btn_finish).setOnClickListener(this);

		SFCODE = (TextView) mJkxView.findViewById(R.id.SFcode);
		MOBILE = (TextView) mJkxView.findViewById(R.id.telephone);
		RECEIVER = (TextView) mJkxView.findViewById(R.id.ReceiveMan);
		DEVICEID = (TextView) mJkxView.findViewById(R.id.DeviceCode);
		TIME = (TextView) mJkxView.findViewById(R.id.BindTime);
	}

	/**
	 * Arguments map to views in order: sfcode, mobile, receiver, device id, bind time.
	 */
	public void initData(String sfcode, String mobile, String receiver, String deviceId, String createTime) {
		SFCODE.setText(sfcode);
		MOBILE.setText(mobile);
		RECEIVER.setText(receiver);
		DEVICEID.setText(deviceId);
		TIME.setText(createTime);
	}

	@Override
	public void onClick(View view) {
		// Other ids are ignored.
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.btn_finish:
			mEventCallBack.EventClick(2, null);
			break;
		default:
			break;
		}
	}
}
