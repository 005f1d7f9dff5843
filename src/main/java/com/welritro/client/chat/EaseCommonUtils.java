/*
 * Turns a chat message into the short text a notification ticker shows: the message's own words
 * for text, or a bracketed label naming the kind of attachment.
 */
package com.welritro.client.chat;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * 环信消息工具
 */
public class EaseCommonUtils {

	/**
	 * The short text of a message for a notification: the text of a text message, a bracketed
	 * kind for the others.
	 */
	public static String getMessageDigest(EMMessage message, Context context) {
		switch (message.getType()) {
		case TXT:
			return ((TextMessageBody) message.getBody()).getMessage();
		case IMAGE:
			return "[图片]";
		case VOICE:
			return "[语音]";
		case VIDEO:
			return "[视频]";
		case LOCATION:
			return "[位置]";
		case FILE:
			return "[文件]";
		default:
			return "";
		}
	}
}
