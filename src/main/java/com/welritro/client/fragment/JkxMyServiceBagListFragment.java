/*
 * Shows a service bag list for one family member. onCreateView builds a model 127 view from the
 * app's JkxUiFrameManager, and onActivityCreated hands that view the member id and name taken from
 * the fragment arguments. Clicks come back through EventCallBack, where a sign friends event
 * starts a TaskManager query; its outcome arrives in loadDataChild or netErrorChild. Those post a
 * Message to mHandler, so the listener runs on the handler's looper: it hides the loading popup,
 * then shows a toast or pushes the result page into the view. onCreateView must run before the
 * other methods, since all of them cast mModel.
 */
package com.welritro.client.fragment;

import android.app.Activity;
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
import com.welritro.client.rqt.obj.JkxGetFamilyMemberRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxServiceBagResponseList;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxMyServiceBagListView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMyServiceBagListFragment extends FragmentParent{

	public static final int EVENT_BACK=1;//返回
	public static final int EVENT_SERVICE_BAG_LIST=2;
	public static final int EVENT_VACCINATION_CLICK=3;
	public static final int EVENT_SIGN_FRIENDS=4;
	public static final int EVENT_SERVICE_BAG_EXECUTE_CASE=5;
	public static final int EVENT_SERVICE_CONFIRM=6;
	/**
	 * Message what used by netErrorChild; the listener reads obj as the error text for a toast.
	 */
	private final int ERROR_DATA=2;

	HandlerFactory.OnMessageListener listener;
	HandlerFactory.WeakHandler mHandler;

	public JkxMyServiceBagListFragment() {
		super();

		// Runs for every posted message, and hidePopLoading comes first so the loading popup is
		// dismissed for errors and results alike.
		listener = new HandlerFactory.OnMessageListener() {
			@Override
			public void handleMessage(Message msg) {
				ToolUtil.hidePopLoading();
				switch (msg.what) {
				case ERROR_DATA:
					ToastUtil.showToast(getActivity(), (String) msg.obj,
							Toast.LENGTH_SHORT);
					break;	
				// A what of 212 carries a JkxServiceBagResponseList. Only its getPAGE() part
				// reaches the view, and a null object leaves the list untouched.
				case 212:
					JkxServiceBagResponseList lFriendsResponse = (JkxServiceBagResponseList) msg.obj;
					if (lFriendsResponse != null) {
						((JkxMyServiceBagListView) mModel).nodifyData(lFriendsResponse.getPAGE());
					}
					break;
				default:
					break;
				}
			}
		};
		// The handler is built in the constructor from this fragment and the listener, so it
		// exists before any task can report back.
		mHandler = HandlerFactory.buildWeakHandler(this, listener);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(127, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle=getArguments();
		// Without arguments no request is made and no member name is set.
		if (null!=bundle) {
			String MEMBER_ID=bundle.getString("MEMBER_ID");
			String MEMBER_NAME=bundle.getString("MEMBER_NAME");
			((JkxMyServiceBagListView)mModel).getSignFriendsRequest(MEMBER_ID);
			((JkxMyServiceBagListView)mModel).setMemberName(MEMBER_NAME);
			
		} 

	}

	
	
	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Message.obtain reuses a pooled message aimed at mHandler; the task id becomes the what
		// code so the listener can tell results apart.
		Message message = Message.obtain(mHandler);
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message = Message.obtain(mHandler);
		// The task id is dropped here: every failure becomes ERROR_DATA, with the error text as
		// obj.
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		Message message = Message.obtain(mHandler);
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}
	
	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			MyTask task;
			switch (event){
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			// The click payload must be a JkxGetFamilyMemberRequest. The response class is set
			// before excuteNetTask so it is in place when the task runs.
			case EVENT_SIGN_FRIENDS:
				JkxGetFamilyMemberRequest pageRequest=(JkxGetFamilyMemberRequest)object;
				task = TaskManager
						.getInstace(getActivity())
						.querySignFriendsInfo(getCallBackInstance(), pageRequest);
				setClassT(JkxServiceBagResponseList.class);
				excuteNetTask(task, false);
				break;
			case EVENT_SERVICE_BAG_EXECUTE_CASE:
				// The view supplies the Bundle, which is passed unchanged to fragment 128 in the
				// content activity.
				Bundle bundle = (Bundle)object;
				((JkxContentActivity) getActivity()).replaceFragment(128, bundle);
				break;
			}
		}
	}
	
	
}
