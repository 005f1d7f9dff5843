/*
 * Registers chat accounts on the EaseMob server on a background thread and reports the result to
 * the caller's Handler as a Message whose what is one of the CHAT_ constants. getInstance keeps
 * one shared instance, and the Context it was first given is the one used afterwards to look up
 * localized error text. On failure msg.obj carries a user-facing string picked from the SDK error
 * code; on success obj is left unset.
 */
package com.welritro.client.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.welritro.client.R;

public class JkxChatManager {
	private static JkxChatManager mChatManager;
	/**
	 * Message.what values for the Handler; only the two REGISTERED codes are sent by the code
	 * here.
	 */
	public final static int CHAT_LOGIN_SUCCESS = 100;
	public final static int CHAT_REGISTERED_SUCCESS = 200;
	public final static int CHAT_REGISTERED_ERROR = 300;
	public final static int CHAT_LOGIN_ERROR = 400;
	private Context context;
	private Bundle mBundle = new Bundle();
	public JkxChatManager(Context context){
		this.context = context;
	}
	/**
	 * Once the instance exists, later calls ignore their context argument.
	 */
	public synchronized static JkxChatManager getInstance(Context context) {
		if (mChatManager == null) {
			mChatManager = new JkxChatManager(context);
		}
		return mChatManager;
	}
	public void registerChat(final String username,final String password,final Handler handler){
		new Thread(new Runnable() {
			public void run() {
				// Obtained before the try so both outcomes send the same pooled Message to the
				// handler's thread.
				Message msg = Message.obtain(handler);
				try {
					EMChatManager.getInstance().createAccountOnServer(username, password);
			 		msg.what = CHAT_REGISTERED_SUCCESS;
					msg.sendToTarget();
				} catch (EaseMobException e) {
					int errorCode=e.getErrorCode();
					
 	               	msg.what = CHAT_REGISTERED_ERROR;
                    // EaseMob error codes: no network, user exists, no permission, illegal user name
                    if(errorCode==-1001){
                        msg.obj=context.getResources().getString(R.string.network_anomalies);
                    }else if(errorCode==-1015){
                        msg.obj=context.getResources().getString(R.string.User_already_exists);
                    }else if(errorCode==-1021){
                        msg.obj=context.getResources().getString(R.string.registration_failed_without_permission);
                    }else if(errorCode==-1025){
                        msg.obj=context.getResources().getString(R.string.illegal_user_name);
                    }else{
                        // Any other code falls back to the generic failure text with the exception
                        // message appended.
                        msg.obj=context.getResources().getString(R.string.Registration_failed) + e.getMessage();
                    }
					msg.sendToTarget();
				}
			}
		}).start();
		
	}
	
	
}
