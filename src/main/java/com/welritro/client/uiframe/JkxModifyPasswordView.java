/*
 * Runs the change-password form: it validates the three inputs, hashes the old and new passwords
 * into a JkxModifyPasswordRequest, and passes the result to the host through the event callback.
 * Event 1 is back, event 2 carries the request, and event 3 carries a message string for the first
 * check that fails. After the host reports success, nodifyData swaps the form for a success text.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxModifyPasswordRequest;
import com.welritro.client.tool.Tool;

public class JkxModifyPasswordView extends JkxUiFrameModel implements
		View.OnClickListener {

	private EditText mOldPassword;

	private EditText mNewPassword;

	private EditText mConfirmPassword;

	public JkxModifyPasswordView(Context cxt, JkxEventCallBack calback) {
		super(cxt, calback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_modify_password, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}

	public void nodifyData() {
		// Hides the password inputs and the commit button and shows the success text; nothing in
		// this class brings the form back afterwards.
		LinearLayout lPasswordLin = (LinearLayout) mJkxView
				.findViewById(R.id.c_password);
		lPasswordLin.setVisibility(View.GONE);

		Button lModify = (Button) mJkxView.findViewById(R.id.commit_password);
		lModify.setVisibility(View.GONE);

		TextView lSucces = (TextView) mJkxView.findViewById(R.id.again_succces);
		lSucces.setVisibility(View.VISIBLE);
	}

	private void initWidget() {
		Button lModify = (Button) mJkxView.findViewById(R.id.commit_password);
		lModify.setOnClickListener(this);

		mOldPassword = (EditText) mJkxView.findViewById(R.id.old_password);
		mNewPassword = (EditText) mJkxView.findViewById(R.id.new_password);
		mConfirmPassword = (EditText) mJkxView
				.findViewById(R.id.again_password);
	}

	public void initTitle() {
		Button lBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		lBack.setVisibility(View.VISIBLE);
		lBack.setOnClickListener(this);

		TextView lTitle = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		lTitle.setText(R.string.jkx_modify_password);
	}

	/**
	 * 获取提交的信息
	 */
	private JkxModifyPasswordRequest getModifyPasswordRequest() {
		// Checks run in a fixed order and stop at the first failure, which reports its message
		// through event 3 and returns null: old password empty, new password empty, new equal to
		// old, then confirmation different from new.
		JkxModifyPasswordRequest lRequest = new JkxModifyPasswordRequest();

		String lOldPsw = mOldPassword.getText().toString();
		// trim() applies only to the emptiness test, so a whitespace-only entry is rejected, but
		// the untrimmed text is what gets compared and hashed.
		if (lOldPsw == null || lOldPsw.trim().length() < 1) {
			mEventCallBack.EventClick(3, "请输入旧密码");
			return null;
		}
		String lNewPsw = mNewPassword.getText().toString();
		if (lNewPsw == null || lNewPsw.trim().length() < 1) {
			mEventCallBack.EventClick(3, "请输入新密码");
			return null;
		}
		if (lOldPsw.equals(lNewPsw)) {
			mEventCallBack.EventClick(3, "新密码与旧密码不能相同");
			return null;
		}
		String lConfirPsw = mConfirmPassword.getText().toString();
		if (!lNewPsw.equals(lConfirPsw)) {
			mEventCallBack.EventClick(3, "两次输入密码不同，请重新输入");
			return null;
		}
		// Only the Tool.md5Hex results go into the request.
		lRequest.setRESIDENT_OLD_PASSWORD(Tool.md5Hex(lOldPsw));
		lRequest.setRESIDENT_NEW_PASSWORD(Tool.md5Hex(lNewPsw));
		return lRequest;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.commit_password:
			JkxModifyPasswordRequest lRequest = getModifyPasswordRequest();
			// A null result means validation has already reported the problem through event 3, so
			// no request event is raised.
			if (lRequest != null) {
				mEventCallBack.EventClick(2, lRequest);
			}
			break;
		default:
			break;
		}
	}

}
