/*
 * Builds the doctor personal-info screen from UI model 18 and routes its events to going back,
 * opening fragment 20, or sending save and query network tasks. Results for tasks 178 and 179 come
 * back through loadDataChild, and their errors through netErrorChild. Both wrap what they get in
 * Messages for mHandlerXq. That handler hides the loading popup, then shows a save-result toast,
 * fills the view with queried data, or shows error text.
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
import com.welritro.client.rqt.obj.JkxDoctorPersonalInfoReq;
import com.welritro.client.rsp.obj.JkxDoctorPersonalInfoResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxDoctorPersonalInfoView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * @category 医生 -- 个人信息
 * */
public class JkxDoctorPersonalInfoFragment extends FragmentParent
{
	/**
	 * Event codes the view passes to EventClick; they are matched only in EventClick.
	 */
	public static final int EVENT_BACK = 1;

	public static final int EVENT_PROFESSIONL_NUMBER = 2;
	public static final int EVENT_PROFESSIONL_MODIFY = 3;
	public static final int EVENT_PROFESSIONL_QUERY = 4;


	/**
	 * Message what codes for mHandlerXq; these travel through a different channel from the event
	 * codes, so equal values such as 1 never meet.
	 */
	private final int PROFESSIONL_MODIFY = 1;
	private final int PROFESSIONL_QUERY = 2;
	private final int ERROR_DATA = 3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) (getActivity()
				.getApplication())).getJkxUiFrameManager();
		// The handler later casts mModel to JkxDoctorPersonalInfoView, so model 18 has to yield
		// that type or a query result throws ClassCastException.
		mModel = lJkxUiFrameManager.createJkxModel(18, getActivity(),
				new OnEventClick());
		return mModel.getJkxView();
	}

	class OnEventClick implements JkxEventCallBack
	{
		@Override
		public void EventClick(int event, Object object)
		{
			switch (event)
			{
				case EVENT_BACK:
					// 返回上一页
					((JkxContentActivity) getActivity()).goToPrePage();
					break;
                // 20 is the same id JkxDoctorProfessionlNumberFragment passes to createJkxModel.
                case EVENT_PROFESSIONL_NUMBER:
                    // 执业证书编号
					((JkxContentActivity) getActivity()).replaceFragment(
                            20, null);
                    break;
				// The view must supply a JkxDoctorPersonalInfoReq as object here, while the query
				// case ignores object and sends a null request.
				case EVENT_PROFESSIONL_MODIFY:
					// 保存人员资料
					JkxDoctorPersonalInfoReq lRequest = (JkxDoctorPersonalInfoReq)object;						
					// 发送修改个人资料请求
					MyTask lTask = TaskManager.getInstace(getActivity())
					.modifyDoctorPersonalInfo(getCallBackInstance(), lRequest);
					excuteNetTask(lTask, false);
					break;
				case EVENT_PROFESSIONL_QUERY:
					// 获取人员资料
					// 发送查询个人资料请求
					MyTask lTaskQuery = TaskManager.getInstace(getActivity())
					.queryDoctorPersonalInfo(getCallBackInstance(), null);
					excuteNetTask(lTaskQuery, false);
					break;
			}
		}
	}

	/**
	 * 处理返回数据
	 * */
	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj)
	{
		switch (taskId)
		{
		// Task 178 maps to the save-result message and 179 to the query-result message; the
		// response is passed on unchanged for the handler to cast.
		case 178:
			
			// 发送异步消息去更改页面UI及其数据信息
			Message lMsg = new Message();
			lMsg.what = PROFESSIONL_MODIFY;
			lMsg.obj = rspObj;
			mHandlerXq.sendMessage(lMsg);
			break;
		case 179:
			Message lMsgQuery = new Message();
			lMsgQuery.what = PROFESSIONL_QUERY;
			lMsgQuery.obj = rspObj;
			mHandlerXq.sendMessage(lMsgQuery);
			break;
		}
	}

	/**
	 * 接收服务器返回数据的处理方法
	 * */
	Handler mHandlerXq = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Hidden before the switch, so every result or error message ends the loading popup.
			ToolUtil.hidePopLoading();
			String lRESULT;
			switch (msg.what)
			{
			case PROFESSIONL_MODIFY:
				JkxDoctorPersonalInfoResponse lResultResponse = (JkxDoctorPersonalInfoResponse)(msg.obj);
				if (lResultResponse!= null)
				{
					// Only a RESULT of "1" counts as saved; any other value, or a null response,
					// gives the failure toast.
					if(lResultResponse.getmRESULT().equals("1"))
					{
						lRESULT = "个人资料保存成功!";
					}else
					{
						lRESULT = "个人资料保存失败!";
					}
				}else
				{
					lRESULT = "个人资料保存失败!";
				}
				Toast.makeText(getActivity(), lRESULT, Toast.LENGTH_SHORT)
				.show();		
				break;
			case PROFESSIONL_QUERY:	
				JkxDoctorPersonalInfoResponse lQueryResultResponse = (JkxDoctorPersonalInfoResponse)(msg.obj);
				String lRESULT_QUERY;
				// A null query response leaves the view untouched and only shows the failure
				// toast.
				if(lQueryResultResponse != null)
				{
					((JkxDoctorPersonalInfoView) mModel).initData(lQueryResultResponse);
				}else
				{
					lRESULT_QUERY = "获取个人资料失败!";
					Toast.makeText(getActivity(), lRESULT_QUERY, Toast.LENGTH_SHORT)
					.show();
				}
				break;
			case ERROR_DATA:
				String lError = (String)(msg.obj);
				// Null or whitespace-only text, such as "  " which trims to length 0, is replaced
				// by the default network-error message.
				if (lError == null || lError.trim().length() < 1)
				{
					lError = "网络通讯异常，请稍后再试!";
				}
				Toast.makeText(getActivity(), lError, Toast.LENGTH_SHORT)
				.show();
			}
		}
	};
	
	/**
	 * 错误数据处理
	 */
	@Override
	protected void netErrorChild(int taskId, String msg)
	{
		switch (taskId)
		{		
		// Only failures of tasks 178 and 179 reach the user. Errors for any other task post nothing,
		// so the loading popup is not hidden by this path.
		case 178:
		case 179:
			Message lMsg = new Message();
			lMsg.what = ERROR_DATA;
			lMsg.obj = msg;
			mHandlerXq.sendMessage(lMsg);
			break;
		}
	}

	/**
	 * The Object-typed overload and cancelChild do nothing here, so results or cancellations
	 * arriving through them show nothing.
	 */
	@Override
	protected void loadDataChild(int taskId, Object rspObj)
	{

	}

	@Override
	protected void cancelChild(int taskId)
	{

	}
}
