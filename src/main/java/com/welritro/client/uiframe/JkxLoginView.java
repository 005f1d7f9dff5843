/*
 * Login screen that checks the account and password fields, hashes the password and passes a
 * JkxLoginAppRequest to the callback with code 1. The forgot-password link sends code 2 and the
 * right title button code 3. initData fills the fields from the LoginData saved under "key_login",
 * and rememberPassword queues a save task under the same key. findView, called from initJkxData,
 * must run before initData, getLoginRequest or setAccountAndPasswordValue, which all use the field
 * references it sets.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.LoginData;
import com.welritro.client.db.SaveTask;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.Tool;
import com.tencent.android.tpush.XGPushConfig;

/**
 * 登陆页面
 *
 */
@SuppressLint("InflateParams")
public class JkxLoginView extends JkxUiFrameModel implements
		View.OnClickListener {

	private EditText mAccount;//帐号
	private EditText mPassword;//密码
	private CheckBox mRemember;//是否记住密码

	public JkxLoginView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_login_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		findView();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//登陆请求
		case R.id.login_entry:
				getLoginRequest();
			break;
		//忘记密码
		case R.id.login_find_password:
			mEventCallBack.EventClick(2, null);
			break;
		case R.id.jkx_title_right_btn:
			mEventCallBack.EventClick(3, null);
			break;
		default:
			break;
		}
	}

	public void getLoginRequest() {
		String lAccount = mAccount.getText().toString().trim();
		// The text is trimmed first, so input made only of spaces counts as empty and stops here
		// with a toast.
		if (null == lAccount || lAccount.length() == 0) {
			ToastUtil.showToast(mContext, "用户名不能为空", Toast.LENGTH_SHORT);
			return;
		}
		String lPassword = mPassword.getText().toString().trim();
		if (null == lPassword || lPassword.length() == 0) {
			ToastUtil.showToast(mContext, "密码不能为空", Toast.LENGTH_SHORT);
			return;
		}
		// Only the MD5 hex digest of the trimmed password goes on the request, never the typed
		// text.
		String lPasswordMD5 = Tool.md5Hex(lPassword);
		JkxLoginAppRequest lRequest = new JkxLoginAppRequest();
		lRequest.setmAccount(lAccount);
		lRequest.setmPasswordMD5(lPasswordMD5);
		// The device type is fixed at "1", and the device id is the XGPushConfig token for this
		// context.
		lRequest.setmDevcieType("1");
		lRequest.setmDevcieID(XGPushConfig.getToken(mContext));
		TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.getDeviceId();
		mEventCallBack.EventClick(1, lRequest);
	}

	/**
	 * Both arguments must be non-null, since trim() is called on each.
	 */
	public void setAccountAndPasswordValue(String account,String password){
		mAccount.setText(account.trim());
		mPassword.setText(password.trim());
	}
	
	public void findView() {
		mAccount = (EditText) mJkxView.findViewById(R.id.edit_account);
		mPassword = (EditText) mJkxView.findViewById(R.id.edit_password);
		mRemember = (CheckBox) mJkxView.findViewById(R.id.login_remember_passwords);
		Button login_entry = (Button) mJkxView.findViewById(R.id.login_entry);
		TextView login_find_password = (TextView) mJkxView.findViewById(R.id.login_find_password);
		login_entry.setOnClickListener(this);
		login_find_password.setOnClickListener(this);
		
	}

	@SuppressLint("NewApi")
	public void initTitle() {
		TextView center_title_text = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		center_title_text.setText(R.string.login_entry);
		center_title_text.setTextColor(mContext.getResources().getColor(
				R.color.bg_withe));
	}
	
	public void initData() {
		// Expects a LoginData already saved under "key_login"; the cast and the getters below
		// dereference it.
		LoginData loginData = (LoginData) DataSaveManager.getInstance(mContext).getSaveData("key_login");  
		String lUserName = loginData.getmUserName(); 
		// The account is filled only when a non-empty name was saved, and the cursor then moves to
		// its end.
		if(lUserName != null && lUserName.length()>0){ 
			mAccount.setText(lUserName.trim()); 
			mAccount.setSelection(mAccount.length());
		}  
	    // The saved password and checkbox state are restored whatever the checkbox value is.
	    mPassword.setText(loginData.getmPassword());  
	    mRemember.setChecked(loginData.ismCheckRemeber());
	}
	
	/**
	 * Saves the trimmed field text and the checkbox state under "key_login", the key initData
	 * reads back; DataSaveManager writes it through a queued SaveTask.
	 */
	public void rememberPassword() {
		LoginData loginData = new LoginData();  
	    loginData.setmUserName(mAccount.getText().toString().trim());  
	    loginData.setmCheckRemeber(mRemember.isChecked());  
	    loginData.setmPassword(mPassword.getText().toString().trim());  
	    SaveTask saveTask = new SaveTask();  
	    saveTask.setmTaskKey("key_login");  
	    saveTask.setmData(loginData);  
	    DataSaveManager.getInstance(mContext).addSaveTask(saveTask); 
	}
}
