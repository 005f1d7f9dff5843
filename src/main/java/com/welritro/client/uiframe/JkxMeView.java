/*
 * "Me" page that shows the logged-in doctor's name, agency and avatar from the JkxApp user info,
 * plus an unread-message badge. Each row tap is turned into an EventClick with its own numeric
 * code. The system-message and referral rows also clear the badge and queue a save of message
 * count 0 under "key_message". The bind row passes a fresh query request for page 0 of size 20.
 * initWidget needs mContext to be an Activity whose application is a JkxApp.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.R;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.MessageData;
import com.welritro.client.db.SaveTask;
import com.welritro.client.rqt.obj.JkxQueryBindRequest;
import com.welritro.client.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class JkxMeView extends JkxUiFrameModel implements View.OnClickListener {
	/**
	 * Set in initWidget from the application object and used only to fill the header views.
	 */
	private JkxUserInfo lUser;

	public JkxMeView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_me_view,
				null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}

	// 显示未读消息数
	public void showAlertMessageCount(int count) {
		Button lCount = (Button) mJkxView.findViewById(R.id.message_alert);
		if (count < 1) {
			lCount.setVisibility(View.GONE);
		} else {
			lCount.setVisibility(View.VISIBLE);
			lCount.setText(String.valueOf(count));
		}
	}

	// 点击页面未读消息自动消除
	private void hiddenMessageCount() {
		// Hiding the view only changes the screen; the save task below stores message size 0 under
		// "key_message" so the reset is kept.
		Button lCount = (Button) mJkxView.findViewById(R.id.message_alert);
		lCount.setVisibility(View.GONE);
		SaveTask saveTask = new SaveTask();
		saveTask.setmTaskKey("key_message");
		MessageData lMsgData = new MessageData();
		lMsgData.setmMessageSize(0);
		saveTask.setmData(lMsgData);
		DataSaveManager.getInstance(mContext).addSaveTask(saveTask);
	}

	// 查询绑定的请求
	private JkxQueryBindRequest getBindRequest() {
		// All values go as strings: empty NAME and TYPE, page "0" and page size "20".
		JkxQueryBindRequest request = new JkxQueryBindRequest();
		request.setNAME("");
		request.setPAGE_NO("0");
		request.setTYPE("");
		request.setPAGE_SIZE("20");
		return request;
	}

	public void initWidget() {
		Button lExit = (Button) mJkxView.findViewById(R.id.jkx_me_exitLogin);
		lExit.setOnClickListener(this);
		LinearLayout jkx_me_service = (LinearLayout) mJkxView
				.findViewById(R.id.jkx_me_service);
		jkx_me_service.setOnClickListener(this);
		LinearLayout lSpecialAttent = (LinearLayout) mJkxView
				.findViewById(R.id.jkx_me_special_attent);
		lSpecialAttent.setOnClickListener(this);
		LinearLayout lPatientTag = (LinearLayout) mJkxView
				.findViewById(R.id.jkx_patient_tag);
		lPatientTag.setOnClickListener(this);
		LinearLayout wise_bind = (LinearLayout) mJkxView
				.findViewById(R.id.wise_bind);
		wise_bind.setOnClickListener(this);
		RelativeLayout lSystemMsg = (RelativeLayout) mJkxView
				.findViewById(R.id.jkx_system_message);
		lSystemMsg.setOnClickListener(this);
		RelativeLayout lReferral = (RelativeLayout) mJkxView
				.findViewById(R.id.jkx_me_referral);
		lReferral.setOnClickListener(this);
		LinearLayout lVersion = (LinearLayout) mJkxView
				.findViewById(R.id.jkx_me_version);
		lVersion.setOnClickListener(this);
		LinearLayout lChangePassword = (LinearLayout) mJkxView
				.findViewById(R.id.jkx_change_password);
		lChangePassword.setOnClickListener(this);

		LinearLayout jkx_me_referal_apply = (LinearLayout) mJkxView
				.findViewById(R.id.jkx_me_referal_apply);
		jkx_me_referal_apply.setOnClickListener(this);
		LinearLayout jkx_me_info_acquisition = (LinearLayout) mJkxView
				.findViewById(R.id.jkx_me_info_acquisition);
		jkx_me_info_acquisition.setOnClickListener(this);
		LinearLayout jkx_my_income = (LinearLayout) mJkxView
				.findViewById(R.id.jkx_my_income);
		jkx_my_income.setOnClickListener(this);
		// The casts throw ClassCastException unless the context is an Activity and its application
		// is a JkxApp.
		JkxApp app = ((JkxApp) ((Activity) mContext).getApplication());
		lUser = app.getJkxUserInfo();
		TextView lUserName = (TextView) mJkxView.findViewById(R.id.me_user_name);
		lUserName.setText(lUser.DOCTOR_NAME);
		TextView lUserHospital = (TextView) mJkxView
				.findViewById(R.id.me_user_hospital);
		lUserHospital.setText(lUser.BASEAGENCY_NAME);

		TextView lPersonalInfo = (TextView) mJkxView
				.findViewById(R.id.tv_personal_info);
		lPersonalInfo.setOnClickListener(this);
		//日程管理
		LinearLayout jkx_me_schedule = (LinearLayout) mJkxView
				.findViewById(R.id.jkx_me_schedule);
		jkx_me_schedule.setOnClickListener(this);

		 
		CircleImageView iv_image=(CircleImageView)mJkxView.findViewById(R.id.iv_image_head);
		// The avatar is cached in memory and on disk, and ic_doctor_default86 shows while it loads
		// or when DOCTOR_IMG is empty.
		DisplayImageOptions options = new DisplayImageOptions.Builder()  
			    .cacheInMemory(true)  
			    .cacheOnDisk(true)  
			    .showImageOnLoading(R.drawable.ic_doctor_default86)
			    .showImageForEmptyUri(R.drawable.ic_doctor_default86)
			    .build();
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(lUser.DOCTOR_IMG, iv_image, options);
	}

	private void initTitle() {
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("我的");
	}

	@Override
	public void onClick(View v) {
		// Each case only forwards a code, plus a request where needed; what a code does is decided
		// by the callback's owner.
		switch (v.getId()) {
		case R.id.jkx_me_referral:
			// The badge is cleared and the zero count queued before the callback runs.
			hiddenMessageCount();
			mEventCallBack.EventClick(11, null);
			break;

		case R.id.jkx_me_referal_apply:

			mEventCallBack.EventClick(15, null);
			break;
		case R.id.jkx_my_income:
			mEventCallBack.EventClick(18, null);
			break;
		case R.id.jkx_me_info_acquisition:

			mEventCallBack.EventClick(17, null);

			break;
		case R.id.jkx_me_service:
			mEventCallBack.EventClick(14, null);
			break;
		case R.id.jkx_me_schedule:
			mEventCallBack.EventClick(19, null); // 日程管理
			break;
		case R.id.jkx_patient_tag:
			mEventCallBack.EventClick(12, null);// 患者标签
			break;
		case R.id.jkx_me_special_attent:
			mEventCallBack.EventClick(10, null); // 特别关注
			break;
		case R.id.wise_bind:
			// A new request is built on every tap, so each query starts from page 0.
			JkxQueryBindRequest request = getBindRequest();
			mEventCallBack.EventClick(16, request);
			break;
		case R.id.jkx_system_message:
			hiddenMessageCount();
			mEventCallBack.EventClick(6, null);
			break;
		case R.id.jkx_change_password:
			mEventCallBack.EventClick(2, null);
			break;
		case R.id.jkx_me_version:
			mEventCallBack.EventClick(7, null);
			break;
		case R.id.jkx_me_exitLogin:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.tv_personal_info:
			mEventCallBack.EventClick(13, null);
			break;

		default:
			break;
		}
	}
}
