/*
 * Shows the back document page from the view model registered under 116 and forwards its back and
 * edit events to the hosting JkxContentActivity. Network results and errors are posted to a weak
 * handler built by HandlerFactory. Its listener hides the loading popup, shows error text as a
 * toast, and on code 9000 makes the view reload from its database.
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
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxBackDocumentView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxBackDocumentFragment extends FragmentParent {

	public static final int EVENT_BACK  = 1;
	public static final int EVENT_EDIT_DOCUMENT  = 2;
	public static final int EVENT_EDIT_FOLLOW  = 3;
	/**
	 * Error code for the handler; successful results use their task id as the code instead.
	 */
	private final int ERROR_DATA = 2;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Field initializers run in source order before this point, so listener exists when
		// mHandler is built from it and mHandler exists for the draw check; listener must stay
		// declared above mHandler or buildWeakHandler receives null.
		super.onActivityCreated(savedInstanceState);
		//检测绘制完成
		((JkxBackDocumentView)mModel).checkViewDraw(mHandler);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(116, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}
	
	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message message  = Message.obtain(mHandler);
    	// The task id becomes the message code, so a result whose id matches no case below only
    	// hides the loading popup.
    	message.what = taskId;
    	message.obj = rspObj;
    	message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message  = Message.obtain(mHandler);
    	message.what = ERROR_DATA;
    	message.obj = msg;
    	message.sendToTarget();
	}
	
	/**
	 * 消息承载构造消息
	 */
	 HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		 
            @Override
            public void handleMessage(Message msg) {
            	ToolUtil.hidePopLoading();
            	switch (msg.what) {
				case ERROR_DATA://数据异常
					Toast.makeText(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT).show();
					break;
				case 9000:
					((JkxBackDocumentView)mModel).getDataFromDatabase();
					break;
				default:
					break;
				}
            }
        };

    /**
     * 消息构造
     */
	 HandlerFactory.WeakHandler mHandler = HandlerFactory.buildWeakHandler(this,listener);

	/**
	 * 内部view回调事件执行
	 */
	class EventCallBack implements JkxEventCallBack{

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
				case JkxBackDocumentFragment.EVENT_BACK:
					((JkxContentActivity)getActivity()).goToPrePage();
					break;
				// Both edit cases cast the event object to Bundle and pass it on as the next
				// page's arguments; a null object passes a null bundle.
				case JkxBackDocumentFragment.EVENT_EDIT_DOCUMENT:
					((JkxContentActivity)getActivity()).replaceFragment(126, (Bundle)object);
					break;
				case JkxBackDocumentFragment.EVENT_EDIT_FOLLOW:
					((JkxContentActivity)getActivity()).replaceFragment(124, (Bundle)object);
					break;
			}
		}
		
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}
}
