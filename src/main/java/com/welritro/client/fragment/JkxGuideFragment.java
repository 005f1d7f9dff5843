/*
 * Shows the guide view built as model 43 and acts on one event: finishing sends the user to the
 * login page of JkxInitNavActivity when the arguments hold Flag true, and otherwise back through
 * JkxContentActivity.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.activity.JkxInitNavActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.JkxEventCallBack;

/**
 * 功能介绍 (page 43). Started with Flag=true from the welcome page, the guide ends in the login
 * page; with Flag=false (from "me") it goes back.
 */
public class JkxGuideFragment extends FragmentParent {
	/**
	 * Event value the view reports when the guide is done; EventClick drops every other value.
	 */
	public static final int EVENT_FINISH = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mModel = ((JkxApp) getActivity().getApplication()).getJkxUiFrameManager().createJkxModel(43,
				getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}

	class OnEventClick implements JkxEventCallBack {
		@Override
		public void EventClick(int event, Object object) {
			if (event != EVENT_FINISH) {
				return;
			}
			Bundle lBundle = getArguments();
			// Missing arguments or a missing Flag count as false, so in that case the host must be
			// a JkxContentActivity, or the cast throws a ClassCastException.
			if (lBundle != null && lBundle.getBoolean("Flag", false)) {
				((JkxInitNavActivity) getActivity()).goToLoginPage();
			} else {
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
