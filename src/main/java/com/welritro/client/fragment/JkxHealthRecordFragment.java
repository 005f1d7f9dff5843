/*
 * Shows the record menu of one resident as model 86 and, once the activity exists, passes the
 * RESIDENT_ID argument to the view. Each menu event opens its page in place of this one through
 * JkxContentActivity.replaceFragment, carrying the Bundle the view sends as the event object. The
 * back event returns to the previous page.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxHealthRecordView;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * Health record menu of one resident (86): blood pressure (87), TCM constitution (89) and blood
 * sugar (97), each opened with the bundle "RESIDENT_ID".
 */
public class JkxHealthRecordFragment extends FragmentParent {

	public static final int EVENT_BACK = 1;
	/**
	 * EventClick maps events 2 to 4 to one page number each: 2 to 87, 3 to 89 and 4 to 97.
	 */
	public static final int EVENT_BLOOD_PRESSURE = 2;
	public static final int EVENT_CHINESE_MEDIC = 3;
	public static final int EVENT_BLOOD_SUGAR = 4;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(86, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}

	/**
	 * Runs after onCreateView, so mModel is already set when setResidentId is called here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		// With no arguments the view never gets an id; with arguments but no RESIDENT_ID key,
		// getString gives null and that null is passed on.
		if (bundle != null) {
			((JkxHealthRecordView) mModel).setResidentId(bundle.getString("RESIDENT_ID"));
		}
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_BLOOD_PRESSURE:
				((JkxContentActivity) getActivity()).replaceFragment(87, (Bundle) object);
				break;
			case EVENT_CHINESE_MEDIC:
				((JkxContentActivity) getActivity()).replaceFragment(89, (Bundle) object);
				break;
			case EVENT_BLOOD_SUGAR:
				((JkxContentActivity) getActivity()).replaceFragment(97, (Bundle) object);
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
