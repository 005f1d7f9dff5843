/*
 * Shows the first page of a follow-up-visit questionnaire. onCreateView builds UI model 119
 * through the app's JkxUiFrameManager, and onActivityCreated fills it from the FollowVisit record
 * in the fragment arguments. EventCallBack turns view events into navigation: back returns to the
 * previous page, and next replaces this fragment with id 120, which
 * JkxFollowVisitQuestion2Fragment uses for its own model. Network results and errors are posted as
 * Messages to mHandler, whose listener only hides the loading popup.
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
import com.welritro.client.uiframe.JkxFollowVisitQuestion1View;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxFollowVisitQuestion1Fragment extends FragmentParent{
	public static final int EVENT_BACK = 1;
	public static final int EVENT_NEXT = 2;
	private final int ERROR_DATA = 2;
    HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		
		@Override
		public void handleMessage(Message msg) {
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
		// Message.obtain takes a pooled Message already targeted at mHandler, and the request type
		// becomes msg.what for the listener's switch.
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
		// Android calls this after onCreateView, so mModel is already set. The cast works only if
		// createJkxModel(119) returns a JkxFollowVisitQuestion1View. With no arguments, initData
		// is skipped; if the key is absent, null is passed in.
		super.onActivityCreated(savedInstanceState);
		Bundle extra = getArguments();
		if(extra != null){
			FollowVisit b = (FollowVisit) extra.getSerializable("FollowVisitRecord");
			((JkxFollowVisitQuestion1View)mModel).initData(b);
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
		mModel = mUiFrameManager.createJkxModel(119, getActivity(),  new EventCallBack());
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
					// The view must pass a Bundle as the event object, or this cast throws
					// ClassCastException. The Bundle goes unchanged to replaceFragment.
					Bundle b = (Bundle) object;
					((JkxContentActivity)getActivity()).replaceFragment(
							120, b
						);
					
				}
				break;
			default:
				break;
			}

		}
		
	}

	
}
