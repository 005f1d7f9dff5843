/*
 * Creates Handler subclasses that forward messages to a listener only while both the owner and the
 * listener are still reachable.
 */
package com.welritro.client.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Builds handlers that hold their owner (a fragment) and its listener only weakly, so pending
 * messages do not keep a closed page alive. Messages that arrive after the owner is gone are
 * dropped.
 */
public class HandlerFactory {

	public interface OnMessageListener {
		void handleMessage(Message msg);
	}

	/**
	 * The handler takes the looper of the thread that calls this, as the no-argument Handler
	 * constructor does.
	 */
	public static WeakHandler buildWeakHandler(Object owner, OnMessageListener listener) {
		return new WeakHandler(owner, listener);
	}

	public static class WeakHandler extends Handler {
		private final WeakReference<Object> mOwner;
		private final WeakReference<OnMessageListener> mListener;

		WeakHandler(Object owner, OnMessageListener listener) {
			mOwner = new WeakReference<Object>(owner);
			// Also weak, so the caller must hold the listener strongly itself; a listener
			// referenced only here can be collected, and messages then stop.
			mListener = new WeakReference<OnMessageListener>(listener);
		}

		@Override
		public void handleMessage(Message msg) {
			OnMessageListener lListener = mListener.get();
			if (mOwner.get() != null && lListener != null) {
				lListener.handleMessage(msg);
			}
		}
	}
}
