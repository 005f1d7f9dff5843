/*
 * Shows one bound device passed in the arguments and lets the user unbind it. The view model,
 * frame 101, raises EVENT_UNBIND with a ready request, which runs as a network task. Every reply
 * is reposted to mHandler as UPDATE_DATA and every failure as ERROR_DATA. A RESULT of "1" confirms
 * the unbind and returns to the previous page.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxUnbindRequest;
import com.welritro.client.rsp.obj.JkxQueryBindResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxUnbindResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxCancelBindDeviceView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxCancelBindDeviceFragment extends FragmentParent{
	public static final int EVENT_BACK = 1;
	public static final int EVENT_UNBIND = 2;
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle=getArguments();
		if(bundle!=null){
			// initData still runs when the "BindDeviceDetail" extra is missing, and then it
			// receives null. It is skipped only when there are no arguments at all.
			JkxQueryBindResponse res=(JkxQueryBindResponse)bundle.getSerializable("BindDeviceDetail");
		((JkxCancelBindDeviceView)mModel).initData(res);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		// Frame 101 must produce a JkxCancelBindDeviceView for the cast in onActivityCreated.
		mModel = lJkxUiFrameManager.createJkxModel(101, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
				switch (event) {
				case EVENT_BACK:
					((JkxContentActivity) getActivity()).goToPrePage();
					break;
				case EVENT_UNBIND:
					// The view builds the unbind request and passes it as the event object.
					JkxUnbindRequest request=(JkxUnbindRequest)object;
					MyTask lTaskContact = TaskManager.getInstace(getActivity())
					.UnbindDevice(getCallBackInstance(), request);
			excuteNetTask(lTaskContact, false);
					break;
				}
			
		}

	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message message = Message.obtain(mHandler);
		// The task id is replaced by UPDATE_DATA, so the handler treats every reply as an unbind
		// result.
		message.what = UPDATE_DATA;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		
	}
	
	
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxUnbindResponse res=(JkxUnbindResponse) msg.obj;
				// Success needs a non-null reply whose RESULT is exactly "1". A null reply also
				// shows the failure toast.
				if(res!=null&&res.getRESULT().equals("1")){
					Toast.makeText(getActivity(), "成功解除绑定", Toast.LENGTH_SHORT).show();
					((JkxContentActivity) getActivity()).goToPrePage();
				}else{
					Toast.makeText(getActivity(), "解除绑定失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case ERROR_DATA:
				Toast.makeText(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

}
