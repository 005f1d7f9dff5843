/*
 * Runs the password-recovery screen built from UI model 4 inside a JkxLoginRegistActivity. View
 * events start network tasks that submit the recovery, request a verification code or check a
 * code. Each result is posted to mHandler with its task id as what, and every error is posted as
 * ERROR. Requesting a code also starts a Timer that posts a COUNTDOWN message every second, and
 * the handler writes it onto the code button until it reaches zero. The login event stores the
 * view's map in the static EventAction.BACK_CACHE_DATA and then returns to the previous page.
 */
package com.welritro.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxLoginRegistActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxFindPasswordRequest;
import com.welritro.client.rqt.obj.JkxValidateCodeAppRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxStatusResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxFindPasswordView;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Silences the lint warning about the anonymous inner Handler declared below.
 */
@SuppressLint("HandlerLeak")
public class JkxFindPasswordFragmnet extends FragmentParent {

    public static final int EVENT_BACK = 1;

    public static final int EVENT_FIND_SUBMIT = 2;

    public static final int EVENT_FIND_VCODE = 3;

    public static final int EVENT_FIND_LOGIN = 4;
    public static final int ENVENT_NEXT = 5;

    /**
     * ERROR and COUNTDOWN share mHandler's what values with the raw task ids 106, 107 and 177, so
     * they must stay distinct from every task id this fragment receives.
     */
    private final int ERROR = 1;

    /**
     * 用来计时的timer
     */
    private Timer mTimer;

    private final int COUNTDOWN = 2;

    /**
     * The starting 10 is never shown: countDown sets 120 before the first timer tick reads it.
     */
    private int timeLong = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) (getActivity()
                .getApplication())).getJkxUiFrameManager();
        mModel = lJkxUiFrameManager.createJkxModel(4, getActivity(),
                new EventCallBack());
        return mModel.getJkxView();
    }

    class EventCallBack implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_BACK:
                    ((JkxLoginRegistActivity) getActivity()).goToPrePage();
                    break;
                case EVENT_FIND_SUBMIT: {
                    JkxFindPasswordRequest lRequest = (JkxFindPasswordRequest) object;
                    MyTask lTask = TaskManager.getInstace(getActivity())
                            .getFindPasswordApp(getCallBackInstance(), lRequest);
                    excuteNetTask(lTask, false);
                    break;
                }
                case EVENT_FIND_VCODE: {
                    // The countdown starts before the request is sent, so the button counts down
                    // even if the request later fails.
                    countDown();
                    JkxValidateCodeAppRequest lValidateCodeRequest = (JkxValidateCodeAppRequest) object;
                    MyTask lValidateCodeTask = TaskManager.getInstace(getActivity())
                            .getValidateCodeApp(getCallBackInstance(), lValidateCodeRequest);
                    excuteNetTask(lValidateCodeTask, false);
                    break;
                }
                case EVENT_FIND_LOGIN: {
                    EventAction.BACK_CACHE_DATA=null;
                    // object must be a HashMap<String, Object>; it is stored in the static
                    // EventAction field before the activity goes back.
                    EventAction.BACK_CACHE_DATA=(HashMap<String, Object>) object;
                    ((JkxLoginRegistActivity) getActivity()).goToPrePage();
                    break;
                }
                case ENVENT_NEXT: {
                    JkxValidateCodeAppRequest lValidateCode = (JkxValidateCodeAppRequest) object;
                    MyTask lValidateTask = TaskManager.getInstace(getActivity())
                            .getValidateCode(getCallBackInstance(), lValidateCode);
                    excuteNetTask(lValidateTask, false);
                    break;
                }
            }
        }
    }

    //数据返回
    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        // Results are posted with the task id itself as what, so the handler switches directly on
        // ids such as 107.
        Message message = Message.obtain(mHandler);
        message.what = taskId;
        message.obj = rspObj;
        message.sendToTarget();
    }

    //处理错误信息
    @Override
    protected void netErrorChild(int taskId, String msg) {
        // Every error, whatever its task, becomes a single ERROR message carrying the text to
        // toast.
        Message message = Message.obtain(mHandler);
        message.what = ERROR;
        message.obj = msg;
        message.sendToTarget();
    }

    @Override
    protected void loadDataChild(int taskId, Object rspObj) {

    }

    @Override
    protected void cancelChild(int taskId) {

    }

    /**
     * 接收返回信息
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ERROR:
                    ToolUtil.hidePopLoading();
                    ToastUtil.showToast(getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                    break;
                case 107:
                    ToolUtil.hidePopLoading();
                    JkxStatusResponse lRespones = (JkxStatusResponse) msg.obj;
                    // A null response only hides the loading popup; a RESULT of "1" calls
                    // setMainGone, and anything else shows a retry toast.
                    if (lRespones != null) {
                        if (lRespones.getRESULT().equals("1")) {
                            ((JkxFindPasswordView) mModel).setMainGone();
                        } else {
                            ToastUtil.showToast(getActivity(), "找回密码失败，请重新找回", Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                // Task 106 only clears the loading popup and leaves the view unchanged.
                case 106:
                    ToolUtil.hidePopLoading();
                    break;
                // Countdown ticks leave the loading popup alone. The ticks carry 120, 119 and so
                // on down to 0. At 0 the label is reset to the resend text and made clickable
                // again, about 121 seconds after the request.
                case COUNTDOWN:
                    ((JkxFindPasswordView) mModel).setValidateCodeText(String.valueOf(msg.arg1));
                    if (msg.arg1 == 0 && mTimer != null) {
                        mTimer.cancel();
                        ((JkxFindPasswordView) mModel).setValidateCodeText("重新获取");
                        ((JkxFindPasswordView) mModel).setValidateCodeClickable(true);
                    }
                    break;
                case 177:
                    ToolUtil.hidePopLoading();
                    ((JkxFindPasswordView)mModel).initView();
                    break;
            }
        }
    };

    // 倒数
    public void countDown() {
        // Each call resets the counter to 120 and starts a new Timer. Its task runs on the Timer's
        // own thread, first after 1 second and then every second. The value reaches the UI only
        // through mHandler.
        timeLong = 120;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain(mHandler);
                message.what = COUNTDOWN;
                // Post-decrement sends the current value and then lowers it, so the first tick
                // carries 120.
                message.arg1 = timeLong--;
                message.sendToTarget();
            }
        }, 1000, 1000);
    }

}
