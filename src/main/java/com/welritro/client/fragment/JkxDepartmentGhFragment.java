/*
 * Shows a hospital department list, either at the top level (view model 24) or at a sub-department
 * level (view model 25). intentData must be called with the page's Bundle before onCreateView,
 * because mChildMenu picks the model there and is passed to initData in onActivityCreated.
 * Clicking a department records its id and name in EventAction.REGISTER_NUMBER. It then opens page
 * 26 when the department has no sub-departments, or page 25 with child_menu set. The department
 * query from the view returns through loadDataChild or netErrorChild, and only task 119 is
 * forwarded to mHandlerNew, which fills the list or toasts the error.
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
import com.welritro.client.rqt.obj.JkxQueryDepartmentRequest;
import com.welritro.client.rsp.obj.JkxDepartmentResponse;
import com.welritro.client.rsp.obj.JkxQueryDepartmentResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxDepartmentGhView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxDepartmentGhFragment extends FragmentParent {
	
	/**
	 * View event codes, matched in OnEventClick and not in mHandlerNew, so sharing values with
	 * UPDATE_DATA and ERROR_DATA causes no clash.
	 */
	public static final int EVENT_DEPARTMENT_BACK = 3;
	public static final int EVENT_DEPARTMENT_CLICK = 2;
	public static final int EVENT_QUERY_DEPARTMENT = 1;

	/**
	 * 是否有下级科室
	 */
	private boolean mChildMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = (JkxUiFrameManager) ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		// Example: intentData with child_menu true before this call gives model 25; with no
		// Bundle, or without the key, the flag stays false and gives 24.
		mModel = lJkxUiFrameManager.createJkxModel(mChildMenu?25:24,
				getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	class OnEventClick implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {

			switch (event) {

			case EVENT_QUERY_DEPARTMENT:
				JkxQueryDepartmentRequest lRequest = (JkxQueryDepartmentRequest) object;
				MyTask lTask = TaskManager.getInstace(getActivity())
						.getHospitalDepartment(getCallBackInstance(), lRequest);
				excuteNetTask(lTask, false);
				break;
			case EVENT_DEPARTMENT_BACK: // 医院科室-返回
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_DEPARTMENT_CLICK: // 医院科室-科室
				
				JkxDepartmentResponse data = (JkxDepartmentResponse) object;
				
				String lSub = data.getPCATE_SUB();
				
				// Stored before the branch, so the choice is recorded whichever page opens next.
				EventAction.REGISTER_NUMBER.put("department",data.getPCATE_ID());
				EventAction.REGISTER_NUMBER.put("departmentNAME", data.getPCATE_NAME());
				
				// Only a null PCATE_SUB counts as a leaf; any non-null value, even an empty
				// string, opens the sub-level page.
				if(lSub == null){
					((JkxContentActivity) getActivity()).replaceFragment(26,null);
				}else{
					// Also sets this fragment's own flag; the Bundle carries true under
					// child_menu, the key intentData reads.
					mChildMenu = true;
					Bundle lBundleChild = new Bundle();
					lBundleChild.putBoolean("child_menu", mChildMenu);
					((JkxContentActivity) getActivity()).replaceFragment(25,lBundleChild);
				}
				break;
			}
		}
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		// Only task 119 is forwarded; replies from any other task are dropped here.
		switch (taskId) {
			case 119:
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
	protected void loadDataChild(int taskId, Object rspObj) {
		
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		// Errors are filtered by the same task id, so a failure of any other task never reaches
		// the handler or its hidePopLoading.
		switch (taskId) {
			case 119:
				Message lMsg = new Message();
				lMsg.what = ERROR_DATA;
				lMsg.obj = msg;
				mHandlerNew.sendMessage(lMsg);
				break;
	
			default:
				break;
		}
	}
	
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	Handler mHandlerNew = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
				case UPDATE_DATA:
					JkxQueryDepartmentResponseList lList = (JkxQueryDepartmentResponseList)msg.obj;	
					((JkxDepartmentGhView) mModel).nodifyData(lList.getmList());
					((JkxDepartmentGhView) mModel).closeView();
					
					break;
				case ERROR_DATA:
					String lError = (String)msg.obj;
					// A null or blank error text, for example "  ", is replaced by a fixed
					// network-failure message, so the toast is never empty.
					if(lError == null || lError.trim().length()<1){
						lError = "网络通讯异常，请稍后再试!";
					}
					Toast.makeText(getActivity(), lError, Toast.LENGTH_SHORT).show();
					((JkxDepartmentGhView) mModel).closeView();
				break;
			}
		}
	};
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxDepartmentGhView) mModel).initData(mChildMenu);
	}
	
	public void intentData(Bundle bundle){
		// A null Bundle leaves mChildMenu unchanged; a Bundle without the key sets it to false.
		if(bundle != null){
			mChildMenu = bundle.getBoolean("child_menu",false);
		}
	}
}
