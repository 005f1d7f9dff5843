/*
 * Shows the last page of the follow-up-visit questionnaire, built as UI model 122, the id
 * JkxFollowVisitQuestion3Fragment navigates to. onActivityCreated loads the FollowVisit record
 * from the arguments into the view. Back goes to the previous page. Next opens no further page: it
 * shows a completion toast, clears the activity's fragment stack and then steps back. Network
 * callbacks post Messages to mHandler, whose listener hides the loading popup.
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
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxFollowVisitQuestion4View;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxFollowVisitQuestion4Fragment extends FragmentParent{

	public static final int EVENT_BACK = 1;
	public static final int EVENT_NEXT = 2;
	private final int ERROR_DATA = 2;
    HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		
		@Override
		public void handleMessage(Message msg) {
			// This runs before the switch, so the popup closes for any message.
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
		 // Errors always use ERROR_DATA as msg.what, and the text is kept in msg.obj.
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
		// onCreateView has already assigned mModel, and the cast needs model 122 to be a
		// JkxFollowVisitQuestion4View. Without arguments initData is not called. Without the key
		// it is called with null.
		super.onActivityCreated(savedInstanceState);
		Bundle extra = getArguments();
		if(extra != null){
			FollowVisit b = (FollowVisit) extra.getSerializable("FollowVisitRecord");
			((JkxFollowVisitQuestion4View)mModel).initData(b);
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
		mModel = mUiFrameManager.createJkxModel(122, getActivity(),  new EventCallBack());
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
					// The event object is not read here. After the toast,
					// clearFragmentNoCurAndFirst runs before goToPrePage, so the back step acts on
					// the fragment stack that has already been cleared.
					Toast.makeText(getActivity(), "随访完成", Toast.LENGTH_SHORT).show();
					((JkxContentActivity)getActivity()).clearFragmentNoCurAndFirst();
					((JkxContentActivity)getActivity()).goToPrePage();
				}
				break;
			default:
				break;
			}

		}
		
	}
}
