/*
 * Shows the details of one patient tag. The tag id comes either from the host activity's intent
 * bundle in onAttach or from intentData. A 9000 message on mHandler then asks the view to request
 * the list for that id. View events arrive through OnEventClick, and a query event becomes a
 * network task. Results come back through loadDataChild or netErrorChild, which post SUCCESS or
 * ERROR to mHandler, so the grid or a toast is updated on the handler's thread. mModel must be
 * built in onCreateView before onActivityCreated hands mHandler to the view.
 */
package com.welritro.client.fragment;

import android.app.Activity;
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
import com.welritro.client.rqt.obj.JkxPatientDetailsRequest;
import com.welritro.client.rsp.obj.JkxPatientTagDetailsListResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxPatientDetailsView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxPatientDetailsFragment extends FragmentParent {

    /**
     * 返回
     */
    public static final int EVENT_BACK = 1;
    /**
     * View event codes count up by one from EVENT_BACK: details query is 2, toast is 3 and tag
     * list click is 4. They reach OnEventClick, while SUCCESS and ERROR are handler message codes,
     * so the shared value 1 does not clash.
     */
    public static final int EVENT_QUERY_PATIENT_DETAILS = EVENT_BACK + 1;
    public static final int EVENT_TOAST = EVENT_QUERY_PATIENT_DETAILS + 1;
    public static final int PATIENT_TAG_LIST_CLICK = EVENT_TOAST + 1;
    private final int SUCCESS = 1;
    private final int ERROR = 2;
    /**
     * Tag id used by the 9000 request; whichever of onAttach or intentData ran last decides it.
     */
    private String mTagId;
    private String mtitle;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
                .getApplication()).getJkxUiFrameManager();
        // The number passed to the manager selects which model is built, and the OnEventClick
        // instance receives every event that model raises.
        mModel = lJkxUiFrameManager.createJkxModel(
                68, getActivity(),
                new OnEventClick());
        return mModel.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxPatientDetailsView) mModel).checkViewDraw(mHandler);
    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Every message hides the loading popup first, including 9000 and unknown codes.
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                // Nothing in this class sends 9000; the view was given mHandler through
                // checkViewDraw in onActivityCreated.
                case 9000:
                    ((JkxPatientDetailsView) mModel).getPatientDetailsListRequest(mTagId);
                    break;
                case SUCCESS:
                    // The cast relies on every successful task of this fragment returning a tag
                    // details list.
                    JkxPatientTagDetailsListResponse lResponse = (JkxPatientTagDetailsListResponse) msg.obj;
                    ((JkxPatientDetailsView) mModel).initGridView(lResponse.getmList());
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
                case EVENT_QUERY_PATIENT_DETAILS:
                    // The view must pass a JkxPatientDetailsRequest as the event object, or this
                    // cast throws.
                    JkxPatientDetailsRequest lRequest = (JkxPatientDetailsRequest) object;
                    MyTask lTask = TaskManager.getInstace(getActivity())
                            .getPatientDetailsTask(getCallBackInstance(), lRequest);
                    excuteNetTask(lTask, false);
                    break;
                case EVENT_TOAST:
                    ToastUtil.showToast(getActivity(),
                            "暂无患者数据", 0);
                    break;
                case PATIENT_TAG_LIST_CLICK:
                    // The Bundle built by the view is handed to the next page unchanged.
                    Bundle bundle = (Bundle) object;
                    ((JkxContentActivity) getActivity()).replaceFragment(77, bundle);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires a JkxContentActivity host; a null bundle leaves mTagId and mtitle as they were.
        Bundle lBundle = ((JkxContentActivity) getActivity()).getIntentBundle();
        if (lBundle != null) {
            mTagId = lBundle.getString("TagId");
            mtitle = lBundle.getString("mtitle");
        }
    }

    public void intentData(Bundle bundle) {
        if (bundle != null) {
            mTagId = bundle.getString("TagId");
            mtitle = bundle.getString("title");
            // For title "Diabetes" and TagId "12" this yields "Diabetes(12)"; a missing key gives
            // null from getString, so the text becomes "null(12)".
            title = mtitle + "(" + mTagId + ")";
        }
    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        // Message.obtain reuses a pooled message, and sendToTarget queues it to mHandler, so view
        // updates run on the handler's thread whatever thread calls here.
        Message message = Message.obtain(mHandler);
        message.what = SUCCESS;
        message.obj = rspObj;
        message.sendToTarget();
    }

    @Override
    protected void netErrorChild(int taskId, String msg) {
        Message message = Message.obtain(mHandler);
        message.what = ERROR;
        message.obj = msg;
        message.sendToTarget();
    }

    @Override
    protected void cancelChild(int taskId) {

    }

    /**
     * Only the JkxResponseBase overload posts to mHandler; this Object overload drops the
     * response.
     */
    @Override
    protected void loadDataChild(int taskId, Object rspObj) {

    }

}
