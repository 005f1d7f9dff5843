/*
 * Runs a device-binding screen. Its view model, frame 100, reports clicks through EventCallBack.
 * Network replies and failures come back through loadDataChild and netErrorChild and are reposted
 * as Messages to mHandler, whose listener updates the view. Each time the fragment is shown again,
 * it reloads the resident chosen earlier from the "WiseBind" preferences and, if a member id is
 * stored, queries that member's family list. Confirming clears those preferences and submits the
 * bind; a RESULT of "1" then opens page 102 with the bind details.
 */
package com.welritro.client.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.welritro.client.rqt.obj.JkxQueryFamilyMemberRequest;
import com.welritro.client.rqt.obj.JkxSubmitBindDeviceRequest;
import com.welritro.client.rsp.obj.JkxFamilyMemberList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSubmitBindDeviceResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxBindDeviceView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxBindDeviceFragment extends FragmentParent {
	private String SFCODE;
	public final static int EVENT_BACK = 1;
	public final static int EVENT_CONFIRM = 2;
	public final static int EVENT_BIND_RESIDENT = 3;
	public final static int EVENT_BIND_RECEIVER = 4;

	private String MOBILE;
	/**
	 * This shares the Message.what space with task ids, because loadDataChild passes task ids
	 * through unchanged. Errors are told apart from replies only because the handled task ids are
	 * 200 and 201, not 2.
	 */
	private final int ERROR_DATA = 2;
	/**
	 * RESIDENT_NAME, MEMBER_ID, SFCODE and MOBILE hold the "WiseBind" preferences as they were at
	 * the last show. A missing key reads back as an empty string, never null.
	 */
	private String RESIDENT_NAME;
	private String MEMBER_ID;
	/**
	 * Set from the "DEVICE_ID" argument, which is null when there are no arguments, and
	 * overwritten on confirm from the submitted request.
	 */
	private String DEVICE_ID;
	private String select_type;
	/**
	 * Defaults to the empty string so the "type" value forwarded to page 102 is never null.
	 */
	private String type="";

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Wraps the reply in a pooled Message tagged with the task id, so the listener's switch
		// decides how to cast msg.obj.
		Message message = Message.obtain(mHandler);
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message = Message.obtain(mHandler);
		// The task id is dropped, so every failed request shows the same kind of toast with the
		// error text, whichever call failed.
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void cancelChild(int taskId) {

	}

	 @Override
	 public void onHiddenChanged(boolean hidden) {
	 super.onHiddenChanged(hidden);
	    if(!hidden){
	    	SharedPreferences sharedPreferences=getActivity().getApplicationContext().getSharedPreferences("WiseBind",
					Context.MODE_PRIVATE);
	    	RESIDENT_NAME=sharedPreferences.getString("NAME", "");
	    	MEMBER_ID=sharedPreferences.getString("MEMBER_ID", "");
			SFCODE=sharedPreferences.getString("SFCODE", "");
			MOBILE=sharedPreferences.getString("MOBILE", "");
			((JkxBindDeviceView) mModel).setResidentName(RESIDENT_NAME,MEMBER_ID);
			// An empty MEMBER_ID skips the family query; this happens after a confirm has cleared
			// the preferences or when nothing was ever stored.
			if (!MEMBER_ID.equals("")) {
				JkxQueryFamilyMemberRequest request = ((JkxBindDeviceView) mModel)
						.getFamilyMember(MEMBER_ID);
				MyTask lTaskSigned = TaskManager
						.getInstace(getActivity()).queryFamilyMember(
								getCallBackInstance(), request);
				excuteNetTask(lTaskSigned, false);
			}
	    }
	 }



	HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case ERROR_DATA:
				Toast.makeText(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			// Task 200 is read as a family-member list. A null reply leaves the view's current
			// list in place.
			case 200:
				JkxFamilyMemberList response = (JkxFamilyMemberList) msg.obj;
				if (response != null) {
					((JkxBindDeviceView) mModel).nodifyData(response.getmList());
				}
				break;
			case 201:
				// Task 201 is the bind reply. Only a non-null reply whose RESULT is exactly "1"
				// counts as success; anything else toasts and returns before any navigation.
				JkxSubmitBindDeviceResponse Sresponse = (JkxSubmitBindDeviceResponse) msg.obj;
				if (Sresponse == null || !Sresponse.getRESULT().equals("1")) {
					Toast.makeText(getActivity(), "绑定设备失败",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// SFCODE and MOBILE are those read when the fragment was last shown. EVENT_CONFIRM
				// clears the preferences before submitting, but these fields keep their values.
				Bundle bundle = new Bundle();
				bundle.putString("SFCODE", SFCODE);
				bundle.putString("MOBILE", MOBILE);
				bundle.putString("RECEIVER",
						((JkxBindDeviceView) mModel).getSalustionNAME());
				bundle.putString("DEVICE_ID", DEVICE_ID);
				bundle.putString("CREATE_TIME",
						((JkxBindDeviceView) mModel).getCurrentDate());
				bundle.putString("type", type);
				((JkxContentActivity) getActivity()).replaceFragment(102,
						bundle);
				break;
			}
		}
	};

	// Weakly references the fragment so pending messages do not keep it alive
	HandlerFactory.WeakHandler mHandler = HandlerFactory.buildWeakHandler(this, listener);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		
		if (bundle != null) {
			DEVICE_ID = bundle.getString("DEVICE_ID");
			((JkxBindDeviceView) mModel).setDeviceID(bundle.getString("DEVICE_ID"),bundle.getString("TYPE"));
			// "TYPE" goes to the view and "type" is forwarded to page 102; they are separate keys.
			// A missing "type" becomes the empty string.
			type = bundle.getString("type")==null?"":bundle.getString("type");
			select_type = bundle.getString("select_type");
			((JkxBindDeviceView) mModel).setDeviceType(select_type);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		// Frame 100 must produce a JkxBindDeviceView, since every later use casts mModel to that
		// type.
		mModel = lJkxUiFrameManager.createJkxModel(100, getActivity(),
				new EventCallBack());
		return mModel.getJkxView();
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_CONFIRM:
				// The chosen resident is cleared before sending. Even a failed bind leaves the
				// preferences empty, so the next show skips the family query. commit writes
				// synchronously.
				SharedPreferences sharedPreferences = getActivity()
						.getApplicationContext().getSharedPreferences(
								"WiseBind",
								Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("NAME", "");
				editor.putString("MEMBER_ID", "");
				editor.putString("SFCODE", "");
				editor.putString("MOBILE", "");
				editor.commit();

				JkxSubmitBindDeviceRequest submitrequest = ((JkxBindDeviceView) mModel)
						.submitBind();
				// A hand-entered number is only in the request; page 102 shows it.
				DEVICE_ID = submitrequest.getDEVICE_ID();
				MyTask Signed = TaskManager.getInstace(getActivity())
						.submitBind(getCallBackInstance(), submitrequest);
				excuteNetTask(Signed, false);

				break;
			case EVENT_BIND_RESIDENT:
				Bundle bundle = (Bundle) object;
				((JkxContentActivity) getActivity()).replaceFragment(9, bundle);
				break;
			case EVENT_BIND_RECEIVER:
				// Runs the same family-member query as onHiddenChanged, but with a request the
				// view builds itself.
				JkxQueryFamilyMemberRequest request = (JkxQueryFamilyMemberRequest) object;
				MyTask lTaskSigned = TaskManager
						.getInstace(getActivity()).queryFamilyMember(
								getCallBackInstance(), request);
				excuteNetTask(lTaskSigned, false);
				break;
			}
		}
	}
}
