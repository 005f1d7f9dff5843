/*
 * Shows the special-attention patient list. The fragment builds its view model through the app's
 * JkxUiFrameManager, and the view raises events through OnEventClick, which either navigates or
 * starts network tasks with excuteNetTask. Task results come back through loadDataChild or
 * netErrorChild, which post Messages to mHandler so the view is updated in handleMessage. A
 * connectivity BroadcastReceiver, registered in onCreate and unregistered in onDestroy, tells the
 * view whether the device is on Wi-Fi. mModel is created in onCreateView, and the handler, the
 * receiver and the event paths all cast it to JkxSpecialAttentView.
 */
package com.welritro.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.welritro.client.rsp.obj.JkxSpecialAttentListResponse;
import com.welritro.client.tool.NetUtil;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSpecialAttentView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxSpecialAttentFragment extends FragmentParent{
    public static final int EVENT_BACK = 1;
    public static final int EVENT_TOAST = 2;
    public static final int EVENT_QUERY_SPECIAL = 3;
    public static final int REPEAT_LOGIN = 4;
    public static final int PATIENT_TAG_LIST_CLICK = 5;
    /**
     * Message.what codes for mHandler. The public EVENT_ constants are the event codes the view
     * passes to OnEventClick.EventClick.
     */
    private final int SUCCESS = 1;
    private final int ERROR = 2;
    /**
     * Applies task results on the thread whose looper the handler was built with. Every message,
     * whatever its code, first hides the loading popup.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case SUCCESS:
                    // A successful result is cast to the list response and its entries are pushed
                    // into the view before the view's closeView is called.
                    JkxSpecialAttentListResponse lResponse = (JkxSpecialAttentListResponse) msg.obj;
                    ((JkxSpecialAttentView)mModel).nodifyData(lResponse.getmList());
                    ((JkxSpecialAttentView)mModel).closeView();
                    break;
                case ERROR:
                    ToastUtil.showToast(getActivity(),(String)msg.obj,0);
                    break;
                // This class never sends code 9000, so it comes from another holder of mHandler,
                // such as the view given it in checkViewDraw. It makes the view issue its list
                // request again.
                case 9000:
                    ((JkxSpecialAttentView)mModel).getSpecialAttentListRequest();
                    break;
            }

        }
    };
    // Tells the view whether the device is on Wi-Fi whenever connectivity changes
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                boolean isWifi = NetUtil.isWifi(context);
                ((JkxSpecialAttentView)mModel).setWifi(isWifi);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registBroadcastReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
        // Model id 66 selects the view that JkxUiFrameManager builds, and OnEventClick is that
        // view's route back into this fragment.
        mModel = lJkxUiFrameManager.createJkxModel(66, getActivity(), new OnEventClick());
        return mModel.getJkxView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Once the activity exists, the view is handed mHandler through checkViewDraw so it can
        // post back to this fragment.
        super.onActivityCreated(savedInstanceState);
        ((JkxSpecialAttentView)mModel).checkViewDraw(mHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Both go through getActivity(), so the receiver
        // is bound to the hosting activity.
        getActivity().unregisterReceiver(mReceiver);
    }

    public void registBroadcastReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mReceiver,mFilter);
    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        // Every task id takes the default branch and is posted as SUCCESS with the response
        // attached.
        Message message = Message.obtain(mHandler);
        switch (taskId) {
            default:
                message.what = SUCCESS;
                message.obj = rspObj;
                message.sendToTarget();
        }
    }

    @Override
    protected void loadDataChild(int taskId, Object rspObj) {

    }

    @Override
    protected void cancelChild(int taskId) {

    }

    @Override
    protected void netErrorChild(int taskId, String msg) {
        // The error text is carried to the handler, which shows it as a toast.
        Message message = Message.obtain(mHandler);
        message.what = ERROR;
        message.obj = msg;
        message.sendToTarget();
    }

    class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_BACK:
                    ((JkxContentActivity)getActivity()).goToPrePage();
                    break;
                case EVENT_TOAST:
                    // EVENT_TOAST shows a fixed toast text and does nothing else.
                    ToastUtil.showToast(getActivity(),"暂无特别关注的患者",0);
                    break;
                case EVENT_QUERY_SPECIAL:
                    // The view supplies the request. The task's callback is getCallBackInstance,
                    // so its result lands in loadDataChild or netErrorChild.
                    JkxRequsetBase lRequest = (JkxRequsetBase)object;
                    MyTask lTask = TaskManager.getInstace(getActivity()).getQuerySpecialAttentTask(getCallBackInstance(),lRequest);
                    excuteNetTask(lTask,false);
                    break;
                case REPEAT_LOGIN:
                    JkxLoginAppRequest request = (JkxLoginAppRequest) object;
                    MyTask lTasks = TaskManager.getInstace(getActivity()).getLoginApp(
                            getCallBackInstance(), request);
                    excuteNetTask(lTasks, false);
                    break;
                case PATIENT_TAG_LIST_CLICK:
                    // A patient tag click passes the view's Bundle unchanged to replaceFragment
                    // with page id 77.
                    Bundle bundle = (Bundle) object;
                    ((JkxContentActivity)getActivity()).replaceFragment(77, bundle);
            }
        }

    }
}
