/*
 * Screen for setting a video consultation price. Its view builds the request, a submit event sends
 * it as a network task, and the outcome returns through loadDataChild or netErrorChild. Both
 * callbacks repost to mHandlerNew, which hides the loading popup and shows a toast. On success it
 * also returns to the previous page.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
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
import com.welritro.client.rqt.obj.JkxVedioAskRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxVedioAskResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;
import com.welritro.client.uiframe.JkxVedioAskView;

public class JkxVedioAskFragment extends FragmentParent {
	public static final int EVENT_BACK = 0;
	public static final int EVENT_SUBMIT = 1;

	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		// Model id 93 selects the view the frame manager builds; its events arrive in
		// OnEventClick.
		mModel = lJkxUiFrameManager.createJkxModel(93, getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	class OnEventClick implements JkxEventCallBack {

		@Override
		public void EventClick(final int event, final Object object) {
			switch (event) {
				case EVENT_BACK:
					((JkxContentActivity) getActivity()).goToPrePage();
					break;
				case EVENT_SUBMIT:
					// The view builds the request from its current inputs; the same object
					// supplies the price saved below.
					final JkxVedioAskRequest request = ((JkxVedioAskView) mModel).getRequest();
					final MyTask lTaskAnim = TaskManager.getInstace(getActivity()).SubmitVedioAsk(getCallBackInstance(), request);
					excuteNetTask(lTaskAnim, true);
					
					// The price is written to the MYSERVICE preferences right after the task
					// starts, before any reply, so it is stored whatever the server answers; for
					// example a PRICE of 30 stores "30元/次" under VEDIOPRICE.
					final SharedPreferences mySharedPreferences = getActivity().getSharedPreferences("MYSERVICE", Activity.MODE_PRIVATE);
					final SharedPreferences.Editor edit = mySharedPreferences.edit();
					edit.putString("VEDIOPRICE", request.getPRICE()+"元/次");
					// commit writes to storage synchronously on this thread.
					edit.commit();
					
					break;
			}
		}

	}

	Handler mHandlerNew = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
				case UPDATE_DATA:
					final JkxVedioAskResponse lResponse = (JkxVedioAskResponse) msg.obj;
					// A RESULT of "1" means success: toast and go back. Any other value keeps the
					// user on this page with a failure toast.
					if (lResponse.getRESULT().equals("1")) {

						Toast.makeText(getActivity(), "视频咨询价格设置成功", Toast.LENGTH_SHORT).show();
						((JkxContentActivity) getActivity()).goToPrePage();
					} else {
						Toast.makeText(getActivity(), "视频咨询价格设置失败", Toast.LENGTH_SHORT).show();
					}

					break;
				case ERROR_DATA:
					// obj holds the error string passed to netErrorChild.
					Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	@Override
	protected void loadDataChild(final int taskId, final JkxResponseBase rspObj) {
		// Every reply becomes UPDATE_DATA whatever its task id, and the handler casts it to
		// JkxVedioAskResponse.
		final Message message = Message.obtain(mHandlerNew);
		message.what = UPDATE_DATA;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(final int taskId, final Object rspObj) {

	}

	@Override
	protected void cancelChild(final int taskId) {

	}

	@Override
	protected void netErrorChild(final int taskId, final String msg) {
		// Errors are posted as ERROR_DATA with the message text as obj.
		final Message message = Message.obtain(mHandlerNew);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

}
