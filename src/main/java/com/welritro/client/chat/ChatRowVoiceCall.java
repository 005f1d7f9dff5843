/*
 * Chat row for a call record: onInflatView picks one of four layouts from the message direction
 * and the voice-call attribute, and onSetUpView puts the message text into it. The body is cast to
 * TextMessageBody, so this row must only be given text messages.
 */
package com.welritro.client.chat;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.welritro.client.R;

/**
 * Chat row for the record of a voice call (attribute "is_voice_call") or a video call
 * ("is_video_call"): the text of the record beside a call icon, sent or received layout.
 */
public class ChatRowVoiceCall extends EaseChatRow {

	private TextView contentView;

	public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflatView() {
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		if (message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_VOICE_CALL, false)) {
			// A message without the voice-call attribute, or with it set to false, is always drawn
			// as a video call.
			inflater.inflate(received ? R.layout.ease_row_received_voice_call : R.layout.ease_row_sent_voice_call, this);
		} else {
			inflater.inflate(received ? R.layout.ease_row_received_video_call : R.layout.ease_row_sent_video_call, this);
		}
	}

	@Override
	protected void onFindViewById() {
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
	}

	@Override
	protected void onSetUpView() {
		contentView.setText(((TextMessageBody) message.getBody()).getMessage());
	}

	/**
	 * Nothing to refresh or act on: this row shows no send progress and has no click action.
	 */
	@Override
	protected void onUpdateView() {
	}

	@Override
	protected void onBubbleClick() {
	}
}
