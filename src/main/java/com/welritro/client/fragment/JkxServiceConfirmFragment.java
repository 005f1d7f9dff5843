/*
 * Shows a service-bag execution case and lets the user push a service confirmation for it. The
 * fragment arguments give the view its first case and a member id. EventCallBack turns view events
 * into network tasks. FragmentParent's result hooks, loadDataChild and netErrorChild, wrap each
 * outcome in a Message for mHandler, whose listener either refreshes the view or shows a toast.
 * msg.what carries the task id for results and ERROR_DATA for failures, so both kinds of message
 * go through one switch.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxPushServiceRequest;
import com.welritro.client.rqt.obj.JkxServiceBagExecuteRequest;
import com.welritro.client.rsp.obj.JkxPushServiceResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxServiceBagExecuteResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxServiceConfirmView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxServiceConfirmFragment extends FragmentParent {

	/**
	 * Used as msg.what for network errors. It shares the switch with task ids 213 and 214, so it
	 * must stay distinct from them.
	 */
	private final int ERROR_DATA = 2 ;
	
	/**
	 * Event codes the view passes to EventClick. EVENT_SERVICE_CONFIRM has no case there and falls
	 * through to default.
	 */
	public static final int EVENT_BACK = 1 ;
	public static final int EVENT_GET_EXECUTE_DETAIL = 2 ;
	public static final int EVENT_SERVICE_CONFIRM = 3 ;
	public static final int EVENT_PUSH_SERVICE = 4 ;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Callers must set arguments holding the serialized case under "service_bag_execute_case"
		// and the member id under "MEMBER_ID". The bundle is read without a null check.
		Bundle bundle = this.getArguments();
		JkxServiceBagExecuteResponse response = (JkxServiceBagExecuteResponse) bundle.getSerializable("service_bag_execute_case");
		String member_id = bundle.getString("MEMBER_ID");
		((JkxServiceConfirmView) mModel).initUIDATA(response);
		((JkxServiceConfirmView) mModel).setMember_id(member_id);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager() ;
		mModel = lJkxUiFrameManager.createJkxModel(
				129, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}
	
	HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		
		@Override
		public void handleMessage(Message msg) {
			// Runs first for every message, so the loading popup closes whatever the outcome,
			// failures included.
			ToolUtil.hidePopLoading() ;

			switch (msg.what) {
			// Payload is cast to JkxServiceBagExecuteResponse and redrawn into the view. A null
			// payload leaves the view as it was.
			case 213:
				
				JkxServiceBagExecuteResponse response = (JkxServiceBagExecuteResponse) msg.obj;
				if (response != null) {
					((JkxServiceConfirmView) mModel).initUIDATA(response);
				}
				break;
			case 214:
				JkxPushServiceResponse pushres = (JkxPushServiceResponse) msg.obj;
				if (pushres != null) {
					// Only a RESULT of exactly "1" counts as success. Any other value, null
					// included, shows the failure toast. On success goToPrePage is called twice,
					// so the activity steps back two times rather than once.
					if ("1".equals(pushres.getRESULT())) {
						Toast.makeText(getActivity(), "发送确认成功", Toast.LENGTH_SHORT).show();
						((JkxContentActivity)getActivity()).goToPrePage();
						((JkxContentActivity)getActivity()).goToPrePage();
					} else {
						Toast.makeText(getActivity(), "发送确认失败", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case ERROR_DATA:
				Toast.makeText(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
		
			
		}
	};
	
	/**
	 * Built from the listener above. loadDataChild and netErrorChild post into it instead of
	 * touching the view directly.
	 */
	HandlerFactory.WeakHandler mHandler = HandlerFactory.buildWeakHandler(this, listener);
	
	class EventCallBack implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_GET_EXECUTE_DETAIL:
				// The view supplies the request. setClassT registers the expected response type
				// before excuteNetTask runs the task, and that type matches what the handler later
				// casts to.
				JkxServiceBagExecuteRequest bRequest = (JkxServiceBagExecuteRequest) object ;
				MyTask bindHealthCard = TaskManager.getInstace(getActivity())
						.queryServiceBagExecuteCase(getCallBackInstance(), bRequest);
				setClassT(JkxServiceBagExecuteResponse.class);
				excuteNetTask(bindHealthCard, false);
				break;
				
			case EVENT_PUSH_SERVICE:
				
				// Same pattern as the query: the response class is registered as
				// JkxPushServiceResponse before the push task is executed.
				JkxPushServiceRequest request = (JkxPushServiceRequest) object;
				MyTask pushTask = TaskManager.getInstace(getActivity()).pushServiceConfirmTask(getCallBackInstance(), request);
				setClassT(JkxPushServiceResponse.class);
				excuteNetTask(pushTask, false);
				
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Tags the result with its task id so the handler can pick the right cast by msg.what.
		Message msg = new Message() ;
		msg.what = taskId ;
		msg.obj = rspObj ;
		mHandler.sendMessage(msg) ;
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		Message msg = new Message() ;
		msg.what = taskId ;
		msg.obj = rspObj ;
		mHandler.sendMessage(msg) ;
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// Errors are tagged ERROR_DATA instead of the task id, and the error text becomes the
		// payload shown in the toast.
		Message errormsg = new Message();
		errormsg.what = ERROR_DATA;
		errormsg.obj = msg;
		mHandler.sendMessage(errormsg);
	}

	@Override
	protected void cancelChild(int taskId) {
	}

}
