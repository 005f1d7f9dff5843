/*
 * Shows model 123 for one resident and loads that resident's follow-up records in two steps.
 * onActivityCreated hands the resident and mHandler to the view, and a message with what 9000
 * reaching listener calls getDataFromDatabase. A detail event opens page 125 with the view's
 * Bundle; back returns to the previous page.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.greenDB.Table.Resident;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxHistoryFollowVisitRecordView;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * Follow-up history of one resident (123, bundle "ResidentINFO"), read from the local database
 * once the page is drawn. A row opens the record (125).
 */
public class JkxHistoryFollowVisitRecordFragment extends FragmentParent {

	public static final int EVENT_BACK = 1;
	public static final int EVENT_DETAIL = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(123, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The resident travels as a Serializable under ResidentINFO and is cast to Resident, so
		// any other type stored there makes the cast throw.
		Bundle bundle = getArguments();
		// Without a resident there is nothing to look up.
		if (bundle != null && bundle.getSerializable("ResidentINFO") != null) {
			((JkxHistoryFollowVisitRecordView) mModel).initData((Resident) bundle.getSerializable("ResidentINFO"));
			((JkxHistoryFollowVisitRecordView) mModel).checkViewDraw(mHandler);
		}
	}

	/**
	 * Acts only on 9000 and ignores every other message; the view is reached through mModel when
	 * the message is handled, so mModel must be set by then.
	 */
	HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 9000:
				((JkxHistoryFollowVisitRecordView) mModel).getDataFromDatabase();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Must stay below listener: field initializers run top to bottom, so placed above it,
	 * buildWeakHandler would receive a null listener.
	 */
	HandlerFactory.WeakHandler mHandler = HandlerFactory.buildWeakHandler(this, listener);

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			// The object must be the Bundle for page 125, or null; anything else fails the cast.
			case EVENT_DETAIL:
				((JkxContentActivity) getActivity()).replaceFragment(125, (Bundle) object);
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
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {

	}

	@Override
	protected void netErrorChild(int taskId, String msg) {

	}

	@Override
	protected void cancelChild(int taskId) {

	}

}
