/*
 * Shows the health-record menu with a back button and three entry tiles, each reporting its own
 * event number to the callback. Call setResidentId before any tile is tapped, since each tile puts
 * mResidentId into the bundle it sends.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;

/***
 * @ClassName: JkxHealthRecordView
 * 健康档案的选项页
 */
public class JkxHealthRecordView extends JkxUiFrameModel implements android.view.View.OnClickListener{
	
	private TextView tv_blood_pressure;
	private LinearLayout ly_chinese_medic;
	private String mResidentId;
	
	public JkxHealthRecordView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView=LayoutInflater.from(mContext).inflate(R.layout.jkx_health_record, null);
	}
	
	@Override
	protected void initJkxData() {
		initTitle();
		findView();
	}
	
	private void initTitle(){
		Button jkx_left = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_left.setVisibility(View.VISIBLE);
		jkx_left.setOnClickListener(this);
		TextView jkx_center = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		jkx_center.setText("健康记录");
	}
	
	private void findView(){
		tv_blood_pressure = (TextView)mJkxView.findViewById(R.id.tv_blood_pressure);
		ly_chinese_medic = (LinearLayout)mJkxView.findViewById(R.id.ly_chinese_medic);
		tv_blood_pressure.setOnClickListener(this);
		ly_chinese_medic.setOnClickListener(this);
		// The blood-sugar tile is not kept in a field, since onClick only needs its id.
		LinearLayout ly_blood_sugar = (LinearLayout)mJkxView.findViewById(R.id.ly_blood_sugar);
		ly_blood_sugar.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		// Back sends event 1 with no data; blood pressure, Chinese medicine and blood sugar send
		// 2, 3 and 4, each with a new bundle holding RESIDENT_ID, which is null if setResidentId
		// was never called.
		switch(v.getId()){
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1,null);
			break;
		case R.id.tv_blood_pressure:
			Bundle lBundle = new Bundle();
			lBundle.putString("RESIDENT_ID", mResidentId);
			mEventCallBack.EventClick(2, lBundle);
			break;
		case R.id.ly_chinese_medic:
			Bundle lBundle2 = new Bundle();
			lBundle2.putString("RESIDENT_ID", mResidentId);
			mEventCallBack.EventClick(3, lBundle2);
			break;
		case R.id.ly_blood_sugar:
			Bundle lBundle3 = new Bundle();
			lBundle3.putString("RESIDENT_ID", mResidentId);
			mEventCallBack.EventClick(4, lBundle3);
			break;
		}
	}

	public void setResidentId(String aResidentId){
		this.mResidentId = aResidentId;
	}
}
