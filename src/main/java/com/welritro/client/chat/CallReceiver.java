/*
 * Reacts to a call broadcast by looking up the caller and, for video calls, opening the
 * incoming-call screen. onReceive runs only when EaseHelper reports a login: it stores the context
 * and the "type" extra in fields, builds a resident-info request for the "from" extra, and hands
 * the task to excuteNetTask. The net callback forwards results as messages to mHandler, which
 * reads those fields later. So each new broadcast overwrites them for any reply still pending.
 */
package com.welritro.client.chat;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.welritro.client.net.MyTask;
import com.welritro.client.net.NetCallBack;
import com.welritro.client.net.NetManager;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxResidentInfoRequest;
import com.welritro.client.rsp.obj.JkxResidentInfoResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;

public class CallReceiver extends BroadcastReceiver {
	
	private Context mContext;
	/**
	 * Message codes shared by mNetCallBack and mHandler; the handler switches on these to tell a
	 * resident-info reply from an error text.
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	private String type;
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:{
				final JkxResidentInfoResponse obj = (JkxResidentInfoResponse)msg.obj;
				if(obj!= null){
					if("video".equals(type)){
		                // The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
		                // required to start one from it; any type other than "video" does nothing
		                // with the reply.
		                mContext.startActivity(new Intent(mContext, VideoCallActivity.class).
		                        putExtra("username", obj.getRESIDENT_NAME()).
		                        putExtra("isComingCall", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					}
				}
				
				}
				break;
				
			case ERROR_DATA:
				ToastUtil.showToast(mContext, (String)msg.obj, Toast.LENGTH_SHORT);
				break;
			}
		}
	};

	@Override
	public void onReceive(Context context, Intent intent) {
	        if (EaseHelper.getInstance().isLoggedIn()) {
		        mContext = context;
		        String from = intent.getStringExtra("from");
		        type = intent.getStringExtra("type");
		
				MyTask lTask;
				JkxResidentInfoRequest lRequest = new JkxResidentInfoRequest();
				lRequest.setRESIDENT_ID(from);
				lTask = TaskManager.getInstace(context)
						.queryResidentInfo(getCallBackInstance(), lRequest);
				// Passing true skips the loading popup, though mHandler still calls hidePopLoading
				// when the reply arrives.
				excuteNetTask(lTask, true);
        }
	}

    
    public void excuteNetTask(final MyTask lTask, boolean animRefresh) {

		if (!animRefresh) {
			ToolUtil.showPopWindowLoading(mContext);
		}
		
		Runnable netRunnable = new Runnable() {
			@Override
			public void run() {
				NetManager manager = NetManager.getInstance(mContext);
				manager.addNetTask(lTask);
				manager.excuteNetTask(lTask);
			}
		};

		// The task is not run inline; it is queued on mHandler's thread, where NetManager first
		// registers it and then starts it.
		mHandler.post(netRunnable);
	} 
    protected mNetCallBack mNetBaseCallBack;
    
	public mNetCallBack getCallBackInstance() {
		if (mNetBaseCallBack == null) {
			mNetBaseCallBack = new mNetCallBack();
		}

		return mNetBaseCallBack;
	}
	
	class mNetCallBack implements NetCallBack {

		@Override
		public void netError(int taskid, String msg) {
			Message message = Message.obtain(mHandler);
			message.what = ERROR_DATA;
			message.obj = msg;
			message.sendToTarget();
		}

		@Override
		public void loadData(int taskid, JkxResponseBase rspObj) {
			Message message = Message.obtain(mHandler);
			message.what = UPDATE_DATA;
			message.obj = rspObj;
			message.sendToTarget();
		}

		@Override
		public void loadData(int taskid, Object rspObj) {
		}

		@Override
		public void cancel(int taskid) {
		}
	}
}
