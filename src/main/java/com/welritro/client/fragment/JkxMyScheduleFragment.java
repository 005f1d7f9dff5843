/*
 * Runs the schedule page: the view raises events that place a phone call, submit a schedule or
 * query the current one. Network results return through loadDataChild and netErrorChild as
 * messages on mHandler. Success messages carry the task id as what: case 204 reads a
 * JkxSubmitBindDeviceResponse and case 206 a JkxQueryScheduleResponse, while ERROR_DATA carries
 * the error text. A RESULT of "1" in case 204 shows a toast and leaves the page; a query result
 * feeds its schedule into the view.
 */
package com.welritro.client.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.welritro.client.rqt.obj.JkxMyScheduleRequest;
import com.welritro.client.rsp.obj.JkxQueryScheduleResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSubmitBindDeviceResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxMyScheduleView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMyScheduleFragment extends FragmentParent {
	public static final int EVENT_BACK = 1;// 事件--退出当前页
	public static final int EVENT_LIST = 2;// 事件--电话请求
	public static final int EVENT_PHONE_CALL = 3;// 事件--电话请求
	public static final int EVENT_MAP_CALL = 4;// 事件--地图请求
	public static final int EVENT_SUBMIT = 5;// 事件--提交档期
	public static final int EVENT_QUERY_SCHEDULE = 6;// 事件--查询档期

	private final int ERROR_DATA = 2;// 错误消息

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxMyScheduleView) mModel).checkViewDraw(mHandler);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxApp lJkxApp = (JkxApp) getActivity().getApplication();
		JkxUiFrameManager lJkxUiFrameManager = lJkxApp.getJkxUiFrameManager();
		// 110: 页面编号
		mModel = lJkxUiFrameManager.createJkxModel(
				110, getActivity(),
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
			// EVENT_PHONE_CALL and EVENT_LIST share this path; both expect a Bundle holding the
			// number under "phoneNO".
			case EVENT_PHONE_CALL:
			case EVENT_LIST:

				Bundle bundle = (Bundle) object;
				String phoneNO = bundle.getString("phoneNO");

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				// For phoneNO "123" the URI is tel:123; a missing key gives null from getString,
				// which concatenates as tel:null.
				intent.setData(Uri.parse("tel:" + phoneNO));

				// ACTION_CALL dials straight away rather than opening the dialer, which on Android
				// needs the CALL_PHONE permission.
				startActivity(intent);

				break;
			case EVENT_SUBMIT:
				JkxMyScheduleRequest request = (JkxMyScheduleRequest) object;
				MyTask lTaskContact = TaskManager.getInstace(getActivity())
						.submitSchedule(getCallBackInstance(), request);
				// The submit result returns as a message whose what is the task id.
				excuteNetTask(lTaskContact, false);
				break;
			case EVENT_QUERY_SCHEDULE:
				MyTask lTaskContacts = TaskManager.getInstace(getActivity())
						.querySchedule(getCallBackInstance(), null);
				excuteNetTask(lTaskContacts, false);
				break;
			default:
				break;
			}
		}
	}

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case 204:
				JkxSubmitBindDeviceResponse res = (JkxSubmitBindDeviceResponse) msg.obj;

				// Any result other than "1" keeps the user on the page with no message.
				if (res != null && res.getRESULT().equals("1")) {// 提交成功
					Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT)
							.show();
					((JkxContentActivity) getActivity()).goToPrePage();
				}
				break;
			case 206:// 查询档期
				JkxQueryScheduleResponse response = (JkxQueryScheduleResponse) msg.obj;
				// The first nodifyData argument is always null here; only the schedule part is
				// updated.
				if (response != null && response.getSCHEDUAL() != null) {
					((JkxMyScheduleView) mModel).nodifyData(null,
							response.getSCHEDUAL());
				}
				break;
			case ERROR_DATA:
				Toast.makeText(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			case 9000:// 查询数据
				((JkxMyScheduleView) mModel).getRequest();
				break;
			}

		}
	};

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message msg = new Message();
		// The task id becomes what, which is how 204 and 206 are matched; ERROR_DATA is 2 in the
		// same number space.
		msg.what = taskId;
		msg.obj = rspObj;
		mHandler.sendMessage(msg);
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message errmsg = new Message();
		errmsg.what = ERROR_DATA;
		errmsg.obj = msg;
		mHandler.sendMessage(errmsg);
	}

	@Override
	protected void cancelChild(int taskId) {
	}

	/**
	 * This Object overload is empty; responses in this class are handled by the JkxResponseBase
	 * overload.
	 */
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}
}
