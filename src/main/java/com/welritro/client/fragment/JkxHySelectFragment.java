/*
 * Shows a selection screen built by the UI frame manager from model id 26 and connects it to the
 * network layer in both directions. View events reach OnEventClick, which either starts a query
 * task through TaskManager or stores the chosen item in EventAction.REGISTER_NUMBER and moves to
 * another page. Task results and errors come back through loadDataChild and netErrorChild, which
 * post them to mHandlerHy so the view is updated on the handler's looper. mModel must be created
 * in onCreateView before onActivityCreated casts it and hands it the handler, and mPeriodStatus
 * carries the last period status between time-list replies.
 */
package com.welritro.client.fragment;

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
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxQueryHyRequest;
import com.welritro.client.rsp.obj.JkxHyResponse;
import com.welritro.client.rsp.obj.JkxQueryHyResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxHySelectView;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JkxHySelectFragment
  extends FragmentParent
{
  /**
   * Codes the view passes to OnEventClick.EventClick; HY_SOURCE_STATUS is also what the handler
   * passes to the view's getRequest when it receives message 9000.
   */
  public static final int EVENT_BACK = 3;
  public static final int EVENT_JOIN_CONFIRM = 2;
  public static final int EVENT_JOIN_CONFIRM_TIME = 5;
  public static final int EVENT_QUERY_HY = 1;
  public static final int EVENT_QUERY_HY_TIME = 4;
  public static final int EVENT_TOAST = 6;
  public static final int HY_CONFIRM_TIME = 7;
  public static final int HY_INIT_CONFIRM_TIME = 8;
  public static final int HY_SOURCE_STATUS = 9;
  /**
   * Static, so shared by every instance; this class only writes it, setting it back to false in
   * onDestroy.
   */
  public static boolean IS_HIDE = false;
  /**
   * Starts null, so a null time reply that arrives before any non-null one passes null as the
   * status to the view.
   */
  private String mPeriodStatus;
  /**
   * Bound to the looper of the thread that constructs the fragment; every message, including
   * unknown codes, first hides the loading pop-up.
   */
  Handler mHandlerHy = new Handler()
  {
    public void handleMessage(Message msg)
    {
      ToolUtil.hidePopLoading();
      String lError;
      switch (msg.what)
      {
      default: 
        return;
      // Reply to task 120, forwarded by loadDataChild; the whole list goes to the view's
      // nodifyData.
      case UPDATE_DATA:
        JkxQueryHyResponseList lList = (JkxQueryHyResponseList)msg.obj;
        ((JkxHySelectView)JkxHySelectFragment.this.mModel).nodifyData(lList.getmList());
        return;
      // Text from netErrorChild; null or whitespace-only text such as "  " trims to length 0 and
      // is replaced by the default message before the toast.
      case ERROR_DATA:
        lError = (String)msg.obj;
        if ((lError == null) || (lError.trim().length() < 1)) {
          lError = "网络通讯异常，请稍后再试!";
        }
        Toast.makeText(JkxHySelectFragment.this.getActivity(), lError, Toast.LENGTH_SHORT).show();
        return;
      case UPDATE_TIME_DATA: 
        JkxQueryHyResponseList lTimeList = (JkxQueryHyResponseList)msg.obj;
        // A null response keeps the period status from the previous time list and shows no times.
        if (lTimeList != null) {
          JkxHySelectFragment.this.mPeriodStatus = lTimeList.getmPeriodStatus();
        }
        ((JkxHySelectView)JkxHySelectFragment.this.mModel).nodifyListData(lTimeList != null ? lTimeList.getmList() : null, JkxHySelectFragment.this.mPeriodStatus);
        return;
      // Reply to task 182; the list goes to the view's initData.
      case UPDATE_SOURCE_STATUS: 
        JkxQueryHyResponseList lSList = (JkxQueryHyResponseList)msg.obj;
        ((JkxHySelectView)JkxHySelectFragment.this.mModel).initData(lSList.getmList());
        return;
      case 9000: 
        // ask the view to request the source status
        ((JkxHySelectView)JkxHySelectFragment.this.mModel).getRequest(HY_SOURCE_STATUS);
        return;
      }
    }
  };
  /**
   * These codes only travel through mHandlerHy, so their overlap with the EVENT_ values, which
   * travel through OnEventClick, does not clash; as constant finals they can serve as case labels
   * above.
   */
  private final int UPDATE_DATA = 1;
  private final int ERROR_DATA = 2;
  private final int UPDATE_TIME_DATA = 3;
  private final int UPDATE_SOURCE_STATUS = 4;
  
  public JkxHySelectFragment() {
	super();
}

public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  /**
   * Builds model 26 with this fragment's OnEventClick as its callback and returns the model's
   * view; mModel set here is what every later cast to JkxHySelectView relies on.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
    this.mModel = lJkxUiFrameManager.createJkxModel(26, getActivity(), new OnEventClick());
    return this.mModel.getJkxView();
  }
  
  /**
   * Runs after onCreateView, so mModel exists; the view gets the window manager first, then the
   * handler it can post to.
   */
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    ((JkxHySelectView)this.mModel).setWindowManager(getActivity().getWindowManager());
    ((JkxHySelectView)this.mModel).checkViewDraw(this.mHandlerHy);
  }

  
  private String getDateStr(int dayOffset)
  {
    SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(new Date().getTime());
    calendar.add(5, dayOffset);
    Date date = new Date(calendar.getTimeInMillis());
    String newdate = formatDate.format(date);
    return newdate;
  }
  
  /**
   * Resets the shared flag so the next instance does not start with a stale true.
   */
  public void onDestroy() {
	super.onDestroy();
	IS_HIDE = false;
} 
	
  /**
   * Maps task ids to handler codes: 120 to UPDATE_DATA, 166 to UPDATE_TIME_DATA, 182 to
   * UPDATE_SOURCE_STATUS; any other id is dropped without hiding the loading pop-up.
   */
  protected void loadDataChild(int taskId, JkxResponseBase taskResp)
  {
    switch (taskId)
    {
    default: 
      return;
    case 120: 
      Message lMsg = new Message();
      lMsg.what = UPDATE_DATA;
      lMsg.obj = taskResp;
      this.mHandlerHy.sendMessage(lMsg);
      return;
    case 166: 
      Message lMsgTime = new Message();
      lMsgTime.what = UPDATE_TIME_DATA;
      lMsgTime.obj = taskResp;
      this.mHandlerHy.sendMessage(lMsgTime);
      return;
    case 182: 
      Message lMsgSource = new Message();
      lMsgSource.what = UPDATE_SOURCE_STATUS;
      lMsgSource.obj = taskResp;
      this.mHandlerHy.sendMessage(lMsgSource);
      return;
    }
  }
  
  protected void cancelChild(int taskId) {}
  
  /**
   * Every failure, whatever the task id, becomes one ERROR_DATA message carrying the given text.
   */
  protected void netErrorChild(int taskId, String lText)
  {
    Message lMsg = new Message();
    lMsg.what = ERROR_DATA;
    lMsg.obj = lText;
    this.mHandlerHy.sendMessage(lMsg);
  }
  
  /**
   * Only the JkxResponseBase overload routes results; results typed as Object are ignored.
   */
  protected void loadDataChild(int taskId, Object taskResp) {}
  
  /**
   * Turns view event codes into network tasks, page changes or a toast; unknown codes do nothing.
   */
  class OnEventClick
    implements JkxEventCallBack
  {
    OnEventClick() {}
    
    public void EventClick(int code, Object object)
    {
      JkxContentActivity lContent;
      switch (code)
      {
      default: 
        return;
      // EVENT_QUERY_HY and HY_CONFIRM_TIME start the same getHyQuery task with false;
      // HY_INIT_CONFIRM_TIME differs only by passing true.
      case EVENT_QUERY_HY:
        JkxQueryHyRequest lHy = (JkxQueryHyRequest)object;
        JkxHySelectFragment.this.excuteNetTask(TaskManager.getInstace(JkxHySelectFragment.this.getActivity()).getHyQuery(JkxHySelectFragment.this.getCallBackInstance(), lHy), false);
        return;
      // Stores the chosen item under "hy_select" in the static EventAction map before the content
      // is replaced with fragment 27, so the entry is still there after this page changes.
      case EVENT_JOIN_CONFIRM:
        JkxHyResponse lHySelect = (JkxHyResponse)object;
        EventAction.REGISTER_NUMBER.put("hy_select", lHySelect);
        lContent = (JkxContentActivity)JkxHySelectFragment.this.getActivity();
        lContent.replaceFragment(27, null);
        return;
      case EVENT_BACK:
        lContent = (JkxContentActivity)JkxHySelectFragment.this.getActivity();
        lContent.goToPrePage();
        return;
      // Time queries use getRegisteredSource instead of getHyQuery.
      case EVENT_QUERY_HY_TIME:
        JkxQueryHyRequest lHyTime = (JkxQueryHyRequest)object;
        JkxHySelectFragment.this.excuteNetTask(TaskManager.getInstace(JkxHySelectFragment.this.getActivity()).getRegisteredSource(JkxHySelectFragment.this.getCallBackInstance(), lHyTime), false);
        return;
      // Same pattern as EVENT_JOIN_CONFIRM, but with key "hy_select_time" and fragment 69.
      case EVENT_JOIN_CONFIRM_TIME:
        JkxHyResponse lHySelectTime = (JkxHyResponse)object;
        EventAction.REGISTER_NUMBER.put("hy_select_time", lHySelectTime);
        lContent = (JkxContentActivity)JkxHySelectFragment.this.getActivity();
        lContent.replaceFragment(69, null);
        return;
      // The event object must be the message String.
      case EVENT_TOAST:
        ToastUtil.showToast(JkxHySelectFragment.this.getActivity(), (String)object, 0);
        return;
      case HY_CONFIRM_TIME:
        JkxQueryHyRequest lConfirmHyTime = (JkxQueryHyRequest)object;
        JkxHySelectFragment.this.excuteNetTask(TaskManager.getInstace(JkxHySelectFragment.this.getActivity()).getHyQuery(JkxHySelectFragment.this.getCallBackInstance(), lConfirmHyTime), false);
        return;
      case HY_INIT_CONFIRM_TIME:
        JkxQueryHyRequest lInitConfirmHyTime = (JkxQueryHyRequest)object;
        JkxHySelectFragment.this.excuteNetTask(TaskManager.getInstace(JkxHySelectFragment.this.getActivity()).getHyQuery(JkxHySelectFragment.this.getCallBackInstance(), lInitConfirmHyTime), true);
        return;
      // Sent by the view when the handler passes it HY_SOURCE_STATUS on message 9000; starts a
      // getStatusQuery task.
      case HY_SOURCE_STATUS:
        JkxQueryHyRequest request = (JkxQueryHyRequest)object;
        JkxHySelectFragment.this.excuteNetTask(TaskManager.getInstace(JkxHySelectFragment.this.getActivity()).getStatusQuery(JkxHySelectFragment.this.getCallBackInstance(), request), false);
        return;
      }
    }
  }
}
