/*
 * Chat screen for one conversation, built in onActivityCreated from the arguments. MessageList
 * draws the conversation's messages, and InputMenu sends new ones through sendTextMessage. The
 * optional EaseChatFragmentListener is asked at setup for a row provider, and later for message
 * attributes, bubble clicks and extend-item taps, so it must be set before the activity is
 * created. While resumed the fragment listens for new and offline messages, and every event, send
 * result or resume reloads the whole list on the main thread.
 */
package com.welritro.client.chat;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.welritro.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one peer (arguments "userId", "userName", optional "DOCTOR_TO_DOCTOR"): the messages
 * of the conversation in a list and an input bar (text, send, and a "more" grid of extend items).
 * Rows come from the listener's EaseCustomChatRowProvider where it gives one, else medicine cards
 * (other_type 2) or plain text rows.
 */
public class EaseChatFragment extends Fragment implements EMEventListener {

	/** "other_type" of a message whose text is a medicine card (JkxMedicineResponse as JSON). */
	public static final int MESSAGE_TYPE_MEDICINE = 2;
	/** Extend item ids the subclass handles: evaluation request, phrase list, medicine list. */
	private static final int ITEM_EVALUATION = 4;
	private static final int ITEM_PHRASE = 5;
	private static final int ITEM_MEDICINE = 6;

	protected String toChatUserId;
	protected String toChatUserName;
	protected EMConversation conversation;
	/** The message last long-pressed. */
	protected EMMessage contextMenuMessage;
	protected ClipboardManager clipboard;
	protected MessageList messageList;
	protected InputMenu inputMenu;
	protected ExtendMenuItemClickListener extendMenuItemClickListener;

