/*
 * Runs the income page: it creates the view, hands it mHandler once the activity exists, and
 * starts income queries when the view raises events. Every successful task is posted as
 * UPDATE_DATA and read as a JkxMyIncomeResponseList carrying a total and a list. The handler
 * writes both into the view before calling closeView. Failures become ERROR_DATA toasts, and a
 * 9000 message asks the view to issue its income query.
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
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxMyIncomeResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxMyIncomeView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMyIncomeFragment extends FragmentParent {

	public static final int EVENT_BACK = 1;// 事件--退出当前页
	public static final int EVENT_INCOME = 2;// 事件--收入明细请求
	public static final int REPEAT_LOGIN = 3;// 事件--重复登录
	public static final int EVENT_INCOME_MORE = 4;// 事件--收入明细更多

	private final int UPDATE_DATA = 1;// 更新页面
	private final int ERROR_DATA = 2;// 错误消息

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxApp lJkxApp = (JkxApp) getActivity().getApplication();
		JkxUiFrameManager lJkxUiFrameManager = lJkxApp.getJkxUiFrameManager();
		// 113: 页面编号
		mModel = lJkxUiFrameManager.createJkxModel(
				113, getActivity(),
				new OnEventClick());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxMyIncomeView) mModel).checkViewDraw(mHandler);
	}

	class OnEventClick implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object obj) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_INCOME:
				JkxRequsetBase lRequest = (JkxRequsetBase) obj;
				MyTask lTaskIncome = TaskManager.getInstace(getActivity())
						.queryIncomeInfo(getCallBackInstance(), lRequest);
				excuteNetTask(lTaskIncome, false);
				break;
			// Unlike EVENT_INCOME, this passes a null request and true as the second excuteNetTask
			// argument.
			case EVENT_INCOME_MORE:
				MyTask lTaskIncomeMore = TaskManager.getInstace(getActivity())
						.queryIncomeInfo(getCallBackInstance(), null);
				excuteNetTask(lTaskIncomeMore, true);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// The task id is ignored, so any successful task is treated as an income response.
		Message message = Message.obtain(mHandler);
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

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Runs for every message, so the loading popup closes on success, on error and on the
			// 9000 query trigger alike.
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				// The cast assumes the response is a JkxMyIncomeResponseList; the sum and the list
				// are set before closeView.
				JkxMyIncomeResponseList lResponse = (JkxMyIncomeResponseList) msg.obj;
				((JkxMyIncomeView) mModel).setSumIncome(lResponse
						.getSumIncome());
				((JkxMyIncomeView) mModel).nodifyData(lResponse.getmList());
				((JkxMyIncomeView) mModel).closeView();
				break;
			case ERROR_DATA:
				// Uses ToastUtil rather than Toast directly, with the error text from
				// netErrorChild.
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			case 9000:// 查询数据
				((JkxMyIncomeView) mModel).getIncomeInfo();
				break;
			}
		}
	};

	/**
	 * Empty Object overload; income results go through the JkxResponseBase overload above.
	 */
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}
}
