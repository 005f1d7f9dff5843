/*
 * Hosts the family doctor home view and performs the app login it asks for. When the view raises
 * EVENT_LOGIN_ENTRY with a JkxLoginAppRequest, a login task is submitted. Its response reaches
 * mHandler with the task id as message code, and code 104 copies the response's session id into
 * the user info held by JkxApp. Network failures arrive as NET_ERROR and are shown as a toast.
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
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rsp.obj.JkxLoginAppResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 *
 * Description: 签约家庭医生首页
 *
 */
@SuppressLint("HandlerLeak")
public class JkxSignDoctorFragment extends FragmentParent {
    /**
     * 登录
     */
    public static final int EVENT_LOGIN_ENTRY = 1;


    /**
     * 网络失败
     */
    private final int NET_ERROR = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
        mModel = lJkxUiFrameManager.createJkxModel(76, this.getActivity(), new EventCallBack());

        return mModel.getJkxView();
    }


    public JkxSignDoctorFragment() {

    }

    class EventCallBack implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                // object must be a JkxLoginAppRequest. Other event codes are ignored because the
                // switch has only this case.
                case EVENT_LOGIN_ENTRY:
                    JkxLoginAppRequest request = (JkxLoginAppRequest) object;
                    MyTask lTask = TaskManager.getInstace(getActivity()).getLoginApp(getCallBackInstance(), request);
                    excuteNetTask(lTask, false);
                    break;
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Both task callbacks post
     * here, and the loading popup is hidden before any code is checked.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            ToolUtil.hidePopLoading();
            switch (msg.what) {
                // 登录返回，保存会话
                case 104:

                    JkxLoginAppResponse loginAppResponse = (JkxLoginAppResponse) msg.obj;

                    JkxApp lApp = (JkxApp) getActivity().getApplication();
                    JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
                    // Writes straight into the shared JkxUserInfo instance, so other code reading
                    // the app's user info sees the new session id. The rest of the login response
                    // is not kept.
                    lAppInfo.SESSION_ID = loginAppResponse.getmSessionId();

                    break;
                case NET_ERROR:
                    ToastUtil.showToast(getActivity(), (String) msg.obj, 0);
                    break;
            }
        }
    };

    /**
     * Object-typed results are ignored; only the JkxResponseBase overload posts to the handler.
     */
    @Override
    protected void loadDataChild(int taskId, Object rspObj) {
    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        Message message = Message.obtain(mHandler);
        // what is the task id, which lets case 104 pick out the login reply. NET_ERROR is 500, so
        // it stays distinct from that code.
        message.what = taskId;
        message.obj = rspObj;
        message.sendToTarget();
    }


    @Override
    protected void netErrorChild(int taskId, String msg) {
        Message message = Message.obtain(mHandler);
        message.what = NET_ERROR;
        message.obj = msg;
        message.sendToTarget();

    }

    @Override
    protected void cancelChild(int taskId) {

    }

}
