/*
 * Shows the details of one order with model 74. The order arrives through intentData, which must
 * be called before onActivityCreated so that the view gets the order and mHandler through
 * checkViewDraw. Clicks open a system app with a shop location, start a cancel request through
 * TaskManager.getOrderDetailsApp, open the cancel dialog, or go back. Task results and errors are
 * posted to mHandler, which hides the loading popup and then toasts the error or, for task 113,
 * reports the cancellation, flags it in EventAction.BACK_CACHE_DATA and returns to the previous
 * page.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxQueryDeleteRrderRequest;
import com.welritro.client.rsp.obj.JkxAllOrderResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxOrderDetailsView;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.util.HashMap;

public class JkxOrderDetailsFragment extends FragmentParent {

	public static final int ORDER_DETAILS_ROUNT = 1;
	public static final int ORDER_DETAILS_CANCEL = 2;
	public static final int ORDER_ERROR_PJ = 3;
	public static final int ORDER_GOTO_PJ = 5;
	public static final int ORDER_DETAILS_BACK = 4;
	public static final int ORDER_DETAILS_CANCEL_DIALOG = 6;
	public static final int THIRD_PARTY_APPS_INFO= 7;
	public static final int START_NEW_APP = 8;

	/**
	 * Set only by intentData. It stays null if no bundle or no "order_detail" entry was given, and
	 * then the view is never filled.
	 */
	private JkxAllOrderResponse mClickOrderData;

	private final int SUCCESS = 1;
	private final int ERROR = 2;

	public void intentData(Bundle bundle){
		if(bundle!=null){
			// The Serializable stored under "order_detail" must be a JkxAllOrderResponse or the
			// cast throws.
			mClickOrderData = (JkxAllOrderResponse) bundle.getSerializable("order_detail");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				74, getActivity(),
				new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no order, the view receives neither the data nor the handler.
		if (mClickOrderData != null) {
			((JkxOrderDetailsView) mModel).intentData(mClickOrderData); 
			((JkxOrderDetailsView) mModel).checkViewDraw(mHandler);
		}
	}

	Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case ERROR:
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			// The map is created on first use so the "delect" flag can be stored even when no
			// earlier screen set it up. It is written before goToPrePage so the previous page can
			// see it.
			case 113:
				ToastUtil.showToast(getActivity(), "订单已取消",
						Toast.LENGTH_SHORT);
				if(EventAction.BACK_CACHE_DATA==null){
					EventAction.BACK_CACHE_DATA = new HashMap<>();
				}
				EventAction.BACK_CACHE_DATA.put("delect", true);
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// The task id becomes what, so only id 113 and the ERROR code have handling; any other id
		// falls through to default.
		Message message = Message.obtain(mHandler);
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message = Message.obtain(mHandler);
		message.what = ERROR;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void cancelChild(int taskId) {

	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	class EventCallBack implements JkxEventCallBack {

		@SuppressWarnings("unchecked")
		@Override
		public void EventClick(int event, Object object) {
			MyTask lTask;
			switch (event) {
			case ORDER_DETAILS_ROUNT:
				// The unchecked cast needs a HashMap of strings from the view. It travels as a
				// Serializable under "Shop_LatLng" to startSystemApp with code 2.
				HashMap<String, String> lLocAddress = (HashMap<String, String>) object;
				Bundle lBundle = new Bundle();
				lBundle.putSerializable("Shop_LatLng", lLocAddress);
				((JkxContentActivity) getActivity()).startSystemApp(2, lBundle);
				break;
			case ORDER_DETAILS_CANCEL:
				// The view must pass a JkxQueryDeleteRrderRequest; success arrives later through
				// loadDataChild.
				JkxQueryDeleteRrderRequest lDelete = (JkxQueryDeleteRrderRequest) object;
				lTask = TaskManager
						.getInstace(getActivity()).getOrderDetailsApp(
								getCallBackInstance(), lDelete);
				excuteNetTask(lTask, false);
				break;
			case ORDER_DETAILS_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case ORDER_GOTO_PJ:
				Bundle lBundleDetail = new Bundle();
				lBundleDetail.putSerializable("order_detail", mClickOrderData);
				break;
			case ORDER_DETAILS_CANCEL_DIALOG:
				((JkxOrderDetailsView)mModel).openCancelDialog();
				break;
			}
		}
	}

}
