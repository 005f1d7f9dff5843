/*
 * Displays a list fetched from the server and handles the events its list view raises.
 * onCreateView builds the view model with an EventClickCallBack, and onActivityCreated hands
 * mHandlerNew to that view. Message 9000 calls the view's SendRequest, and an EVENT_QUERY event
 * starts the network task. The overridden loadDataChild or netErrorChild then posts the outcome to
 * mHandlerNew, which fills the list or shows a toast.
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
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxYYZZResponse;
import com.welritro.client.rsp.obj.JkxYYZZResponseList;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;
import com.welritro.client.uiframe.JkxYYZZListView;

public class JkxYYZZListFragment extends FragmentParent {
	// Fragment 事件处理
	public static final int EVENT_BACK = 0;
	public static final int EVENT_CLICK = 1;
	public static final int EVENT_QUERY = 2;
	
	/**
	 * Message codes for mHandlerNew, kept apart from 9000, which also arrives at this handler.
	 */
	private final int UPDATE_DATA = 0x01;
	private final int ERROR_DATA = 0x02;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// mModel must be set here, because onActivityCreated, which Android runs after
		// onCreateView, casts it to JkxYYZZListView.
		JkxUiFrameManager lJkxUiFrameManager=((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		// 95: YYZZ list model
		mModel = lJkxUiFrameManager.createJkxModel(95, getActivity(), new EventClickCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		
		((JkxYYZZListView) mModel).checkViewDraw(mHandlerNew);

	}

	/**
	 * The no-argument constructor binds it to the looper of the thread that creates the fragment;
	 * every message, whatever its code, first hides the loading popup.
	 */
	Handler mHandlerNew = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				// The response given to loadDataChild must be a JkxYYZZResponseList or this cast
				// throws.
				JkxYYZZResponseList lResponse = (JkxYYZZResponseList) msg.obj;
				((JkxYYZZListView) mModel).nodifyData(lResponse.getmList());
				((JkxYYZZListView) mModel).closeView();
				
				break;
			case ERROR_DATA:
				Toast.makeText(getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
				break;
			case 9000:
				// the list view asks for its data to be requested
				((JkxYYZZListView) mModel).SendRequest();

				break;
			default:
				break;
			}

		}
	};

	/**
	 * 接收listview发生的点击事件
	 * 
	 */
	class EventClickCallBack implements JkxEventCallBack {
		@Override
		public void EventClick(int type, Object object) {
			switch (type) {
			case EVENT_BACK:				
				((JkxContentActivity)getActivity()).goToPrePage();
				break;
			case EVENT_CLICK:
				// The chosen item travels under the key "YYZZitem", so the receiving fragment must
				// read that same key.
				JkxYYZZResponse lResponse=(JkxYYZZResponse)object;
				Bundle lBundle = new Bundle();
				lBundle.putSerializable("YYZZitem", lResponse);
				// 96: single YYZZ item fragment
				((JkxContentActivity) getActivity()).replaceFragment(
						96, lBundle);
				break;
			case EVENT_QUERY:
				// The view must pass a JkxRequsetBase here; the result comes back through the
				// callback from getCallBackInstance().
				JkxRequsetBase lRequstBase=(JkxRequsetBase)object;
				MyTask lTaskAnim = TaskManager.getInstace(getActivity())
						.getYYZZList(getCallBackInstance(), lRequstBase);
				excuteNetTask(lTaskAnim, false);
				break;
			default:
				break;
			}
		}
	}


	@Override
	protected void loadDataChild(int type, JkxResponseBase rspObj) {
		// Hands the response to mHandlerNew instead of touching the view, so the list changes on
		// that handler's thread.
		Message message = Message.obtain(mHandlerNew);
		message.what = UPDATE_DATA;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int type, String msg) {
		Message message = Message.obtain(mHandlerNew);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void cancelChild(int type) {
		
		
	}

	@Override
	protected void loadDataChild(int type, Object rspObj) {
		
		
	}
	
}
