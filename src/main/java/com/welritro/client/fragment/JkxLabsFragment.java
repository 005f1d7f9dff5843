/*
 * Shows the page built from model id 83 and handles one view event, back, by returning to the
 * previous page; all network callbacks are empty.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxLabsFragment
  extends FragmentParent
{
  public static final int EVENT_BACK = 1;
  
  public JkxLabsFragment() {}
  
  /**
   * The frame manager builds model 83 with this fragment's OnEventClick, and the model's view
   * becomes the fragment's view.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
    this.mModel = lJkxUiFrameManager.createJkxModel(83, getActivity(), new OnEventClick());
    return this.mModel.getJkxView();
  }
  
  /**
   * This page starts no tasks, so the result, cancel and error hooks do nothing.
   */
  protected void loadDataChild(int taskId, JkxResponseBase taskResp) {}
  
  protected void cancelChild(int taskId) {}
  
  protected void netErrorChild(int taskId, String lText) {}
  
  protected void loadDataChild(int taskId, Object taskResp) {}
  
  class OnEventClick
    implements JkxEventCallBack
  {
    OnEventClick() {}
    
    /**
     * Any code other than EVENT_BACK is ignored; back assumes the host is a JkxContentActivity.
     */
    public void EventClick(int code, Object object)
    {
      switch (code)
      {
      default: 
        return;
      case EVENT_BACK:
        ((JkxContentActivity)JkxLabsFragment.this.getActivity()).goToPrePage();
        return;
      }
    }
  }
}
