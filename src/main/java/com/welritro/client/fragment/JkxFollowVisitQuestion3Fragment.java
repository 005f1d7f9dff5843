/*
 * Shows the third page of the follow-up-visit questionnaire. UI model 121 is created in
 * onCreateView and then filled in onActivityCreated with the FollowVisit stored under
 * FollowVisitRecord in the arguments. EventCallBack maps a back event to the previous page, and a
 * next event to fragment 122, passing along the Bundle the view supplies. Network callbacks only
 * post Messages to mHandler, whose listener hides the loading popup.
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
import com.welritro.client.uiframe.JkxFollowVisitQuestion3View;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxFollowVisitQuestion3Fragment extends FragmentParent{
	public static final int EVENT_BACK = 1;
	public static final int EVENT_NEXT = 2;
	private final int ERROR_DATA = 2;
    HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		
		@Override
		public void handleMessage(Message msg) {
			// Every message reaches this line first, so a result and an error both close the
			// loading popup.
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
		// The result keeps its requestType as msg.what, and the response object rides in msg.obj.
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
		super.onActivityCreated(savedInstanceState);
		Bundle extra = getArguments();
		if(extra != null){
			// Requires model 121 to be a JkxFollowVisitQuestion3View, which was created in
			// onCreateView before this callback. With a null argument Bundle nothing is loaded,
			// and with a missing key initData receives null.
			FollowVisit b = (FollowVisit) extra.getSerializable("FollowVisitRecord");
			((JkxFollowVisitQuestion3View)mModel).initData(b);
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
		mModel = mUiFrameManager.createJkxModel(121, getActivity(),  new EventCallBack());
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
					// The view has to supply a Bundle, or this cast fails. Id 122 is the model id
					// that JkxFollowVisitQuestion4Fragment creates.
					Bundle b = (Bundle) object;
					((JkxContentActivity)getActivity()).replaceFragment(
							122, b
						);
					
				}
				break;
			default:
				break;
			}

		}
		
	}
}
