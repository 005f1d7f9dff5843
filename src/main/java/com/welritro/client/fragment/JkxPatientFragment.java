/*
 * Lists patient tags and opens the details page for a tapped tag. The view gets mHandler in
 * onActivityCreated and triggers the list request through a 9000 message. Its events reach
 * OnEventClick, where a query or a repeat login becomes a network task. Completed tasks come back
 * through loadDataChild or netErrorChild, which post SUCCESS or ERROR to mHandler. SUCCESS
 * refreshes the tag list and closes the view's loading state; ERROR shows the message as a toast.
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
import com.welritro.client.rsp.obj.JkxPatientTagListResponse;
import com.welritro.client.rsp.obj.JkxPatientTagResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxPatientView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxPatientFragment extends FragmentParent {

    /**
     * 返回
     */
    public static final int EVENT_BACK = 1;
    /**
     * Event codes run from 1 to 5 by adding one each time, so inserting a code in the middle
     * shifts every later value.
     */
    public static final int EVENT_QUERY_PATIENT = EVENT_BACK + 1;
    public static final int EVENT_TOAST = EVENT_QUERY_PATIENT + 1;
    public static final int PATIENT_TAG_LIST_CLICK = EVENT_TOAST + 1;
    //实现重新登录
    public static final int REPEAT_LOGIN = PATIENT_TAG_LIST_CLICK + 1;
    private final int SUCCESS = 1;
    private final int ERROR = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
                .getApplication()).getJkxUiFrameManager();
        // The number selects which model the manager builds; mModel must exist before
        // onActivityCreated casts it to JkxPatientView.
        mModel = lJkxUiFrameManager.createJkxModel(67, getActivity(),
                new OnEventClick());
        return mModel.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxPatientView) mModel).checkViewDraw(mHandler);
    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Any message, whatever its code, hides the loading popup before being handled.
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                // Nothing in this class sends 9000; the view received mHandler through
                // checkViewDraw.
                case 9000:
                    ((JkxPatientView) mModel).getPatientListRequest();
                    break;
                case SUCCESS:
                    // Every SUCCESS message is cast to a tag list response, because loadDataChild
                    // does not separate tasks by taskId.
                    JkxPatientTagListResponse lResponse = (JkxPatientTagListResponse) msg.obj;
                    ((JkxPatientView) mModel).nodifyData(lResponse.getmList());
                    ((JkxPatientView) mModel).closeView();
                    break;
                case ERROR:
                    ToastUtil.showToast(getActivity(), (String) msg.obj,
                            0);
                    break;
            }
        }
    };

    class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_BACK:
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                case EVENT_QUERY_PATIENT:
                    // The request is passed to the task as given; the view decides its concrete
                    // type.
                    JkxRequsetBase lRequest = (JkxRequsetBase) object;
                    MyTask lTask = TaskManager.getInstace(getActivity())
                            .getPatientTask(getCallBackInstance(), lRequest);
                    excuteNetTask(lTask, false);
                    break;
                case EVENT_TOAST:
                    ToastUtil.showToast(getActivity(),
                            "暂无患者标签", 0);
                    break;
                case PATIENT_TAG_LIST_CLICK:
                    JkxPatientTagResponse lData = (JkxPatientTagResponse) object;
                    // A null tag object is ignored, so no page change happens.
                    if (lData != null) {
                        Bundle bundle = new Bundle();
                        // The keys "TagId" and "title" match the ones
                        // JkxPatientDetailsFragment.intentData reads; renaming one side breaks the
                        // other.
                        bundle.putString("TagId", lData.getLABEL_ID());
                        bundle.putString("title", lData.getLABEL_NAME());
                        ((JkxContentActivity) getActivity()).replaceFragment(68, bundle);
                    }
                    break;
                case REPEAT_LOGIN:
                    JkxLoginAppRequest request = (JkxLoginAppRequest) object;
                    // Login runs with the same callback instance as the list query, so its result
                    // also arrives in loadDataChild.
                    MyTask lTasks = TaskManager.getInstace(getActivity())
                            .getLoginApp(getCallBackInstance(), request);
                    excuteNetTask(lTasks, false);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        // The message is queued to mHandler so the view is touched on the handler's thread, not on
        // the thread that finished the task.
        Message message = Message.obtain(mHandler);
        message.what = SUCCESS;
        message.obj = rspObj;
        message.sendToTarget();
    }

    @Override
    protected void netErrorChild(int taskId, String msg) {
        // The error text becomes msg.obj and is shown as a toast in the ERROR branch.
        Message message = Message.obtain(mHandler);
        message.what = ERROR;
        message.obj = msg;
        message.sendToTarget();
    }

    @Override
    protected void cancelChild(int taskId) {

    }

    /**
     * Responses delivered as plain Object are ignored; only the JkxResponseBase overload updates
     * the view.
     */
    @Override
    protected void loadDataChild(int taskId, Object rspObj) {

    }

}
