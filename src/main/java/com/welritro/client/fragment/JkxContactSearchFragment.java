/*
 * Drives a contact search screen. onCreateView asks the app's JkxUiFrameManager for view model 106
 * wired to EventCallBack, and that callback turns view events into going back, a scanner launch, a
 * network query or a move to page 77. Query results and errors come back through the
 * FragmentParent hooks loadDataChild and netErrorChild, which repackage them as Messages for
 * mHandler. The handler hides the loading popup, then updates the view or shows a toast. mModel
 * must be set by onCreateView before any event or result arrives, since the callbacks and the
 * handler cast and use it.
 */
package com.welritro.client.fragment;

import android.content.Intent;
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
import com.welritro.client.rqt.obj.JkxContactRequest;
import com.welritro.client.rsp.obj.JkxContactResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.twodimcode.CaptureActivity;
import com.welritro.client.uiframe.JkxContactListView;
import com.welritro.client.uiframe.JkxContactSearchView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxContactSearchFragment extends FragmentParent{

	/**
	 * Event codes passed from the view into EventCallBack.EventClick; they are matched in a
	 * separate switch from the handler's message codes, so overlapping values such as 2 do not
	 * clash.
	 */
	public static final int EVENT_BACK = 1;
	public static final int EVENT_CLICK = 2;
	public static final int EVENT_SEARCH = 3;
	public static final int EVENT_RESIDENT_INFO = 4;
	
	/**
	 * Handler message codes. A successful result uses the network task id instead (157 for the
	 * contact list), so these values must differ from any task id this fragment runs.
	 */
	private final int ERROR_DATA = 2;
	private final int AGAIN_DATA = 3;

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState)
	{
		JkxUiFrameManager lJkxUiFrameManager = (JkxUiFrameManager)
				((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		// Model id 106 selects the view; the handler later casts the same object to
		// JkxContactSearchView, so the id and the cast must agree.
		mModel = lJkxUiFrameManager.createJkxModel(106, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
	}
	
	class EventCallBack implements JkxEventCallBack{

		@Override
		public void EventClick(int event, Object object) {
			
			switch (event) {
				case EVENT_BACK:
					((JkxContentActivity)getActivity()).goToPrePage();
					break;
				case EVENT_CLICK:
					
					Intent it = new Intent(getActivity(), CaptureActivity.class);
					// Request code 5 marks this scan when a result comes back to the fragment.
					startActivityForResult(it, 5);
					break;
				case EVENT_SEARCH:
					JkxContactRequest lRequestContact = (JkxContactRequest)object;
					// The view supplies a ready JkxContactRequest; the task reports back through
					// getCallBackInstance(), ending in loadDataChild or netErrorChild.
					MyTask lTaskContact =  TaskManager.getInstace(getActivity()).queryContacts(getCallBackInstance(), lRequestContact);
					JkxContactSearchFragment.this.excuteNetTask(lTaskContact ,false);
					break;
				case EVENT_RESIDENT_INFO:
					// The view hands over a prepared Bundle, which is passed unchanged as the
					// arguments for page 77.
					Bundle bundle = (Bundle)object;
					((JkxContentActivity) getActivity()).replaceFragment(77, bundle);
					break;

			}
		}
		
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Forwards the task id itself as the message code, so the handler's case 157 is reached
		// only by the contact query task; obtain(mHandler) takes a pooled Message already targeted
		// at mHandler.
		Message message = Message.obtain(mHandler);
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
		
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// Errors use the fixed ERROR_DATA code and carry the text in obj, which the handler shows
		// as a short toast.
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		
		
	}
	
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs first for every message, success or error, so the loading popup is dismissed
			// whatever reply arrives.
			ToolUtil.hidePopLoading();
			switch (msg.what) {
				case 157:
					// The returned list is pushed into the view, and only then is closeView called
					// on it.
					JkxContactResponseList lResponse = (JkxContactResponseList) msg.obj;
					((JkxContactSearchView) mModel).nodifyData(lResponse.getmList());
					((JkxContactSearchView) mModel).closeView();
					break;
	
				case ERROR_DATA:
					ToastUtil.showToast(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
					
					break;				

				case AGAIN_DATA:
					((JkxContactListView) mModel).getContactList();
					break;
				default:
					break;
			}

		}
	};

}
