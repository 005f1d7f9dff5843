/*
 * Logs the user in as a chain of steps, each started when the previous step's reply reaches
 * mHandler. The login reply stores the session and the saved credentials, then user info is
 * fetched, then home info, then either a chat registration request or a direct chat login, then
 * the contact list, and finally the activity goes to its main page. Task replies arrive through
 * loadDataChild under their task ids, while the chat callbacks and errors post the fragment's own
 * codes into the same handler. Errors at any step hide the loading pop-up and show a toast.
 * lEaseName, set from the login reply, is shared by the later chat steps.
 */
package com.welritro.client.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.activity.JkxLoginRegistActivity;
import com.welritro.client.chat.EaseHelper;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.LoginData;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxContactRequest;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.rsp.obj.JkxContactResponseList;
import com.welritro.client.rsp.obj.JkxHomeInfoResponse;
import com.welritro.client.rsp.obj.JkxLoginAppResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxUserInfoResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxLoginView;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.util.ArrayList;

/**
 * The lint check suppressed here concerns the anonymous Handler subclass mHandler, which holds a
 * reference to this fragment.
 */
@SuppressLint("HandlerLeak")
public class JkxLoginFragment
        extends FragmentParent {
    /**
     * The CHAT_ and NET_ERROR codes share the handler's message codes with the task ids that
     * loadDataChild forwards unchanged, so none of them may equal a task id that reaches the
     * handler.
     */
    public static final int CHAT_LOGIN_SUCCESS = 100;
    private static final int CHAT_REGISTERED_ERROR = 300;
    private static final int CHAT_REGISTERED_SUCCESS = 200;
    public static final int EVENT_LOGIN_CHAT = 4;
    public static final int EVENT_LOGIN_ENTRY = 1;
    public static final int EVENT_LOGIN_FIND_PASSWORD = 2;
    public static final int EVENT_LOGIN_REGIST = 3;
    /**
     * Set from the login reply's id; loginEase uses it as both the chat user name and the chat
     * password.
     */
    private String lEaseName;
    private String lPassword;
    private String lUserName;

	private final int NET_ERROR = 500;
    @SuppressWarnings("unused")
	private final int EASE_ERROR = 200;

    Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Login reply: copies the session id and registration flag into the application's
                // user info.
                case 104:
                    JkxLoginAppResponse loginAppResponse = (JkxLoginAppResponse) msg.obj;
                    JkxApp lApp = (JkxApp) getActivity().getApplication();
                    JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
                    lAppInfo.SESSION_ID = loginAppResponse.getmSessionId();
                    lAppInfo.IS_REGISTERIM = loginAppResponse.getIS_REGISTERIM();

                    // The static session is refreshed only when it is already non-null; a null
                    // static session stays null.
                    if (TaskManager.SESSION_ID != null) {
                        TaskManager.SESSION_ID = loginAppResponse.getmSessionId();
                    }
                    ((JkxLoginView) mModel).rememberPassword();
                    // Read after rememberPassword has run; the saved name and password are copied
                    // into the fields.
                    LoginData loginData = (LoginData) DataSaveManager.getInstance(getActivity()).getSaveData("key_login");
                    lUserName = loginData.getmUserName();
                    lPassword = loginData.getmPassword();
                    lEaseName = loginAppResponse.getId();
                    createAccessUserInfoNetTask();
                    break;
                // User info reply: initUserInfo applies it, and home info is requested even when
                // the reply was null.
                case 116:
                    JkxUserInfoResponse userInfoResponse = (JkxUserInfoResponse) msg.obj;
                    initUserInfo(userInfoResponse);
                    createHomeInfoNetTask();
                    break;
                // Contact reply: a null reply skips saving contacts but still moves to the main
                // page.
                case 157:
                    ToolUtil.hidePopLoading();
                    JkxContactResponseList lResponse = (JkxContactResponseList) msg.obj;
                    if (lResponse != null) {
                        saveContactList(lResponse.getmList());
                    }
                    ((JkxLoginRegistActivity) getActivity()).goToMainPage();
                    break;
                // Stores the home info's satisfaction before the registration check below.
                case 173:
                    JkxHomeInfoResponse response1 = (JkxHomeInfoResponse) msg.obj;
                    saveHomeInfo(response1);
                    JkxApp lApps = (JkxApp) getActivity().getApplication();
                    // Registration is requested only when IS_REGISTERIM is "0". Chat login starts
                    // once that request reports back.
                    if ("0".equals(lApps.getJkxUserInfo().IS_REGISTERIM)) {
                        RegisterAsk();
                    } else {
                        loginEase(lEaseName, lEaseName);
                    }
                    break;
                // Posted from loginEase's success callback, so the contact request starts on the
                // handler's thread.
                case CHAT_LOGIN_SUCCESS:
                    createContactListNetTask();
                    break;
                // 211 is the registration request's reply.
                case 211:
                case CHAT_REGISTERED_SUCCESS:
                    loginEase(lEaseName, lEaseName);
                    break;
                // Posted by easeError, which is used for chat login failures as well as
                // registration failures.
                case CHAT_REGISTERED_ERROR:
                    ToolUtil.hidePopLoading();
                    String string = (String) msg.obj;
                    ToastUtil.showToast(getActivity(), string, Toast.LENGTH_SHORT);
                    break;

                case NET_ERROR:
                    ToolUtil.hidePopLoading();
                    String lText = (String) msg.obj;
                    ToastUtil.showToast(getActivity(), lText, Toast.LENGTH_SHORT);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server to register the chat account with no request body; its reply comes back as
     * 211.
     */
    public void RegisterAsk() {
        MyTask lTask = TaskManager.getInstace(getActivity()).REGISTER_ASK(getCallBackInstance(), null);
        excuteNetTask(lTask, true);
    }


    /**
     * Builds model 2 with EventCallBack as its callback; onActivityCreated later casts this model
     * to JkxLoginView.
     */
    public View onCreateView(LayoutInflater lInflater,
                             ViewGroup lContainer, Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
        mModel = lJkxUiFrameManager.createJkxModel(2, getActivity(), new EventCallBack());
        return mModel.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxLoginView) mModel).initData();
    }

    /**
     * Runs on both hide and show; cached account data is applied once, because the static map is
     * cleared before the view is filled.
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (EventAction.BACK_CACHE_DATA != null) {
            String lAccount =
                    (String) EventAction.BACK_CACHE_DATA.get("Account");
            String lPassword =
                    (String) EventAction.BACK_CACHE_DATA.get("Password");
            EventAction.BACK_CACHE_DATA = null;
            ((JkxLoginView) mModel).setAccountAndPasswordValue(lAccount, lPassword);
        }
    }

    /**
     * Logs in with the field lEaseName as both the name and the password.
     */
    private void loginEase(String lUserName, String lPassword) {
        EMChatManager.getInstance().login(lEaseName, lEaseName, new EMCallBack() {

            @Override
            public void onSuccess() {
                // After loading groups and conversations, success is posted to mHandler so the
                // next step runs on its looper.
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
                Message message = Message.obtain(mHandler);
                message.what = CHAT_LOGIN_SUCCESS;
                message.sendToTarget();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            // Code -1005 replaces the server text with a fixed message, and any other code passes
            // the server text through; both end in easeError.
            @Override
            public void onError(int code, String message) {
                switch (code) {
                    case -1005:
                        message = "用户名或密码错误";
                    default:
                        break;
                }
                easeError(message);
            }
        });
    }

    protected void easeError(String msg) {
        Message message = Message.obtain(mHandler);
        message.what = CHAT_REGISTERED_ERROR;
        message.obj = msg;
        message.sendToTarget();
    }

    /**
     * A null reply only shows a toast and leaves the stored user info unchanged.
     */
    public void initUserInfo(JkxUserInfoResponse userInfoResponse) {
        if (userInfoResponse == null) {
            ToastUtil.showToast(getActivity(), "初始化用户数居失败",
                    Toast.LENGTH_SHORT);
        } else {
            JkxApp lApp = (JkxApp) getActivity().getApplication();
            JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
            lAppInfo.SIGNEDNUM = userInfoResponse.getSIGNEDNUM();
            lAppInfo.DOCTOR_ID = userInfoResponse.getDOCTOR_ID();
            lAppInfo.DOCTOR_NAME = userInfoResponse.getDOCTOR_NAME();
            lAppInfo.DOCTOR_IMG = userInfoResponse.getIMG();
            lAppInfo.DOCTOR_JOBTITLE = userInfoResponse.getDOCTOR_JOBTITLE();
            lAppInfo.DOCTOR_PRACTICE_NUMBER = userInfoResponse.getDOCTOR_PRACTICE_NUMBER();
            lAppInfo.BASEAGENCY_NAME = userInfoResponse.getBASEAGENCY_NAME();
            lAppInfo.DOCTOR_BEGOODAT = userInfoResponse.getDOCTOR_BEGOODAT();
            lAppInfo.DOCTOR_BRIEF = userInfoResponse.getDOCTOR_BRIEF();
            lAppInfo.DOCTRO_SFCODE = userInfoResponse.getDOCTRO_SFCODE();
            lAppInfo.DOCTOR_MOBILE = userInfoResponse.getDOCTOR_MOBILE();
            // Overwritten later by saveHomeInfo, since home info is fetched after user info.
            lAppInfo.SATISFACTION = userInfoResponse.getSATISFACTION();
        }
    }

    /**
     * Fetches the user info with the true flag; its reply arrives as task 116.
     */
    public void createAccessUserInfoNetTask() {
        MyTask lTask = TaskManager.getInstace(getActivity()).getUserInfoApp(getCallBackInstance(), null);
        excuteNetTask(lTask, true);
    }

    /**
     * Home info reply arrives as task 173, where the registration check happens.
     */
    public void createHomeInfoNetTask() {
        MyTask lTask = TaskManager.getInstace(getActivity()).getHomeInfoApp(getCallBackInstance(), null);
        excuteNetTask(lTask, true);
    }

    /**
     * Unlike the other steps, the contact query passes false; its reply arrives as 157.
     */
    protected void createContactListNetTask() {
        JkxContactRequest lRequest = new JkxContactRequest();
        MyTask lTaskContact = TaskManager.getInstace(getActivity()).queryContacts(getCallBackInstance(), lRequest);
        excuteNetTask(lTaskContact, false);
    }

    /**
     * Takes only the satisfaction value from the home info.
     */
    protected void saveHomeInfo(JkxHomeInfoResponse response) {
        JkxApp lApp = (JkxApp) getActivity().getApplication();
        JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
        lAppInfo.SATISFACTION = response.getSATISFACTION();
    }

    /**
     * A null list is skipped; otherwise the contacts are handed to EaseHelper's async fetch.
     */
    protected void saveContactList(ArrayList<JkxContactResponse> contactList) {
        if (contactList != null) {
            EaseHelper.getInstance().asyncFetchContactsFromServer(contactList);
        }
    }

    /**
     * Forwards the task id unchanged as the message code, so the handler's cases 104, 116, 157,
     * 173 and 211 are task ids.
     */
    @Override
    protected void loadDataChild(int taskId, JkxResponseBase taskResp) {
        Message message = Message.obtain(mHandler);
        message.what = taskId;
        message.obj = taskResp;
        message.sendToTarget();
    }

    @Override
    protected void cancelChild(int taskId) {
    }

    /**
     * Every task failure becomes NET_ERROR, whatever the task id.
     */
    @Override
    protected void netErrorChild(int taskId, String lText) {
        Message message = Message.obtain(mHandler);
        message.what = NET_ERROR;
        message.obj = lText;
        message.sendToTarget();
    }

    /**
     * Results typed as Object are ignored; only the JkxResponseBase overload drives the login
     * chain.
     */
    @Override
    protected void loadDataChild(int taskId, Object taskResp) {
    }

    /**
     * Maps login page events to navigation or the first network task; unknown events do nothing.
     */
    class EventCallBack
            implements JkxEventCallBack {
        EventCallBack() {
        }

        public void EventClick(int event, Object obj) {
            JkxContentActivity lActivity = null;
            switch (event) {
                case EVENT_LOGIN_REGIST:
                    // commit writes synchronously, so the flag is stored before the page changes.
                    SharedPreferences lPreferences = getActivity().getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE);
                    lPreferences.edit().putBoolean("isLoingRunning", true).commit();
                    // Goes back, then, if the activity has an intent bundle, opens fragment 998 on
                    // that bundle's "Page" value, which getInt returns as 0 when the key is
                    // absent.
                    lActivity = (JkxContentActivity) getActivity();
                    lActivity.goToPrePage();
                    Bundle lBundle = lActivity.getIntentBundle();
                    if (lBundle != null) {
                        lActivity.replaceFragment(998, lBundle.getInt("Page"), lBundle);
                    }
                    break;
                // Opens fragment 4, which needs the host to be a JkxLoginRegistActivity.
                case EVENT_LOGIN_FIND_PASSWORD:
                    ((JkxLoginRegistActivity) getActivity()).replaceFragment(4, null);
                    break;
                // Starts the chain: the login request goes out with the false flag, and its reply
                // is handled under task id 104.
                case EVENT_LOGIN_ENTRY:
                    JkxLoginAppRequest lAppRequest = (JkxLoginAppRequest) obj;
                    MyTask lTask = TaskManager.getInstace(getActivity()).getLoginApp(getCallBackInstance(), lAppRequest);
                    excuteNetTask(lTask, false);
                    break;

                default:
                    break;
            }
        }
    }

}
