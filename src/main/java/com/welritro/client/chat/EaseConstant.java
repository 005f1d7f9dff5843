/*
 * Holds the string keys and values used for intent extras and message attributes in the chat code,
 * plus the three chat-type codes.
 */
package com.welritro.client.chat;

/**
 * 环信常量
 */
public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
    
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    
    /**
     * 聊天类型
     */
    public static final String CHAT_TYPE = "DOCTOR_TO_DOCTOR";
    //医生对医生
    
    /**
     * 自己的用户id
     */
    public static final String CHAT_USER_ID = "userId";
  //对方的名称
    public static final String CHAT_TO_NAME = "TO_NAME";
    public static final String CHAT_COME_NAME = "COME_NAME";
    
    /**
     * EXTRA_USER_ID and CHAT_USER_ID share the value "userId", and CHAT_USER_NAME is "userName",
     * which are the same literals getLaunchIntent in EaseHelper writes as extras.
     */
    public static final String EXTRA_USER_ID = "userId";

    public static final String CHAT_USER_NAME = "userName";
  //请对本次服务进行评价，祝您早日康复！
    public static final String CHAT_EVALUATION_REQUEST = "请对本次服务进行评价，祝您早日康复！";
}
