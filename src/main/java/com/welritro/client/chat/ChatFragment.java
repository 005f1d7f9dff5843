/*
 * Customises the Easemob chat screen: registers itself as the base fragment's listener, adds a
 * video-call item to the extend menu, and renders call messages with a custom row. Extend-menu
 * clicks start a video call, send a fixed text, switch fragments in ChatActivity, or fetch common
 * phrases. That fetch is posted to mHandler; mNetCallBack turns the reply into a message, and
 * mHandler shows the phrase menu or toasts the error.
 */
package com.welritro.client.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.welritro.client.R;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.NetCallBack;
import com.welritro.client.net.NetManager;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rsp.obj.JkxPhraseResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentListener {
	/**
	 * Menu item id for the video call; the other ids handled in onExtendMenuItemClick (4, 5 and 6)
	 * appear only as bare numbers.
	 */
	private static final int ITEM_VIDEO_CALL = 11;
	/**
	 * Row type ids returned by CustomChatRowProvider; 0 is returned for any message that is not a
	 * call.
	 */
	private static final int MESSAGE_TYPE_SENT_VOICE_CALL= 1;
	private static final int MESSAGE_TYPE_RECV_VOICE_CALL= 2;
	private static final int MESSAGE_TYPE_SENT_VIDEO_CALL= 3;
	private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
	private static final int REQUEST_CODE_CONTEXT_MENU = 14;
	
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
    protected void setUpView() {
        // Set before super.setUpView so the base setup already sees this fragment as its listener.
        setChatFragmentListener(this);
        super.setUpView();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Context-menu result 1 copies the body of contextMenuMessage to the clipboard, and the
		// cast assumes a text message. Result 2 deletes that message from the conversation and
		// refreshes the list; other codes are ignored.
		if(requestCode == REQUEST_CODE_CONTEXT_MENU){
			switch (resultCode) {
			case 1:
				clipboard.setText(((TextMessageBody) contextMenuMessage.getBody()).getMessage());
				break;
			case 2:
				 conversation.removeMessage(contextMenuMessage.getMsgId());
				 messageList.refresh();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void registerExtendMenuItem() {
		super.registerExtendMenuItem();
		inputMenu.registerExtendMenuItem(R.string.attach_video_call, R.drawable.em_chat_video_call_normal, ITEM_VIDEO_CALL, extendMenuItemClickListener);
	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {
		 
	}

	@Override
	public void onEnterToChatDetails() {
		
	}

	@Override
	public void onAvatarClick(String username) {
		//handling when user clicks avatar
	}

	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		//消息框点击事件，demo这里不做覆盖，如需覆盖，return true
		return false;
	}

	@Override
	public void onMessageBubbleLongClick(EMMessage message) {
		//消息框长按
		
	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		switch (itemId) {
		case ITEM_VIDEO_CALL:
			// Breaks out to return false, unlike the other handled cases, which return true.
			startVideoCall();
			break;
		case 4:
			String lPhraseMsg="请对本次服务进行评价，祝您早日康复！";
			// Sends a fixed text asking the other side to rate the service.
			sendTextMessage(lPhraseMsg,1);	
			return true;
			
		case 5:{
				// No request object is passed; the reply comes back through mNetCallBack, and
				// mHandler then shows the phrase menu.
				MyTask lTaskPhrase = TaskManager.getInstace(getActivity()).queryPhrase(getCallBackInstance(), null);
				excuteNetTask(lTaskPhrase, true);
			}
			return true;
		case 6:
			((ChatActivity)getActivity()).replaceFragment(11, null);
			return true;
		
		}
		
		return false;
	}

	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		return new CustomChatRowProvider();
	}
	
	protected void startVideoCall() {
		// Without a server connection it only shows a toast. Otherwise it opens VideoCallActivity
		// as the caller, passing the peer id as usernumber and the display name as username.
		if (!EMChatManager.getInstance().isConnected())
			Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
		else {
			startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("usernumber", toChatUserId)
                    .putExtra("isComingCall", false).putExtra("username", toChatUserName));
			inputMenu.hideExtendMenuContainer();
		}
	}
	
	
	private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
		@Override
		public int getCustomChatRowTypeCount() {
			//number of custom chat row types (voice/video call, sent/received)
			return 4;
		}

		@Override
		public int getCustomChatRowType(EMMessage message) {
			
			// Voice is tested before video, so a text message flagged as both counts as voice; a
			// received message with only is_video_call set yields 4.
			if(message.getType() == EMMessage.Type.TXT){
				if (message.getBooleanAttribute("is_voice_call", false)) {
					return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
				}else if(message.getBooleanAttribute("is_video_call", false)){
					return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
				}
			}
			return 0;
		}

		@Override
		public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
			if(message.getType() == EMMessage.Type.TXT && 
					(message.getBooleanAttribute("is_voice_call", false) || 
					message.getBooleanAttribute("is_video_call", false))){
				// Voice and video call messages share the same row class; null is returned for
				// every other message.
				return new ChatRowVoiceCall(getActivity(), message, position, adapter);
			}
			return null;
		}

	}
	
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxPhraseResponseList obj = (JkxPhraseResponseList) msg.obj;
				// A null response or a null list falls back to a toast saying there are no common
				// phrases.
				if (obj != null && obj.getmList() != null) {
					inputMenu.notifyData(obj.getmList());
					inputMenu.showPhraseMenu();
				} else {
					ToastUtil.showToast(getActivity(), "暂无常用语!",
							Toast.LENGTH_SHORT);
				}
				break;
			case ERROR_DATA:
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			}
		}
	};

	public void excuteNetTask(final MyTask lTask, boolean animRefresh) {

		if (!animRefresh) {
			ToolUtil.showPopWindowLoading(getActivity());
		}

		Runnable netRunnable = new Runnable() {
			@Override
			public void run() {
				NetManager manager = NetManager.getInstance(getActivity());
				manager.addNetTask(lTask);
				manager.excuteNetTask(lTask);
			}
		};

		// The task is queued on mHandler rather than run inline; NetManager registers it and then
		// starts it.
		mHandler.post(netRunnable);
	}

	protected mNetCallBack mNetBaseCallBack;

	public mNetCallBack getCallBackInstance() {
		// Created once and reused, so every task from this fragment reports to the same callback
		// and handler.
		if (mNetBaseCallBack == null) {
			mNetBaseCallBack = new mNetCallBack();
		}

		return mNetBaseCallBack;
	}

	class mNetCallBack implements NetCallBack {

		@Override
		public void netError(int taskid, String msg) {
			Message message = Message.obtain(mHandler);
			message.what = ERROR_DATA;
			message.obj = msg;
			message.sendToTarget();
		}

		@Override
		public void loadData(int taskid, JkxResponseBase rspObj) {
			Message message = Message.obtain(mHandler);
			message.what = UPDATE_DATA;
			message.obj = rspObj;
			message.sendToTarget();
		}

		/**
		 * The Object overload and cancel are left empty, so only JkxResponseBase replies and
		 * errors reach the handler.
		 */
		@Override
		public void loadData(int taskid, Object rspObj) {

		}

		@Override
		public void cancel(int taskid) {

		}
	}
	
}
