/*
 * A screen with save, cancel, album and gallery actions. EventCallBack either pops back one page
 * or opens screen 79 or 80 through JkxContentActivity. While the fragment lives, it listens for
 * the "data.broadcast.action" broadcast and tells its view to refresh its adapter; the gallery
 * fragment sends that action when it goes back. The receiver is registered in onCreate and
 * unregistered in onDestroy, so these two calls must stay paired. There are no network tasks, so
 * the task callbacks are empty.
 */
package com.welritro.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxHealthFileInputAlbumView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxHealthFileInputAlbumFragment extends FragmentParent {

	/**
	 * View event codes; both EVENT_SAVE and EVEVT_CANCEL simply go back one page.
	 */
	public static final int EVENT_SAVE = 1;
	public static final int EVEVT_ALBUML = 2;
	public static final int EVEVT_CANCEL = 3;
	public static final int EVENT_GALLERY = 4;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getActivity() is used for registration, so the fragment must already be attached when
		// onCreate runs.
		super.onCreate(savedInstanceState);
		/**注册广播**/
		registBroadcastReceiver();

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) (getActivity()
				.getApplication())).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				78, getActivity(),
				new EventCallBack());
		return mModel.getJkxView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This unregisters the same receiver instance registered in onCreate; Android throws
		// IllegalArgumentException if a receiver that is not registered is unregistered.
		getActivity().unregisterReceiver(broadcastReceiver);
	}

	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			Bundle mBundle = new Bundle();
			switch (event) {
			case EVENT_SAVE:
				((JkxContentActivity) getActivity())
						.goToPrePage();
				
				break;
			case EVEVT_ALBUML:
				((JkxContentActivity) getActivity())
				.replaceFragment(
						79,null);
				break;
			case EVEVT_CANCEL:
				((JkxContentActivity) getActivity())
				.goToPrePage();
				break;
			case EVENT_GALLERY:
				((JkxContentActivity) getActivity())
				.replaceFragment(
						80,null);
				break;

			default:
				break;

			}
		}
	}
	/**
	 * 注册广播
	 * */
	private void registBroadcastReceiver(){
		// The action string must match the one the gallery fragment broadcasts, or the refresh
		// never arrives.
		IntentFilter filter=new IntentFilter("data.broadcast.action");
		getActivity().registerReceiver(broadcastReceiver, filter);
	}
	/**
	 * The receiver is a field initializer, so it exists before onCreate registers it; it runs on
	 * the main thread and relies on mModel being a JkxHealthFileInputAlbumView.
	 */
	BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			((JkxHealthFileInputAlbumView)mModel).updateAdapter();
			
		};
	};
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
