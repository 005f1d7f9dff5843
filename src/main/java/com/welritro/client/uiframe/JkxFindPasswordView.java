/*
 * Runs a password recovery screen in steps. The user enters a phone number, asks for a code,
 * submits the code, then sets and confirms a new password, after which a success panel can replace
 * the form. onClick routes each button to a method that validates the form and passes a request
 * object or map to mEventCallBack.EventClick with an event code: 1 back, 2 password submit, 3 code
 * request, 4 login values, 5 code check. The host answers those events by calling initView,
 * setMainGone and the code-button setters. initJkxData must have run first, because every method
 * reads views cached by initTitle and findView.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxFindPasswordRequest;
import com.welritro.client.rqt.obj.JkxValidateCodeAppRequest;
import com.welritro.client.tool.PhoneValidator;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.Tool;

import java.util.HashMap;
import java.util.Map;

public class JkxFindPasswordView extends JkxUiFrameModel implements View.OnClickListener {
    private Button find_submit;
    /**
     * mMain holds the form and mSuccess the success panel; setMainGone switches from the first to
     * the second.
     */
    private LinearLayout mMain;
    private LinearLayout mSuccess;
    private EditText mValidateCode;
    private EditText mPhone;
    private EditText mPassword;
    private EditText mAgainPassword;
    private Button mGetValidateCode;
    private Button btn_submit;
    private TextView btn_success;
    /**
     * Looked up in initTitle rather than findView; initView gives it the password-step background.
     */
    private TextView bg_set_pwd;

    public JkxFindPasswordView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_find_password_view, null);
    }

    @Override
    protected void initJkxData() {
        // Both lookups must finish before any click handler or initView runs, since those methods
        // use the cached views without null checks.
        initTitle();
        findView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.EventClick(1, null);
                break;

            case R.id.btn_getValidateCode:
                getValidateCodeRequest();
                break;

            case R.id.find_submit:
                getFindPasswordRequest();
                break;

            case R.id.btn_submit:
                getPwdRequest();
                break;

            case R.id.find_login_entry:
                getValue();
                break;

            default:
                break;
        }
    }

    /**
     * PreValidator.validate returns null for a valid number, otherwise a message that is shown as
     * a toast. For a valid number it takes a value from Tool.GetRandomNumber(3), shows it as the
     * hint of the code field and sends it with the phone under event 3. The code button stays
     * unclickable until the host calls setValidateCodeClickable(true).
     */
    public void getValidateCodeRequest() {
        String lPhone = mPhone.getText().toString().trim();
        String errorMsg = PhoneValidator.validate(lPhone);

        if (errorMsg != null) {
            ToastUtil.showToast(mContext, errorMsg, Toast.LENGTH_SHORT);
        } else {
            String lRandomNumber = Tool.GetRandomNumber(3);
            mGetValidateCode.setClickable(false);
            mValidateCode.setHint("序号 :" + lRandomNumber);

            JkxValidateCodeAppRequest lRequest = new JkxValidateCodeAppRequest();
            lRequest.setmPhone(lPhone);
            lRequest.setmRandomNumber(lRandomNumber);
            mEventCallBack.EventClick(3, lRequest);
        }
    }

    /**
     * Sends the typed code under event 5. The code goes in the random-number slot of a
     * JkxValidateCodeAppRequest, and the type is set to "1", which the code-request event never
     * sets. A code that is empty after trimming is reported as a toast and nothing is sent.
     */
    public void getFindPasswordRequest() {
        String lPhone = mPhone.getText().toString().trim();
        String errorMsg = PhoneValidator.validate(lPhone);

        if (errorMsg != null) {
            ToastUtil.showToast(mContext, errorMsg, Toast.LENGTH_SHORT);
        } else {
            String lValidateCode = mValidateCode.getText().toString().trim();
            if (lValidateCode == null || lValidateCode.length() == 0) {
                ToastUtil.showToast(mContext, "验证码不能为空", Toast.LENGTH_SHORT);
            } else {
                JkxValidateCodeAppRequest lRequest = new JkxValidateCodeAppRequest();
                lRequest.setmPhone(mPhone.getText().toString().trim());
                lRequest.setmRandomNumber(lValidateCode);
                lRequest.setmType("1");
                mEventCallBack.EventClick(5, lRequest);
            }
        }
    }

    /**
     * Moves the form from the code step to the password step. It hides the phone field, code field
     * and code button, shows both password fields and btn_submit, and hides find_submit. Hidden
     * fields keep their text, and getPwdRequest and getValue still read the phone from them.
     */
    public void initView() {
        mPhone.setVisibility(View.GONE);
        mValidateCode.setVisibility(View.GONE);
        mGetValidateCode.setVisibility(View.GONE);

        bg_set_pwd.setBackgroundResource(R.drawable.bg_set_pwd);
        mPassword.setVisibility(View.VISIBLE);
        mAgainPassword.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.VISIBLE);

        find_submit.setVisibility(View.GONE);
    }

    /**
     * Checks, in this order, the phone, a non-empty password, a non-empty confirmation, and that
     * both entries match. It shows a toast for the first failure and stops there. For example,
     * "abc" and "abd" pass the empty checks and stop at the match check. On success, event 2
     * carries the phone and the hash.
     */
    public void getPwdRequest() {
        String lPhone = mPhone.getText().toString().trim();
        String errorMsg = PhoneValidator.validate(lPhone);

        if (errorMsg != null) {
            ToastUtil.showToast(mContext, errorMsg, Toast.LENGTH_SHORT);
        } else {
            String lPassword = mPassword.getText().toString().trim();
            if (lPassword == null || lPassword.length() == 0) {
                ToastUtil.showToast(mContext, "密码不能为空", Toast.LENGTH_SHORT);
            } else {
                String lAgainPassword = mAgainPassword.getText().toString().trim();
                if (lAgainPassword == null || lAgainPassword.length() == 0) {
                    ToastUtil.showToast(mContext, "确认密码不能为空", Toast.LENGTH_SHORT);
                } else {
                    if (!lPassword.equals(lAgainPassword)) {
                        ToastUtil.showToast(mContext, "确认密码错误", Toast.LENGTH_SHORT);
                    } else {
                        JkxFindPasswordRequest lRequest = new JkxFindPasswordRequest();
                        lRequest.setmPhone(mPhone.getText().toString().trim());
                        // Only the result of Tool.md5Hex is sent, not the entered text.
                        lRequest.setmPasswordMD5(Tool.md5Hex(lAgainPassword));
                        mEventCallBack.EventClick(2, lRequest);
                    }
                }
            }
        }
    }

    /**
     * Sends event 4 with a map whose "Account" and "Password" keys hold the trimmed phone and the
     * new password as typed. Nothing is validated here.
     */
    public void getValue() {
        Map<String, String> lValue = new HashMap<String, String>();
        lValue.put("Account", mPhone.getText().toString().trim());
        lValue.put("Password", mPassword.getText().toString().trim());
        mEventCallBack.EventClick(4, lValue);
    }

    /**
     * Lets the host relabel the code button, for example while it is disabled after a code
     * request.
     */
    public void setValidateCodeText(String text) {
        mGetValidateCode.setText(text);
    }

    /**
     * The host uses this to re-enable the button that getValidateCodeRequest disabled.
     */
    public void setValidateCodeClickable(boolean clickable) {
        mGetValidateCode.setClickable(clickable);
    }

    /**
     * Swaps the form panel for the success panel. btn_success gets its background here, not when
     * it is looked up in findView.
     */
    public void setMainGone() {
        mMain.setVisibility(View.GONE);
        mSuccess.setVisibility(View.VISIBLE);
        btn_success.setBackgroundResource(R.drawable.bg_success);
    }

    /**
     * Caches the form views and sets this as the click listener on the code, find_submit, login
     * entry and btn_submit buttons, so onClick can sort them by id. btn_success is only cached
     * here and gets no listener.
     */
    public void findView() {
        mMain = (LinearLayout) mJkxView.findViewById(R.id.find_layout_main);
        mSuccess = (LinearLayout) mJkxView.findViewById(R.id.find_success_layout);

        mPhone = (EditText) mJkxView.findViewById(R.id.find_phone);
        mValidateCode = (EditText) mJkxView.findViewById(R.id.find_Validate_code);
        mGetValidateCode = (Button) mJkxView.findViewById(R.id.btn_getValidateCode);
        mPassword = (EditText) mJkxView.findViewById(R.id.find_password);
        mAgainPassword = (EditText) mJkxView.findViewById(R.id.find_again_password);
        find_submit = (Button) mJkxView.findViewById(R.id.find_submit);
        // Kept local because nothing but its click is ever needed.
        Button find_login_entry = (Button) mJkxView.findViewById(R.id.find_login_entry);
        mGetValidateCode.setOnClickListener(this);
        find_submit.setOnClickListener(this);
        find_login_entry.setOnClickListener(this);
        btn_submit = (Button) mJkxView.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        btn_success = (TextView) mJkxView.findViewById(R.id.btn_success);
    }

    public void initTitle() {
        Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        jkx_title_left_btn.setVisibility(View.VISIBLE);
        jkx_title_left_btn.setOnClickListener(this);

        TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        jkx_title_center.setText(R.string.find_title);
        jkx_title_center.setTextColor(mContext.getResources().getColor(R.color.bg_withe));

        bg_set_pwd = (TextView) mJkxView.findViewById(R.id.bg_set_pwd);
    }
}
