/*
 * Lists system messages and opens the page that fits a tapped message. The view model from
 * JkxUiFrameManager raises events through OnEventClick. List queries, re-login and per-message
 * detail lookups run as network tasks, and their results reach loadDataChild, which posts them to
 * mHandler with the task id as the message code. handleMessage then does one of three things: it
 * refreshes the list, stores a new session id and queries again, or wraps a detail response in a
 * Bundle and replaces the current fragment with the matching page. Errors arrive through
 * netErrorChild as ERROR_DATA, where one exact error text starts the view's re-login path instead
 * of a toast.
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
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rqt.obj.JkxQueryBloodDetailByMsgIDRequest;
import com.welritro.client.rqt.obj.JkxSystemMessageRequest;
import com.welritro.client.rsp.obj.JkxBloodPressureStatisticResponse;
import com.welritro.client.rsp.obj.JkxBloodSugarStatisticResponse;
import com.welritro.client.rsp.obj.JkxLoginAppResponse;
import com.welritro.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.welritro.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.welritro.client.rsp.obj.JkxSystemMessageResponse;
import com.welritro.client.rsp.obj.JkxSystemMessageResponseList;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSystemMessageView;
import com.welritro.client.uiframe.JkxUiFrameManager;

@SuppressLint("HandlerLeak")
public class JkxSystemMessageFragment extends FragmentParent {

    public static final int EVENT_BACK = 1;
    public static final int EVENT_QUERY_SYSTEM_MESSAGE = 2;
    public static final int EVENT_QUERY_SYSTEM_MESSAGE_ANIM = 3;
    public static final int REPEAT_LOGIN = 4;
    public static final int EVENT_SYSTEM_LIST_CLICK = 5;
    /**
     * MSG_TYPE values that jumpPage compares by exact string equality. Types without a branch
     * there, such as MESSAGE_TYPE_SIGN, MESSAGE_TYPE_CANCEL_SIGN and MESSAGE_TYPE_EDUCATION, only
     * produce a toast.
     */
    public static final String MESSAGE_TYPE_WAIT_SIGN = "11";
    public static final String MESSAGE_TYPE_SIGN = "12";
    public static final String MESSAGE_TYPE_CANCEL_SIGN = "13";
    public static final String MESSAGE_TYPE_YYZZ = "14";
    public static final String MESSAGE_TYPE_BLOODPRESSURE = "15";
    public static final String MESSAGE_TYPE_BLOODSUGAR = "16";
    public static final String MESSAGE_TYPE_BODYVALUE = "17";
    public static final String MESSAGE_TYPE_EDUCATION = "18";
    public static final String MESSAGE_TYPE_BLOODSUGAR_STATISTIC = "19";
    public static final String MESSAGE_TYPE_BLOODPRESSURE_STATISTIC = "20";

    /**
     * ERROR_DATA is the handler code for failures. Success messages use the raw task id as their
     * code instead, so the other handler cases are task ids.
     */
    private final int UPDATE_DATA = 1;
    private final int ERROR_DATA = 2;

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Hides the loading popup before dispatching, for every message code, including codes
            // that no case handles.
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case ERROR_DATA:
                    ((JkxSystemMessageView) mModel).closeView();
                    String Msg = (String) msg.obj;
                    // Only an error text equal to this literal sends the view into its re-login
                    // flow, using getRepeatLoginObj from the parent class. Any other text is shown
                    // as a toast. In both cases the view is closed first.
                    if (Msg.equals("sessionId 过期!")) {
                        ((JkxSystemMessageView) mModel).setRepeatLogin(getRepeatLoginObj());
                    } else {
                        ToastUtil.showToast(getActivity(), (String) msg.obj, 0);
                    }
                    break;

                // This class never sends 9000. A holder of mHandler, such as the view given it in
                // checkViewDraw, can post it to reload the list without the refresh flag.
                case 9000:
                    ((JkxSystemMessageView) mModel).getSystemMessageListAnimRequest("", false);
                    break;

                case 197:
                    // Cases 197, 196, 195, 123 and 124 each put the response in a Bundle under
                    // their own key and replace the page with a fixed page id. A null response
                    // leaves the current page as it is, apart from the popup already being hidden.
                    JkxSignQueryHealthKindResultResponse HKresponse = (JkxSignQueryHealthKindResultResponse) msg.obj;
                    if(HKresponse != null){
                        Bundle bodyvalue = new Bundle();
                        bodyvalue.putSerializable("body_value", HKresponse);
                        ((JkxContentActivity) getActivity()).replaceFragment(
                                89, bodyvalue);
                    }
                    break;
                case 196:
                    JkxSignBloodPressureRecordsResponse lPressureRecords = (JkxSignBloodPressureRecordsResponse) msg.obj;
                    if(lPressureRecords != null) {
                        Bundle pressure = new Bundle();
                        pressure.putSerializable("Blood_Pressure", lPressureRecords);
                        ((JkxContentActivity) getActivity()).replaceFragment(
                                88, pressure);
                    }
                    break;
                case 195:
                    JkxQueryBloodSugarResponse lSugarRecords = (JkxQueryBloodSugarResponse) msg.obj;
                    if(lSugarRecords != null){
                        Bundle bun = new Bundle();
                        bun.putSerializable("BloodSugar", lSugarRecords);
                        ((JkxContentActivity) getActivity()).replaceFragment(
                                98, bun);
                    }
                    break;


                case 132:
                    // The list query result. Its entries are handed to the view, and then
                    // closeView is called.
                    JkxSystemMessageResponseList lResponse = (JkxSystemMessageResponseList) msg.obj;
                    if(lResponse != null) {
                        ((JkxSystemMessageView) mModel).nodifyData(lResponse.getmList());
                        ((JkxSystemMessageView) mModel).closeView();
                    }
                    break;

                case 104:

                    JkxLoginAppResponse loginAppResponse = (JkxLoginAppResponse) msg.obj;
                    JkxApp lApp = (JkxApp) getActivity().getApplication();
                    JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
                    // The re-login result. The static TaskManager.SESSION_ID is cleared and the
                    // new id is stored on the app's JkxUserInfo, and only after that is the list
                    // requested again.
                    TaskManager.SESSION_ID = null;
                    lAppInfo.SESSION_ID=loginAppResponse.getmSessionId();
                    ((JkxSystemMessageView) mModel).getSystemMessageListAnimRequest("", false);
                    break;
                case 123:
                    JkxBloodSugarStatisticResponse statisticres = (JkxBloodSugarStatisticResponse)msg.obj;
                    if(statisticres != null) {
                        Bundle statistic = new Bundle();
                        statistic.putSerializable("BloodSugar_Statistic", statisticres);
                        ((JkxContentActivity) getActivity()).replaceFragment(
                                104, statistic);
                    }
                    break;
                case 124:
                    JkxBloodPressureStatisticResponse pressureStatic = (JkxBloodPressureStatisticResponse)msg.obj;
                    if(pressureStatic != null) {
                        Bundle statistic = new Bundle();
                        statistic.putSerializable("BloodPressure_Statistic", pressureStatic);
                        ((JkxContentActivity) getActivity()).replaceFragment(
                                105, statistic);
                    }
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
        // Model id 44 selects the view from JkxUiFrameManager, and OnEventClick is how that view
        // calls back into this fragment.
        mModel = lJkxUiFrameManager.createJkxModel(44, getActivity(), new OnEventClick());
        return mModel.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Once the activity exists, the view receives mHandler through checkViewDraw.
        super.onActivityCreated(savedInstanceState);
        ((JkxSystemMessageView) mModel).checkViewDraw(mHandler);
    }



    /**
     * Called for EVENT_SYSTEM_LIST_CLICK with the tapped message. It first clears the activity's
     * other fragments and then branches on MSG_TYPE. Types 14 and 11 replace the page directly
     * with no arguments. Types 16, 15, 17, 19 and 20 start a lookup task keyed by MSG_ID, and its
     * response later reaches mHandler under that task's id and opens a page there. Any other type
     * only shows a toast. For example, a message of type "17" with MSG_ID m builds a request
     * carrying m and runs the body value lookup task, and it opens no page until that result is
     * handled.
     */
    public void jumpPage(JkxSystemMessageResponse lData) {

        ((JkxContentActivity) getActivity()).clearFragmentNoCur();

        if (lData.getMSG_TYPE().equals(MESSAGE_TYPE_YYZZ)) {
            ((JkxContentActivity) getActivity()).replaceFragment(
                    95, null);

        }else if (lData.getMSG_TYPE().equals(MESSAGE_TYPE_WAIT_SIGN)) {
            ((JkxContentActivity) getActivity()).replaceFragment(
                    85, null);
        }else if (lData.getMSG_TYPE().equals(MESSAGE_TYPE_BLOODSUGAR)) {
            // The five lookup branches build the same request and differ only in which TaskManager
            // task they ask for. Each passes false as the second argument to excuteNetTask.
            JkxQueryBloodDetailByMsgIDRequest request = new JkxQueryBloodDetailByMsgIDRequest();
            request.setMSG_ID(lData.getMSG_ID());
            MyTask lTask = TaskManager.getInstace(getActivity()).getBloodSugarDetailByMsgIDTask(getCallBackInstance(), request);
            excuteNetTask(lTask, false);
        }else if (lData.getMSG_TYPE().equals(MESSAGE_TYPE_BLOODPRESSURE)) {
            JkxQueryBloodDetailByMsgIDRequest request = new JkxQueryBloodDetailByMsgIDRequest();
            request.setMSG_ID(lData.getMSG_ID());
            MyTask lTask = TaskManager.getInstace(getActivity()).getBloodPressureDetailByMsgIDTask(getCallBackInstance(), request);
            excuteNetTask(lTask, false);
        }else if (lData.getMSG_TYPE().equals(MESSAGE_TYPE_BODYVALUE)) {
            JkxQueryBloodDetailByMsgIDRequest request = new JkxQueryBloodDetailByMsgIDRequest();
            request.setMSG_ID(lData.getMSG_ID());
            MyTask lTask = TaskManager.getInstace(getActivity()).getBodyValueDetailByMsgIDTask(getCallBackInstance(), request);
            excuteNetTask(lTask, false);
        }else if (lData.getMSG_TYPE().equals(MESSAGE_TYPE_BLOODSUGAR_STATISTIC)) {
            JkxQueryBloodDetailByMsgIDRequest request = new JkxQueryBloodDetailByMsgIDRequest();
            request.setMSG_ID(lData.getMSG_ID());
            MyTask lTask = TaskManager.getInstace(getActivity()).getBloodSugarStatisticByMSGID(getCallBackInstance(), request);
            excuteNetTask(lTask, false);
        }else if (lData.getMSG_TYPE().equals(MESSAGE_TYPE_BLOODPRESSURE_STATISTIC)) {
            JkxQueryBloodDetailByMsgIDRequest request = new JkxQueryBloodDetailByMsgIDRequest();
            request.setMSG_ID(lData.getMSG_ID());
            MyTask lTask = TaskManager.getInstace(getActivity()).getBloodPressureStatisticByMSGID(getCallBackInstance(), request);
            excuteNetTask(lTask, false);
        }else {
            // Reached for MSG_TYPE values with no branch above, after the other fragments have
            // already been cleared.
            ToastUtil.showToast(getActivity(), "该消息只做展示,无法操作哦", 0);
        }
    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        // Both branches set the message code to the task id, so case 104 behaves the same as the
        // default. The handler works out what the response is from that code alone.
        Message message = Message.obtain(mHandler);
        switch (taskId) {
            case 104:
                message.what = 104;
                message.obj = rspObj;
                message.sendToTarget();
                break;
            default:
                message.what = taskId;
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
        // Every failure, whatever its task id, is reported as ERROR_DATA with its error text.
        Message message = Message.obtain(mHandler);
        message.what = ERROR_DATA;
        message.obj = msg;
        message.sendToTarget();
    }

    class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {
            // excuteNetTask receives the request's ismRefreshOrLoadMore value for plain queries
            // and always true for the anim query. These two locals only name those constants.
            boolean flagTrue = true;
            boolean flagFalse = false;
            switch (event) {
                case EVENT_BACK:
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                case EVENT_QUERY_SYSTEM_MESSAGE:
                    JkxSystemMessageRequest lRequest = (JkxSystemMessageRequest) object;
                    MyTask lTask = TaskManager.getInstace(getActivity()).getQuerySystemMessageTask(
                            getCallBackInstance(), lRequest);
                    excuteNetTask(lTask, lRequest.ismRefreshOrLoadMore() ? flagTrue : flagFalse);
                    break;
                case EVENT_QUERY_SYSTEM_MESSAGE_ANIM:
                    JkxSystemMessageRequest lRequestAnim = (JkxSystemMessageRequest) object;
                    MyTask lTaskAnim = TaskManager.getInstace(getActivity()).getQuerySystemMessageTask(
                            getCallBackInstance(), lRequestAnim);
                    excuteNetTask(lTaskAnim, flagTrue);
                    break;
                case REPEAT_LOGIN:
                    // The view raises re-login with a login request. In mHandler, case 104 is the
                    // one that reads a JkxLoginAppResponse.
                    JkxLoginAppRequest request = (JkxLoginAppRequest) object;
                    MyTask lTasks = TaskManager.getInstace(getActivity()).getLoginApp(
                            getCallBackInstance(), request);
                    excuteNetTask(lTasks, false);
                    break;
                case EVENT_SYSTEM_LIST_CLICK:
                    // A tapped list entry arrives as its JkxSystemMessageResponse and is passed
                    // straight to jumpPage.
                    JkxSystemMessageResponse lData = (JkxSystemMessageResponse) object;
                    jumpPage(lData);
                    break;
            }
        }

    }
}
