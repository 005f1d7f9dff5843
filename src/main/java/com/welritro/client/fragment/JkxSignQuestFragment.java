/*
 * Lists signing requests from residents, lets the user accept one, and tracks whether the device
 * is on Wi-Fi. A connectivity broadcast receiver is registered in onCreate and unregistered in
 * onDestroy. On each change it tells the view whether Wi-Fi is active. View events from
 * OnEventClick start the query, login and agree tasks. Results reaching loadDataChild are posted
 * to mHandler under their task id and errors under ERROR. handleMessage then refreshes or fills
 * the list, or shows a toast.
 */
package com.welritro.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignQuestListResponse;
import com.welritro.client.rsp.obj.JkxSpecialAttentResponse;
import com.welritro.client.rsp.obj.JkxStatusResponse;
import com.welritro.client.tool.NetUtil;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSignQuestView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxSignQuestFragment extends FragmentParent {


    /**
     * Codes the view passes to OnEventClick; they are compared only there, separately from the
     * handler's codes below.
     */
    public static final int EVENT_BACK = 1;//后退
    public static final int EVENT_TOAST = 2;//弹框
    public static final int EVENT_QUERY_SIGN_QUEST = 3;
    public static final int REPEAT_LOGIN = 4;
    public static final int EVENT_QRCode = 5;
    public static final int EVENT_ADD = 6;// 同意签约
    /**
     * Codes for mHandler: ERROR is what netErrorChild posts, while SUCCESS is accepted but does
     * nothing.
     */
    private final int SUCCESS = 1;
    private final int ERROR = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is already set because onCreate follows attachment, and mReceiver exists
        // since field initialisers run when the fragment is constructed.
        registBroadcastReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
        mModel = lJkxUiFrameManager.createJkxModel(85, getActivity(), new OnEventClick());
        return mModel.getJkxView();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxSignQuestView) mModel).checkViewDraw(mHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must stay paired with the registration in onCreate; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(mReceiver);
    }

    class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_BACK://后退事件
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                case EVENT_TOAST://提示弹框
                    ToastUtil.showToast(getActivity(), "暂无签约请求", Toast.LENGTH_SHORT);
                    break;
                case EVENT_QUERY_SIGN_QUEST://查询签约请求
                    // The view supplies the request; the query runs with this fragment's callback,
                    // and a successful reply comes back to mHandler under its task id.
                    JkxRequsetBase lRequest = (JkxRequsetBase) object;
                    MyTask lTask = TaskManager.getInstace(getActivity()).getQuerySignQuestTask(getCallBackInstance(), lRequest);
                    excuteNetTask(lTask, false);
                    break;
                case EVENT_QRCode:
                    ((JkxContentActivity) getActivity()).replaceFragment(84,null);
                    break;
                case REPEAT_LOGIN:
                    // object must be a JkxLoginAppRequest built by the view; the login task runs
                    // like the others, without any special handling in mHandler.
                    JkxLoginAppRequest request = (JkxLoginAppRequest) object;
                    MyTask lTasks = TaskManager.getInstace(getActivity()).getLoginApp(getCallBackInstance(), request);
                    excuteNetTask(lTasks, false);
                    break;
                case EVENT_ADD:
                    // The chosen entry itself is sent as the agree request after its STATE is set
                    // to "1", so the view's object is changed in place.
                    JkxSpecialAttentResponse lRequestAg = (JkxSpecialAttentResponse) object;
                    lRequestAg.setSTATE("1");
                    MyTask lTaskAg = TaskManager.getInstace(getActivity()).getAgreeQuestTask(getCallBackInstance(), lRequestAg);
                    excuteNetTask(lTaskAg, false);
                    break;
                default:
                    break;
            }
        }
    }

    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                // Task 185 carries a status result: only RESULT "1" refreshes the list and shows
                // the signing confirmation, and any other result is silent.
                case 185:
                    JkxStatusResponse lstatus = (JkxStatusResponse) msg.obj;
                    if(lstatus.getRESULT().equals("1")){
                        ((JkxSignQuestView) mModel).onRefresh();
                        ToastUtil.showToast(getActivity(), "审核通过，您已和居民成功签约", Toast.LENGTH_SHORT);
                    }
                    break;
                // Task 184 carries the request list; its entries go to the view, and then
                // closeView is called.
                case 184:
                    JkxSignQuestListResponse lResponse = (JkxSignQuestListResponse) msg.obj;
                    ((JkxSignQuestView) mModel).nodifyData(lResponse.getmList());
                    ((JkxSignQuestView) mModel).closeView();
                    break;
                case SUCCESS:
                    break;
                case ERROR:
                    ToastUtil.showToast(getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                    break;
                // 9000 is not posted by this fragment's callbacks; it makes the view call
                // getSpecialAttentListRequest.
                case 9000:
                    ((JkxSignQuestView) mModel).getSpecialAttentListRequest();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void netErrorChild(int taskId, String msg) {
        // Every failure uses ERROR regardless of task id, carrying the text shown in the toast.
        Message message = Message.obtain(mHandler);
        message.what = ERROR;
        message.obj = msg;
        message.sendToTarget();
    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        Message message = Message.obtain(mHandler);
        // Forwarding the task id lets the handler tell the list reply (184) from the status reply
        // (185).
        message.what = taskId;
        message.obj = rspObj;
        message.sendToTarget();
    }

    /**
     * Empty: responses delivered as a plain Object are dropped.
     */
    @Override
    protected void loadDataChild(int taskId, Object rspObj) {

    }

    @Override
    protected void cancelChild(int taskId) {

    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {//网络监听广播
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the connectivity action updates the view; the Wi-Fi flag is recomputed through
            // NetUtil on each such broadcast.
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                boolean isWifi = NetUtil.isWifi(context);
                ((JkxSignQuestView) mModel).setWifi(isWifi);

            }
        }
    };

    /**
     * 注册网络监听接消息
     */
    public void registBroadcastReceiver(){
        // The filter admits only the connectivity change action; registration needs an attached
        // activity, so this must not run before onAttach.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(mReceiver, mFilter);
    }
}
