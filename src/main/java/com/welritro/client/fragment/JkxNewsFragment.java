/*
 * Shows a news list built as model 9 and asks TaskManager.getNewsInfo for news whenever the view
 * sends a query event. Only results for task 117 are turned into UPDATE_DATA messages, errors
 * become ERROR_DATA carrying their text, and mHandlerNew handles both on its looper. In both cases
 * the view is closed first; a result then goes into the view and an error into a toast. Selecting
 * an item opens another fragment in the main activity with the view's bundle, and onDestroy asks
 * the view to free its resources.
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
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxQueryNewsRequest;
import com.welritro.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxNewsView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxNewsFragment extends FragmentParent {

	/**
	 * 加入新闻详情
	 */
	public static final int EVENT_JOIN_NEW_CONTENT = 1;
	/**
	 * 刷新对应的新闻
	 */
	public static final int EVENT_QUERY = 2;
	public static final int EVENT_QUERY_ANIM = 3;
	
	/**
	 * Handler codes are separate from task ids because loadDataChild translates task 117 into this
	 * code instead of forwarding the id.
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;

	

	public JkxNewsFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				9, getActivity(),
				new EventClickCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onDestroy() {
		// The view is freed only after the parent's onDestroy has run.
		super.onDestroy();
		((JkxNewsView) mModel).freeResource();
	}

	Handler mHandlerNew = new Handler() {

		public void handleMessage(android.os.Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			// closeView runs before the null check, so the view is closed even when no list
			// arrived.
			case UPDATE_DATA:
				((JkxNewsView) mModel).closeView();
				JkxQueryNewInfoResponseList lList = (JkxQueryNewInfoResponseList) msg.obj;
				if (lList != null) {
					((JkxNewsView) mModel).nodifyData(lList.getmList());
				}
				break;
			case ERROR_DATA:
				((JkxNewsView) mModel).closeView();
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		switch (taskId) {
		case 117:
			// A fresh Message is built here instead of being taken from the pool; results for
			// other task ids are dropped without any message.
			Message lMsg = new Message();
			lMsg.what = UPDATE_DATA;
			lMsg.obj = rspObj;
			mHandlerNew.sendMessage(lMsg);
			break;
		default:
			break;
		}
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message lMsg = new Message();
		lMsg.what = ERROR_DATA;
		lMsg.obj = msg;
		mHandlerNew.sendMessage(lMsg);
	}

	@Override
	protected void cancelChild(int taskId) {

	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	class EventClickCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			MyTask lTask;
			switch (event) {
			case EVENT_JOIN_NEW_CONTENT:
				// The host must be a JkxMainActivity, and the view's bundle goes to
				// replaceFragment together with 998 and 23, unchanged.
				Bundle lBundle = (Bundle) object;
				((JkxMainActivity) getActivity()).replaceFragment(
						998,
						23, lBundle);
				break;
			case EVENT_QUERY:
				JkxQueryNewsRequest lRequest = (JkxQueryNewsRequest) object;
				lTask = TaskManager
						.getInstace(getActivity()).getNewsInfo(
								getCallBackInstance(), lRequest);
				excuteNetTask(lTask, false);
				break;
			// Same query as EVENT_QUERY; the only difference is that true is passed instead of
			// false as the second argument of excuteNetTask.
			case EVENT_QUERY_ANIM:
				JkxQueryNewsRequest lRequestAnim = (JkxQueryNewsRequest) object;
				MyTask lTaskAnim = TaskManager
						.getInstace(getActivity()).getNewsInfo(
								getCallBackInstance(), lRequestAnim);
				excuteNetTask(lTaskAnim, true);
				break;
			}
		}

	}

}
