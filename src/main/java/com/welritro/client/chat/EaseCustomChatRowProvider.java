package com.welritro.client.chat;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

/**
 * 聊天item自定义provider
 *  
 *
 */
public interface EaseCustomChatRowProvider {
    
    /**
     * 获取自定义item个数，请确保该个数一定大于0
     * @return
     */
    public int getCustomChatRowTypeCount();
    
    /**
     * 获取item对应的type
     * 请确保此type在0和{@link #getCustomChatRowTypeCount()}之间
     * @param message
     * @return
     */
    public int getCustomChatRowType(EMMessage message);
    
    /**
     * 根据消息获取item 视图
     * @param message
     * @param position
     * @param adapter
     * @return
     */
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);

}
