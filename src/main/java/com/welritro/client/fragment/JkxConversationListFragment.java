/*
 * Runs a conversation list screen backed by view model 17 and also follows the chat SDK's
 * connection state. View events reach OnEventClick, which goes back, opens page 64 or starts a
 * conversation query. Query results and errors come in through loadDataChild and netErrorChild and
 * are posted to mHandler. The EMChatManager connection listener, registered in onActivityCreated,
 * posts EASE_CONNECT_SUCCESS or EASE_CONNECTION_ERROR to the same handler, so all view updates run
 * in handleMessage on the handler's thread. onCreateView must run first, since mModel is cast to
 * JkxConversationListView throughout.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxConversationResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxConversationListView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxConversationListFragment extends FragmentParent{

	public static final int EVENT_BACK = 1;
	public static final int EVENT_CONVERSATION = 2;
	public static final int EVENT_CHAT = 3;
	
	/**
	 * Handler message codes. UPDATE_DATA is used for every successful reply whatever task id
	 * produced it.
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	/**
	 * These are also the values handed to setErrorItem, telling the view which connection state to
	 * show.
	 */
	public static final int EASE_CONNECT_SUCCESS = 3;
	public static final int EASE_CONNECTION_ERROR = 4;

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState)
	{
		JkxUiFrameManager lJkxUiFrameManager = (JkxUiFrameManager)
				((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(17, getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxConversationListView) mModel).checkViewDraw(mHandler);
		// Registered after onCreateView has set mModel, so a connection message reaching the
		// handler finds the view in place.
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}
	
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Hides the loading popup on every message, including connection messages that had no
			// network request behind them.
			ToolUtil.hidePopLoading();
			switch (msg.what) {
				case UPDATE_DATA:
					JkxConversationResponseList lResponse = (JkxConversationResponseList) msg.obj;
					((JkxConversationListView) mModel).nodifyData(lResponse.getmList());
					((JkxConversationListView) mModel).closeView();
					
					break;
	
				case ERROR_DATA:
					ToastUtil.showToast(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
					
					break;				

				case 9000:
					((JkxConversationListView) mModel).getConversationList();
					break;
				case EASE_CONNECT_SUCCESS: //ease连接成功
					((JkxConversationListView) mModel).setErrorItem(EASE_CONNECT_SUCCESS);
					break;
				case EASE_CONNECTION_ERROR: //ease连接
					((JkxConversationListView) mModel).setErrorItem(EASE_CONNECTION_ERROR);
					break;
				default:
					break;
			}

		}
	};

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message message = Message.obtain(mHandler);
		// Every successful task, whatever its taskId, is read as a JkxConversationResponseList by
		// the UPDATE_DATA case.
		message.what = UPDATE_DATA;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		
	}
	
	class OnEventClick implements JkxEventCallBack{

		@Override
		public void EventClick(int event, Object object) {
			
			switch (event) {
				case EVENT_BACK:
					((JkxContentActivity)getActivity()).goToPrePage();
					break;
				case EVENT_CHAT:
					((JkxContentActivity)getActivity()).replaceFragment(64, null);
					break;
				case EVENT_CONVERSATION:
					JkxRequsetBase lRequest = (JkxRequsetBase)object;
					// The view builds the request object, and it is passed on as-is; this is the
					// only event that goes to the network.
					MyTask lTaskConversation =  TaskManager.getInstace(getActivity()).queryConversation(getCallBackInstance(), lRequest);
					JkxConversationListFragment.this.excuteNetTask(lTaskConversation, false);
					break;

			}
		}
		
	}
	
	protected EMConnectionListener connectionListener = new EMConnectionListener() {
		
		@Override
		public void onDisconnected(int error) {
			// Only these two error codes switch the view to the error state; any other disconnect
			// code is ignored and the last state shown remains.
			if (error == -1003 || error == -1001) {
				// Posted to mHandler rather than calling the view here, so setErrorItem runs on
				// the handler's thread and not on whichever thread delivers the callback.
				mHandler.sendEmptyMessage(EASE_CONNECTION_ERROR);
			}
		}
		@Override
		public void onConnected() {
			// 链接成功
			mHandler.sendEmptyMessage(EASE_CONNECT_SUCCESS);
		}
	};

}
