/*
 * Screen that lists vaccination reminders and lets the user notify residents. It builds its view
 * through the app's frame manager and waits until the view is drawn before making its first
 * request. It turns view events into navigation or network tasks. Network results come back
 * through loadDataChild and netErrorChild, which repost them to mHandlerNew so the view is updated
 * on the thread that created that handler. Results keep their task id as the message code, so the
 * handler tells the list reply (207) from the notify reply (208). The Position field links a
 * notify request to the row its reply later updates.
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
import com.welritro.client.rqt.obj.JkxVaccinationNotifyRequest;
import com.welritro.client.rsp.obj.JkxHyPushedResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxVaccinationWarningResponseList;
import com.welritro.client.rsp.obj.JkxYYZZResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;
import com.welritro.client.uiframe.JkxVaccinationNotifyView;

public class JkxVaccinationNotifyFragment extends FragmentParent
{
	public static final int EVENT_BACK = 0;
	public static final int EVENT_CLICK = 1;
	public static final int EVENT_QUERY = 2;
	public static final int EVENT_NOTIFY = 3;
	/**
	 * Row index from the most recent EVENT_NOTIFY, read back when a 208 result arrives; it holds
	 * only the index sent by the last notify request.
	 */
	private int Position = 0;
	/**
	 * Codes for mHandlerNew; they share the what space with task ids, because loadDataChild passes
	 * the task id through as what.
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		// Model id 112 selects the view the frame manager builds; the callback sends that view's
		// events back to this fragment.
		mModel = lJkxUiFrameManager.createJkxModel(112, getActivity(), new EventClickCallBack());
		return mModel.getJkxView();
	}

	/**
	 * Once the activity exists, the view gets mHandlerNew so it can post back after it is drawn;
	 * the 9000 case then starts its request.
	 */
	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((JkxVaccinationNotifyView) mModel).checkViewDraw(mHandlerNew);
	}

	class EventClickCallBack implements JkxEventCallBack
	{

		@Override
		public void EventClick(final int event, final Object object)
		{
			switch (event)
			{
				case EVENT_CLICK:
					// The clicked item is passed to page 96 as a serializable under the key
					// YYZZitem.
					final JkxYYZZResponse response = (JkxYYZZResponse) object;
					final Bundle bundle = new Bundle();
					bundle.putSerializable("YYZZitem", response);
					((JkxContentActivity) getActivity()).replaceFragment(96, bundle);
					break;
				case EVENT_BACK:
					((JkxContentActivity) getActivity()).goToPrePage();
					break;
				case EVENT_QUERY:
					final JkxRequsetBase request = (JkxRequsetBase) object;
					// The view supplies the ready-built request; the reply returns through
					// loadDataChild with this task's id.
					final MyTask lTaskAnim = TaskManager.getInstace(getActivity()).getVaccinationList(getCallBackInstance(), request);
					excuteNetTask(lTaskAnim, false);
					break;
				case EVENT_NOTIFY:
					final Bundle notifybundle=(Bundle) object;
					 // The bundle carries only strings; position must parse as a decimal int,
					 // otherwise parseInt throws NumberFormatException and no request is sent.
					 Position=Integer.parseInt(notifybundle.getString("position"));

					final String name=notifybundle.getString("name");
					final String childname=notifybundle.getString("childname");
					final String time=notifybundle.getString("time");
					final String familyID=notifybundle.getString("familyID");
					// Copies the four bundle strings into the request unchanged; a missing key
					// arrives as null.
					final JkxVaccinationNotifyRequest Request=new JkxVaccinationNotifyRequest();
					Request.setCHILD_NAME(childname);
					Request.setFAMILY_ID(familyID);
					Request.setNAME(name);
					Request.setTIME(time);
					final MyTask NotifyResidentVaccination = TaskManager.getInstace(getActivity()).notifyResidentVaccination(getCallBackInstance(), Request);
					excuteNetTask(NotifyResidentVaccination, false);
					break;
				default:
					break;
			}
		}

	}

	Handler mHandlerNew = new Handler()
	{
		@Override
		public void handleMessage(final Message msg)
		{
			// Every message hides the loading popup first, including codes the switch ignores.
			ToolUtil.hidePopLoading();

			switch (msg.what)
			{
				// Posted by the view through the handler given to checkViewDraw; it asks the view
				// to send its request.
				case 9000:
					((JkxVaccinationNotifyView) mModel).SendRequest();
					break;
				case 207:
					final JkxVaccinationWarningResponseList lResponse = (JkxVaccinationWarningResponseList) msg.obj;
					// A null reply is ignored, so the list and the view stay as they were.
					if (lResponse != null)
					{
						((JkxVaccinationNotifyView) mModel).nodifyData(lResponse.getmList());
						((JkxVaccinationNotifyView) mModel).closeView();
					}
					break;
				case 208:
					final JkxHyPushedResponse response=(JkxHyPushedResponse) msg.obj;
					// Only a RESULT of "1" counts as success; then the row saved in Position is
					// updated. Any other result shows nothing.
					if (response!=null&&"1".equals(response.getRESULT())) {
						Toast.makeText(getActivity(), "已成功提醒居民", Toast.LENGTH_SHORT).show();
						((JkxVaccinationNotifyView) mModel).notifyItem(Position);
					}
					break;
				case UPDATE_DATA:
					break;
				case ERROR_DATA:
					Toast.makeText(getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	@Override
	protected void loadDataChild(final int taskId, final JkxResponseBase rspObj)
	{
		// Keeps the task id as what, so cases 207 and 208 match the task that produced the reply.
		final Message message = Message.obtain(mHandlerNew);
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void netErrorChild(final int taskId, final String msg)
	{
		// Errors from every task become ERROR_DATA, whose obj is the message string shown in a
		// toast.
		final Message message = Message.obtain(mHandlerNew);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(final int taskId, final Object rspObj)
	{

	}

	@Override
	protected void cancelChild(final int taskId)
	{

	}

}
