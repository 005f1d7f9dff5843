/*
 * Process-wide singleton that wires the chat SDK into the app. When EaseUI accepts the context,
 * init stores it and installs the profile, settings and notification providers. It then builds
 * DemoModel and registers the call receiver, the connection listener and the message event
 * listener. Contacts are cached in a map keyed by resident id, which is loaded lazily from
 * DemoModel once logged in. Save, delete and bulk refresh write to both the map and storage.
 * Notification titles, texts and launch intents look up display names in that map and fall back to
 * the sender id.
 */
package com.welritro.client.chat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.google.gson.Gson;
import com.welritro.client.activity.JkxLoginRegistActivity;
import com.welritro.client.db.UserDao;
import com.welritro.client.rqt.obj.JkxEvaluateRequest;
import com.welritro.client.rsp.obj.JkxContactResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *环信帮助类
 */
public class EaseHelper {

	protected static final String TAG = "DemoHelper";

	/**
	 * EMEventListener
	 */
	protected EMEventListener eventListener = null;

	/**
	 * Created lazily by getInstance; the private constructor means every caller shares this one
	 * instance and its contact cache.
	 */
	private static EaseHelper instance = null;

	/**
	 * application context
	 */
	private Context appContext;

	private DemoModel demoModel = null;

	/**
	 * CallReceiver receive call
	 */
	private CallReceiver callReceiver;

	/**
	 * connection listener
	 */
	private EMConnectionListener connectionListener;

	/**
	 * contact list in cache
	 */
	private Map<String, JkxContactResponse> contactList;

	/**
	 * Set only in init; the providers and getNotifier dereference it, so they work only after a
	 * successful init.
	 */
	private EaseUI easeUI;

	private EaseHelper() {
	}

	public static synchronized EaseHelper getInstance() {

		if (instance == null) {
			instance = new EaseHelper();
		}
		return instance;
	}

	/**
	 * init helper
	 * 
	 * @param context
	 *            application context
	 */
	public void init(Context context) {
		// Nothing below runs unless EaseUI.init returns true. appContext is assigned before
		// setGlobalListeners because that method registers the receiver through it.
		if (EaseUI.getInstance().init(context)) {
			appContext = context;

			// 设置调试模式
			EMChat.getInstance().setDebugMode(true);
			easeUI = EaseUI.getInstance();
			setEaseUIProviders();

			demoModel = new DemoModel(context);

			setGlobalListeners();
		}
	}

	/**
	 * Called from onConnected each time the connection comes up.
	 */
	public synchronized void notifyForRecevingEvents() {
		EMChat.getInstance().setAppInited();
	}

