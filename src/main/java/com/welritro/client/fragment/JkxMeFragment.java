/*
 * Builds the personal-centre page. onCreateView asks the app's JkxUiFrameManager for model 6 and
 * sends its clicks to OnEventClick, which maps most event codes to a replaceFragment call on
 * JkxMainActivity. EVENT_WISE_BIND instead runs a network query. Its response or error comes back
 * through loadDataChild or netErrorChild, which post to mHandler, and the handler picks the next
 * page from the returned count. onResume and onHiddenChanged refresh the unread-message badge from
 * the count stored under "key_message". Several methods cast mModel to JkxMeView, so the model
 * built here must be of that type.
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
import com.welritro.client.activity.JkxMainActivity;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.MessageData;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxQueryBindRequest;
import com.welritro.client.rsp.obj.JkxQueryBindResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxMeView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMeFragment extends FragmentParent {
	/**
	 * 程序出错handle
	 */
	private final int UPDATE_DATA = 1;
	/**
	 * ERROR_DATA and UPDATE_DATA are the what codes for mHandler: UPDATE_DATA carries a
	 * JkxQueryBindResponseList and ERROR_DATA carries an error string.
	 */
	private final int ERROR_DATA = 2;
	/**
	 * Receives the bind-query outcome posted by loadDataChild and netErrorChild, so the page
	 * switch and the toast run on this handler's thread rather than the network callback's. Every
	 * message first hides the loading popup.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxQueryBindResponseList lResponse= (JkxQueryBindResponseList) msg.obj;
				// The count arrives as a string, and parseInt throws on a value that isn't a
				// decimal integer. For example, a count of "2" opens page 103, while "0" or a
				// negative count opens page 99, both in container 998.
				if(Integer.parseInt(lResponse.getmCount())>0){
					((JkxMainActivity) getActivity()).replaceFragment(998,
							103, null);
				}else{	
					((JkxMainActivity) getActivity()).replaceFragment(998,
							99, null);
				}
				
				break;
			
			case ERROR_DATA:
				// msg.obj here is the text that was handed to netErrorChild.
				ToastUtil.showToast(getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
				break;
			}
		};
	};
	/**
	 * 退出系统
	 */
	public static final int EVENT_EXIT_SYSTEM = 1;
	/**
	 * 修改密码
	 */
	public static final int EVENT_MODIFY_PASSWORD = 2;
	/**
	 * 修改个人信息
	 */
	public static final int EVENT_MODIFY_INFO = 3;
	/**
	 * 重新绑定手机
	 */
	public static final int EVENT_REBIND_PHONE = 4;
	/**
	 * 购药挂号
	 */
	public static final int EVENT_GNJJ = 5;
	/**
	 * 系统消息
	 */
	public static final int EVENT_SYSTEM_MESSAGE = 6;
	/**
	 * 版本信息
	 */
	public static final int EVENT_VERSION = 7;
	/**
	 * 二维码分享
	 */
	public static final int EVENT_QRC_SHARE = 8;
	/**
	 * 通知事项
	 */
	public static final int EVENT_NOTICE = 9;
	/**
	 * 重症关注 
	 */
	public static final int EVENT_SPECIAL_ATTENT = 10;
	/**
	 * 预约转诊
	 */
	public static final int EVENT_APPOINT_REFERRAL = 11;
	/**
	 * 患者标签
	 */
	public static final int EVENT_PATINT_TAG = 12;
	/**
	 * 个人信息
	 */
	public static final int EVENT_PERSONAL_INFO = 13;
	/**
	 * 个人服务
	 */
	public static final int EVENT_PERSONAL_SERVICE = 14;
	/**
	 * 服务申请
	 */
	public static final int EVENT_APPOINT_APPLY = 15;
	/**
	 * 绑定智醇
	 */
	public static final int EVENT_WISE_BIND = 16;
	/**
	 * 信息采集
	 */
	public static final int EVENT_INFO_ACQUISITION = 17;
	/**
	 * 我的收入
	 */
	public static final int EVENT_MY_INCOME = 18;
	/**
	 * 我的日程
	 */
	public static final int EVENT_MY_SCHEDULE = 19;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The UI comes from the app-wide frame manager as model id 6, with OnEventClick as its
		// click sink. The page shows the model's own view, and mModel is kept for later badge
		// updates.
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				6, getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	/**
	 * Translates the model's event codes into navigation. object is only read for EVENT_WISE_BIND,
	 * where it must be a JkxQueryBindRequest.
	 */
	class OnEventClick implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_EXIT_SYSTEM:
				((JkxMainActivity)getActivity()).openExitAppDialog();
				break;
			case EVENT_MODIFY_PASSWORD:
				((JkxMainActivity) getActivity())
				.replaceFragment(
						998,
						33,
						null);
				break;
			case EVENT_MODIFY_INFO:
				
				break;
			case EVENT_REBIND_PHONE:
				
				break;
			case EVENT_GNJJ:
				// The target page receives Flag=false in its arguments.
				Bundle bundle = new Bundle();
				bundle.putBoolean("Flag", false);
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						43,
						bundle);
				break;
			case EVENT_SYSTEM_MESSAGE:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						44,
						null);
				break;
			case EVENT_VERSION:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						36,
						null);
				break;
			case EVENT_QRC_SHARE:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						63,
						null);
				break;
			case EVENT_NOTICE:
				
				break;
			case EVENT_SPECIAL_ATTENT:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						66,
						null);
				break;
			case EVENT_APPOINT_REFERRAL:
				// The target page receives type=1 in its arguments.
				Bundle lBundle =new Bundle();
				lBundle.putInt("type", 1);
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						72,
						lBundle);
				break;
			case EVENT_PATINT_TAG:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						67,
						null);
				
				break;
			case EVENT_PERSONAL_INFO:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						18, null);
				break;
			case EVENT_PERSONAL_SERVICE:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						92,
						null);
				break;
			case EVENT_APPOINT_APPLY:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						95,
						null);
				break;
				
			case EVENT_WISE_BIND:
				// This event does not navigate directly. It queues a query whose result lands in
				// loadDataChild, and mHandler chooses the page later.
				JkxQueryBindRequest lJkxQueryBindRequest=(JkxQueryBindRequest)object;
				MyTask lTaskContact = TaskManager.getInstace(getActivity()).queryBind(getCallBackInstance(),lJkxQueryBindRequest);
				excuteNetTask(lTaskContact,false);
				break;
			case EVENT_INFO_ACQUISITION:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						108,
						null);
				break;
			case EVENT_MY_INCOME:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						113,
						null);
				break;
			case EVENT_MY_SCHEDULE:
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						110,
						null);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The field is static, so all instances share it. Once one resume has seen
	 * JkxMainActivity.isConflict set and reinitialised the widgets, later resumes skip that step
	 * while the class stays loaded.
	 */
	private static boolean isConflictFragment = false;

	/**
	 * Shows a count the caller supplies on the badge, without reading storage.
	 */
	public void currentPageChangeMessageCount(int count) {
		((JkxMeView) mModel).showAlertMessageCount(count);
	}

	public void currentPageChangeMessageCount() {
		int lMessAgeSize = getCurrentNewMessageCount();
		((JkxMeView) mModel).showAlertMessageCount(lMessAgeSize);
	}

	/**
	 * Relies on a MessageData being saved under key_message. If nothing is stored there, or
	 * something of another type is, the cast or getmMessageSize throws.
	 */
	public int getCurrentNewMessageCount() {
		Object lSize=DataSaveManager.getInstance(getActivity())
				.getSaveData("key_message");
		MessageData lDataSize=(MessageData) lSize;
		return lDataSize.getmMessageSize();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the badge every time the page returns to the foreground.
		currentPageChangeMessageCount();
		if (!isConflictFragment && JkxMainActivity.isConflict) {
			((JkxMeView) mModel).initWidget();
			isConflictFragment = true;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Fragments switched with show/hide get no onResume, so the badge is also refreshed when
		// the page becomes visible again.
		if (!hidden) {
			currentPageChangeMessageCount();
		}
	}
	@Override
	protected void cancelChild(int taskId) {
		
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Posts the response instead of touching the view here, so the handling above runs on
		// mHandler's thread. taskId is not checked, so any response reaching this method is
		// treated as a bind-query list.
		Message message = Message.obtain(mHandler);
		message.what = UPDATE_DATA;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// Errors follow the same posting path, and msg becomes the toast text.
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}
}
