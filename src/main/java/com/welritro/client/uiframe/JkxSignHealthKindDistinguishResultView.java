/*
 * Shows one resident's body-constitution scores, fetched on request, and lets the user send
 * written advice about that result. The host first supplies a Bundle via setBundle, then calls
 * getResultRequest, which puts the RESIDENT_ID into a query request and hands it to the event
 * callback. When the reply comes back the host passes it to setResult, which fills nine progress
 * bars and their number labels or shows a no-data message. The back button and the advice button
 * also go out through the same callback, each with its own event code, so the host does all
 * navigation and network work.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxSendSignResidentAdviceRequest;
import com.welritro.client.rqt.obj.JkxSignQueryHealthKindResultRequest;
import com.welritro.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.welritro.client.tool.ToolUtil;

public class JkxSignHealthKindDistinguishResultView extends JkxUiFrameModel implements View.OnClickListener{
	
	private TextView tv_name;
	private TextView tv_sex;
	private TextView tv_age;
	private ProgressBar pb_MILE;
	private ProgressBar pb_GAS_WEAKNESS;
	private ProgressBar pb_SUN_WEAKNESS;
	private ProgressBar pb_SHADE_WEAKNESS;
	private ProgressBar pb_PHLEGM_DAMP;
	private ProgressBar pb_DAMP_HOT;
	private ProgressBar pb_BOOD_STATIS;
	private ProgressBar pb_GAS_STASIS;
	private ProgressBar pb_SPECIAL;
	private TextView tv_number_MILE;
	private TextView tv_number_GAS_WEAKNESS;
	private TextView tv_number_SUN_WEAKNESS;
	private TextView tv_number_SHADE_WEAKNESS;
	private TextView tv_number_PHLEGM_DAMP;
	private TextView tv_number_DAMP_HOT;
	private TextView tv_number_BOOD_STATIS;
	private TextView tv_number_GAS_STASIS;
	private TextView tv_number_SPECIAL;
	private EditText et_advice;
	private Button bt_doctor_advice;
	private TextView tv_no_data;
	private ScrollView sv_scrollview;
	
	/**
	 * Set by setBundle; getResultRequest reads RESIDENT_ID from it, so setBundle must be called
	 * before that method or it throws NullPointerException.
	 */
	private Bundle  mBundle;//将收到同伴传递过来的数据
	
	/**
	 * One request object is reused, so each call to getResultRequest overwrites its RESIDENT_ID
	 * rather than building a new request.
	 */
	private JkxSignQueryHealthKindResultRequest request=new JkxSignQueryHealthKindResultRequest();
	/**
	 * Kept after setResult so the advice button can later read its ID; it stays null until the
	 * first result arrives.
	 */
	private JkxSignQueryHealthKindResultResponse resultResponse;
	
	
	public JkxSignHealthKindDistinguishResultView(Context cxt,
			JkxEventCallBack CallBack) {
		super(cxt, CallBack);
	}

	@Override
	protected void createJkxLayout() {
		// Inflated with a null parent, so the root is not attached here; the inherited mJkxView is
		// what initTitle and findView search.
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_health_kind_distinguish_result, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		findView();
	}
	
	private void initTitle() {
		Button jkx_title_left_btn = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		TextView jkx_title_center = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("中医体质辨别");
		// The back button routes through onClick, which sends event code 1 with no payload.
		jkx_title_left_btn.setOnClickListener(this);
	}
	
	 private void findView() {
		 tv_name=(TextView)mJkxView.findViewById(R.id.tv_name);
		 tv_sex=(TextView)mJkxView.findViewById(R.id.tv_sex);
		 tv_age=(TextView)mJkxView.findViewById(R.id.tv_age);
		 pb_MILE=(ProgressBar)mJkxView.findViewById(R.id.pb_MILE);
		 pb_GAS_WEAKNESS=(ProgressBar)mJkxView.findViewById(R.id.pb_GAS_WEAKNESS);
		 pb_SUN_WEAKNESS=(ProgressBar)mJkxView.findViewById(R.id.pb_SUN_WEAKNESS);
		 pb_SHADE_WEAKNESS=(ProgressBar)mJkxView.findViewById(R.id.pb_SHADE_WEAKNESS);
		 pb_PHLEGM_DAMP=(ProgressBar)mJkxView.findViewById(R.id.pb_PHLEGM_DAMP);
		 pb_DAMP_HOT=(ProgressBar)mJkxView.findViewById(R.id.pb_DAMP_HOT);
		 pb_BOOD_STATIS=(ProgressBar)mJkxView.findViewById(R.id.pb_BOOD_STATIS);
		 pb_GAS_STASIS=(ProgressBar)mJkxView.findViewById(R.id.pb_GAS_STASIS);
		 pb_SPECIAL=(ProgressBar)mJkxView.findViewById(R.id.pb_SPECIAL);
		 
		 //设置分数对应的文字
		 tv_number_MILE=(TextView)mJkxView.findViewById(R.id.tv_number_MILE);
		 tv_number_GAS_WEAKNESS=(TextView)mJkxView.findViewById(R.id.tv_number_GAS_WEAKNESS);
		 tv_number_SUN_WEAKNESS=(TextView)mJkxView.findViewById(R.id.tv_number_SUN_WEAKNESS);
		 tv_number_SHADE_WEAKNESS=(TextView)mJkxView.findViewById(R.id.tv_number_SHADE_WEAKNESS);
		 tv_number_PHLEGM_DAMP=(TextView)mJkxView.findViewById(R.id.tv_number_PHLEGM_DAMP);
		 tv_number_DAMP_HOT=(TextView)mJkxView.findViewById(R.id.tv_number_DAMP_HOT);
		 tv_number_BOOD_STATIS=(TextView)mJkxView.findViewById(R.id.tv_number_BOOD_STATIS);
		 tv_number_GAS_STASIS=(TextView)mJkxView.findViewById(R.id.tv_number_GAS_STASIS);
		 tv_number_SPECIAL=(TextView)mJkxView.findViewById(R.id.tv_number_SPECIAL);
		 
		 //中医建议
		 bt_doctor_advice=(Button)mJkxView.findViewById(R.id.bt_doctor_advice);
		 et_advice=(EditText)mJkxView.findViewById(R.id.et_advice);
		 tv_no_data=(TextView)mJkxView.findViewById(R.id.tv_no_data);
		 sv_scrollview=(ScrollView)mJkxView.findViewById(R.id.sv_scrollview);
		 
		 bt_doctor_advice.setOnClickListener(this);
	}

	public void setBundle(Bundle bundle){
		mBundle=bundle;
	}
	
	public void getResultRequest(){
		// A missing RESIDENT_ID key leaves the request with a null id; event code 2 then hands the
		// request to the host.
		request.setRESIDENT_ID(mBundle.getString("RESIDENT_ID"));
		mEventCallBack.EventClick(2, request);
	}
	
	//收到返回的结果
	public void setResult(JkxSignQueryHealthKindResultResponse response ){
		resultResponse=response;
		// initUI reads resultResponse directly, so the field must be assigned first, and a null
		// response throws NullPointerException at the ID check.
		initUI();
	}
	
	private void initUI() {
		// A null or empty ID is treated as no result: the scroll area is hidden, the no-data text
		// shown, and every other field keeps whatever it showed before.
		if(resultResponse.getID()==null || resultResponse.getID().length()<=0){
			tv_no_data.setVisibility(View.VISIBLE);
			sv_scrollview.setVisibility(View.GONE);
			return;
		}else{
			sv_scrollview.setVisibility(View.VISIBLE);
		}
		// The fields below are filled only when an ID is present, so every score string must then
		// be a decimal integer; null or empty makes Integer.parseInt throw NumberFormatException.
		tv_name.setText(resultResponse.getNAME());
		tv_sex.setText(resultResponse.getSEX());
		// The age string gets the years suffix by string concatenation, so a null age displays as
		// "null岁".
		tv_age.setText(resultResponse.getAGE()+"岁");
		// Each bar receives the parsed score, for example "35" sets progress 35; ProgressBar keeps
		// the value within its own range.
		pb_MILE.setProgress(Integer.parseInt(resultResponse.getMILE()));
		pb_GAS_WEAKNESS.setProgress(Integer.parseInt(resultResponse.getGAS_WEAKNESS()));
		pb_SUN_WEAKNESS.setProgress(Integer.parseInt(resultResponse.getSUN_WEAKNESS()));
		pb_SHADE_WEAKNESS.setProgress(Integer.parseInt(resultResponse.getSHADE_WEAKNESS()));
		pb_PHLEGM_DAMP.setProgress(Integer.parseInt(resultResponse.getPHLEGM_DAMP()));
		pb_DAMP_HOT.setProgress(Integer.parseInt(resultResponse.getDAMP_HOT()));
		pb_BOOD_STATIS.setProgress(Integer.parseInt(resultResponse.getBOOD_STATIS()));
		pb_GAS_STASIS.setProgress(Integer.parseInt(resultResponse.getGAS_STASIS()));
		pb_SPECIAL.setProgress(Integer.parseInt(resultResponse.getSPECIAL()));
		
		// The labels show the raw strings, so a score sent as "035" is shown as typed while its
		// bar gets 35.
		tv_number_MILE.setText(resultResponse.getMILE());
		tv_number_GAS_WEAKNESS.setText(resultResponse.getGAS_WEAKNESS());
		tv_number_SUN_WEAKNESS.setText(resultResponse.getSUN_WEAKNESS());
		tv_number_SHADE_WEAKNESS.setText(resultResponse.getSHADE_WEAKNESS());
		tv_number_PHLEGM_DAMP.setText(resultResponse.getPHLEGM_DAMP());
		tv_number_DAMP_HOT.setText(resultResponse.getDAMP_HOT());
		tv_number_BOOD_STATIS.setText(resultResponse.getBOOD_STATIS());
		tv_number_GAS_STASIS.setText(resultResponse.getGAS_STASIS());
		tv_number_SPECIAL.setText(resultResponse.getSPECIAL());
		
	}
	
	
	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1,null);
			break;
		case R.id.bt_doctor_advice:
			JkxSendSignResidentAdviceRequest lSendSignResidentAdviceRequest=new JkxSendSignResidentAdviceRequest();
			lSendSignResidentAdviceRequest.setTYPE("3");
			// The advice is tied to the ID of the last result passed to setResult, and TYPE is
			// fixed to "3" for this screen.
			lSendSignResidentAdviceRequest.setID(resultResponse.getID());
			String  advice=et_advice.getText().toString();
			// An empty box shows a long toast and sends nothing; text made only of spaces is not
			// empty and is sent.
			if(advice==null || advice.length()<=0){
				Toast.makeText(mContext, "建议不允许为空！", Toast.LENGTH_LONG).show();
			}else{
				// Re-reads the box, which yields the same string as advice; event code 3 then
				// carries the request to the host.
				lSendSignResidentAdviceRequest.setDESC(et_advice.getText().toString());
				mEventCallBack.EventClick(3, lSendSignResidentAdviceRequest);
			}
			break;
		default:
			break;
		}
	}
	
	
}
