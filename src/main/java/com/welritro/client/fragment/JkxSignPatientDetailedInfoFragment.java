/*
 * Shows a signed patient's detailed information and routes the user from it to chat, tags, health
 * records, electronic archives and opened service packages. The view model receives mHandler plus
 * the bundles from both the fragment arguments and the host activity's intent. Its OnEventClick
 * events either start the resident-info query or switch to another fragment through
 * JkxContentActivity. Successful responses are posted to mHandler as UPDATE_DATA and errors as
 * ERROR_DATA, and handleMessage pushes the data or a toast to the view. On destroy, two shared
 * static fields in EventAction are cleared.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.chat.ChatActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxResidentInfoRequest;
import com.welritro.client.rsp.obj.JkxResidentInfoResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSignPatientDetailedInfoView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxSignPatientDetailedInfoFragment extends FragmentParent {

    /**
     * Codes the view passes to OnEventClick; they share values with UPDATE_DATA and ERROR_DATA,
     * but the two sets are compared in separate switches.
     */
    public static final int EVENT_BACK = 1;//后退
    public static final int EVENT_RESIDENT_INFO = 2;//查询个人详细信息
    public static final int EVENT_CHAT = 3;//聊天
    public static final int EVENT_TAG = 4;
    public static final int EVENT_HEALTH_RECORD = 5;//健康记录
    public static final int EVENT_HEALTH_ARCHIVES = 6;//电子档案
    public static final int EVENT_ALREADY_OPEN_SERVICE_BAG = 7;//已开服务包

    /**
     * Intent bundle captured in onAttach; it stays null when the activity supplies none.
     */
    private Bundle mBundle;
    private final int UPDATE_DATA = 1;

    private final int ERROR_DATA = 2;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a JkxContentActivity, otherwise attaching throws
        // ClassCastException.
        mBundle = ((JkxContentActivity) activity).getIntentBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
        mModel =  lJkxUiFrameManager.createJkxModel(77,getActivity(),new OnEventClick());
        return mModel.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxSignPatientDetailedInfoView)mModel).checkViewDraw(mHandler);
        Bundle mFragmentBundle = getArguments();
        if(mFragmentBundle!=null){
            ((JkxSignPatientDetailedInfoView) mModel).setBundle(mFragmentBundle);

        }
        if (mBundle != null) {
            ((JkxSignPatientDetailedInfoView) mModel).setBundle(mBundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventAction fields are static and shared, so without this they would keep this patient's
        // data after the fragment is gone.
        EventAction.PATIENT_LAB_DATA = null;
        EventAction.FORWARD_PATIENT_DATA = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // initLab runs on both hiding and showing, since hidden is never checked.
        super.onHiddenChanged(hidden);
        ((JkxSignPatientDetailedInfoView) mModel).initLab();
    }

    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Dismisses the loading popup for every message before dispatching.
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case UPDATE_DATA:
                    // Every successful response arrives here, since loadDataChild ignores taskId,
                    // and it is read as a JkxResidentInfoResponse.
                    JkxResidentInfoResponse lResponse = (JkxResidentInfoResponse)msg.obj;
                    ((JkxSignPatientDetailedInfoView) mModel).nodifyData(lResponse);
                    break;
                case ERROR_DATA:
                    ToastUtil.showToast(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
                    break;
                // 9000 is not posted by this fragment's callbacks; it makes the view call
                // getPatientInfo.
                case 9000:
                    ((JkxSignPatientDetailedInfoView) mModel).getPatientInfo();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void netErrorChild(int taskId, String msg) {
        // Pooled message targeted at mHandler; the error text goes in obj for the toast, whatever
        // the task id.
        Message message = Message.obtain(mHandler);
        message.what = ERROR_DATA;
        message.obj = msg;
        message.sendToTarget();
    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        Message message = Message.obtain(mHandler);
        message.what = UPDATE_DATA;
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

    class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {

            switch (event) {
                case EVENT_BACK://后退事件
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                case EVENT_TAG://标签
                    ((JkxContentActivity) getActivity()).replaceFragment(82, null);
                    break;
                case EVENT_RESIDENT_INFO:
                    // The request is built by the view; the query runs with this fragment's
                    // callback, and a successful result reaching loadDataChild is shown through
                    // UPDATE_DATA.
                    JkxResidentInfoRequest lRequest = (JkxResidentInfoRequest) object;
                    MyTask lTask = TaskManager.getInstace(getActivity()).queryResidentInfo(getCallBackInstance(),lRequest);
                    excuteNetTask(lTask, false);
                    break;
                case EVENT_CHAT:
                    // object must be a Bundle; its "R_ID" and "userName" strings become the
                    // "userId" and "userName" extras for ChatActivity, and a missing key yields a
                    // null extra.
                    Bundle bundle = (Bundle) object;
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId",bundle.getString("R_ID"));
                    intent.putExtra("userName",bundle.getString("userName"));

                    startActivity(intent);
                    break;
                // The health record, archives and service package cases each forward the view's
                // Bundle unchanged to the fragment with the given id.
                case EVENT_HEALTH_RECORD:
                    ((JkxContentActivity) getActivity()).replaceFragment(86, (Bundle)object);
                    break;
                case EVENT_HEALTH_ARCHIVES:
                    ((JkxContentActivity) getActivity()).replaceFragment(90, (Bundle)object);
                    break;
                case EVENT_ALREADY_OPEN_SERVICE_BAG:
                    Bundle Servicebundle = (Bundle) object;
                    ((JkxContentActivity) getActivity()).replaceFragment(127,Servicebundle);
                    break;
                default:
                    break;
            }

        }
    }
}
