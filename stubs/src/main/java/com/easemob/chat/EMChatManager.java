// Stand-in for the chat SDK's EMChatManager: keeps accounts, logins, conversations and messages in memory
// (no network). One user is logged in at a time. A message waits on the "server" until its receiver logs in and
// then arrives as an offline message; delivery and read acks wait in the same way for the sender's next login.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class EMChatManager {

    private static final int ERROR_NOT_CONNECTED = -1003;
    private static final int ERROR_INVALID_PASSWORD = -1005;
    private static final int ERROR_USER_ALREADY_EXISTS = -1015;
    private static final int ERROR_ILLEGAL_USER_NAME = -1025;

    private static final Pattern USER_NAME = Pattern.compile("[A-Za-z0-9_.\\-]+");

    private static final EMChatManager instance = new EMChatManager();

    // "Server" side, kept for the life of the process.
    private final Map<String, String> accounts = new HashMap<String, String>();
    private final Map<String, List<EMMessage>> undelivered = new HashMap<String, List<EMMessage>>();
    private final Map<String, List<EMNotifierEvent>> waitingAcks = new HashMap<String, List<EMNotifierEvent>>();
    private final Map<String, EMMessage> sentById = new HashMap<String, EMMessage>();
    // Each user's conversations as stored on the device, by peer.
    private final Map<String, Map<String, EMConversation>> stored = new HashMap<String, Map<String, EMConversation>>();

    // Session of the logged-in user.
    private String currentUser;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    /** Listener to the events it asked for. */
    private final Map<EMEventListener, Set<EMNotifierEvent.Event>> eventListeners =
            new LinkedHashMap<EMEventListener, Set<EMNotifierEvent.Event>>();

    public static EMChatManager getInstance() {
        return instance;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /**
     * Creates the account; blocking. The chat accounts of this app are normally made by its server,
     * so a login with an unknown (well-formed) user name creates the account with that password.
     */
    public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
        if (username == null || !USER_NAME.matcher(username).matches()) {
            throw new EaseMobException(ERROR_ILLEGAL_USER_NAME, "illegal user name: " + username);
        }
        if (accounts.containsKey(username)) {
            throw new EaseMobException(ERROR_USER_ALREADY_EXISTS, "user already exists: " + username);
        }
        accounts.put(username, password);
    }

    /**
     * Logs in on a worker thread. On success the connection listeners hear onConnected, the messages
     * and acks that waited for this user arrive as events, then callback.onSuccess() runs.
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<EMNotifierEvent> arrived = signIn(username, password);
                if (arrived == null) {
                    callback.onError(ERROR_INVALID_PASSWORD, "invalid user or password");
                    return;
                }
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                for (EMNotifierEvent event : arrived) {
                    fire(event);
                }
                callback.onSuccess();
            }
        }, "EMChat-login").start();
    }

    /** Returns the events waiting for the user, or null when the user name or password is wrong. */
    private synchronized List<EMNotifierEvent> signIn(String username, String password) {
        if (username == null || !USER_NAME.matcher(username).matches() || password == null || password.isEmpty()) {
            return null;
        }
        String known = accounts.get(username);
        // Unlike the chat SDK, whose login fails for a user name its server does not know, this
        // branch lets the login go on and registers the account with the given password.
        if (known == null) {
            accounts.put(username, password);
        } else if (!known.equals(password)) {
            return null;
        }
        if (!username.equals(currentUser)) {
            conversations.clear();
        }
        currentUser = username;

        List<EMNotifierEvent> arrived = new ArrayList<EMNotifierEvent>();
        List<EMMessage> messages = undelivered.remove(username);
        if (messages != null) {
            for (EMMessage message : messages) {
                conversationOf(username, message.getFrom()).addMessage(message);
                EMMessage original = sentById.get(message.getMsgId());
                original.setDelivered(true);
                waitFor(original.getFrom(), new EMNotifierEvent(EMNotifierEvent.Event.EventDeliveryAck, original));
            }
            arrived.add(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, messages));
        }
        List<EMNotifierEvent> acks = waitingAcks.remove(username);
        if (acks != null) {
            arrived.addAll(acks);
        }
        return arrived;
    }

    private void waitFor(String user, EMNotifierEvent event) {
        List<EMNotifierEvent> events = waitingAcks.get(user);
        if (events == null) {
            events = new ArrayList<EMNotifierEvent>();
            waitingAcks.put(user, events);
        }
        events.add(event);
    }

    /** Logs out at once; the stand-in binds no push token, so unbindDeviceToken changes nothing. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            conversations.clear();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Connected here just means logged in. No socket exists, so a lost network never clears it,
     * and this manager never calls onDisconnected on any listener, unlike the SDK, which reports
     * dropped connections.
     */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    /** Adds the listener; if already connected it hears onConnected at once. */
    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
        if (isConnected()) {
            listener.onConnected();
        }
    }

    /** Registers the listener for all events. */
    public synchronized void registerEventListener(EMEventListener listener) {
        eventListeners.put(listener, EnumSet.allOf(EMNotifierEvent.Event.class));
    }

    /** Registers the listener for the given events only (replacing an earlier registration). */
    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        Set<EMNotifierEvent.Event> wanted = EnumSet.noneOf(EMNotifierEvent.Event.class);
        wanted.addAll(Arrays.asList(events));
        eventListeners.put(listener, wanted);
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    private void fire(EMNotifierEvent event) {
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, Set<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event.getEvent())) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : targets) {
            listener.onEvent(event);
        }
    }

    /** Action of the broadcast (String extras "from" and "type") sent for an incoming call. */
    public String getIncomingCallBroadcastAction() {
        return "com.easemob.chat.INCOMING_CALL";
    }

    /** Makes the logged-in user's stored conversations available in memory. */
    public synchronized void loadAllConversations() {
        if (currentUser != null) {
            conversations.putAll(storeOf(currentUser));
        }
    }

    /** The logged-in user's conversation with the peer, made if there is none. */
    public synchronized EMConversation getConversation(String username) {
        return conversationOf(currentUser, username);
    }

    private Map<String, EMConversation> storeOf(String owner) {
        Map<String, EMConversation> store = stored.get(owner);
        if (store == null) {
            store = new LinkedHashMap<String, EMConversation>();
            stored.put(owner, store);
        }
        return store;
    }

    private EMConversation conversationOf(String owner, String peer) {
        Map<String, EMConversation> store = storeOf(owner);
        EMConversation conversation = store.get(peer);
        if (conversation == null) {
            conversation = new EMConversation();
            store.put(peer, conversation);
        }
        if (owner != null && owner.equals(currentUser)) {
            conversations.put(peer, conversation);
        }
        return conversation;
    }

    /** Deletes the logged-in user's conversation with the peer; false if there was none. */
    public synchronized boolean deleteConversation(String username) {
        conversations.remove(username);
        return currentUser != null && storeOf(currentUser).remove(username) != null;
    }

    /** Received messages not yet read, over all conversations in memory. */
    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Sends the message from the logged-in user: it is kept in the conversation with its receipt,
     * its status becomes SUCCESS (FAIL when not logged in) and the callback hears the result. The
     * receiver gets it at the next login.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        synchronized (this) {
            if (currentUser == null) {
                message.status = EMMessage.Status.FAIL;
            } else {
                message.setFrom(currentUser);
                message.direct = EMMessage.Direct.SEND;
                conversationOf(currentUser, message.getTo()).addMessage(message);
                sentById.put(message.getMsgId(), message);
                List<EMMessage> waiting = undelivered.get(message.getTo());
                if (waiting == null) {
                    waiting = new ArrayList<EMMessage>();
                    undelivered.put(message.getTo(), waiting);
                }
                waiting.add(message.copyForReceiver());
                message.status = EMMessage.Status.SUCCESS;
            }
        }
        // The SDK sends in the background and calls back from its own thread. Here the callback
        // always runs on the caller's thread before sendMessage returns, and onProgress is
        // reported once, with 100.
        if (callback == null) {
            return;
        }
        if (message.status == EMMessage.Status.FAIL) {
            callback.onError(ERROR_NOT_CONNECTED, "not logged in");
        } else {
            callback.onProgress(100, null);
            callback.onSuccess();
        }
    }

    /**
     * Tells the sender that the logged-in user has read the message: the sender's copy becomes
     * acked and the sender gets EventReadAck at the next login.
     *
     * @throws EaseMobException when not logged in
     */
    public synchronized void ackMessageRead(String from, String msgId) throws EaseMobException {
        if (currentUser == null) {
            throw new EaseMobException(ERROR_NOT_CONNECTED, "not logged in");
        }
        EMMessage original = sentById.get(msgId);
        if (original != null && original.getFrom().equals(from) && !original.isAcked()) {
            original.setAcked(true);
            waitFor(from, new EMNotifierEvent(EMNotifierEvent.Event.EventReadAck, original));
        }
    }
}
