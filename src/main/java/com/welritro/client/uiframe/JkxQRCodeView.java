/*
 * Shows the signed-in doctor's card and draws a QR code of the doctor's id. initJkxData finds the
 * name, institution and image views. initData, which must be called after it, fills them, scales
 * the code to the screen density and hands the text to createQRCode. createQRCode encodes the text
 * with ZXing and copies the module grid into a bitmap.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.R;

/**
 * The doctor's QR card: name, institution and a QR code of the doctor's id for residents to scan.
 * The back button sends event 1.
 */
public class JkxQRCodeView extends JkxUiFrameModel implements View.OnClickListener {

	/** Side of the QR image, in dp. */
	private static final int QR_SIZE_DP = 240;

	/**
	 * Set in initJkxData and used by initData, so initData before initJkxData would hit null
	 * views.
	 */
	private TextView tv_name;
	private TextView tv_organization;
	private ImageView iv_result;

	public JkxQRCodeView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_qrcode_view, null);
	}

	@Override
	protected void initJkxData() {
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("我的二维码");
		tv_name = (TextView) mJkxView.findViewById(R.id.tv_name);
		tv_organization = (TextView) mJkxView.findViewById(R.id.tv_organization);
		iv_result = (ImageView) mJkxView.findViewById(R.id.iv_result);
	}

	/**
	 * Without a doctor id no code is drawn.
	 */
	public void initData(String doctorId, JkxUserInfo userInfo) {
		// A null userInfo leaves the name and institution as they were, and the code can still be
		// drawn.
		if (userInfo != null) {
			tv_name.setText(userInfo.DOCTOR_NAME);
			tv_organization.setText(userInfo.BASEAGENCY_NAME);
		}
		if (doctorId != null && doctorId.length() > 0) {
			// Converts dp to pixels, so at density 2.0 the image is 480 by 480 px.
			int lSize = (int) (QR_SIZE_DP * mContext.getResources().getDisplayMetrics().density);
			// If encoding fails, null goes in and the image view shows nothing.
			iv_result.setImageBitmap(createQRCode(doctorId, lSize));
		}
	}

	/**
	 * Black modules on white, size by size pixels; null when the text cannot be encoded.
	 */
	private Bitmap createQRCode(String text, int size) {
		BitMatrix lMatrix;
		try {
			lMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
		} catch (WriterException e) {
			return null;
		}
		// Width and height come from the matrix, not from size.
		int lWidth = lMatrix.getWidth();
		int lHeight = lMatrix.getHeight();
		int[] lPixels = new int[lWidth * lHeight];
		for (int y = 0; y < lHeight; y++) {
			for (int x = 0; x < lWidth; x++) {
				// Row-major order: with width 480, module (x 3, y 2) goes to index 2 * 480 + 3 =
				// 963.
				lPixels[y * lWidth + x] = lMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		return Bitmap.createBitmap(lPixels, lWidth, lHeight, Bitmap.Config.ARGB_8888);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		default:
			break;
		}
	}
}
