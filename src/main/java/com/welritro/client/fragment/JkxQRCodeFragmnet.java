/*
 * Shows the signed-in doctor's QR code page and runs a periodic countdown. After the view exists,
 * onActivityCreated passes the doctor id and user info to the view, then starts a Timer. The timer
 * posts a COUNTDOWN message to mHandler every three seconds. onDestroyView cancels the timer and
 * clears queued COUNTDOWN messages, so no ticks outlive the view. Network results come back
 * through loadDataChild and netErrorChild, also posted to mHandler.
 */
package com.welritro.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxQRCodeView;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The anonymous Handler subclass keeps a reference to the fragment; lint's warning about that is
 * silenced here.
 */
@SuppressLint("HandlerLeak")
public class JkxQRCodeFragmnet extends FragmentParent {
    /**
     * 返回
     */
    public static final int EVENT_BACK = 1;
    /**
     * Event codes after EVENT_BACK are 2 and 3; EventCallBack handles only EVENT_BACK.
     */
    public static final int EVENT_FIND_SUBMIT = EVENT_BACK + 1;
    public static final int EVENT_SIGNED_LIST = EVENT_FIND_SUBMIT + 1;

    private final int ERROR = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        JkxApp lApp = (JkxApp) getActivity().getApplication();
        // mModel was built in onCreateView, which runs first, so the cast to JkxQRCodeView is
        // valid here.
        JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
        ((JkxQRCodeView) mModel).initData(lAppInfo.DOCTOR_ID, lAppInfo);
        countDown();
    }

    private Timer mTimer;

    @Override
    public void onDestroyView() {
        // The timer is cancelled and cleared before the view goes away, so its thread stops
        // posting.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Removes ticks that were queued but not yet handled when the timer stopped.
        mHandler.removeMessages(COUNTDOWN);
        super.onDestroyView();
    }

    public void countDown() {
        // Resets to 120 each start, overriding the field's initial 10.
        timeLong = 120;

        mTimer = new Timer();
        // The first tick fires after 1 second, then every 3 seconds: arg1 is 120 at 1 s, 119 at 4
        // s and 118 at 7 s, since the post-decrement sends the old value.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so each tick is handed to mHandler and
                // handled on its thread.
                Message message = Message.obtain(mHandler);
                message.what = COUNTDOWN;
                message.arg1 = timeLong--;
                message.sendToTarget();
            }
        }, 1000, 3000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
                .getApplication()).getJkxUiFrameManager();
        mModel = lJkxUiFrameManager.createJkxModel(
                84, getActivity(), new EventCallBack());
        return mModel.getJkxView();
    }

    /**
     * 页面点击事件回调类
     */
    class EventCallBack implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_BACK:
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                default:
                    break;
            }
        }

    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Every message, including each COUNTDOWN tick, hides the loading popup; only ERROR
            // has its own branch.
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case ERROR:
                    ToastUtil.showToast(getActivity(), (String) msg.obj,
                            0);
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Tick message code, used by countDown and removed in onDestroyView.
     */
    private final int COUNTDOWN = 3;
    private int timeLong = 10;

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        Message message = Message.obtain(mHandler);
        // The message code is the task id itself, while netErrorChild always uses ERROR.
        message.what = taskId;
        message.obj = rspObj;
        message.sendToTarget();
    }

    @Override
    protected void netErrorChild(int taskId, String msg) {
        Message message = Message.obtain(mHandler);
        message.what = ERROR;
        message.obj = msg;
        message.sendToTarget();
    }

    @Override
    protected void cancelChild(int taskId) {

    }

    /**
     * Object responses are dropped; only the JkxResponseBase overload posts.
     */
    @Override
    protected void loadDataChild(int taskId, Object rspObj) {

    }

}
