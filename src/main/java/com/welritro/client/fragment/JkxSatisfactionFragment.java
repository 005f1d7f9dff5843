/*
 * Shows the satisfaction list. onCreateView builds model 15, and onActivityCreated hands mHandler
 * to the view through checkViewDraw. The view then raises events that start query or re-login
 * network tasks. Results come back through loadDataChild and are posted to mHandler on its thread.
 * mHandler hides the loading popup, feeds the list to the view and closes its loading state; a
 * message with code 9000 makes the view request the list again.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSatisfactionResponseList;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSatisfactionView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxSatisfactionFragment extends FragmentParent {

    /**
     * Event codes raised by the view. REPEAT_LOGIN expects a JkxLoginAppRequest as the event
     * object, EVENT_SATISFACTION any JkxRequsetBase.
     */
    public final static int EVENT_BACK = 1;
    public final static int EVENT_SATISFACTION = 2;
    public final static int REPEAT_LOGIN = 3;
    /**
     * Handler message codes. They share numbers with the event codes but are only read by
     * mHandler, so the two sets never meet.
     */
    private final int UPDATE_DATA = 1;
    private final int ERROR_DATA = 2;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToolUtil.hidePopLoading();
            // ERROR_DATA has no case of its own and reaches default, so a failure posted by
            // netErrorChild only hides the loading popup.
            switch (msg.what) {
                // loadDataChild posts every success as UPDATE_DATA whatever the task, so the
                // object is always read here as a JkxSatisfactionResponseList.
                case UPDATE_DATA:
                    JkxSatisfactionResponseList lResponses = (JkxSatisfactionResponseList) msg.obj;
                    ((JkxSatisfactionView) mModel).nodifyData(lResponses);
                    ((JkxSatisfactionView) mModel).closeView();
                    break;
                // Code 9000 lets any holder of mHandler, such as the view that received it in
                // checkViewDraw, trigger a fresh list request.
                case 9000:
                    ((JkxSatisfactionView) mModel).getSatisfactionList();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
                .getApplication()).getJkxUiFrameManager();
        mModel = lJkxUiFrameManager.createJkxModel(
                15, getActivity(),
                new OnEventClick());
        return mModel.getJkxView();
    }

    /**
     * checkViewDraw needs mModel, which onCreateView has already built by the time this lifecycle
     * step runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxSatisfactionView) mModel).checkViewDraw(mHandler);
    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        Message message = Message.obtain(mHandler);
        message.what = UPDATE_DATA;
        message.obj = rspObj;
        message.sendToTarget();
    }

    @Override
    protected void netErrorChild(int taskId, String msg) {
        Message message = Message.obtain(mHandler);
        message.what = ERROR_DATA;
        message.obj = msg;
        message.sendToTarget();

    }

    @SuppressWarnings("unused")
    @Override
    protected void cancelChild(int taskId) {
    }

    @SuppressWarnings("unused")
    @Override
    protected void loadDataChild(int taskId, Object rspObj) {
    }

    class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object obj) {

            MyTask lTaskContact;
            JkxRequsetBase lRequest = null;
            switch (event) {
                case EVENT_BACK:
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                case EVENT_SATISFACTION:
                    // The request built by the view is sent unchanged; its type is only checked as
                    // far as JkxRequsetBase.
                    lRequest = (JkxRequsetBase) obj;
                    lTaskContact = TaskManager.getInstace(getActivity())
                            .querySatisfaction(getCallBackInstance(), lRequest);
                    excuteNetTask(lTaskContact, false);
                    break;
                // The login task uses the same callback instance, so its response also comes back
                // through loadDataChild.
                case REPEAT_LOGIN:
                    JkxLoginAppRequest request = (JkxLoginAppRequest) obj;
                    MyTask lTasks = TaskManager.getInstace(getActivity())
                            .getLoginApp(getCallBackInstance(), request);
                    excuteNetTask(lTasks, false);
                    break;
                default:
                    break;
            }

        }

    }

}
