/*
 * Builds a settings screen for paid consultations, where the user picks a price, a time range and
 * days of the week. Each widget's listener writes into shared string fields: beginTime and
 * endTime, price, week1 to week7, and RadioString. getRequest then packs those fields into a
 * JkxVedioAskRequest. The confirm button sends event 1 to the callback only after a time-range
 * radio and at least one weekday are chosen, and the back button sends event 0. initJkxData must
 * run after createJkxLayout, because every lookup reads views from the mJkxView that
 * createJkxLayout inflates.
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

import java.util.Locale;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxVedioAskRequest;

public class JkxHealthAskView extends JkxUiFrameModel implements View.OnClickListener, TimePicker.OnTimeChangedListener, CompoundButton.OnCheckedChangeListener {

	private String TYPE;
	private TextView Price;// 付费金额
	/**
	 * Set only from value[] in the price dialog, so it stays null until the user taps a price and
	 * getRequest would then pass null.
	 */
	private String price;// 收费金额
	private RadioGroup rGroup;
	private RadioButton Time1;
	private RadioButton Time2;
	private RadioButton Time3;
	private RelativeLayout ll_service_price;// 费用菜单

	/**
	 * 接收付费咨询的时间
	 */
	private String RadioString = "";
	/**
	 * arr and value are parallel arrays: the dialog shows arr[which] and stores value[which], so
	 * both must keep the same length and order. For example, tapping index 2 shows "15元/次" and
	 * stores "15".
	 */
	final String[] arr = { "免费", "10元/次", "15元/次", "20元/次", "25元/次", "30元/次",
			"35元/次" };
	final String[] value = { "0", "10", "15", "20", "25", "30", "35", };

	/**
	 * Both the radio group (sliced from button text) and the time pickers ("HH:mm") write these,
	 * so whichever listener fired last decides the value sent.
	 */
	private String beginTime = ""; // 服务时间
	private String endTime = "";
	private String weekString = ""; // 服务天数
	/**
	 * Each holds its day digit "1".."7" while the matching checkbox is checked and "" otherwise,
	 * and getWeekString joins them.
	 */
	private String week1 = "";
	private String week2 = "";
	private String week3 = "";
	private String week4 = "";
	private String week5 = "";
	private String week6 = "";
	private String week7 = "";

	public JkxHealthAskView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	// 初始化顶部布局
	private void initTitle() {
		// 顶部视图
		Button jkx_title_left_btn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);

		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("健康咨询");
	}

	public void setTYPE(String types) {
		TYPE = types;
	}

	//初始化控件集合
	private void initWidget() {
		CheckBox day1 = (CheckBox) mJkxView.findViewById(R.id.Monday);
		CheckBox day2 = (CheckBox) mJkxView.findViewById(R.id.Tuesday);
		CheckBox day3 = (CheckBox) mJkxView.findViewById(R.id.wednesday);
		CheckBox day4 = (CheckBox) mJkxView.findViewById(R.id.Thursday);
		CheckBox day5 = (CheckBox) mJkxView.findViewById(R.id.Friday);
		CheckBox day6 = (CheckBox) mJkxView.findViewById(R.id.Saturday);
		CheckBox day7 = (CheckBox) mJkxView.findViewById(R.id.Sunday);
		day1.setOnCheckedChangeListener(this);
		day2.setOnCheckedChangeListener(this);
		day3.setOnCheckedChangeListener(this);
		day4.setOnCheckedChangeListener(this);
		day5.setOnCheckedChangeListener(this);
		day6.setOnCheckedChangeListener(this);
		day7.setOnCheckedChangeListener(this);
		Price = (TextView) mJkxView.findViewById(R.id.price);
		ll_service_price = (RelativeLayout) mJkxView
				.findViewById(R.id.ll_service_price);
		ll_service_price.setOnClickListener(this);
		TimePicker time1 = (TimePicker) mJkxView.findViewById(R.id.Begintime);
		TimePicker time2 = (TimePicker) mJkxView.findViewById(R.id.Endtime);
		time1.setOnTimeChangedListener(this);
		time2.setOnTimeChangedListener(this);
		Button btn = (Button) mJkxView.findViewById(R.id.btn_ok);
		btn.setOnClickListener(this);
		rGroup = (RadioGroup) mJkxView.findViewById(R.id.myRadioGroup);
		Time1 = (RadioButton) mJkxView.findViewById(R.id.time1);
		Time2 = (RadioButton) mJkxView.findViewById(R.id.time2);
		Time3 = (RadioButton) mJkxView.findViewById(R.id.time3);
		// Button text is read as a range: chars 0-4 become beginTime and chars 6-10 become
		// endTime, and index 5 is skipped. For example, "08:00-12:00" gives "08:00" and "12:00".
		// Text shorter than 11 chars throws StringIndexOutOfBoundsException.
		rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				//获取选中的Radio
				RadioString = "";
				if (arg1 == R.id.time1) {
					String str = Time1.getText().toString();
					RadioString = Time1.getText().toString();
					beginTime = str.substring(0, 5);
					endTime = str.substring(6, 11);
				} else if (arg1 == R.id.time2) {
					String str = Time2.getText().toString();
					RadioString = Time1.getText().toString();
					beginTime = str.substring(0, 5);
					endTime = str.substring(6, 11);
				} else if (arg1 == R.id.time3) {
					String str = Time3.getText().toString();
					RadioString = Time1.getText().toString();
					beginTime = str.substring(0, 5);
					endTime = str.substring(6, 11);
				}
			}
		});
	}

	/**
	 * Copies whatever the listeners last stored without checking it. The only validation is in the
	 * btn_ok branch of onClick.
	 */
	public JkxVedioAskRequest getRequest(){
		JkxVedioAskRequest r = new JkxVedioAskRequest();
		r.setEND_PERIOD(endTime);
		r.setSTART_PERIOD(beginTime);
		r.setPRICE(price);
		r.setTYPE("1");
		r.setWEEK(getWeekString());
		return r;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(0,null);
			break;
		case R.id.ll_service_price:
			// The dialog preselects index 0, but price changes only when an item is actually
			// tapped, and cancelling keeps the previous value.
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 5);
			builder.setTitle("请选择").setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(arr, 0,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// A single tap both closes the dialog and commits the chosen
									// label and amount.
									dialog.dismiss();
									Price.setText(arr[which]);
									price = value[which];// 获取输入费
								}
							}).setNegativeButton("取消", null).show();
			break;
		case R.id.btn_ok:
			// The checks run in order: time range first, then weekdays, and event 1 is sent only
			// when both pass.
			if (RadioString.equals("")) {
				Toast.makeText(mContext, "请填写时间段信息", Toast.LENGTH_SHORT).show();
			} else {
				if(getWeekString().equals("")){
					Toast.makeText(mContext, "请填写周天信息", Toast.LENGTH_SHORT).show();
				}else{
					mEventCallBack.EventClick(1,null);
				}
			}
			break;
		}
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_videoask,
				null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}

	/**
	 * 
	 * @return 周天字符串
	 */
	private String getWeekString() {
		// Rebuilt from scratch on every call, in Monday to Sunday order, comma-joined with the
		// trailing comma trimmed. For example, Monday and Friday give "1,5", and no days give "".
		weekString = "";
		if (!week1.equals("")) {
			weekString += (week1 + ",");
		}
		if (!week2.equals("")) {
			weekString += (week2 + ",");
		}
		if (!week3.equals("")) {
			weekString += (week3 + ",");
		}
		if (!week4.equals("")) {
			weekString += (week4 + ",");
		}
		if (!week5.equals("")) {
			weekString += (week5 + ",");
		}
		if (!week6.equals("")) {
			weekString += (week6 + ",");
		}
		if (!week7.equals("")) {
			weekString += (week7 + ",");
		}
		if (!weekString.equals("")) {
			weekString = weekString.substring(0, weekString.length() - 1);
		}
		return weekString;
	}

	@Override
	public void onTimeChanged(TimePicker arg0, int arg1, int arg2) {
		switch (arg0.getId()) {
		case R.id.Begintime:
			// 获取开始时间点
			beginTime = String.format(Locale.US, "%02d:%02d", arg1, arg2);
			break;
		case R.id.Endtime:
			// 获取结束时间点
			endTime = String.format(Locale.US, "%02d:%02d", arg1, arg2);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		switch (arg0.getId()) {
		// Each checkbox maps to a fixed digit, from Monday=1 to Sunday=7, and unchecking clears it
		// so getWeekString drops that day.
		case R.id.Monday:
			if (arg1) {
				week1 = "1";
			} else {
				week1 = "";
			}
			break;
		case R.id.Tuesday:
			if (arg1) {
				week2 = "2";
			} else {
				week2 = "";
			}
			break;
		case R.id.wednesday:
			if (arg1) {
				week3 = "3";
			} else {
				week3 = "";
			}
			break;
		case R.id.Thursday:
			if (arg1) {
				week4 = "4";
			} else {
				week4 = "";
			}
			break;
		case R.id.Friday:
			if (arg1) {
				week5 = "5";
			} else {
				week5 = "";
			}
			break;
		case R.id.Saturday:
			if (arg1) {
				week6 = "6";
			} else {
				week6 = "";
			}
			break;
		case R.id.Sunday:
			if (arg1) {
				week7 = "7";
			} else {
				week7 = "";
			}
			break;
		}
	}
}
