/*
 * Collects a video-consultation schedule: weekday checkboxes, a preset time-slot radio group or
 * two time pickers, and a price chosen from a dialog. The listeners registered in initWidget write
 * into shared fields (the week fields, beginTime, endTime, price and RadioString). getRequest
 * reads those fields back into a request, and getWeekString joins the weekday fields. The OK
 * button forwards event 1 only when a slot and at least one weekday are set. initJkxData looks
 * views up in mJkxView, so createJkxLayout must have inflated it first.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxVedioAskRequest;

public class JkxVedioAskView extends JkxUiFrameModel implements
		View.OnClickListener, TimePicker.OnTimeChangedListener, CompoundButton.OnCheckedChangeListener {
	public JkxVedioAskView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	/**
	 * Becomes non-empty once a radio slot is chosen, and onClick treats that as proof a time slot
	 * was set; each radio change first resets it to "".
	 */
	private String RadioString = "";
	private RadioGroup rGroup;
	private RadioButton Time1;
	private RadioButton Time2;
	private RadioButton Time3;
	/**
	 * Parallel to value: the dialog index which shows arr[which] and stores value[which], e.g.
	 * which 2 stores "15", so both arrays must keep the same length and order.
	 */
	final String[] arr = new String[] { "免费", "10元/次", "15元/次", "20元/次", "25元/次",
			"30元/次", "35元/次" };
	final String[] value = new String[] { "0", "10", "15", "20", "25", "30",
			"35" };
	TextView Price;
	RelativeLayout ll_service_price;
	private String TYPE;
	/**
	 * Each weekN holds the digit N while its checkbox is ticked and "" otherwise; weekString is
	 * rebuilt from them by getWeekString.
	 */
	private String beginTime = "", endTime = "", weekString = "", week1 = "",
			week2 = "", week3 = "", week4 = "", week5 = "", week6 = "",
			week7 = "";
	/**
	 * Stays null until an item in the price dialog is tapped; getRequest passes it on unchanged.
	 */
	String price;

	private void initTitle() {
		Button jkx_title_left_btn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("视频咨询");
	}

	public void setTYPE(String types) {
		TYPE = types;
	}

	private void initWidget() {
		CheckBox Monday = (CheckBox) mJkxView.findViewById(R.id.Monday);
		CheckBox Tuesday = (CheckBox) mJkxView.findViewById(R.id.Tuesday);
		CheckBox wednesday = (CheckBox) mJkxView.findViewById(R.id.wednesday);
		CheckBox Thursday = (CheckBox) mJkxView.findViewById(R.id.Thursday);
		CheckBox Friday = (CheckBox) mJkxView.findViewById(R.id.Friday);
		CheckBox Saturday = (CheckBox) mJkxView.findViewById(R.id.Saturday);
		CheckBox Sunday = (CheckBox) mJkxView.findViewById(R.id.Sunday);
		Monday.setOnCheckedChangeListener(this);
		Tuesday.setOnCheckedChangeListener(this);
		wednesday.setOnCheckedChangeListener(this);
		Thursday.setOnCheckedChangeListener(this);
		Friday.setOnCheckedChangeListener(this);
		Saturday.setOnCheckedChangeListener(this);
		Sunday.setOnCheckedChangeListener(this);
		Price = (TextView) mJkxView.findViewById(R.id.price);
		ll_service_price = (RelativeLayout) mJkxView
				.findViewById(R.id.ll_service_price);
		ll_service_price.setOnClickListener(this);
		TimePicker Begintime = (TimePicker) mJkxView
				.findViewById(R.id.Begintime);
		TimePicker Endtime = (TimePicker) mJkxView.findViewById(R.id.Endtime);
		Begintime.setOnTimeChangedListener(this);
		Endtime.setOnTimeChangedListener(this);
		Button btn = (Button) mJkxView.findViewById(R.id.btn_ok);
		btn.setOnClickListener(this);
		// 时间段
		rGroup = (RadioGroup) mJkxView.findViewById(R.id.myRadioGroup);
		Time1 = (RadioButton) mJkxView.findViewById(R.id.time1);
		Time2 = (RadioButton) mJkxView.findViewById(R.id.time2);
		Time3 = (RadioButton) mJkxView.findViewById(R.id.time3);
		// Slot labels are cut by position, chars 0-4 as start and 6-10 as end, so "08:00-12:00"
		// gives "08:00" and "12:00"; a label shorter than 11 chars would throw. Picking a slot
		// overwrites times set by the pickers, and later picker moves overwrite it again, so the
		// last change wins.
		rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioString = "";
				if (checkedId == R.id.time1) {
					String str = Time1.getText().toString();
					RadioString = Time1.getText().toString();
					beginTime = str.substring(0, 5);
					endTime = str.substring(6, 11);
				} else if (checkedId == R.id.time2) {
					String str = Time2.getText().toString();
					RadioString = Time1.getText().toString();
					beginTime = str.substring(0, 5);
					endTime = str.substring(6, 11);
				} else if (checkedId == R.id.time3) {
					String str = Time3.getText().toString();
					RadioString = Time1.getText().toString();
					beginTime = str.substring(0, 5);
					endTime = str.substring(6, 11);
				}
			}
		});
	}

	/**
	 * Copies the current fields with no checks of its own; the week comes from getWeekString, e.g.
	 * Monday and Friday ticked gives "1,5".
	 */
	public JkxVedioAskRequest getRequest() {
		JkxVedioAskRequest request = new JkxVedioAskRequest();
		request.setEND_PERIOD(endTime);
		request.setSTART_PERIOD(beginTime);
		request.setPRICE(price);
		request.setTYPE("2");
		request.setWEEK(getWeekString());
		return request;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(0, null);
			break;
		case R.id.btn_ok:
			// The time slot is checked before the weekdays, so only one message shows per tap.
			if (RadioString.equals("")) {
				Toast.makeText(mContext, "请填写时间段信息", Toast.LENGTH_SHORT).show();
			} else if (getWeekString().equals("")) {
				Toast.makeText(mContext, "请填写周天信息", Toast.LENGTH_SHORT).show();
			} else {
				mEventCallBack.EventClick(1, null);
			}
			break;
		case R.id.ll_service_price:
			// Index 0 is only preselected: price changes only when an item is tapped, and
			// cancelling leaves both price and the label as they were.
			new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
					.setTitle("请选择")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(arr, 0,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									Price.setText(arr[which]);
									price = value[which];
								}
							}).setNegativeButton("取消", null).show();
			break;

		}
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_videoask, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}

	/**
	 * Appends each non-empty day plus a comma in Monday-to-Sunday order, then drops the last
	 * comma; with nothing ticked it returns "", which onClick uses to reject the form.
	 */
	private String getWeekString() {
		weekString = "";
		if (!week1.equals("")) {
			weekString += week1 + ",";
		}
		if (!week2.equals("")) {
			weekString += week2 + ",";
		}
		if (!week3.equals("")) {
			weekString += week3 + ",";
		}
		if (!week4.equals("")) {
			weekString += week4 + ",";
		}
		if (!week5.equals("")) {
			weekString += week5 + ",";
		}
		if (!week6.equals("")) {
			weekString += week6 + ",";
		}
		if (!week7.equals("")) {
			weekString += week7 + ",";
		}
		if (!weekString.equals("")) {
			weekString = weekString.substring(0, weekString.length() - 1);
		}
		return weekString;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		switch (view.getId()) {
		case R.id.Begintime:
			// Numbers are not zero-padded, so 9:05 is stored as "9:5", unlike the "HH:mm" text cut
			// from slot labels.
			beginTime = hourOfDay + ":" + minute;
			break;
		case R.id.Endtime:
			endTime = hourOfDay + ":" + minute;
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each checkbox sets its own fixed digit, Monday 1 to Sunday 7, so the joined week string
		// follows weekday order, not click order.
		switch (buttonView.getId()) {
		case R.id.Monday:
			if (isChecked) {
				week1 = "1";
			} else {
				week1 = "";
			}
			break;
		case R.id.Tuesday:
			if (isChecked) {
				week2 = "2";
			} else {
				week2 = "";
			}
			break;
		case R.id.wednesday:
			if (isChecked) {
				week3 = "3";
			} else {
				week3 = "";
			}
			break;
		case R.id.Thursday:
			if (isChecked) {
				week4 = "4";
			} else {
				week4 = "";
			}
			break;
		case R.id.Friday:
			if (isChecked) {
				week5 = "5";
			} else {
				week5 = "";
			}
			break;
		case R.id.Saturday:
			if (isChecked) {
				week6 = "6";
			} else {
				week6 = "";
			}
			break;
		case R.id.Sunday:
			if (isChecked) {
				week7 = "7";
			} else {
				week7 = "";
			}
			break;
		}
	}
}
