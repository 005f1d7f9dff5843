/*
 * Base view for one chat list row, tying a message to a layout that a subclass builds. The
 * constructor runs the subclass hooks in a fixed order: inflate, look up the shared progress and
 * status views, then find the subclass's own views. Because of that order, progressBar and
 * statusView are already set inside onFindViewById. A subclass that wants redraw-after-send and
 * resend-on-tap calls setMessageSendCallback, and that callback is the one handed to the chat
 * manager on a resend.
 */
package com.welritro.client.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.welritro.client.R;

/**
 * One row of the chat message list. A subclass inflates its layout into this row
 * (onInflatView), finds its views (onFindViewById) and shows the message (onSetUpView); the
 * list binds a reused row to another message through setUpView. A sent row's layout holds
 * R.id.progress_bar (shown while sending) and R.id.msg_status (shown when the send failed).
 */
public abstract class EaseChatRow extends LinearLayout {

	protected LayoutInflater inflater;
	protected EMMessage message;
	protected int position;
	protected BaseAdapter adapter;
	/** Null in layouts without one. */
	protected View progressBar;
	/** Null in layouts without one. */
	protected View statusView;

	private EMCallBack messageSendCallback;

	public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context);
		this.message = message;
		this.position = position;
		this.adapter = adapter;
		inflater = LayoutInflater.from(context);
		// Must run before the lookups below, because findViewById finds nothing until the subclass
		// has inflated its layout into this row.
		onInflatView();
		progressBar = findViewById(R.id.progress_bar);
		statusView = findViewById(R.id.msg_status);
		onFindViewById();
	}

	/**
	 * Shows the message at the position in this row.
	 */
	public void setUpView(EMMessage message, int position) {
		this.message = message;
		this.position = position;
		onSetUpView();
	}

	/**
	 * Redraws the row (onUpdateView, on the UI thread) when a send of its message ends, and sends a
	 * failed message again when its status icon is tapped.
	 */
	protected void setMessageSendCallback() {
		// Built once per row and kept, so calling this again on each bind does not create new
		// callbacks.
		if (messageSendCallback == null) {
			messageSendCallback = new EMCallBack() {
				@Override
				public void onSuccess() {
					updateView();
				}

				@Override
				public void onError(int code, String error) {
					updateView();
				}

				// Progress is ignored, so the row is redrawn only when the send ends.
				@Override
				public void onProgress(int progress, String status) {
				}
			};
		}
		if (statusView != null) {
			statusView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only a failed message is resent; a tap while it is in progress or already
					// sent does nothing. The status becomes INPROGRESS and the row is redrawn
					// before sending, so a quick second tap finds it no longer FAIL and starts no
					// second send.
					if (message.status == EMMessage.Status.FAIL) {
						message.status = EMMessage.Status.INPROGRESS;
						updateView();
						EMChatManager.getInstance().sendMessage(message, messageSendCallback);
					}
				}
			});
		}
	}

	private void updateView() {
		post(new Runnable() {
			@Override
			public void run() {
				onUpdateView();
			}
		});
	}

	protected abstract void onInflatView();

	protected abstract void onFindViewById();

	protected abstract void onSetUpView();

	protected abstract void onUpdateView();

	protected abstract void onBubbleClick();
}
