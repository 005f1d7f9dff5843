/*
 * Drives a change-password page: the view raises events, and a password-change task is sent with
 * the request object the view supplies. The task's outcome is posted to mHandlerModify. A success
 * for task 128 tells the view to refresh, while a network error shows a toast. The handler hides
 * the loading popup before acting on either message.
 */
package com.welritro.client.fragment;

import android.annotation.SuppressLint;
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
import com.welritro.client.rqt.obj.JkxModifyPasswordRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxModifyPasswordView;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * The lint warning is suppressed because mHandlerModify is an anonymous Handler subclass held as a
 * field.
 */
@SuppressLint("HandlerLeak")
public class JkxModifyPasswordFragment extends FragmentParent {

	public static final int EVENT_BACK = 1;// 事件--退出当前页
	public static final int EVENT_MODIFY_PASSWORD = 2;// 事件--请求修改密码
	public static final int EVENT_TOAST = 3;// 事件--提醒

	private final int UPDATE_DATA = 1;// 更新页面
	private final int ERROR_DATA = 2;// 错误消息

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxApp lJkxApp = (JkxApp) getActivity().getApplication();
		JkxUiFrameManager lJkxUiFrameManager = lJkxApp.getJkxUiFrameManager();
		// 33: 页面编号
		mModel = lJkxUiFrameManager.createJkxModel(
				33, getActivity(),
				new OnEventClick());
		return mModel.getJkxView();
	}

	class OnEventClick implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_MODIFY_PASSWORD:
				// The view must pass a JkxModifyPasswordRequest as the event object, or this cast
				// throws.
				JkxModifyPasswordRequest lModify = (JkxModifyPasswordRequest) object;
				MyTask lTask = TaskManager.getInstace(getActivity())
						.getModifyPasswordTask(getCallBackInstance(), lModify);
				excuteNetTask(lTask, false);
				break;
			case EVENT_TOAST:
				String lError = (String) object;
				Toast.makeText(getActivity(), lError, Toast.LENGTH_SHORT)
						.show();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message lMsg = new Message();
		// Only task 128 is forwarded; results of any other task id are dropped here.
		switch (taskId) {
		case 128:
			lMsg.what = UPDATE_DATA;
			lMsg.obj = rspObj;
			mHandlerModify.sendMessage(lMsg);
			break;
		default:
			break;
		}
	}

	@Override
	protected void cancelChild(int taskId) {
	}

	/**
	 * Built without a Looper argument, so it binds to the looper of the thread that creates the
	 * fragment and runs handleMessage there.
	 */
	Handler mHandlerModify = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				((JkxModifyPasswordView) mModel).nodifyData();
				break;
			case ERROR_DATA:
				String lError = (String) msg.obj;
				// Null, empty or whitespace-only text is replaced by a fixed network-failure
				// message; for example "  " trims to length 0 and takes the fallback.
				if (lError == null || lError.trim().length() < 1) {
					lError = "网络通讯异常，请稍后再试";
				}
				Toast.makeText(getActivity(), lError, Toast.LENGTH_SHORT)
						.show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message lMsg = new Message();
		lMsg.what = ERROR_DATA;
		lMsg.obj = msg;
		mHandlerModify.sendMessage(lMsg);
	}

	/**
	 * Empty Object overload; the JkxResponseBase overload above does the forwarding.
	 */
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}
}