	protected void setEaseUIProviders() {
		// set user profile provider
		easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

			@Override
			public JkxContactResponse getUser(String userid) {
				return getUserInfo(userid);
			}
		});

		// set options
		easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {

			// Every setting returns true, so sound, vibration, speaker and notifications are
			// allowed for every message.
			@Override
			public boolean isSpeakerOpened() {
				return true;
			}

			@Override
			public boolean isMsgVibrateAllowed(EMMessage message) {
				return true;
			}

			@Override
			public boolean isMsgSoundAllowed(EMMessage message) {
				return true;
			}

			@Override
			public boolean isMsgNotifyAllowed(EMMessage message) {
				return true;
			}
		});
		// 设置通知提示
		easeUI.getNotifier().setNotificationInfoProvider(
				new EaseNotifier.EaseNotificationInfoProvider() {

					@Override
					public String getTitle(EMMessage message) {
						JkxContactResponse user = getUserInfo(message.getFrom());
						return user != null ? user.getmResident_Name()
								: message.getFrom();
					}

					@Override
					public int getSmallIcon(EMMessage message) {
						return 0;
					}

					@Override
					public String getDisplayedText(EMMessage message) {
						// If the attribute lookup throws, type stays 0, which sends the message
						// down the generic digest branch.
						int type = 0;
						try {
							type = message.getIntAttribute("other_type");
						} catch (EaseMobException e1) {
							e1.printStackTrace();
						}
						String ticker = "";
						// Only incoming messages with other_type 1 are parsed as evaluations. For
						// example, CONTENT "good" yields 评价[good].
						if (type == 1
								&& message.direct == EMMessage.Direct.RECEIVE) {
							// 用Gson处理JSON字符串
							Gson gson = new Gson();

							TextMessageBody txtBody = (TextMessageBody) message
									.getBody();
							String messageContent = txtBody.getMessage();

							JkxEvaluateRequest response = gson.fromJson(
									messageContent,
									JkxEvaluateRequest.class);

							ticker = "评价[" + response.getCONTENT() + "]";
						} else {
							// 设置状态栏的消息提示，可以根据message的类型做相应提示
							ticker = EaseCommonUtils.getMessageDigest(message,
									appContext);

							switch (message.getType()) {
							case TXT:
								// Bracketed runs of two or three characters are replaced, so "hi
								// [ab]" becomes "hi [表情]" but "[abcd]" is kept. An image message
								// replaces the digest entirely.
								ticker = ticker.replaceAll("\\[.{2,3}\\]",
										"[表情]");
								break;
							case IMAGE:
								ticker = "[图片]";
								break;
							default:
								break;
							}
						}

						JkxContactResponse user = getUserInfo(message.getFrom());
						// For example, an image from sender u1 with no cached contact yields "u1:
						// [图片]".
						if (user != null) {
							return getUserInfo(message.getFrom())
									.getmResident_Name() + ": " + ticker;
						} else {
							return message.getFrom() + ": " + ticker;
						}

					}

					@Override
					public String getLatestText(EMMessage message,
							int fromUsersNum, int messageNum) {
						return null;
					}

					@Override
					public Intent getLaunchIntent(EMMessage message) {
						Intent intent = new Intent(appContext,
								ChatActivity.class);
						// When isVideoCalling is true, the intent opens VideoCallActivity with no
						// extras. Otherwise userId and userName extras are added, and only for
						// one-to-one chats.
						if (isVideoCalling) {
							intent = new Intent(appContext,
									VideoCallActivity.class);
						} else {
							EMMessage.ChatType chatType = message.getChatType();
							if (chatType == EMMessage.ChatType.Chat) { // 单聊信息
								intent.putExtra("userId", message.getFrom());
								// 医生名称
								JkxContactResponse user = getUserInfo(message.getFrom());
								intent.putExtra("userName",
										user != null ? user.getmResident_Name()
												: message.getFrom());
							}
						}
						return intent;
					}
				});
	}

	/**
	 * Reads only the in-memory map, which getContactList may first load from DemoModel.
	 */
	private JkxContactResponse getUserInfo(String userid) {
		// 从内存中的联系人列表获取
		JkxContactResponse user = null;
		user = getContactList().get(userid);
		return user;
	}

	public void saveContact(JkxContactResponse contact) {
		// The map is updated only if it is already loaded, but the store is written either way, so
		// a later lazy load still picks the contact up.
		if (contactList != null) {
			contactList.put(contact.getmResident_Id(), contact);
		}

		demoModel.saveContact(contact);
	}

	public void deleteContact(String userid) {
		contactList.remove(userid);
		demoModel.deleteContact(userid);
	}

	public Map<String, JkxContactResponse> getContactList() {
		// Loads only while logged in and only once. Before login this returns null, and after
		// loading the same map is reused and changed in place by save, delete and refresh.
		if (isLoggedIn() && contactList == null) {
			contactList = demoModel.getContactList();
		}

		return contactList;
	}

	/**
	 * 更新内存中的联系人并保存到数据库
	 * 
	 * @param contactList
	 */
	public void asyncFetchContactsFromServer(
			ArrayList<JkxContactResponse> contactList) {

		// Keyed by resident id, so duplicate ids keep the last entry; input ids a, b, a leave two
		// contacts.
		Map<String, JkxContactResponse> contactlist = new HashMap<String, JkxContactResponse>();

		for (JkxContactResponse contact : contactList) {
			contactlist.put(contact.getmResident_Id(), contact);
		}

		// The cached map is cleared and refilled in place so anyone holding it sees the new
		// contents. The database is then written through UserDao rather than DemoModel.
		getContactList().clear();
		getContactList().putAll(contactlist);

		// 保存到本地数据库
		UserDao dao = new UserDao(appContext);
		List<JkxContactResponse> users = new ArrayList<JkxContactResponse>(
				contactlist.values());
		dao.saveContactList(users);

	}

	protected void setGlobalListeners() {

		connectionListener = new EMConnectionListener() {

			@Override
			public void onDisconnected(int error) {
				// -1014: 账号在别的设备登录
				if (error == -1014) {
					onConnectionConflict();
				}
			}

			@Override
			public void onConnected() {
				EaseHelper.getInstance().notifyForRecevingEvents();
			}
		};

		// 来电广播过滤器
		IntentFilter callFilter = new IntentFilter(EMChatManager
				.getInstance().getIncomingCallBroadcastAction());
		if (callReceiver == null) {
			callReceiver = new CallReceiver();
		}

		// 注册通话广播
		appContext.registerReceiver(callReceiver, callFilter);
		// 注册一个连接监听
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		// 注册消息事件监听
		registerEventListener();

	}

	protected void registerEventListener() {
		eventListener = new EMEventListener() {

			@Override
			public void onEvent(EMNotifierEvent event) {
				EMMessage message = null;
				// message stays null when the event data is not an EMMessage; the read and
				// delivery cases assume their events carry one.
				if (event.getData() instanceof EMMessage) {
					message = (EMMessage) event.getData();
					EMLog.d(TAG, "receive the event : " + event.getEvent()
							+ ",id : " + message.getMsgId());
				}

				switch (event.getEvent()) {
				case EventNewMessage:
					// 应用在后台，不需要刷新UI,通知栏提示新消息
					if (!easeUI.hasForegroundActivies()) {
						getNotifier().onNewMsg(message);
					}
					break;
				case EventOfflineMessage:

					break;
				case EventConversationListChanged:

					break;
				case EventReadAck:
					// Receipts only set flags on the message object; nothing here refreshes the
					// UI.
					message.setAcked(true);
					break;
				case EventDeliveryAck:
					message.setDelivered(true);

					break;
				default:
					break;
				}

			}
		};

		EMChatManager.getInstance().registerEventListener(eventListener);
	}

	public boolean isLoggedIn() {
		return EMChat.getInstance().isLoggedIn();
	}

	/**
	 * A null callback is allowed, and each SDK callback event is forwarded unchanged when one is
	 * given. The contact cache is not cleared here.
	 */
	public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
		EMChatManager.getInstance().logout(unbindDeviceToken,
				new EMCallBack() {

					@Override
					public void onSuccess() {
						if (callback != null) {
							callback.onSuccess();
						}
						
						
					}

					@Override
					public void onProgress(int progress, String status) {
						if (callback != null) {
							callback.onProgress(progress, status);
						}
					}

					@Override
					public void onError(int code, String error) {
						if (callback != null) {
							callback.onError(code, error);
						}
					}
				});
	}

	public EaseNotifier getNotifier() {
		return easeUI.getNotifier();
	}

	// This method is called if EMConnectionListener.onDisconnected is called
	// with error -1014.
	// It opens the login screen when this happens.
	// 当账号再别的设备登录时调用
	protected void onConnectionConflict() {
		Intent intent = new Intent(appContext, JkxLoginRegistActivity.class);
		// NEW_TASK is required because appContext is not an activity, and CLEAR_TOP drops any
		// screens above the login activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("conflict", true);
		Log.i("tag", "账号在别的设备登录");
		appContext.startActivity(intent);

	}

	/**
	 * Read only by getLaunchIntent; it is public and never assigned in this class, so it stays
	 * false unless outside code sets it.
	 */
	public boolean isVideoCalling;
}
