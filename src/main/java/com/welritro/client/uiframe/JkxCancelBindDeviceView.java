/*
 * Shows the details of a bound device and lets the user cancel the binding. initJkxData sets up
 * the title and buttons and then looks up the detail text views; initData fills those views from a
 * query response and keeps the response. Clicking cancel builds an unbind request from that stored
 * response's ID and sends it as event code 2, and the back button sends event code 1. initData has
 * to run before the cancel button is used.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxUnbindRequest;
import com.welritro.client.rsp.obj.JkxQueryBindResponse;
import com.welritro.client.tool.ToolUtil;

public class JkxCancelBindDeviceView extends JkxUiFrameModel implements View.OnClickListener{

	
	
	private TextView NAME,SEX,AGE,SFCODE,MOBILE,RECEIVER,DEVICEID,TIME;
	
	/**
	 * Set only by initData; getUnbindRequest reads its ID, so a cancel click before initData would
	 * dereference null.
	 */
	private JkxQueryBindResponse res;
	
	
	public JkxCancelBindDeviceView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_cancel_bind_device, null);

	}

	public void checkViewDraw(Handler handler) {
		
	
		
		// 检测某个View是否绘制完毕
		ToolUtil.chechLoadOver(
				mJkxView.findViewById(R.id.jkx_title_center), handler);		
	
	}
	private void initWidget() {
		
		NAME=(TextView) mJkxView.findViewById(R.id.juminName);
		SEX=(TextView) mJkxView.findViewById(R.id.sex);
		AGE=(TextView) mJkxView.findViewById(R.id.age);
		SFCODE=(TextView) mJkxView.findViewById(R.id.SFcode);
		MOBILE=(TextView) mJkxView.findViewById(R.id.telephone);
		RECEIVER=(TextView) mJkxView.findViewById(R.id.ReceiveMan);
		DEVICEID=(TextView) mJkxView.findViewById(R.id.DeviceCode);
		TIME=(TextView) mJkxView.findViewById(R.id.BindTime);
		
		
	}
	
	public void initData(JkxQueryBindResponse response) {
		
		res = response;	
		NAME.setText(response.getNAME());
		// SEX "1" shows 男 (male), any other non-null value shows 女 (female), and null shows an
		// empty label.
		if (response.getSEX() != null) {
			if (response.getSEX().equals("1"))
				SEX.setText("男");
			else
				SEX.setText("女");
		} else {
			SEX.setText("");
		}

		if (response.getAGE() != null) {
			// The age gets the 岁 (years) suffix, so "30" shows as "30岁"; a null age shows an empty
			// label.
			AGE.setText(response.getAGE() + "岁");
		} else {
			AGE.setText("");
		}

		
		SFCODE.setText(response.getSFCODE());
		MOBILE.setText(response.getMOBILE());
		RECEIVER.setText(response.getRECEIVE_NAME());
		DEVICEID.setText(response.getDEVICE_ID());
		TIME.setText(response.getTIME());
		
	}
	
	
	public JkxUnbindRequest getUnbindRequest(){
		
		JkxUnbindRequest request = new JkxUnbindRequest();
		request.setID(res.getID());
		return request;
	}

	
	
	/**
	 * Shows the back button, sets the title text, and makes this object the click listener for
	 * both the back button and the cancel-binding button.
	 */
	public void initTitle(){
		Button jkx_title_left = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);
		jkx_title_left.setOnClickListener(this);
		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("智慧绑定");
		Button btn =(Button) mJkxView.findViewById(R.id.cancel_bind);
		btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:

			mEventCallBack.EventClick(1, null);
			break;
		case R.id.cancel_bind:
			 
			 // The request carries only the ID from the last response given to initData.
			 mEventCallBack.EventClick(2, getUnbindRequest());
			
			break;
		default:
			
			break;
		}
		
	}
	

	@Override
	protected void initJkxData() {
		initTitle();

		initWidget();

	}

	

	
}
