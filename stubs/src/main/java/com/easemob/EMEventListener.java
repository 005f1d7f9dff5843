// Stand-in for the chat SDK's EMEventListener: receives the chat events registered with EMChatManager.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
