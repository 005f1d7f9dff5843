/*
 * Shows the second page of the follow-up-visit questionnaire. onCreateView builds UI model 120,
 * the id that JkxFollowVisitQuestion1Fragment passes to replaceFragment, and onActivityCreated
 * loads the FollowVisit record from the arguments into it. EventCallBack goes back on a back
 * event, and on next it replaces this fragment with id 121, carrying the view's Bundle. Responses
 * and network errors are turned into Messages for mHandler, whose listener hides the loading
 * popup.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxFollowVisitQuestion2View;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxFollowVisitQuestion2Fragment extends FragmentParent{

	public static final int EVENT_BACK = 1;
	public static final int EVENT_NEXT = 2;
	private final int ERROR_DATA = 2;
    HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		
		@Override
		public void handleMessage(Message msg) {
			// Hiding the popup comes before the switch, so it runs for every message, whatever its
			// what value.
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case ERROR_DATA:
				
				break;

			default:
				break;
			}
			
		}
	};
	HandlerFactory.WeakHandler mHandler = HandlerFactory.buildWeakHandler(this, listener);
	 
	
	
	@Override
    protected void loadDataChild(int requestType, JkxResponseBase result) {
		Message message = Message.obtain(mHandler);
	        message.what = requestType;
	        message.obj = result;
	        message.sendToTarget();
    }


    @Override
    protected void loadDataChild(int requestType, Object result) {
    	
       
	}
	@Override
    protected void netErrorChild(int requestType, String errStr) {
		 // Each network error is posted under ERROR_DATA, whatever the requestType, and the error
		 // text travels in msg.obj.
		 Message message = Message.obtain(mHandler);
	        message.what = ERROR_DATA;
	        message.obj = errStr;
	        message.sendToTarget();
    }



    @Override
    protected void cancelChild(int requestType) {
    	
    }
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// mModel was set in onCreateView, which runs earlier in the lifecycle. The cast below
		// needs model 120 to be a JkxFollowVisitQuestion2View. Missing arguments skip initData,
		// and a missing key passes null.
		Bundle extra = getArguments();
		if(extra != null){
			FollowVisit b = (FollowVisit) extra.getSerializable("FollowVisitRecord");
			((JkxFollowVisitQuestion2View)mModel).initData(b);
		}
		
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager mUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		mModel = mUiFrameManager.createJkxModel(120, getActivity(),  new EventCallBack());
		return mModel.getJkxView();
	}
	
	class EventCallBack implements JkxEventCallBack{

		@Override
		public void EventClick(int operationCode, Object object) {
			switch (operationCode) {
			case EVENT_BACK:
				{
					((JkxContentActivity)getActivity()).goToPrePage();
				}
				break;
			case EVENT_NEXT:
				{
					// The event object must be a Bundle, or the cast throws. It is handed
					// unchanged to replaceFragment with id 121, the id
					// JkxFollowVisitQuestion3Fragment gives its model.
					Bundle b = (Bundle) object;
					((JkxContentActivity)getActivity()).replaceFragment(
							121, b
						);
					
				}
				break;
			default:
				break;
			}

		}
		
	}
}
