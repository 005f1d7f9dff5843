/*
 * Shows one visit's resident and, on begin, fills in the visit fields the questionnaires need
 * before passing the visit on in a bundle. Photos are picked and viewed through the shared
 * Bimp.tempSelectBitmap list. This page checks that list before opening the gallery, and on begin
 * turns it into the visit's photo paths and empties it. initData must follow initJkxData, because
 * it writes into the views found there.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.JkxApp;
import com.welritro.client.R;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.tool.Bimp;
import com.welritro.client.tool.ImageItem;
import com.welritro.client.tool.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Start page of a follow-up visit: the resident's details, buttons to pick and to view photos,
 * and the button that opens the first questionnaire. Events: 1 back, 2 pick photos, 3 view the
 * picked photos (bundle "pasition"), 4 begin (bundle "FollowVisitRecord").
 */
public class JkxBeginVisitView extends JkxUiFrameModel implements View.OnClickListener {

	/**
	 * Progress a visit has once begun; the four questionnaires add 10, 10, 10 and 40 up to 100.
	 */
	private static final String BEGIN_PROGRESS = "30";

	private TextView name;
	private TextView telephone;
	private TextView address;
	/**
	 * Null until initData receives a visit; the begin button checks it.
	 */
	private FollowVisit mVisit;

	public JkxBeginVisitView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_begin_visit, null);
	}

	@Override
	protected void initJkxData() {
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("开始访视");

		name = (TextView) mJkxView.findViewById(R.id.name);
		telephone = (TextView) mJkxView.findViewById(R.id.telephone);
		address = (TextView) mJkxView.findViewById(R.id.address);
		mJkxView.findViewById(R.id.bt_browse).setOnClickListener(this);
		mJkxView.findViewById(R.id.bt_gallery).setOnClickListener(this);
		mJkxView.findViewById(R.id.begin_follow).setOnClickListener(this);
	}

	/**
	 * The visit the list page started; null leaves the page empty and begin does nothing.
	 */
	public void initData(FollowVisit visit) {
		// Stored even when null, so begin after a null visit does nothing.
		mVisit = visit;
		if (visit == null) {
			return;
		}
		name.setText(visit.getResidentNAME());
		telephone.setText(visit.getResidentMOBILE());
		address.setText(visit.getResidentADRESS());
	}

	/**
	 * Gives the visit what the questionnaires rely on: its own UUID (they store and replace it by
	 * that key), a numeric progress, the not-yet-sent-back flag, the visit date, the visiting
	 * doctor that the history rows show and the paths of the picked photos (which are then cleared).
	 */
	private void beginVisit() {
		// An existing UUID is kept, so beginning the same visit again makes the questionnaires
		// replace the same record.
		if (mVisit.getUUID() == null) {
			mVisit.setUUID(UUID.randomUUID().toString());
		}
		// Progress is reset to 30 even if the visit had reached more.
		mVisit.setSpeedProgress(BEGIN_PROGRESS);
		mVisit.setIfBackDocument("false");
		// An existing visit date is kept.
		if (mVisit.getInvestigate_date() == null) {
			mVisit.setInvestigate_date(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
		}
		// The logged-in doctor's name is filled in only when the visit has none.
		if (mVisit.getInvestigate_doctor_signame().length() == 0) {
			mVisit.setInvestigate_doctor_signame(JkxApp.getInstance().getJkxUserInfo().DOCTOR_NAME);
		}
		// Without picks, an existing Visit_img is kept; two picks give e.g. "/a.jpg,/b.jpg".
		if (Bimp.tempSelectBitmap.size() > 0) {
			StringBuilder lPaths = new StringBuilder();
			for (ImageItem lItem : Bimp.tempSelectBitmap) {
				lPaths.append(lPaths.length() > 0 ? "," : "").append(lItem.imagePath);
			}
			mVisit.setVisit_img(lPaths.toString());
			// Clearing the picks and resetting Bimp.max makes the next visit start with no photos.
			Bimp.tempSelectBitmap.clear();
			Bimp.max = 0;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.bt_browse:
			mEventCallBack.EventClick(2, null);
			break;
		case R.id.bt_gallery:
			// The gallery pages over the picked photos, so there must be one.
			if (Bimp.tempSelectBitmap.size() > 0) {
				Bundle lGallery = new Bundle();
				lGallery.putInt("pasition", 0);
				mEventCallBack.EventClick(3, lGallery);
			} else {
				// A duration of 0 equals Toast.LENGTH_SHORT.
				ToastUtil.showToast(mContext, "还没有选择图片", 0);
			}
			break;
		case R.id.begin_follow:
			// Without a visit, no event is sent.
			if (mVisit != null) {
				beginVisit();
				Bundle lBundle = new Bundle();
				lBundle.putSerializable("FollowVisitRecord", mVisit);
				mEventCallBack.EventClick(4, lBundle);
			}
			break;
		default:
			break;
		}
	}
}
