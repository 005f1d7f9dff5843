/*
 * Backs a contact-list screen built as model 9. Its OnEventClick callback turns view events into
 * network tasks, navigation, or a hand-back of the clicked contact. Task results reach
 * loadDataChild and netErrorChild, which post them to mHandler with the task ID (or ERROR_DATA) as
 * the message code; the handler then updates the list view. onAttach and intentData set
 * mGhResource and mTYPE, which onActivityCreated passes to the view, so both must be set before
 * then. Each time the screen is shown (onResume, or becoming unhidden), it redisplays the stored
 * unread-message count and refreshes the list.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.easemob.EMConnectionListener;
import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.R;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.activity.JkxMainActivity;
import com.welritro.client.chat.EaseHelper;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.MessageData;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxContactRequest;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.rsp.obj.JkxContactResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxContactListView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JkxContactListFragment extends FragmentParent {

    public static final int EVENT_BACK = 1;

    public static final int EVENT_CONTACT = 2;

    public static final int EVENT_RESIDENT_INFO = 3;

    public static final int FRIENDS_SELECT = 4;

    public static final int EVENT_CHAT_OTHER = 5;

    public static final int EVENT_CHANGE_DATA = 6;

    public static final int RESIDENT_DELETE = 7;

    public static final int EVENT_PATINT_TAG = 8;

    public static final int EVENT_SPECIAL_ATTENT = 9;
    
    public static final int EVENT_MY_PEER = 10;
    
    public static final int EVENT_MY_SIGN = 11;
    
    public static final int EVENT_SEARCH = 12;
    

    /**
     * These codes share the what field with raw task IDs, because loadDataChild uses the task ID
     * directly as the message code.
     */
    private final int ERROR_DATA = 2;

    private final int AGAIN_DATA = 3;

    private String mGhResource;

    /**
     * Codes 157 and 110 arrive as task IDs from loadDataChild. Both AGAIN_DATA and 9000 reload the
     * list. The view receives this handler through checkViewDraw.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case 157:
                    // The returned list replaces the view's data before closeView is called.
                    JkxContactResponseList response = (JkxContactResponseList)msg.obj;
                    ((JkxContactListView)mModel).nodifyData(response.getmList());
                    ((JkxContactListView)mModel).closeView();
                    break;
                case ERROR_DATA:
                    ToastUtil.showToast(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
                    break;
                case AGAIN_DATA:
                    ((JkxContactListView)mModel).getContactList();
                    break;
                case 9000:
                    ((JkxContactListView)mModel).getContactList();
                    break;
                case 110:
                    ((JkxContactListView)mModel).deleteResidentInfo();
                    ToastUtil.showToast(getActivity(), "成功解除签约", Toast.LENGTH_SHORT);
                    break;
                default:
                    break;

            }
        };

    };

    /**
     * Starts empty. Only "1" changes behaviour: EVENT_RESIDENT_INFO then goes back instead of
     * opening fragment 77. If intentData sets it to null, the other branch runs, since
     * "1".equals(null) is false.
     */
    private String mTYPE = "";
    
    /**
     * Shows a count supplied by the caller instead of reading the saved value.
     */
    public void currentPageChangeMessageCount(int size) {
        // 显示
        ((JkxContactListView)mModel).showAlertMessageCount(size);
    }

    /**
     * Reads the MessageData saved under key_sign in DataSaveManager and shows its message size.
     */
    public void currentPageChangeMessageCount() {
        int messageSize = getCurrentNewMessageCount();
        // 显示
        ((JkxContactListView)mModel).showAlertMessageCount(messageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        JkxUiFrameManager manager = ((JkxApp)getActivity().getApplication())
                .getJkxUiFrameManager();
        mModel = manager.createJkxModel(9, getActivity(), new OnEventClick());
        return mModel.getJkxView();
    }

    class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object data) {
            switch (event) {
                case EVENT_BACK:
                    ((JkxContentActivity)getActivity()).goToPrePage();
                    break;
                case EVENT_CONTACT:
                    JkxContactRequest request = (JkxContactRequest)data;
                    MyTask contactTask = TaskManager.getInstace(getActivity()).queryContacts(
                            getCallBackInstance(), request);
                    excuteNetTask(contactTask, false);
                    break;
                case EVENT_RESIDENT_INFO:
                    if("1".equals(mTYPE)){
                        ((JkxContentActivity)getActivity()).goToPrePage();
                    }else{
                        Bundle bundle = (Bundle)data;
                        ((JkxMainActivity)getActivity()).replaceFragment(998,77, bundle);
                    }
                    
                    break;
                case FRIENDS_SELECT:
                    // With no clicked contact, the screen just goes back. Otherwise the contact is
                    // put in the shared BACK_CACHE_DATA map under data (the map is created if
                    // null) and the previous page is shown;
                    // JkxConfirmOrderFragment.onHiddenChanged reads the map and then clears it.
                    JkxContactResponse requestSelect = ((JkxContactListView)mModel)
                            .getCurrentClickData();
                    if(requestSelect==null){
                        ((JkxContentActivity)getActivity()).goToPrePage();
                        return;
                    }
                    if(EventAction.BACK_CACHE_DATA==null){
                        EventAction.BACK_CACHE_DATA = new HashMap<String, Object>();
                    }
                    EventAction.BACK_CACHE_DATA.put("data", requestSelect);
                    ((JkxContentActivity)getActivity()).goToPrePage();
                    break;
                case EVENT_CHAT_OTHER:
                    ((JkxContentActivity)getActivity()).replaceFragment(77, null);  
                    break;
                case EVENT_CHANGE_DATA:
                    ((JkxMainActivity)getActivity()).startSystemApp(3, null);
                    break;
                case RESIDENT_DELETE:
                    // The server delete is only queued, while the chat contact is deleted locally
                    // right away without waiting for the result. The view entry is removed only
                    // when handler code 110 arrives.
                    JkxContactRequest contactRequest = (JkxContactRequest)data;
                    MyTask delTask = TaskManager.getInstace(getActivity()).getDeleteResidentInfoApp(
                            getCallBackInstance(), contactRequest);
                    excuteNetTask(delTask, false);
                    // 删除一条记录
                    EaseHelper.getInstance().deleteContact(contactRequest.getRESIDENT_ID());
                    break;
                case EVENT_PATINT_TAG:
                    ((JkxMainActivity)getActivity()).replaceFragment(998, 67, null);
                    break;
                case EVENT_SPECIAL_ATTENT:
                     ((JkxMainActivity)getActivity()).replaceFragment(998, 66, null);
                     break;
                case EVENT_MY_PEER:
                    ((JkxMainActivity)getActivity()).replaceFragment(998, 13, null);
                    break;
                case EVENT_MY_SIGN:
                    ((JkxMainActivity)getActivity()).replaceFragment(998,85,null);
                    break;
                case EVENT_SEARCH:
                    ((JkxMainActivity)getActivity()).replaceFragment(998,106,null);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The count and the list are refreshed only when the fragment becomes visible, not when it
        // is hidden.
        if(!hidden){
            currentPageChangeMessageCount();
            ((JkxContactListView)mModel).onRefresh();
        }  
    }
    
    @Override
    public void onResume(){
        super.onResume();  
        currentPageChangeMessageCount();
        ((JkxContactListView)mModel).onRefresh();
    }
    
    @Override
    public void onStart(){
    	super.onStart();
    	// A non-null BACK_ATTENTION makes the view re-initialise its attention data; the field is
    	// not cleared here.
    	if(EventAction.BACK_ATTENTION!=null){
    		((JkxContactListView)mModel).initAttent();
    	}
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The static IsConcat flag is consumed once: it is reset to false before gh is read from
        // the activity's intent bundle, so later attaches skip the read.
        if(JkxContentActivity.IsConcat){
            JkxContentActivity.IsConcat = false;
            Bundle bundle = ((JkxContentActivity)getActivity()).getIntentBundle();
            if(bundle !=null){
                mGhResource = bundle.getString("gh");
            }
           
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The view gets the handler, then its delete view, then mGhResource and mTYPE; both fields
        // must already be set by onAttach or intentData, or the view receives null and ""
        // respectively.
        super.onActivityCreated(savedInstanceState);
        ((JkxContactListView)mModel).checkViewDraw(mHandler);
        ((JkxContactListView)mModel).addMoveDeleteView();
        ((JkxContactListView)mModel).setFragmentViewType(mGhResource);
        ((JkxContactListView)mModel).setType(mTYPE);
    }

    /**
     * Copies the values of EaseHelper's contact map into a new list, in the map's iteration order.
     */
    private ArrayList<JkxContactResponse> getContactList() {
        Map<String, JkxContactResponse> users = EaseHelper.getInstance().getContactList();

        ArrayList<JkxContactResponse> usersList = new ArrayList<JkxContactResponse>(users.values());
        return usersList;
    }

    public int getCurrentNewMessageCount() {
        Object object = DataSaveManager.getInstance(getActivity())
                .getSaveData("key_sign");
        MessageData data = (MessageData)object;
        return data.getmMessageSize();
    }

    /**
     * A null bundle leaves both fields unchanged. A bundle missing gh or type sets that field to
     * null.
     */
    public void intentData(Bundle bundle) {
         if (bundle != null) {
            mGhResource = bundle.getString("gh");
            mTYPE = bundle.getString("type");
        }
        
    }

    @Override
    protected void loadDataChild(int taskID, JkxResponseBase rspObj) {
        // Message.obtain takes a pooled message bound to mHandler. Its what field carries the raw
        // task ID, which the handler switches on.
        Message msg = Message.obtain(mHandler);
        msg.what = taskID;
        msg.obj = rspObj;
        msg.sendToTarget();

    }

    @Override
    protected void netErrorChild(int taskID, String errorMsg) {
        // Every failed task posts the same ERROR_DATA code, so the handler cannot tell which task
        // failed.
        Message msg = Message.obtain(mHandler);
        msg.what = ERROR_DATA;
        msg.obj = errorMsg;
        msg.sendToTarget();

    }

    @Override
    protected void cancelChild(int taskID) {

    }

    /**
     * Toasts for two disconnect codes: -1003 shows unable_connect_to_server and -1001 shows
     * the_current_network. Any other code, and onConnected, do nothing.
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            if (error == -1003) {
                ToastUtil.showToast(getActivity(), getActivity().getResources().getString(
                        R.string.unable_connect_to_server),1);
            } else if (error == -1001) {
                ToastUtil.showToast(getActivity(), getResources().getString(
                        R.string.the_current_network),1);
            }
        }

        @Override
        public void onConnected() {

        }
    };

    @Override
    protected void loadDataChild(int taskID, Object rspObj) {
        
    }

}
