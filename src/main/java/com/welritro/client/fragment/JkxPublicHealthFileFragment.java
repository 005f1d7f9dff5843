/*
 * Browses the health-record list of one resident, whose code comes from the fragment arguments.
 * The view raises a first load, refresh and load-more as events. Each of them becomes the same
 * getQueryBr network task, and a list tap opens another page with the view's Bundle. Task results
 * return through loadDataChild or netErrorChild, which post UPDATE_DATA or ERROR_DATA to mHandler.
 * The handler then refreshes the list or shows a toast. loadData lets callers start a request with
 * both filters null.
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
import com.welritro.client.rqt.obj.JkxHealthBrowserRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSelectHealthResponseList;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxPublicHealthFileView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxPublicHealthFileFragment extends FragmentParent {
    /*
	 * 
	 * 获取列表信息返回
	 */
    public static final int GET_LIST_INFO_RECEVI = 1;
    /**
     * 列表点击
     */
    public static final int EVENT_LIST_CLICK = GET_LIST_INFO_RECEVI + 1;
    /**
     * 返回
     */
    public static final int EVENT_BACK = EVENT_LIST_CLICK + 1;
    /**
     * 刷新
     */
    public static final int HEALTH_ON_REFRESH = EVENT_BACK + 1;
    /**
     * 加载更多
     */
    public static final int HEALTH_LOADING_MORE = HEALTH_ON_REFRESH + 1;

    /**
     * Handler message codes; they share values with the event codes but go through mHandler, not
     * EventCallBack.
     */
    private final int UPDATE_DATA = 1;
    private final int ERROR_DATA = 2;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs an arguments Bundle set on the fragment. The code is passed on so the view's
        // requests carry it, and mModel already exists because onCreateView runs earlier.
        String SFCODE = getArguments().getString("RESIDENT_SFCODE");//获取传过来的标签值
        ((JkxPublicHealthFileView) mModel).setSFCODE(SFCODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
                .getApplication()).getJkxUiFrameManager();
        // The number selects which model is built; EventCallBack receives the view's events.
        mModel = lJkxUiFrameManager.createJkxModel(
                131, getActivity(),
                new EventCallBack());
        return mModel.getJkxView();
    }

    /**
     * 页面点击事件回调类
     */
    class EventCallBack implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_LIST_CLICK:
                    Bundle lBundle = (Bundle) object;
                    ((JkxContentActivity) getActivity()).replaceFragment(
                            23, lBundle);
                    break;
                case EVENT_BACK:
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                case HEALTH_ON_REFRESH:
                    JkxHealthBrowserRequest lRequestRefresh = (JkxHealthBrowserRequest) object;
                    MyTask lTaskRefresh = TaskManager.getInstace(getActivity())
                            .getQueryBr(getCallBackInstance(), lRequestRefresh);
                    // Refresh and load-more both call excuteNetTask with true, while the first
                    // load uses false. All three build the same task, so only the request contents
                    // and this flag differ.
                    excuteNetTask(lTaskRefresh, true);
                    break;
                case HEALTH_LOADING_MORE:
                    JkxHealthBrowserRequest lRequestMore = (JkxHealthBrowserRequest) object;
                    MyTask lTaskMore = TaskManager.getInstace(getActivity())
                            .getQueryBr(getCallBackInstance(), lRequestMore);
                    excuteNetTask(lTaskMore, true);
                    break;
                // The first list load; the view sends a JkxHealthBrowserRequest as the object.
                case GET_LIST_INFO_RECEVI:
                    JkxHealthBrowserRequest lRequest = (JkxHealthBrowserRequest) object;
                    MyTask lQueryBrTask = TaskManager.getInstace(getActivity())
                            .getQueryBr(getCallBackInstance(), lRequest);
                    excuteNetTask(lQueryBrTask, false);
                    break;
                default:
                    break;
            }

        }

    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case UPDATE_DATA:
                    JkxSelectHealthResponseList lResponse = (JkxSelectHealthResponseList) msg.obj;
                    // A null response skips the list update and closeView, so only the popup is
                    // hidden.
                    if (lResponse != null) {
                        ((JkxPublicHealthFileView) mModel).nodifyData(lResponse
                                .getmList());
                        ((JkxPublicHealthFileView) mModel).closeView();
                    }

                    break;
                case ERROR_DATA:
                    ToastUtil.showToast(getActivity(), (String) msg.obj,
                            0);
                    break;
            }

        }
    };

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        Message message = Message.obtain(mHandler);
        message.what = UPDATE_DATA;
        message.obj = rspObj;
        // The task id is stored in arg1; the handler reads only what and obj.
        message.arg1 = taskId;
        message.sendToTarget();
    }

    @Override
    protected void netErrorChild(int taskId, String msg) {
        Message message = Message.obtain(mHandler);
        // Errors carry only the text; the task id is not passed on.
        message.what = ERROR_DATA;
        message.obj = msg;
        message.sendToTarget();
    }

    @Override
    protected void cancelChild(int taskId) {

    }

    /**
     * This Object overload ignores its argument; results come through the JkxResponseBase
     * overload.
     */
    @Override
    protected void loadDataChild(int taskId, Object rspObj) {

    }

    /**
     * Passes null for both arguments, leaving the filters to the view.
     */
    public void loadData() {
        ((JkxPublicHealthFileView) mModel).getDrugQueryListRequest(null, null);
    }

}
