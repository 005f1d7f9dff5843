/*
 * Shows a registration-order confirmation built from three objects that other code stores in the
 * shared EventAction.REGISTER_NUMBER map: the selected registration entry, the created order and
 * the receiver. initType chooses which key the registration entry is read from and must be called
 * before initData. initData fills the labels only when all three objects are present, and then
 * sends event code 2; the finish button sends event code 1.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxOrderConfirmRequest;
import com.welritro.client.rsp.obj.JkxHyResponse;
import com.welritro.client.rsp.obj.JkxOrderConfirmResponse;

public class JkxConfirmOrderCreateView extends JkxUiFrameModel implements
		View.OnClickListener {
	/**
	 * Left at 0, initData reads the "hy_select" entry; any other value makes it read
	 * "hy_select_time".
	 */
	private int mInterfaceType;
	private JkxHyResponse lHy;


	public JkxConfirmOrderCreateView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_order_create, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initEvent();
	}

	private void initEvent() {
		Button lFinish = (Button) mJkxView.findViewById(R.id.btn_finish);
		lFinish.setOnClickListener(this);
	}

	private void initTitle() {
		TextView lTittle = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		lTittle.setText(R.string.jkx_order_create);

	}

	public void initType(int type) {
		mInterfaceType = type;
	}

	public void initData() {
		
		if (mInterfaceType == 0) {
			lHy = (JkxHyResponse) EventAction.REGISTER_NUMBER
			.get("hy_select");
		}else {
			lHy = (JkxHyResponse) EventAction.REGISTER_NUMBER
			.get("hy_select_time");
		}
		
		JkxOrderConfirmResponse lOrder = (JkxOrderConfirmResponse) EventAction.REGISTER_NUMBER
				.get("order_create");
		JkxOrderConfirmRequest lRecevi = (JkxOrderConfirmRequest) EventAction.REGISTER_NUMBER
				.get("receive");
		
		
		
		// If any of the three map entries is missing, no label is filled and event 2 is not sent.
		if (lHy != null && lOrder != null && lRecevi != null) {

			TextView lHospitalName = (TextView) mJkxView
					.findViewById(R.id.text_hospital);
			lHospitalName.setText("就诊医院：" + lOrder.getSHOP_NAME());

			TextView lDepartmentName = (TextView) mJkxView
					.findViewById(R.id.text_department);
			lDepartmentName.setText("所属科室：" + lOrder.getPCATE_NAME());

			TextView lDoctor = (TextView) mJkxView.findViewById(R.id.text_doctor);
			lDoctor.setText("就诊医生：" + lOrder.getPRODUCT_NAME());

			TextView lTime = (TextView) mJkxView.findViewById(R.id.text_time);
			String ts = lOrder.getIN_STIME();
			String te = lOrder.getIN_ETIME();
			String time = lHy.getPRODUCT_TIME();
			// For "yyyy-MM-dd HH:mm:ss" strings, substring(11, 16) takes HH:mm, so start "…
			// 08:30:00" and end "… 11:30:00" append " 08:30-11:30" to PRODUCT_TIME; shorter
			// strings leave PRODUCT_TIME alone.
			if (ts.length() > 10 && te.length() > 10) {
				time += " " + ts.substring(11, 16) + "-"
						+ te.substring(11, 16);
			}
			// Html.fromHtml turns the font tag into coloured text, so only the value is drawn in
			// #00A7D2.
			lTime.setText(Html.fromHtml("取号时间："
					+ "<font color='#00A7D2'>" + time + "</font>"));

			TextView lPiNumber = (TextView) mJkxView
					.findViewById(R.id.text_piNumber);
			String piNum = lOrder.getPI_NUM();
			lPiNumber.setText(Html.fromHtml("诊号："
					+ "<font color='#00A7D2'>" + piNum + "</font>"));

			// A number that is empty or "0" hides the whole line; a null number would throw on
			// equals.
			if (piNum.equals("") || piNum.equals("0")) {
				lPiNumber.setVisibility(View.GONE);
			}

			TextView lCost = (TextView) mJkxView.findViewById(R.id.text_cost);
			lCost.setText(Html.fromHtml("挂号费：" + "<font color='#00A7D2'>￥"
					+ lHy.getPRODUCT_PRICE() + "</font>元"));

			TextView lName = (TextView) mJkxView.findViewById(R.id.text_name);
			lName.setText(Html.fromHtml("就诊人："
					+ "<font color='#00A7D2'>" + lRecevi.getRECEIVE_NAME()
					+ "</font>"));

			TextView lIdNumber = (TextView) mJkxView
					.findViewById(R.id.text_idNumber);
			lIdNumber.setText("身份证：" + lRecevi.getRECEIVE_SFCODE());

			TextView lTell = (TextView) mJkxView.findViewById(R.id.text_tell);
			lTell.setText(Html.fromHtml("联系手机：" + "<font color='#00A7D2'>"
					+ lRecevi.getRECEIVE_MOBILE() + "</font>"));

			// Sent only after every label has been filled.
			mEventCallBack.EventClick(2, null);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_finish:
			// The finish button sends event code 1 with no payload.
			mEventCallBack.EventClick(1, null);
			break;
		default:
			break;
		}
	}
}