	private EaseChatFragmentListener chatFragmentListener;
	private boolean doctorToDoctor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ease_fragment_chat, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setUpView();
	}

	/**
	 * Reads the arguments, opens the conversation and sets up the list and the input bar. The
	 * listener must be set before this runs.
	 */
	protected void setUpView() {
		Bundle args = getArguments();
		toChatUserId = args.getString(EaseConstant.EXTRA_USER_ID);
		toChatUserName = args.getString(EaseConstant.CHAT_USER_NAME);
		// Only the presence of CHAT_TYPE counts: any value, even an empty string, makes the chat
		// doctor-to-doctor and removes the evaluation item.
		doctorToDoctor = args.getString(EaseConstant.CHAT_TYPE) != null;

		View root = getView();
		((TextView) root.findViewById(R.id.tv_title)).setText(toChatUserName != null ? toChatUserName : toChatUserId);
		clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		// Set here so it exists before the first refresh, which onResume posts after setup, reads
		// it.
		conversation = EMChatManager.getInstance().getConversation(toChatUserId);

		// The provider is asked for only once, here; a listener set after setup adds no custom
		// rows.
		EaseCustomChatRowProvider provider = chatFragmentListener != null
				? chatFragmentListener.onSetCustomChatRowProvider() : null;
		messageList = new MessageList((ListView) root.findViewById(R.id.message_list), provider);
		inputMenu = new InputMenu(root);
		// Extend taps go to the listener when there is one; its boolean result is not used here.
		extendMenuItemClickListener = new ExtendMenuItemClickListener() {
			@Override
			public void onClick(int itemId, View view) {
				if (chatFragmentListener != null) {
					chatFragmentListener.onExtendMenuItemClick(itemId, view);
				}
			}
		};
		// Runs last because it registers items with inputMenu and extendMenuItemClickListener,
		// both created just above.
		registerExtendMenuItem();
	}

	/**
	 * Registers the base extend items; the evaluation request is left out in a chat between doctors.
	 */
	protected void registerExtendMenuItem() {
		if (!doctorToDoctor) {
			inputMenu.registerExtendMenuItem(R.string.attach_evaluation, R.drawable.ic_evaluation, ITEM_EVALUATION, extendMenuItemClickListener);
		}
		inputMenu.registerExtendMenuItem(R.string.attach_phrase, R.drawable.ic_phrase, ITEM_PHRASE, extendMenuItemClickListener);
		inputMenu.registerExtendMenuItem(R.string.attach_medicine, R.drawable.ic_medicine, ITEM_MEDICINE, extendMenuItemClickListener);
	}

	public void setChatFragmentListener(EaseChatFragmentListener chatFragmentListener) {
		this.chatFragmentListener = chatFragmentListener;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered on resume and removed on stop, so messages that arrive while stopped show up
		// through the refresh of the next resume.
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] {
				EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage });
		messageList.refresh();
	}

	@Override
	public void onStop() {
		super.onStop();
		EMChatManager.getInstance().unregisterEventListener(this);
	}

	/** New messages are already in the conversation; the list shows them. */
	@Override
	public void onEvent(EMNotifierEvent event) {
		// Any event, whatever its type, reloads the whole list; refresh posts to the main thread,
		// so this may run on whatever thread delivers the event.
		messageList.refresh();
	}

	/**
	 * Sends the text to the peer with the attribute "other_type" (0 plain text, 1 evaluation
	 * request, 2 medicine card).
	 */
	protected void sendTextMessage(String content, int otherType) {
		EMMessage message = EMMessage.createTxtSendMessage(content, toChatUserId);
		// Set before the listener is called, so onSetMessageAttributes can read or replace
		// other_type.
		message.setAttribute("other_type", otherType);
		if (chatFragmentListener != null) {
			chatFragmentListener.onSetMessageAttributes(message);
		}
		// Both outcomes refresh, so the sent row's spinner gives way to the sent state or the
		// failure icon.
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				messageList.refresh();
			}

			@Override
			public void onError(int code, String error) {
				messageList.refresh();
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		// This immediate refresh shows the new message in its sending state before the server
		// answers.
		messageList.refresh();
	}

	private static boolean isMedicine(EMMessage message) {
		// Only text messages can be medicine cards; a message without other_type counts as 0,
		// plain text.
		return message.getType() == EMMessage.Type.TXT
				&& message.getIntAttribute("other_type", 0) == MESSAGE_TYPE_MEDICINE;
	}

	/**
	 * The list of the conversation's messages.
	 */
	protected class MessageList {
		/**
		 * Types 0 to 3 are built in; the provider's types are numbered after them.
		 */
		private static final int BUILTIN_ROW_TYPES = 4;
		private final ListView listView;
		private final EaseCustomChatRowProvider provider;
		private final MessageAdapter adapter = new MessageAdapter();
		private final Handler handler = new Handler(Looper.getMainLooper());

		MessageList(ListView listView, EaseCustomChatRowProvider provider) {
			this.listView = listView;
			this.provider = provider;
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The row handles the click itself only when there is no listener or the
					// listener returns false.
					if (chatFragmentListener == null || !chatFragmentListener.onMessageBubbleClick(adapter.getItem(position))) {
						((EaseChatRow) view).onBubbleClick();
					}
				}
			});
			listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					contextMenuMessage = adapter.getItem(position);
					if (chatFragmentListener != null) {
						chatFragmentListener.onMessageBubbleLongClick(contextMenuMessage);
					}
					// Always consumes the long press, so no item click follows it.
					return true;
				}
			});
		}

		/**
		 * Shows the conversation's messages again (marked read) down to the latest; callable from
		 * any thread.
		 */
		public void refresh() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The list is reloaded whole on every refresh, and all messages are marked
					// read as soon as they are shown.
					adapter.messages = conversation.getAllMessages();
					conversation.markAllMessagesAsRead();
					adapter.notifyDataSetChanged();
					if (adapter.getCount() > 0) {
						// Scrolls to the last message; the size check keeps an empty list from
						// getting setSelection(-1).
						listView.setSelection(adapter.getCount() - 1);
					}
				}
			});
		}

		private class MessageAdapter extends BaseAdapter {
			List<EMMessage> messages = new ArrayList<EMMessage>();

			@Override
			public int getCount() {
				return messages.size();
			}

			@Override
			public EMMessage getItem(int position) {
				return messages.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public int getViewTypeCount() {
				// ListView reads this count when the adapter is set, so the provider's type count
				// must not grow afterwards.
				return BUILTIN_ROW_TYPES + (provider != null ? provider.getCustomChatRowTypeCount() : 0);
			}

			/** 0/1 text sent/received, 2/3 medicine sent/received, then the provider's types 1..n. */
			@Override
			public int getItemViewType(int position) {
				EMMessage message = getItem(position);
				if (provider != null) {
					int custom = provider.getCustomChatRowType(message);
					if (custom > 0) {
						// Provider types start at 1: with 4 built-in types, custom type 1 becomes
						// 4 and custom type 3 becomes 6; 0 or below falls through to the built-in
						// types.
						return BUILTIN_ROW_TYPES + custom - 1;
					}
				}
				int type = isMedicine(message) ? 2 : 0;
				// Received rows take the odd number: a received medicine card is 2 + 1 = 3, a sent
				// text row stays 0.
				return message.direct == EMMessage.Direct.RECEIVE ? type + 1 : type;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				EMMessage message = getItem(position);
				// A recycled view always comes from the same view type as this position, so it is
				// already the right kind of row and only needs to be set up again.
				EaseChatRow row = (EaseChatRow) convertView;
				if (row == null) {
					if (provider != null) {
						// The provider may return null for a message it does not draw, in which
						// case the built-in rows below take over.
						row = provider.getCustomChatRow(message, position, this);
					}
					if (row == null) {
						row = isMedicine(message) ? new EaseChatRowMedicineText(getActivity(), message, position, this)
								: new TextRow(getActivity(), message, position, this);
					}
				}
				// Runs for new and recycled rows alike, binding this position's message.
				row.setUpView(message, position);
				return row;
			}
		}
	}

	/**
	 * The input bar: text field, send button, "more" button and the grid of extend items, plus the
	 * phrase menu.
	 */
	protected class InputMenu {
		private final EditText editText;
		private final ViewGroup extendMenu;
		private List<String> phrases = new ArrayList<String>();

		InputMenu(View root) {
			editText = (EditText) root.findViewById(R.id.et_sendmessage);
			extendMenu = (ViewGroup) root.findViewById(R.id.extend_menu);
			root.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String text = editText.getText().toString();
					// Blank or whitespace-only text is not sent; other text goes out untrimmed,
					// and the field is cleared before sending.
					if (text.trim().length() > 0) {
						editText.setText("");
						sendTextMessage(text, 0);
					}
				}
			});
			root.findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The "more" button toggles the extend grid between shown and gone.
					extendMenu.setVisibility(extendMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}
			});
		}

		/** Adds an item (name, icon) to the extend grid; a tap calls the listener with the item id. */
		public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId,
				final ExtendMenuItemClickListener listener) {
			TextView item = new TextView(getActivity());
			item.setText(nameRes);
			item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
			item.setGravity(Gravity.CENTER);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(itemId, v);
				}
			});
			// Each item gets width 0 and weight 1, so in a horizontal row the items share the
			// width equally: three items take a third each.
			extendMenu.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}

		public void hideExtendMenuContainer() {
			extendMenu.setVisibility(View.GONE);
		}

		/** Keeps the phrases the phrase menu offers. */
		public void notifyData(List<String> phrases) {
			// The list is kept by reference; showPhraseMenu reads it both when the dialog opens
			// and when an item is picked.
			this.phrases = phrases;
		}

		/** Shows the phrases; the one picked goes into the text field. */
		public void showPhraseMenu() {
			hideExtendMenuContainer();
			new AlertDialog.Builder(getActivity())
					.setItems(phrases.toArray(new String[phrases.size()]), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							editText.setText(phrases.get(which));
							// Puts the cursor after the inserted phrase, so typing continues at
							// its end.
							editText.setSelection(editText.length());
						}
					}).show();
		}
	}

	/** Plain text row. */
	private static class TextRow extends EaseChatRow {
		private TextView contentView;

		TextRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
			super(context, message, position, adapter);
		}

		@Override
		protected void onInflatView() {
			inflater.inflate(message.direct == EMMessage.Direct.RECEIVE
					? R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
		}

		@Override
		protected void onFindViewById() {
			contentView = (TextView) findViewById(R.id.tv_chatcontent);
		}

		@Override
		protected void onSetUpView() {
			// A body that is not text shows as an empty row.
			contentView.setText(message.getBody() instanceof TextMessageBody
					? ((TextMessageBody) message.getBody()).getMessage() : "");
			if (message.direct == EMMessage.Direct.SEND) {
				setMessageSendCallback();
				// CREATE and INPROGRESS both count as sending and show the spinner, FAIL shows the
				// status icon, and a sent message shows neither.
				boolean sending = message.status == EMMessage.Status.CREATE || message.status == EMMessage.Status.INPROGRESS;
				progressBar.setVisibility(sending ? View.VISIBLE : View.GONE);
				statusView.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
			}
		}

		@Override
		protected void onUpdateView() {
			// Redraws the whole list through the adapter rather than only this row.
			adapter.notifyDataSetChanged();
		}

		@Override
		protected void onBubbleClick() {
		}
	}

	/**
	 * Receives taps on extend items, identified by the id each was registered with.
	 */
	public interface ExtendMenuItemClickListener {
		void onClick(int itemId, View view);
	}

	public interface EaseChatFragmentListener {
		/** Sets extra attributes on a message about to be sent. */
		void onSetMessageAttributes(EMMessage message);

		void onEnterToChatDetails();

		void onAvatarClick(String username);

		/** True when the click is handled; else the row handles it. */
		boolean onMessageBubbleClick(EMMessage message);

		/**
		 * Called after contextMenuMessage has already been set to the pressed message.
		 */
		void onMessageBubbleLongClick(EMMessage message);

		/** True when the item is handled. */
		boolean onExtendMenuItemClick(int itemId, View view);

		/** The provider of custom rows, or null for none. */
		EaseCustomChatRowProvider onSetCustomChatRowProvider();
	}
}
