/*
 * Hosts the follow-up visit screen built from UI model 117 and turns its events into actions.
 * These are going back, a contacts network query, opening fragment 118 or 123 with the view's
 * Bundle, calling a resident's mobile number, or starting ChatActivity. Network results and errors
 * are posted to a weak handler from HandlerFactory. Its listener hides the loading popup, then
 * toasts error text or, on message 9000, has the view reload from the database. The handler is
 * created in an instance initializer and handed to the view in onActivityCreated through
 * checkViewDraw.
 */
package com.welritro.client.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.chat.ChatActivity;
import com.welritro.client.greenDB.Table.Resident;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxContactRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxFollowVisitView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxFollowVisitFragment extends FragmentParent {
    public static final int EVENT_BACK = 1;
    /**
     * 通讯录
     */
    public static final int EVENT_CONTACT = 2;

    /**
     * 开始访视
     */
    public static final int EVENT_BIGIN_VISIT = 3;

    /**
     * 历史记录
     */
    public static final int EVENT_HISTORY_RECORD = 4;

    /**
     * 打电话
     */
    public static final int EVENT_CALL = 5;

    /**
     * 发信息
     */
    public static final int EVENT_SEND_MESSAGE = 6;

    /**
     * ERROR_DATA shares the listener's what values with the task ids that loadDataChild posts as
     * what.
     */
    private final int ERROR_DATA = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) (getActivity()
                .getApplication())).getJkxUiFrameManager();
        // The listener below casts mModel to JkxFollowVisitView, so model 117 has to produce that
        // type.
        mModel = lJkxUiFrameManager.createJkxModel(
                117, getActivity(), new EventCallBack());

        return mModel.getJkxView();
    }

    class EventCallBack implements JkxEventCallBack {
        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_BACK:
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                case EVENT_CONTACT:
                    JkxContactRequest lRequest = (JkxContactRequest) object;
                    MyTask lTaskContact = TaskManager.getInstace(getActivity())
                            .queryContacts(getCallBackInstance(), lRequest);
                    excuteNetTask(lTaskContact, false);
                    break;
                case EVENT_BIGIN_VISIT:
                    Bundle bundle = (Bundle) object;
                    ((JkxContentActivity) getActivity()).replaceFragment(
                            118, bundle);
                    break;
                case EVENT_HISTORY_RECORD:
                    Bundle bundles = (Bundle) object;
                    ((JkxContentActivity) getActivity()).replaceFragment(
                            123, bundles);
                    break;
                case EVENT_CALL:
                    Resident resident = (Resident) object;
                    // A null or empty mobile number shows a toast instead. ACTION_CALL places the
                    // call directly, which Android permits only with the call-phone permission.
                    if (resident.getResidentMobile() != null && resident.getResidentMobile().length() > 0) {
                        Intent intent = new Intent("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:" + resident.getResidentMobile()));
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "电话号码为空!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case EVENT_SEND_MESSAGE:
                    // The view's Bundle supplies R_ID and userName, which are forwarded to
                    // ChatActivity as the extras userId and userName.
                    Bundle messageBundle = (Bundle) object;
                    Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                    chatIntent.putExtra("userId", messageBundle.getString("R_ID"));
                    chatIntent.putExtra("userName", messageBundle.getString("userName"));
                    startActivity(chatIntent);
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The view receives the weak handler here. Code 9000 is not posted anywhere in this class,
        // and this call is the only place the handler is handed out.
        super.onActivityCreated(savedInstanceState);
        ((JkxFollowVisitView) mModel).checkViewDraw(mHandler);
    }

    /**
     * Adds nothing beyond the base behaviour when the fragment is shown or hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * 数据返回
     */
    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        // Results carry their task id as what. The listener matches only ERROR_DATA and 9000, so
        // for any other id it only hides the loading popup.
        Message message = Message.obtain(mHandler);
        message.what = taskId;
        message.obj = rspObj;
        message.sendToTarget();
    }

    /**
     * 错误数据处理
     */
    @Override
    protected void netErrorChild(int taskId, String msg) {
        Message message = Message.obtain(mHandler);
        message.what = ERROR_DATA;
        message.obj = msg;
        message.sendToTarget();
    }

    @Override
    protected void loadDataChild(int taskId, Object rspObj) {
    }

    @Override
    protected void cancelChild(int taskId) {
    }

    HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {

        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, including 9000, so a database reload also ends the loading
            // popup.
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case ERROR_DATA:
                    Toast.makeText(getActivity(), (String) (msg.obj), Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 9000:
                    ((JkxFollowVisitView) mModel).getDataFromDatabase();
                    break;
            }
        }
    };

    HandlerFactory.WeakHandler mHandler;

    {
        // Field initializers and instance initializer blocks run in source order, so listener is
        // already assigned here; moving this block above the listener field would pass null.
        mHandler = HandlerFactory.buildWeakHandler(this, listener);
    }
}
