/*
 * Shows the medicine-record list. onCreateView builds model 11, and onActivityCreated passes
 * mHandler to the view; on message 9000 the handler calls the view's getMedicineList.
 * EVENT_MEDICINE carries a JkxMedicineRequest, which is sent as a network query. Responses are
 * posted from loadDataChild to mHandler, which feeds the response's list to the view, while errors
 * arrive through netErrorChild and are toasted. Picking an entry opens page 12 with a Bundle
 * supplied by the view, and EVENT_HIDEKEYBOARD dismisses the soft keyboard.
 */
package com.welritro.client.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxMedicineActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxMedicineRequest;
import com.welritro.client.rsp.obj.JkxMedicineResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxMedicineListView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMedicineListFragment extends FragmentParent {

	/**
	 * 返回 1
	 */
	public static final int EVENT_BACK = 1;
	/**
	 * 服药记录 2
	 */
	public static final int EVENT_MEDICINE = 2;
	/**
	 * 详细服药情况 3
	 */
	public static final int EVENT_MEDICINE_DETAILED = 3;
	/**
	 * 隐藏键盘
	 */
	public static final int EVENT_HIDEKEYBOARD=4;

	/**
	 * 程序出错handle
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	/**
	 * Every message first hides the loading popup. UPDATE_DATA passes only getmList() of the
	 * response to the view and then calls closeView.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxMedicineResponseList lResponse = (JkxMedicineResponseList) msg.obj;
				((JkxMedicineListView)mModel).nodifyData(lResponse.getmList());
				((JkxMedicineListView)mModel).closeView();
				break;
			case ERROR_DATA:
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			// The handler reaches the view through checkViewDraw. On 9000 the view's
			// getMedicineList runs.
			case 9000:
				((JkxMedicineListView)mModel).getMedicineList();
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				11,
				getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxMedicineListView)mModel).checkViewDraw(mHandler);
	}

	class OnEventClick implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object obj) {
			switch (event) {
			case EVENT_BACK:
				((JkxMedicineActivity) getActivity()).goToPrePage();
				break;
			case EVENT_MEDICINE:
				JkxMedicineRequest lRequest = (JkxMedicineRequest) obj;
				MyTask lTaskContact = TaskManager.getInstace(getActivity())
						.queryMedicine(getCallBackInstance(), lRequest);
				excuteNetTask(lTaskContact, false);
				break;
			case EVENT_MEDICINE_DETAILED:
				// The view builds this Bundle, and it is forwarded unchanged as the new page's
				// arguments.
				Bundle bundle=(Bundle) obj;
				((JkxMedicineActivity) getActivity()).replaceFragment(
						12,
						bundle);
				break;
			case EVENT_HIDEKEYBOARD:
				hideKeyboard();
			break;
			default:
				break;
			}
		}
	};

	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		// Hides the keyboard only when the window's soft-input mode is not exactly
		// SOFT_INPUT_STATE_HIDDEN and some view has focus, because hideSoftInputFromWindow needs
		// that view's window token. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
		// SHOW_FORCED in place. The mode is compared as a whole value, so a mode that combines
		// STATE_HIDDEN with an adjust flag still counts as not hidden.
		InputMethodManager lImm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null)
				lImm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	@Override
	protected void cancelChild(int taskId) {

	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Posted so the list update runs on mHandler's thread. taskId is ignored, so any response
		// arriving here is cast to JkxMedicineResponseList.
		Message message = Message.obtain(mHandler);
		message.what = UPDATE_DATA;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// msg becomes the toast text shown by the handler.
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}
}
