/*
 * Screen model that inflates the jkx_sign_patient layout, titles it with the scan_qrcode string
 * and shows a back button wired to its own onClick. Clicks on the right title button and on the
 * login entry go to the event callback as codes 3 and 1; the login path carries a
 * JkxLoginAppRequest. The account, password and remember-me state can be filled from outside and
 * saved through DataSaveManager.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.LoginData;
import com.welritro.client.db.SaveTask;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;

@SuppressLint("InflateParams")
public class JkxSignDoctorView extends JkxUiFrameModel implements
        View.OnClickListener {

    private EditText mAccount;
    private EditText mPassword;
    private CheckBox mRemember;

    public JkxSignDoctorView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    @Override
    protected void createJkxLayout() {
        // Inflated without a parent, so the XML root's layout params are not applied to any
        // container.
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_sign_patient, null);
    }

    @Override
    protected void initJkxData() {
        initTitle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.jkx_title_right_btn:
            mEventCallBack.EventClick(3, null);
            break;
        case R.id.login_entry:
            getLoginRequest();
            break;
        default:
            break;
        }
    }

    public void getLoginRequest() {
        // Builds the login request with the fixed account "aa" rather than the text fields, and
        // sends it as event 1.
        JkxLoginAppRequest lRequest = new JkxLoginAppRequest();
        lRequest.setmAccount("aa");
        mEventCallBack.EventClick(1, lRequest);
    }

    public void setAccountAndPasswordValue(String account, String password) {
        // Both values are trimmed before display; a null argument throws NullPointerException.
        mAccount.setText(account.trim());
        mPassword.setText(password.trim());
    }

    /**
     * 标题初始化
     */
    @SuppressLint("NewApi")
    private void initTitle() {
        TextView lTop = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        lTop.setText(R.string.scan_qrcode);
        Button jkx_left_btn = (Button) mJkxView
                .findViewById(R.id.jkx_title_left_btn);
        jkx_left_btn.setVisibility(View.VISIBLE);
        jkx_left_btn.setOnClickListener(this);
    }

    /**
     * 本地数据
     * 
     * @param mResidentId
     */
    private void initData(String mResidentId) {
        if (mResidentId != null && mResidentId.equals("")) {
        }
    }

    /**
     * 记住密码
     */
    public void rememberPassword() {
        // Stores the trimmed account and password with the checkbox state, then queues them on
        // DataSaveManager under the key key_login; the saving itself happens in that manager.
        LoginData loginData = new LoginData();
        loginData.setmUserName(mAccount.getText().toString().trim());
        loginData.setmCheckRemeber(mRemember.isChecked());
        loginData.setmPassword(mPassword.getText().toString()
                .trim());

        SaveTask saveTask = new SaveTask();
        saveTask.setmTaskKey("key_login");
        saveTask.setmData(loginData);
        DataSaveManager.getInstance(mContext).addSaveTask(saveTask);
    }

}
