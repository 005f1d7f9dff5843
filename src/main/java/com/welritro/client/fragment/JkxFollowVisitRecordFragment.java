/*
 * Base for follow-up record pages. A subclass passes its action id, and the page asks the app's UI
 * frame manager for that action's model, shows the model's view and routes the view's events back
 * through EventCallBack. The record data reaches the subclass through initData once the activity
 * exists.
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

/**
 * A page of one follow-up record (bundle "FollowVisitRecord"): the view of the page's action shows
 * it, and its back button returns to the page below.
 */
public abstract class JkxFollowVisitRecordFragment extends FragmentParent {

	public static final int EVENT_BACK = 1;

	private final int mAction;

	protected JkxFollowVisitRecordFragment(int action) {
		mAction = action;
	}

	/** Hands the record's bundle to the page's view. */
	protected abstract void initData(Bundle bundle);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager();
		// A new model is built on each view creation, so a page whose view is recreated gets a
		// fresh model.
		mModel = lJkxUiFrameManager.createJkxModel(mAction, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		// initData runs only when the arguments carry a non-null FollowVisitRecord; without one,
		// the subclass gets no call.
		if (bundle != null && bundle.getSerializable("FollowVisitRecord") != null) {
			initData(bundle);
		}
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Network results, errors and cancels reported to this page are ignored.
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
