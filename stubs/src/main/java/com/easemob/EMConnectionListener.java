// Stand-in for the chat SDK's EMConnectionListener: told when the chat connection comes up or goes down.
package com.easemob;

public interface EMConnectionListener {

    /** Called on every (re)connect. */
    void onConnected();

    /** error: -1001 no network, -1003 server not reachable, -1014 account logged in elsewhere. */
    void onDisconnected(int error);
}
