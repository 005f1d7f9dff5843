/*
 * Drives a chart screen (view model 16) that loads line data first and then bar and pie data.
 * Loading begins when the handler gets message 9000 and calls getLineData on the view. The view's
 * events reach OnEventClick, which starts the queries, and their results come back through
 * loadDataChild as messages keyed by task id. Case 163 draws the line data and then asks the view
 * for bar and pie data, so the two requests run one after the other. Case 164 fills the
 * signed-count, crowd, age and sex charts.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxLineDataRequest;
import com.welritro.client.rsp.obj.JkxLineDataResponseList;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignedGroupResponseList;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxDataChartView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxDataChartFragment extends FragmentParent {
	/**
	 * ERROR_DATA is sent on network failure, but the handler has no case for it, so an error only
	 * hides the loading popup and shows no text.
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	/**
	 * View event codes, matched in OnEventClick and kept apart from the handler codes above even
	 * though both use the values 1 and 2.
	 */
	public static final int EVENT_BACK = 1;
	public static final int EVENT_LINE_DATE = 2;
	public static final int EVENT_BAR_PIE_DATA = 3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = (JkxUiFrameManager) ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				16, getActivity(),
				new OnEventClick());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxDataChartView) mModel).checkViewDraw(mHandler);
	}

	Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case 163:
				JkxLineDataResponseList lResponse1 = (JkxLineDataResponseList) msg.obj;
				((JkxDataChartView) mModel).nodifyLineData(lResponse1.getmList());
				((JkxDataChartView) mModel).getBarAndPieData();
				break;
			case 164:
				
				JkxSignedGroupResponseList lResponseList = (JkxSignedGroupResponseList) msg.obj;
				// The signed count arrives as a string. When it equals "0", nothing is drawn and
				// initView is skipped, so the view keeps whatever it showed before.
				if (!lResponseList.getmAllSignedCount().equals("0")) {

					((JkxDataChartView) mModel).initView(); // 初始化界面
					((JkxDataChartView) mModel).nodifySignedCountData(lResponseList.getmAllSignedCount());
					// The crowd list is the only part checked for null; the age and sex lists are
					// passed on as returned.
					if (lResponseList.getmCrowdList() != null) {
						((JkxDataChartView) mModel).nodifyCrodwData(lResponseList.getmCrowdList());
					}
					((JkxDataChartView) mModel).nodifyAgeData(lResponseList.getAgeList());
					((JkxDataChartView) mModel).nodifySexData(lResponseList.getmSexList());

				
			}
				break;
			case 9000:
				((JkxDataChartView) mModel).getLineData();
				break;
			default:
				break;
		}

	}
	};

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message message = Message.obtain(mHandler);
		// The task id becomes the message code, so 163 and 164 must be the ids of the line task
		// and the bar/pie task for the casts in the handler to hold.
		message.what = taskId;
		message.obj = rspObj;
		message.sendToTarget();
	}

	@Override
	protected void cancelChild(int taskId) {

	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message = Message.obtain(mHandler);
		message.what = ERROR_DATA;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	class OnEventClick implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {

			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_LINE_DATE:
				// The view builds the line request; its reply reaches case 163.
				JkxLineDataRequest lRequest = (JkxLineDataRequest) object;
				MyTask lTaskLineDat = TaskManager.getInstace(getActivity())
						.queryLineData(getCallBackInstance(), lRequest);
				excuteNetTask(lTaskLineDat, true);
				break;
			case EVENT_BAR_PIE_DATA:
				MyTask lTaskBarPieData = TaskManager.getInstace(getActivity())
						.queryBarAndPieDataDate(getCallBackInstance(), null);
				excuteNetTask(lTaskBarPieData, false);
				break;

			}
		}
	}
}
