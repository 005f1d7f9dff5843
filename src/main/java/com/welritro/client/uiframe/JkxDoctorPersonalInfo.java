/*
 * Fills a read-only profile screen from the signed-in user's data held by the application object,
 * and reports the back button to the host with code 1. initJkxData runs title setup, then view
 * lookup, then data filling. The lookup must come first because ininData writes into the fields it
 * finds.
 */
package com.welritro.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.R;

public class JkxDoctorPersonalInfo extends JkxUiFrameModel implements View.OnClickListener{
	/**
	 * User record that ininData reads from the application and copies into the text fields.
	 */
	private JkxUserInfo lUser;
	private TextView tv_sex,tv_sfcode,tv_mobile_number,tv_job_title,tv_begoodat,tv_brief;

	public JkxDoctorPersonalInfo(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	} 

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_personal_info_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		findView();
		initListener();
		ininData();
	}

	private void initTitle()
	{
		((TextView)mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.public_title_personal_info);
		// The right title is shown with its text but gets no click listener here.
		TextView jkx_title_right = (TextView)mJkxView.findViewById(R.id.jkx_title_right);
		jkx_title_right.setVisibility(View.VISIBLE);
		jkx_title_right.setText(R.string.public_title_right);
		TextView jkx_title_left_btn = ((TextView)mJkxView.findViewById(R.id.jkx_title_left_btn));
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
	}
	
	private void findView(){
		tv_sex = (TextView)mJkxView.findViewById(R.id.tv_sex);
		tv_sfcode = (TextView)mJkxView.findViewById(R.id.tv_sfcode);
		tv_mobile_number = (TextView)mJkxView.findViewById(R.id.tv_mobile_number);
		tv_job_title = (TextView)mJkxView.findViewById(R.id.tv_job_title);
		tv_begoodat = (TextView)mJkxView.findViewById(R.id.tv_begoodat);
		tv_brief = (TextView)mJkxView.findViewById(R.id.tv_brief);
	}
	
	private void initListener(){
		
	}
	
	private void ininData(){
		// mContext must be an Activity whose Application is a JkxApp, otherwise the casts throw
		// ClassCastException.
		JkxApp app = (JkxApp)((Activity)mContext).getApplication();
		lUser = app.getJkxUserInfo();
		tv_sfcode.setText(lUser.DOCTRO_SFCODE);
		tv_mobile_number.setText(lUser.DOCTOR_MOBILE);
		tv_job_title.setText(lUser.DOCTOR_JOBTITLE);
		tv_begoodat.setText(lUser.DOCTOR_BEGOODAT);
		tv_brief.setText(lUser.DOCTOR_BRIEF);
	}


	
	public void onClick(View v) {
		// Only the back button is wired, so code 1 is the only event this screen sends.
		switch(v.getId()){
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		}
	}

}
