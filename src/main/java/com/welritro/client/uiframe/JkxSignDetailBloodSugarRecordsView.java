/*
 * Shows one blood sugar record and collects the doctor's advice on it. initJkxData finds the
 * views. initData, called after it, fills them from the record and keeps the record. The send
 * button only checks that advice was typed and then signals the host with event 2. The host then
 * calls getRequest, which reads the kept record and the typed text.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxBloodSugarAdviceRequest;
import com.welritro.client.rsp.obj.JkxQueryBloodSugarResponse;

/**
 * One blood sugar record of a resident, with a box for the doctor's advice. The back button sends
 * event 1; the send button sends event 2, and the host then takes getRequest().
 */
public class JkxSignDetailBloodSugarRecordsView extends JkxUiFrameModel implements View.OnClickListener {

	private TextView tv_name;
	private TextView tv_sex;
	private TextView tv_age;
	private TextView barDate;
	private TextView xuetangTime;
	private TextView xuetangValue;
	private EditText et_advice;
	/**
	 * Set by initData and read by getRequest, so initData must come first.
	 */
	private JkxQueryBloodSugarResponse mRecord;

	public JkxSignDetailBloodSugarRecordsView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_bloodsugar_pressure_result_view, null);
	}

	@Override
	protected void initJkxData() {
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("血糖详情");

		tv_name = (TextView) mJkxView.findViewById(R.id.tv_name);
		tv_sex = (TextView) mJkxView.findViewById(R.id.tv_sex);
		tv_age = (TextView) mJkxView.findViewById(R.id.tv_age);
		barDate = (TextView) mJkxView.findViewById(R.id.barDate);
		xuetangTime = (TextView) mJkxView.findViewById(R.id.xuetangTime);
		xuetangValue = (TextView) mJkxView.findViewById(R.id.xuetangValue);
		et_advice = (EditText) mJkxView.findViewById(R.id.et_advice);
		mJkxView.findViewById(R.id.bt_send_doctor).setOnClickListener(this);
	}

	public void initData(JkxQueryBloodSugarResponse response) {
		mRecord = response;
		tv_name.setText(response.getNAME());
		String lSex = response.getSEX();
		// SEX codes 1 and 2 become 男 and 女, and any other value, null included, is shown as it is.
		if ("1".equals(lSex)) {
			lSex = "男";
		} else if ("2".equals(lSex)) {
			lSex = "女";
		}
		tv_sex.setText(lSex);
		// A null age shows blank instead of a number with 岁.
		tv_age.setText(response.getAGE() == null ? "" : response.getAGE() + "岁");
		String lTime = response.getTIME();
		// The date part of "yyyy-MM-dd HH:mm" heads the record.
		barDate.setText(lTime != null && lTime.length() >= 10 ? lTime.substring(0, 10) : lTime);
		xuetangTime.setText(lTime);
		xuetangValue.setText(response.getVALUE() + " mmol/L");
		// the advice already given on the record
		et_advice.setText(response.getADVICE());
	}

	/**
	 * The advice typed for the record shown. TYPE "2": advice on one blood sugar record ("1" is one
	 * blood pressure record, 3 the TCM result, 4 and 5 the blood sugar and blood pressure
	 * statistics).
	 */
	public JkxBloodSugarAdviceRequest getRequest() {
		// Throws NullPointerException if initData was never called, because mRecord is still null.
		JkxBloodSugarAdviceRequest lRequest = new JkxBloodSugarAdviceRequest();
		lRequest.setID(mRecord.getID());
		lRequest.setTYPE("2");
		lRequest.setDESC(et_advice.getText().toString());
		return lRequest;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.bt_send_doctor:
			// Unlike the send check in the blood pressure screen, this one also rejects
			// spaces-only input, and both paths show a toast.
			if (et_advice.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, "请输入建议", Toast.LENGTH_SHORT).show();
			} else {
				// No request rides on the event, and the host must pull it with getRequest.
				mEventCallBack.EventClick(2, null);
			}
			break;
		default:
			break;
		}
	}
}
