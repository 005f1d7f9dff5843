/*
 * Shows model 36 and returns to the previous page of JkxContentActivity on its back event; the
 * fragment starts no task, so the network hooks of FragmentParent stay empty.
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

/**
 * 版本信息 (page 36): JkxVersionView, whose only event (1) goes back.
 */
public class JkxVersionFragment extends FragmentParent {
	/**
	 * The only event acted on; any other value reaching EventClick is ignored.
	 */
	public static final int EVENT_BACK = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mModel = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager().createJkxModel(36,
				getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	class OnEventClick implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			// The host must be a JkxContentActivity, or the cast throws when this event arrives.
			if (event == EVENT_BACK) {
				((JkxContentActivity) getActivity()).goToPrePage();
			}
		}
	}

	@Override
	protected void cancelChild(int taskId) {
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
	}
}
