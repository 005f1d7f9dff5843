/*
 * A picture-viewing screen. onCreateView builds the view model, and onActivityCreated moves it to
 * the page stored under "pasition" in a Bundle given earlier through intentData. On EVENT_BACK it
 * first broadcasts "data.broadcast.action", so the album and select-image screens refresh their
 * adapters, and then pops back one page.
 */
package com.welritro.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxHealthFileInputGalleryView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxHealthFileInputGalleryFragment extends FragmentParent {

	public static final int EVENT_BACK = 1;
	/**
	 * Set by intentData before the view is created; if it stays null, the view keeps its own
	 * default page.
	 */
	private Bundle mBundle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) (getActivity()
				.getApplication())).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				80, getActivity(),
				new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// intentData must be called before this runs to take effect; if the "pasition" key is
		// missing, getInt falls back to page 0.
		if(mBundle!=null){
			((JkxHealthFileInputGalleryView)mModel).setPagePosition(mBundle.getInt("pasition",0));
		}
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			case EVENT_BACK:
				// The broadcast is sent before goToPrePage, so the screen being returned to has
				// already refreshed its adapter.
				Intent intent =new Intent("data.broadcast.action");
				getActivity().sendBroadcast(intent);
				((JkxContentActivity) getActivity())
				.goToPrePage();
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
	
	public void intentData(Bundle bundle){
		// A null bundle keeps the earlier value instead of clearing it.
		if(bundle!=null)
			mBundle=bundle;
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {

	}

	@Override
	protected void cancelChild(int taskId) {

	}

}
