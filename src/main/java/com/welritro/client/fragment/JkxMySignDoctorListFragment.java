/*
 * Lists the user's signed doctors. onCreateView builds model 13, and onActivityCreated passes
 * mHandler to the view through checkViewDraw so the view can post to it. A list event starts
 * queryMySignDoctorList; its response comes back through loadDataChild as a message whose what is
 * the task id, and failures come through netErrorChild as ERROR_DATA. mHandler hides the loading
 * popup, then fills the view, shows a toast, or, on what 9000, asks the view to issue its sign
 * doctor request.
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

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxSignDoctorRequest;
import com.welritro.client.rsp.obj.JkxMySignDoctorResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignDoctorResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxMySignDoctorListView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMySignDoctorListFragment extends FragmentParent {
	public static final int EVENT_BACK = 1;// 返回
	public static final int EVENT_SIGN_DOCTOR_LIST = 2;// 获取签约医生列表
	public static final int EVENT_SIGN_DOCTOR_DETAILS = 3;// 签约医生详情
	public static final int EVENT_CANCEL_SIGN=4;
	
	private final int ERROR_DATA = 2;

	/**
	 * Read from the host activity as soon as the fragment attaches, which requires the host to be
	 * a JkxContentActivity.
	 */
	private int mFragmentId;

	/**
	 * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that builds the fragment.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			// A what of 205 carries a JkxMySignDoctorResponseList. Its list replaces the view's
			// data, the near data is cleared with null and the view is closed; a null response
			// leaves all three untouched.
			case 205:
				JkxMySignDoctorResponseList lResponse = (JkxMySignDoctorResponseList) msg.obj;
				if (lResponse != null) {
					((JkxMySignDoctorListView)mModel).nodifyData(lResponse.getmList());
					((JkxMySignDoctorListView)mModel).SetNearData(null);
					((JkxMySignDoctorListView)mModel).closeView();
				}
				break;
			case ERROR_DATA:
				ToastUtil.showToast(getActivity(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			// What 9000 makes the view issue its sign doctor request; the view has held this
			// handler since checkViewDraw.
			case 9000:
				((JkxMySignDoctorListView)mModel).getSignDoctorRequest();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mFragmentId = ((JkxContentActivity) activity).getFragmentId();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				13, getActivity(),
				new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxMySignDoctorListView)mModel).checkViewDraw(mHandler);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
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

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_SIGN_DOCTOR_LIST:
				// The view must pass a JkxSignDoctorRequest; the outcome of the task reaches
				// loadDataChild or netErrorChild.
				JkxSignDoctorRequest lRequest = (JkxSignDoctorRequest) object;

				MyTask lTaskSigned = TaskManager
						.getInstace(getActivity()).queryMySignDoctorList(
								getCallBackInstance(), lRequest);
				excuteNetTask(lTaskSigned, false);
				break;
			case EVENT_SIGN_DOCTOR_DETAILS:
				// The selected doctor travels under the "sign_doctor" key to fragment 111, so
				// JkxSignDoctorResponse must be Serializable to fit into the Bundle.
				JkxSignDoctorResponse response=(JkxSignDoctorResponse) object;
				Bundle bundle=new Bundle();
				bundle.putSerializable("sign_doctor", response);
				((JkxContentActivity) getActivity())
				.replaceFragment(
						111,
						bundle);
				break;
			case EVENT_CANCEL_SIGN:
				Bundle cancelBundle = (Bundle)object;
				break;
			}
		}
	}
}
