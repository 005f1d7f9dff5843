/*
 * A screen whose view sends back and album-selection events. Back unwinds with
 * clearBackFragmentTopToAppoint(69) rather than popping one page. A selection forwards the view's
 * Bundle to screen 81. There are no network tasks, so the task callbacks are empty.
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
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxHealthFileInputImageFileFragment extends FragmentParent {

	public static final int EVENT_BACK = 1;
	public static final int EVENT_SELECT_ALBUM = 2;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) (getActivity()
				.getApplication())).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				79, getActivity(),
				new EventCallBack());
		return mModel.getJkxView();
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			// Unlike the other back handlers in these screens, this one passes the fixed code 69
			// instead of calling goToPrePage.
			case EVENT_BACK:
				((JkxContentActivity) getActivity())
						.clearBackFragmentTopToAppoint(69);
				break;
			case EVENT_SELECT_ALBUM:
				// The new Bundle is replaced at once, so screen 81 gets exactly the Bundle object
				// the view sent, or null.
				Bundle mBundle = new Bundle();
				mBundle = (Bundle) object;
				((JkxContentActivity) getActivity())
						.replaceFragment(
								81,mBundle);
				break;

			default:
				break;

			}
		}
	}

	/**
	 * No network task starts from this screen, so none of these callbacks ever does any work.
	 */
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
