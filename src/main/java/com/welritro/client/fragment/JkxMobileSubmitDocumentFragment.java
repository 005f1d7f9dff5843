/*
 * Shows a resident list page built by the UI frame manager and fills it from the network or, when
 * offline, from the local database. User actions arrive through EventCallBack, which can start a
 * resident query task. The task's success or failure comes back through loadDataChild or
 * netErrorChild, which post messages that HandlerFactory delivers to the listener. The listener
 * hides the loading popup and pushes the resident list into the view. mModel must be created in
 * onCreateView before onActivityCreated or any callback casts it to JkxMobileSubmitDocumentView.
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
import com.welritro.client.greenDB.Table.ResidentList;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.NetUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxMobileSubmitDocumentView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMobileSubmitDocumentFragment extends FragmentParent {

	public static final int EVENT_BACK = 1;// 事件--退出当前页
	public static final int EVENT_CONTACT = 2;// 事件--获取数据
	public static final int EVENT_DETAIL = 3;// 事件--查看详情

	/**
	 * Shares the msg.what number space with task ids, because loadDataChild uses the task id
	 * itself as what.
	 */
	private final int ERROR_DATA = 2;// 错误消息

	HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		@Override
		public void handleMessage(Message msg) {
			// 主线程给抛到
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case ERROR_DATA:
				Toast.makeText(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			// Reached when a task with id 210 succeeds; a null list object leaves the view
			// unchanged.
			case 210:// 居民列表
				JkxApp lApp = (JkxApp) getActivity().getApplication();
				lApp.getDaoSession().getResidentDao().loadAll();
				ResidentList lResident = (ResidentList) msg.obj;
				if (lResident != null) {
					((JkxMobileSubmitDocumentView) mModel).nodifyData(lResident
							.getmList());
				}
				break;
			case 9000:
				// 在此查询数据
				((JkxMobileSubmitDocumentView) mModel).getResidentList();
			default:
				break;
			}
		}
	};

	HandlerFactory.WeakHandler mHandler = HandlerFactory
			.buildWeakHandler(this, listener);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With a connection the view is handed mHandler to drive loading; without one it reads
		// stored data instead, so no network task starts.
		if (NetUtil.isConnectingToInternet(getActivity())) {
			((JkxMobileSubmitDocumentView) mModel).checkViewDraw(mHandler);
		} else {
			((JkxMobileSubmitDocumentView) mModel).getDataFromDatabase();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxApp lJkxApp = (JkxApp) getActivity().getApplication();
		JkxUiFrameManager lJkxUiFrameManager = lJkxApp.getJkxUiFrameManager();
		// 115: 页面编号
		mModel = lJkxUiFrameManager.createJkxModel(
				115, getActivity(),
				new EventCallBack());
		return mModel.getJkxView();
	}

	/**
	 * 处理事件回调
	 */
	class EventCallBack implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_CONTACT:
				MyTask lTaskResident = TaskManager.getInstace(getActivity())
						.queryResident(getCallBackInstance(), null);
				// The task's result returns through loadDataChild or netErrorChild below.
				excuteNetTask(lTaskResident, false);
				break;
			case EVENT_DETAIL:

				// The view must pass a Bundle here, or this cast throws; the bundle becomes the
				// arguments for page 123.
				Bundle bundle = (Bundle) object;
				((JkxContentActivity) getActivity()).replaceFragment(
						123, bundle);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Message.obtain(mHandler) sets the handler as target, so sendToTarget hands the response
		// to the listener with what set to the task id.
		Message message = Message.obtain(mHandler);
		message.what = taskId;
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

	/**
	 * This Object overload is empty; responses in this class are handled by the JkxResponseBase
	 * overload.
	 */
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}
}
