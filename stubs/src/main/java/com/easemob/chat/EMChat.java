// Stand-in for the chat SDK's EMChat: global switches of the in-memory chat stand-in (debug logging, login state).
package com.easemob.chat;

public class EMChat {

    private static final EMChat instance = new EMChat();

    private volatile boolean debugMode;

    public static EMChat getInstance() {
        return instance;
    }

    /** When on, com.easemob.util.EMLog writes its messages to the Android log. */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Tells the SDK the app is ready for events. The stand-in delivers events as they happen, so
     * there is nothing held back to release.
     */
    public void setAppInited() {
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
