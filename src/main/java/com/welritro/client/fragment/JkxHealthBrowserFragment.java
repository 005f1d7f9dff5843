/*
 * Builds view model 90 and hands it the fragment's arguments through setSFCODE before returning
 * its view. The view's pages are removed from the activity only when this fragment itself is being
 * removed. The single back event returns to the previous page of JkxContentActivity.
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
import com.welritro.client.uiframe.JkxHealthBrowserView;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * Health archive browser (90): its pages 130, 131 and 132 get the bundle ("RESIDENT_SFCODE").
 */
public class JkxHealthBrowserFragment extends FragmentParent {

	/**
	 * The only value EventClick acts on; it leads to goToPrePage.
	 */
	public static final int EVENT_BACK = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The frame manager comes from the application object, so the host activity's application
		// must be a JkxApp.
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(90, getActivity(), new EventCallBack());
		// The pager makes its pages once the view is laid out, and hands them this bundle.
		((JkxHealthBrowserView) mModel).setSFCODE(getArguments());
		return mModel.getJkxView();
	}

	@Override
	public void onDestroyView() {
		// The pages sit in the activity's FragmentManager; they go when this page is closed, but
		// not when the activity itself is torn down.
		if (isRemoving()) {
			((JkxHealthBrowserView) mModel).removeFragment();
		}
		super.onDestroyView();
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			// The object argument is never read here; only the event number decides.
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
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
