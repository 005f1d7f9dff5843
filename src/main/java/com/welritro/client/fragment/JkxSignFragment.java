/*
 * Queries signing information and shows the result list in a view built by the UI frame manager. A
 * query click hands over a JkxQuerySignRequest, which is submitted through TaskManager. The reply
 * comes back through loadDataChild and is posted to mHandler as UPDATE_DATA. Its list is pushed
 * into the JkxSignView before the view is closed, while failures come through netErrorChild as
 * ERROR_DATA and are shown as a toast.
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
import com.welritro.client.rqt.obj.JkxQuerySignRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignInfoResponseList;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSignView;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 *
 * Description: 签约信息查询
 *
 */
public class JkxSignFragment extends FragmentParent {

    /**
     * 返回
     */

    public static final int EVENT_BACK = 1;
    public static final int EVENT_QUERY = 2;

    /**
     * No case in OnEventClick handles this code, so it does nothing here.
     */
    public static final int EVENT_QUERY_ANIM = 3;

    /**
     * 网络请求返回更新数据
     */
    private final int UPDATE_DATA = 1;

    private final int ERROR_DATA = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
                .getApplication()).getJkxUiFrameManager();
        // The handler casts this model to JkxSignView, so this id must yield that view type.
        mModel = lJkxUiFrameManager.createJkxModel(
                75, this.getActivity(),
                new OnEventClick());

        return mModel.getJkxView();
    }

    class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_BACK:
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;

                case EVENT_QUERY:

                    // object must be a JkxQuerySignRequest built by the view, or the cast throws.
                    JkxQuerySignRequest lRequest = (JkxQuerySignRequest) object;
                    lRequest.getmAction();

                    MyTask lTask = TaskManager.getInstace(getActivity())
                            .getSignInfo(getCallBackInstance(), lRequest);

                    excuteNetTask(lTask, false);

                    break;
            }
        }
    }


    /**
     * Runs on the looper of the thread that constructs the fragment and hides the loading popup
     * before handling either code.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            ToolUtil.hidePopLoading();

            switch (msg.what) {

                case UPDATE_DATA:


                    // The response must be a JkxSignInfoResponseList. Its list goes to the view
                    // first, and closeView is called after.
                    JkxSignInfoResponseList lResponse = (JkxSignInfoResponseList) msg.obj;

                    ((JkxSignView) mModel).nodifyData(lResponse.getmList());
                    ((JkxSignView) mModel).closeView();
                    break;

                case ERROR_DATA:
                    ToastUtil.showToast(getActivity(), (String) msg.obj, 0);
                    break;

            }
        }
    };

    @Override
    protected void loadDataChild(int taskId, Object rspObj) {

    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        Message message = Message.obtain(mHandler);
        // taskId is ignored: every response through this overload is posted as UPDATE_DATA.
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

    /**
     * Cancelling posts no message, so mHandler does not run and the loading popup is not hidden
     * here.
     */
    @Override
    protected void cancelChild(int taskId) {

    }
}
