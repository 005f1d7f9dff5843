/*
 * Shows the doctor's practice number and agency name from the signed-in user data in the
 * application object, and reports the back button to the host with code 1. Setup runs title, view
 * lookup, then data filling, so both text fields exist before ininData writes them.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.R;

public class JkxDoctorProfessionNumberView extends JkxUiFrameModel implements View.OnClickListener{
	private JkxUserInfo lUser;
	private TextView tv_number,tv_address;

	public JkxDoctorProfessionNumberView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	} 

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_profession_number_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		findView();
		initListener();
		ininData();
	}

	/**
	 * Sets the right title's text without changing its visibility or giving it a listener.
	 */
	private void initTitle()
	{
		((TextView)mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.person_pratice_unit);
		((TextView)mJkxView.findViewById(R.id.jkx_title_right)).setText(R.string.public_title_right);
		TextView jkx_title_left_btn = ((TextView)mJkxView.findViewById(R.id.jkx_title_left_btn));
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
	}
	
	private void findView(){
		tv_number = (TextView)mJkxView.findViewById(R.id.tv_number);
		tv_address = (TextView)mJkxView.findViewById(R.id.tv_address);
	}
	
	private void initListener(){
		
	}
	
	private void ininData(){
		// Requires mContext to be an Activity whose Application is a JkxApp; either cast otherwise
		// throws.
		JkxApp app = (JkxApp)((Activity)mContext).getApplication();
		lUser = app.getJkxUserInfo();
		tv_number.setText(lUser.DOCTOR_PRACTICE_NUMBER);
		tv_address.setText(lUser.BASEAGENCY_NAME);
	}


	
	public void onClick(View v) {
		// Only the back button has a handler.
		switch(v.getId()){
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		}
	}

}
