/*
 * Base activity for the client screens. It copies the JkxUserInfo fields held by the application
 * into the saved-state Bundle. When an activity is recreated from that Bundle, it writes them
 * back, so the doctor profile and SESSION_ID are restored when a killed process is rebuilt. It
 * also pushes each activity onto EaseUI when it resumes and pops it when it stops.
 */
package com.welritro.client.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.chat.EaseUI;

/**
 *  项目客户端基类
 */
public class JkxParentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       //强制回收中间某一视图Activity被回收，全局变量没有保存更新 常量提示当前Activity被回收
        if(savedInstanceState != null){
            // "Home" is written only by onSaveInstanceState below. A Bundle without it reads as
            // false and leaves the user info untouched.
            boolean isResume = savedInstanceState.getBoolean("Home",false);
            if(isResume){
                //程序被杀死 恢复数据
                JkxApp app = (JkxApp)getApplication();
                JkxUserInfo lUser = app.getJkxUserInfo();
                // Each field is read with the same key it was saved under; a key absent from the
                // Bundle yields null.
                lUser.SIGNEDNUM = savedInstanceState.getString("SIGNEDNUM");
                lUser.DOCTOR_ID = savedInstanceState.getString("DOCTOR_ID");
                lUser.DOCTOR_NAME = savedInstanceState.getString("DOCTOR_NAME");
                lUser.DOCTOR_IMG = savedInstanceState.getString("DOCTOR_IMG");
                lUser.DOCTOR_JOBTITLE = savedInstanceState.getString("DOCTOR_JOBTITLE");
                lUser.DOCTOR_PRACTICE_NUMBER = savedInstanceState.getString("DOCTOR_PRACTICE_NUMBER");
                lUser.BASEAGENCY_NAME = savedInstanceState.getString("BASEAGENCY_NAME");
                lUser.DOCTOR_BEGOODAT = savedInstanceState.getString("DOCTOR_BEGOODAT");
                lUser.DOCTOR_BRIEF = savedInstanceState.getString("DOCTOR_BRIEF");
                lUser.DOCTRO_SFCODE = savedInstanceState.getString("DOCTRO_SFCODE");
                lUser.DOCTOR_MOBILE = savedInstanceState.getString("DOCTOR_MOBILE");
                lUser.SATISFACTION = savedInstanceState.getString("SATISFACTION");
                lUser.SESSION_ID = savedInstanceState.getString("SESSION_ID");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is stored alongside the fields so that onCreate can tell this Bundle came from
        // here.
        outState.putBoolean("Home", true);
        // 主动保存用户数据
        JkxApp app = (JkxApp)getApplication();
        JkxUserInfo lUser = app.getJkxUserInfo();
        // The keys written here must match the reads in onCreate, spelling included, as with
        // DOCTRO_SFCODE. A new JkxUserInfo field needs both a write and a read.
        outState.putString("SIGNEDNUM", lUser.SIGNEDNUM);
        outState.putString("DOCTOR_ID", lUser.DOCTOR_ID);
        outState.putString("DOCTOR_NAME", lUser.DOCTOR_NAME);
        outState.putString("DOCTOR_IMG", lUser.DOCTOR_IMG);
        outState.putString("DOCTOR_JOBTITLE", lUser.DOCTOR_JOBTITLE);
        outState.putString("DOCTOR_PRACTICE_NUMBER", lUser.DOCTOR_PRACTICE_NUMBER);
        outState.putString("BASEAGENCY_NAME", lUser.BASEAGENCY_NAME);
        outState.putString("DOCTOR_BEGOODAT", lUser.DOCTOR_BEGOODAT);
        outState.putString("DOCTOR_BRIEF", lUser.DOCTOR_BRIEF);
        outState.putString("DOCTRO_SFCODE",lUser.DOCTRO_SFCODE);
        outState.putString("DOCTOR_MOBILE",lUser.DOCTOR_MOBILE);
        outState.putString("SATISFACTION",lUser.SATISFACTION);
        outState.putString("SESSION_ID",lUser.SESSION_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pushActivity here and popActivity in onStop bracket the visible period. An activity that
        // is paused but not yet stopped stays pushed.
        EaseUI.getInstance().pushActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EaseUI.getInstance().popActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
