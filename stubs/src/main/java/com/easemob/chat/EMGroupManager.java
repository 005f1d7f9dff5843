// Stand-in for the chat SDK's EMGroupManager: the in-memory chat stand-in has no group chats, so there are no groups to load.
package com.easemob.chat;

public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /** Loads the user's groups into memory; the stand-in keeps no groups, so nothing is loaded. */
    public void loadAllGroups() {
    }
}
