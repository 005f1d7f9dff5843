/*
 * Shows one blood pressure record and sends the doctor's advice on it. initJkxData finds the views
 * and wires the back and send buttons. setSignBloodPressure, called afterwards, fills the views
 * and keeps the record. The send handler reads that record's ID together with the typed text to
 * build the advice request it passes to the host.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxSendSignResidentAdviceRequest;
import com.welritro.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.welritro.client.tool.ToolUtil;

/**
 * One blood pressure record of a resident, with a box for the doctor's advice. The back button
 * sends event 1, the send button event 3 with the filled advice request.
 */
public class JkxSignBloodPressureResultView extends JkxUiFrameModel implements View.OnClickListener {

	private TextView tv_name;
	private TextView tv_sex;
	private TextView tv_age;
	private TextView tv_time;
	private TextView tv_high;
	private TextView tv_low;
	private TextView tv_heart_rate;
	private EditText et_advice;
	/**
	 * Kept so the send button knows which record the advice is for.
	 */
	private JkxSignBloodPressureRecordsResponse mRecord;

	public JkxSignBloodPressureResultView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_blood_pressure_result_view, null);
	}

	@Override
	protected void initJkxData() {
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("血压详情");

		tv_name = (TextView) mJkxView.findViewById(R.id.tv_name);
		tv_sex = (TextView) mJkxView.findViewById(R.id.tv_sex);
		tv_age = (TextView) mJkxView.findViewById(R.id.tv_age);
		tv_time = (TextView) mJkxView.findViewById(R.id.tv_time);
		tv_high = (TextView) mJkxView.findViewById(R.id.tv_high);
		tv_low = (TextView) mJkxView.findViewById(R.id.tv_low);
		tv_heart_rate = (TextView) mJkxView.findViewById(R.id.tv_heart_rate);
		et_advice = (EditText) mJkxView.findViewById(R.id.et_advice);
		mJkxView.findViewById(R.id.bt_send_resident).setOnClickListener(this);
	}

	/**
	 * The response must not be null, and initJkxData must have run, or the views are still null.
	 */
	public void setSignBloodPressure(JkxSignBloodPressureRecordsResponse response) {
		mRecord = response;
		tv_name.setText(response.getNAME());
		tv_sex.setText(response.getSEX());
		// An AGE of 45 shows as 45岁.
		tv_age.setText(response.getAGE() + "岁");
		tv_time.setText(response.getTIME());
		tv_high.setText(response.getSBP());
		tv_low.setText(response.getDBP());
		tv_heart_rate.setText(response.getHEARTRATE());
		// the advice already given on the record
		et_advice.setText(response.getDESC());
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.bt_send_resident:
			String lAdvice = et_advice.getText().toString();
			// With no record set yet, the send button does nothing, not even a toast.
			if (mRecord == null) {
				break;
			}
			// Advice made only of spaces counts as empty and is never sent.
			if (lAdvice.trim().length() <= 0) {
				Toast.makeText(mContext, "建议不允许为空！", Toast.LENGTH_LONG).show();
			} else {
				JkxSendSignResidentAdviceRequest lRequest = new JkxSendSignResidentAdviceRequest();
				// TYPE "1": advice on one blood pressure record, "2" on one blood sugar record (in the
				// order of their message types 15 and 16; 3 is the TCM result, 4 and 5 the blood
				// sugar and blood pressure statistics).
				lRequest.setTYPE("1");
				// Ties the advice to the record shown, not to the resident.
				lRequest.setID(mRecord.getID());
				lRequest.setDESC(lAdvice);
				mEventCallBack.EventClick(3, lRequest);
			}
			break;
		default:
			break;
		}
	}
}
