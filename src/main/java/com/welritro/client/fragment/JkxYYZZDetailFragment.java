/*
 * Shows the detail of one item passed in the fragment arguments under "YYZZitem". The view is
 * filled with that item plus the DOCTOR_NAME and DOCTOR_ID from the app's user info. The view
 * reports clicks through EventCallBack, which can go back, forward a bundle to another page, run a
 * query-and-push request, or copy the item's fields into the shared EventAction.REGISTER_NUMBER
 * map before switching pages. Network results reach mHandler, which hides the loading popup and
 * hands the result list to the view, or toasts errors.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxHyPushedRequest;
import com.welritro.client.rsp.obj.JkxHyPushedResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxYYZZResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;
import com.welritro.client.uiframe.JkxYYZZDetailView;

import java.util.HashMap;

/**
 * 医院资质
 * 
 */
public class JkxYYZZDetailFragment extends FragmentParent {
	public final static int EVENT_BACK = 1;//返回
	public final static int EVENT_PINGJIA_TIJIAO = 2;
	public final static int EVENT_SENDTO_TEACHER = 3;
	public final static int EVENT_CONTINUE_ADD = 4;//继续添加
	public final static int EVENT_GALLERY = 5;
	public final static int EVENT_QUERY_HY = 6;
	
	/**
	 * The item from the arguments, kept so EVENT_SENDTO_TEACHER can read it later; it stays null
	 * when no arguments were given.
	 */
	private JkxYYZZResponse mQueryResponse;
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		this.mModel = lJkxUiFrameManager.createJkxModel(
				96, this.getActivity(),
				new EventCallBack());
		return this.mModel.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		((JkxYYZZDetailView) this.mModel).checkViewDraw(mHandler);
		
		JkxApp lApp = (JkxApp) this.getActivity().getApplication();
		JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
		
		Bundle bundle = this.getArguments();
		// Without arguments the view gets no initData call.
		if (bundle != null) {
			
			JkxYYZZResponse lData = (JkxYYZZResponse) bundle.getSerializable("YYZZitem");
			((JkxYYZZDetailView) this.mModel).initData(lData, lAppInfo.DOCTOR_NAME,lAppInfo.DOCTOR_ID);
			mQueryResponse=lData;
		}
	}
	
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			ToolUtil.hidePopLoading();
			switch (message.what) {
			case UPDATE_DATA:
				// getRESULT is passed to nodifyListData; a null response changes nothing.
				JkxHyPushedResponse res = (JkxHyPushedResponse) message.obj;
				if (res != null) {
					((JkxYYZZDetailView) mModel).nodifyListData(res.getRESULT());
				}
				break;
				case ERROR_DATA:
					ToastUtil.showToast(JkxYYZZDetailFragment.this.getActivity(), (String) message.obj, 0);
					break;
				case 9000:
					((JkxYYZZDetailView) mModel).getRequest();
					break;
				default:
					break;
			}
		}
	};
	
	class EventCallBack implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			// EVENT_PINGJIA_TIJIAO and EVENT_CONTINUE_ADD have no case here and fall to default.
			switch (event) {
				case EVENT_BACK:
					((JkxContentActivity) getActivity()).goToPrePage();
					break;
				case EVENT_SENDTO_TEACHER:
					JkxYYZZResponse res=mQueryResponse;
					// REGISTER_NUMBER is a static map, created on first use. Each of the ten keys
					// below is overwritten, so the next page sees only this item's values under
					// them.
					if (EventAction.REGISTER_NUMBER == null) {
					 EventAction.REGISTER_NUMBER = new HashMap<String, String>();
					}
					EventAction.REGISTER_NUMBER.put("hospital", res.getSHOP_ID());
					EventAction.REGISTER_NUMBER.put("department", res.getPCATE_ID());
					EventAction.REGISTER_NUMBER.put("hospitalNAME", res.getSHOP_NAME());
					EventAction.REGISTER_NUMBER.put("departmentNAME", res.getPCATE_NAME());
					EventAction.REGISTER_NUMBER.put("date", res.getTIME_PERIOD());
					EventAction.REGISTER_NUMBER.put("Residentname", res.getRECEIVE_NAME());
					EventAction.REGISTER_NUMBER.put("Sfcode", res.getRECEIVE_SFCODE());
					EventAction.REGISTER_NUMBER.put("Mobile", res.getRECEIVE_MOBILE());
					EventAction.REGISTER_NUMBER.put("ID", res.getID());
					EventAction.REGISTER_NUMBER.put("DESC", res.getDESC());
					((JkxContentActivity) getActivity()).replaceFragment(26, null);
					break;
				case EVENT_QUERY_HY:
					// The view builds the request, and its response returns as UPDATE_DATA through
					// loadDataChild.
					JkxHyPushedRequest lConfirmHyTime = (JkxHyPushedRequest) object;
					MyTask lTask = TaskManager.getInstace(JkxYYZZDetailFragment.this.getActivity()).getHyQueryAndPush(
													JkxYYZZDetailFragment.this.getCallBackInstance(), lConfirmHyTime);
					JkxYYZZDetailFragment.this.excuteNetTask(lTask, false);
					break;
				case EVENT_GALLERY:
					// The bundle supplied by the view is forwarded unchanged to replaceFragment.
					Bundle bundle1 = (Bundle) object;
					((JkxContentActivity) getActivity()).replaceFragment(80, bundle1);
					break;
				default:
					break;
			}
		}
	}
	
	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	@Override
	protected void cancelChild(int taskId) {

	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// A fresh Message is built rather than a pooled one; either way it is handled on
		// mHandler's thread.
		Message lMsg = new Message();
		lMsg.what = ERROR_DATA;
		lMsg.obj = msg;
		mHandler.sendMessage(lMsg);
	}
	
	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message lMsg = new Message();
		// Every response is tagged UPDATE_DATA and cast to JkxHyPushedResponse in the handler, so
		// only the query-and-push task's result fits this path.
		lMsg.what = UPDATE_DATA;
		lMsg.obj = rspObj;
		mHandler.sendMessage(lMsg);
	}
}
