/*
 * Shows how a service bag has been carried out for a member. onCreateView builds model 128.
 * onActivityCreated reads MEMBER_ID and ID from the fragment arguments and has the view issue the
 * detail request, which returns as EVENT_GET_EXECUTE_DETAIL and runs as a network task. Results
 * and errors are posted to a weak handler from HandlerFactory, whose listener hides the loading
 * popup and either fills the view from task 213 or shows the error text in a short toast. The
 * confirm event opens screen 129 with the bundle the view supplies.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxServiceBagExecuteRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxServiceBagExecuteResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxServiceBagExecuteCaseView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxServiceBagExecuteCaseFragment extends FragmentParent {
    
    public final static int EVENT_BACK = 1;
    public final static int EVENT_GET_EXECUTE_DETAIL = 2;
    public final static int EVENT_SERVICE_CONFIRM = 3;
    /**
     * Code for error messages. Success messages use the task id as their code, so 2 must not be a
     * task id this screen handles.
     */
    private final int ERROR_DATA = 2;
    
    /**
     * Runs for each message mHandler delivers. A null task-213 response is skipped, so the view
     * keeps whatever it already shows.
     */
    HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {

        @Override
        public void handleMessage(Message msg) {
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case 213:
                    JkxServiceBagExecuteResponse response = (JkxServiceBagExecuteResponse) msg.obj;
                    if(response != null) {
                        ((JkxServiceBagExecuteCaseView) mModel).initUIDATA(response);
                    }
                    break;
                case ERROR_DATA:
                    Toast.makeText(getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();                    
                    break;
                default:
                    break;
            }
            
        }
    };
    
    /**
     * Field initialisers run in source order, so listener is already set when this handler is
     * built; placing this line above listener would pass null.
     */
    HandlerFactory.WeakHandler mHandler = HandlerFactory.buildWeakHandler(this, listener);
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with an arguments bundle holding MEMBER_ID and ID; missing
        // keys reach the view as null.
        Bundle bundle = getArguments();
        String member_id = bundle.getString("MEMBER_ID");
        String bag_id = bundle.getString("ID");
        ((JkxServiceBagExecuteCaseView)mModel).getExecuteCaseRequest(member_id, bag_id);
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
                .getApplication()).getJkxUiFrameManager();
        mModel = lJkxUiFrameManager.createJkxModel(
                128, getActivity(),
                new EventCallBack());
        return mModel.getJkxView();
    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        // Both loadDataChild overloads post the task id as the code, so typed and untyped results
        // reach the same switch in the listener.
        Message msg = new Message();
        msg.what = taskId;
        msg.obj = rspObj;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void netErrorChild(int taskId, String msg) {
        Message errormsg = new Message();
        errormsg.what = ERROR_DATA;
        errormsg.obj = msg;
        mHandler.sendMessage(errormsg);
    }

    @Override
    protected void cancelChild(int taskId) {
    }

    /**
     * Same routing as the typed overload; a JkxServiceBagExecuteResponse delivered here is still
     * handled by case 213.
     */
    @Override
    protected void loadDataChild(int taskId, Object rspObj) {
        Message msg = new Message();
        msg.what = taskId;
        msg.obj = rspObj;
        mHandler.sendMessage(msg);
    }
    
    class EventCallBack implements JkxEventCallBack {
        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_BACK:
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                case EVENT_GET_EXECUTE_DETAIL:
                    JkxServiceBagExecuteRequest bRequest = (JkxServiceBagExecuteRequest)object;
                    MyTask bindHealthCard = TaskManager.getInstace(getActivity()).queryServiceBagExecuteCase(getCallBackInstance(), bRequest);
                    // The response class is set on the fragment before the task is executed.
                    setClassT(JkxServiceBagExecuteResponse.class);
                    excuteNetTask(bindHealthCard, false);
                    break;
                case EVENT_SERVICE_CONFIRM:
                    // The view must pass a Bundle with this event; it goes to screen 129
                    // unchanged.
                    Bundle bundle = (Bundle)object;
                    ((JkxContentActivity) getActivity()).replaceFragment(129, bundle);
                    break;

                default:
                    break;
            }
        }
    }
}
