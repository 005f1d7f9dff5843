/*
 * Shows the full order list and connects its view model to the network layer. Actions in the view
 * reach EventCallBack, which builds order-list or login tasks through TaskManager. Results and
 * failures arrive in loadDataChild or netErrorChild and are posted to mHandler, which updates the
 * view. The list type read from the activity's bundle in onAttach is handed to the view in
 * onActivityCreated, and the shared EventAction.BACK_CACHE_DATA map lets a later page ask this
 * list to remove its current item.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rqt.obj.JkxQueryListRequest;
import com.welritro.client.rsp.obj.JkxAllOrderResponse;
import com.welritro.client.rsp.obj.JkxAllOrderResponseList;
import com.welritro.client.rsp.obj.JkxLoginAppResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxAllOrderView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * 全部订单界面
 */
public class JkxAllOrderFragment extends FragmentParent {
	
	public static final int ORDER_LIST_CLICK=1;//点击列表子item
	public static final int ORDER_ON_REFRESH=2;//刷新界面
	public static final int ORDER_LOADING_MORE=3;//加载更多回调
	public static final int ORDER_INFO_RECEVI=4;//待接订单请求网络，此处有个特殊的处理
	public static final int ORDER_BACK = 5;//后退
	public static final int REPEAT_LOGIN = 6;//重新登录
	private final int SUCCESS = 1;
	private final int ERROR = 2;
	/**
	 * List type taken from the "type" bundle entry; it stays 0 when no bundle is supplied.
	 */
	private int mType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs on both hide and show. Only an entry with "delect" set to true removes the current
		// item and clears the cache; a false entry is left for a later call.
		if(EventAction.BACK_CACHE_DATA != null){//是否存在变更数据
    		boolean lDelect = (Boolean) EventAction.BACK_CACHE_DATA.get("delect");
    		if(lDelect){
    			((JkxAllOrderView)mModel).delectItemCurPos();
    			EventAction.BACK_CACHE_DATA = null;
    		}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventAction.BACK_CACHE_DATA = null;
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(72, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// By now mType from onAttach and mModel from onCreateView are both set, so the view gets
		// the list type before its draw check starts.
		super.onActivityCreated(savedInstanceState);
		//初始化Intent数据
		((JkxAllOrderView)mModel).intentData(mType);
		//检测View绘制完成
		((JkxAllOrderView)mModel).checkViewDraw(mHandler);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle lBundle = ((JkxContentActivity)getActivity()).getIntentBundle();
		
		if(lBundle != null){//传递参数
			mType = lBundle.getInt("type");
		}
	}
	
	/**
	 * 上级跳转过来的数据
	 * @param bundle
	 */
	public void intentData(Bundle bundle){
		// Same rule as onAttach: a null bundle leaves mType unchanged, and a bundle without "type"
		// sets it to 0. The value reaches the view only if this runs before onActivityCreated.
		if(bundle != null){//传递参数
			mType = bundle.getInt("type");
		}
	}
	
	/**
	 * 内部view回调事件执行
	 */
	class EventCallBack implements JkxEventCallBack{

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
				case JkxAllOrderFragment.ORDER_LIST_CLICK://跳转
					JkxAllOrderResponse lClickData = (JkxAllOrderResponse) object;
					Bundle lBundle = new Bundle();
					lBundle.putSerializable("order_detail", lClickData);
					((JkxContentActivity)getActivity()).replaceFragment(74, lBundle);
					break;
				case JkxAllOrderFragment.ORDER_INFO_RECEVI://请求网络
					JkxQueryListRequest lRequest = (JkxQueryListRequest) object;
					
        			JkxApp lApp = (JkxApp) getActivity().getApplication();
        			JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
         			// The doctor id comes from the app's user info; only this branch fills it in,
         			// while refresh and load-more send their request as the view built it.
         			lRequest.setDOCTOR_ID(lAppInfo.DOCTOR_ID);

					MyTask lTask = TaskManager.getInstace(getActivity()).getAllOrderApp(getCallBackInstance(), lRequest);
					excuteNetTask(lTask, false);
					break;
				// Load-more falls through to refresh; both run the same task and differ from the
				// branch above by passing true to excuteNetTask.
				case JkxAllOrderFragment.ORDER_LOADING_MORE:
				case JkxAllOrderFragment.ORDER_ON_REFRESH://刷新
					JkxQueryListRequest lRequestAnim = (JkxQueryListRequest) object;
					MyTask lTaskAnim = TaskManager.getInstace(getActivity()).getAllOrderApp(getCallBackInstance(), lRequestAnim);
					excuteNetTask(lTaskAnim, true);
					break;
				case JkxAllOrderFragment.ORDER_BACK:
					((JkxContentActivity)getActivity()).goToPrePage();
					break;
				case JkxAllOrderFragment.REPEAT_LOGIN:
					JkxLoginAppRequest request = (JkxLoginAppRequest) object;
					MyTask lTasks = TaskManager.getInstace(getActivity()).getLoginApp(getCallBackInstance(), request);
					JkxAllOrderFragment.this.excuteNetTask(lTasks, false);
					break;
			}
		}
		
	}

	/**
	 * 异步执行完成，返回主线程
	 */
	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Task 108 is forwarded as SUCCESS and task 104 keeps its id as the message code; for any
		// other id the obtained message is never sent.
		Message message = Message.obtain(mHandler);
		switch (taskId) {
		case 108:
			message.what = SUCCESS;
			message.obj = rspObj;
			message.sendToTarget();
			break;
			
		case 104:
			message.what = taskId;
			message.obj = rspObj;
			message.sendToTarget();
			break;

		default:
			break;
		}
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// Only failures of task 108 reach the handler; errors from any other task are dropped
		// here.
		switch (taskId) {
			case 108:
				Message message = Message.obtain(mHandler);
				message.what = ERROR;
				message.obj = msg;
				message.sendToTarget();
				break;
		}
	}
	
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case SUCCESS://更新数据
				JkxAllOrderResponseList lResponse = (JkxAllOrderResponseList) msg.obj;
				// A null response skips both the list update and closing the refresh animation.
				if (lResponse != null) {
					((JkxAllOrderView) mModel).nofidyData(lResponse
							.getmList());
					((JkxAllOrderView) mModel).closeView();// 关闭刷新动画
				}
				break;
			case ERROR://异常处理
				((JkxAllOrderView) mModel).closeView();// 关闭刷新动画
				// The server text is compared exactly; on a match the view gets the repeat-login
				// object instead of a toast, otherwise the text itself is shown.
				if (((String) msg.obj).equals("请求头缺少{SESSION_ID}参数")) {// 账号需要重新登录
					((JkxAllOrderView) mModel)
							.setRepeatLogin(JkxAllOrderFragment.this
									.getRepeatLoginObj());
				} else {
					ToastUtil.showToast(getActivity(), (String) msg.obj,
							Toast.LENGTH_SHORT);
				}
				break;
			case 104://重新登录成功
				JkxLoginAppResponse loginAppResponse = (JkxLoginAppResponse) msg.obj;
				//跟新数据用户
				JkxApp lApp = (JkxApp) getActivity().getApplication();
				JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
				// The static TaskManager.SESSION_ID is cleared and the new session id is stored on
				// the shared user info before the list is requested again.
				TaskManager.SESSION_ID = null;
				lAppInfo.SESSION_ID = loginAppResponse.getmSessionId();
				//刷新
				((JkxAllOrderView) mModel).getOrderListRequest(4);
				break;
			case 9000:
				((JkxAllOrderView) mModel).getOrderListRequest(4);
				break;
			}
		}
		
	};
	
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	@Override
	protected void cancelChild(int taskId) {
		
	}
}
