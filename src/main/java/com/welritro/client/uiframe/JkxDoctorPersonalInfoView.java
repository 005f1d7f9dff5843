/*
 * Editable doctor profile form that asks the host for its contents and sends edits back as a
 * JkxDoctorPersonalInfoReq. On setup ininData sends code 4, and the host fills the fields by
 * calling initData with a response. The gender field opens a two-choice dialog. The right title
 * packs every field into lRequest and sends code 3, the arrow row sends code 2 and the back button
 * code 1.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxDoctorPersonalInfoReq;
import com.welritro.client.rsp.obj.JkxDoctorPersonalInfoResponse;

public class JkxDoctorPersonalInfoView extends JkxUiFrameModel implements View.OnClickListener{
	private TextView tv_sex;
	private EditText tv_sfcode,tv_mobile_number,tv_job_title,tv_begoodat,tv_brief;
	private RelativeLayout iv_arrow_more5;

	public JkxDoctorPersonalInfoView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	} 
	
	/**
	 * One request object per view, overwritten field by field on each save and sent again each
	 * time.
	 */
	JkxDoctorPersonalInfoReq lRequest = new JkxDoctorPersonalInfoReq();
	
	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_personal_info_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		// findView must run before initListener, which attaches click handlers to the views it
		// finds.
		findView();
		initListener();
		ininData();
	}

	private void initTitle()
	{
		((TextView)mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.public_title_personal_info);
		TextView jkx_title_right = (TextView)mJkxView.findViewById(R.id.jkx_title_right);
		jkx_title_right.setVisibility(View.VISIBLE);
		jkx_title_right.setText(R.string.public_title_right);
		jkx_title_right.setOnClickListener(this);
		TextView jkx_title_left_btn = ((TextView)mJkxView.findViewById(R.id.jkx_title_left_btn));
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
	}
	
	private void findView(){
		tv_sex = (TextView)mJkxView.findViewById(R.id.tv_sex);
		tv_sfcode = (EditText)mJkxView.findViewById(R.id.tv_sfcode);
		tv_mobile_number = (EditText)mJkxView.findViewById(R.id.tv_mobile_number);
		tv_job_title = (EditText)mJkxView.findViewById(R.id.tv_job_title);
		tv_begoodat = (EditText)mJkxView.findViewById(R.id.tv_begoodat);
		tv_brief = (EditText)mJkxView.findViewById(R.id.tv_brief);
		iv_arrow_more5 = (RelativeLayout)mJkxView.findViewById(R.id.iv_arrow_more5);
	}
	
	private void initListener(){
		tv_sex.setOnClickListener(this);
		iv_arrow_more5.setOnClickListener(this);
	}
	
	private void ininData(){
		mEventCallBack.EventClick(4, null);
	}

	public void initData(JkxDoctorPersonalInfoResponse doctorPersonalInfo){
		// Each getter fills the field of the matching name; the gender text is read back as-is
		// when saving unless the dialog replaces it.
		tv_sex.setText(doctorPersonalInfo.getDOCTOR_SEX());
		tv_sfcode.setText(doctorPersonalInfo.getDOCTOR_SFCODE());
		tv_mobile_number.setText(doctorPersonalInfo.getDOCTOR_MOBILE());
		tv_job_title.setText(doctorPersonalInfo.getDOCTOR_JOBTITLE());
		tv_begoodat.setText(doctorPersonalInfo.getDOCTOR_BEGOODAT());
		tv_brief.setText(doctorPersonalInfo.getDOCTOR_BRIEF());
	}
	
	
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_sex:
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("请选择性别");
			final String[] sex = {"男","女"};
			// The dialog opens with the first choice checked; picking one writes its label into
			// the gender field and closes the dialog.
			builder.setSingleChoiceItems(sex,0,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					tv_sex.setText(sex[which]);
					dialog.dismiss();
				}
			});
			builder.show();
			break;
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right:
			// Values are read from the fields at click time, so typed edits and the dialog's
			// choice are all included.
			lRequest.setDOCTOR_SEX(tv_sex.getText().toString());
			// The image value is always sent as an empty string from this screen.
			lRequest.setDOCTOR_IMG("");
			lRequest.setDOCTOR_SFCODE(tv_sfcode.getText().toString());
			lRequest.setDOCTOR_MOBILE(tv_mobile_number.getText().toString());
			lRequest.setDOCTOR_BEGOODAT(tv_begoodat.getText().toString());
			lRequest.setDOCTOR_BRIEF(tv_brief.getText().toString());
			lRequest.setDOCTOR_JOBTITLE(tv_job_title.getText().toString());
			mEventCallBack.EventClick(3, lRequest);
			break;
		case R.id.iv_arrow_more5:
			mEventCallBack.EventClick(2, null);
			break;
		}
	}

}
