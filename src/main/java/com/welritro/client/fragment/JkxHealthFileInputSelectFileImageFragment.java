/*
 * Shows the images of one folder. onCreateView copies the "folderName" entry of the Bundle given
 * by intentData into the static JkxHealthFileInputSelectFileImageView.folderName and only then
 * creates view model 81. Like the album screen, it listens for "data.broadcast.action" between
 * onCreate and onDestroy and refreshes its adapter when the gallery screen returns. View events
 * step back one page, unwind to 69 or 78, or open gallery screen 80.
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
import com.welritro.client.uiframe.JkxHealthFileInputSelectFileImageView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxHealthFileInputSelectFileImageFragment extends FragmentParent {

	public static final int EVENT_BACK = 1;
	public static final int EVENT_CANCEL = 2;
	public static final int EVENT_SAVE = 3;
	public static final int EVENT_GALLERY = 4;
	/**
	 * Read in onCreateView, so intentData has to supply it before the view is created.
	 */
	private Bundle mBundle;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 注册广播 **/
		registBroadcastReceiver();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Set before createJkxModel so the folder name is in place when the view is built; because
		// the field is static, every instance shares it and the latest screen's value wins.
		JkxHealthFileInputSelectFileImageView.folderName = mBundle.getString("folderName");
		

		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) (getActivity()
				.getApplication())).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				81,
				getActivity(), new EventCallBack());
		
		return mModel.getJkxView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		 // Pairs with the registration in onCreate; both use the same receiver field.
		 getActivity().unregisterReceiver(broadcastReceiver);
	}
	
	private void registBroadcastReceiver(){
		// The same action the gallery screen broadcasts when it goes back.
		IntentFilter filter=new IntentFilter("data.broadcast.action");
		getActivity().registerReceiver(broadcastReceiver, filter);
	}
	/** 数据的页面广播 **/
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		// Runs on the main thread and casts mModel to JkxHealthFileInputSelectFileImageView to
		// refresh its grid.
		public void onReceive(Context context, Intent intent) {
			((JkxHealthFileInputSelectFileImageView)mModel).updateAdapter();
		};
	};
	
	class EventCallBack implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
			// EVENT_BACK pops one page, while EVENT_CANCEL unwinds with code 69.
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			case EVENT_CANCEL:
				((JkxContentActivity) getActivity())
						.clearBackFragmentTopToAppoint(69);
				break;
			// Save calls clearBackFragmentTopToAppoint(78) and then goToPrePage; the pop acts on
			// the stack left by the first call, so the order of these two calls matters.
			case EVENT_SAVE:
				((JkxContentActivity) getActivity())
						.clearBackFragmentTopToAppoint(78);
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
	/**赋值添加*/
	public void intentData(Bundle bundle){
		// Stores the bundle as given, null included, and overwrites any earlier value.
		mBundle=bundle;		
	
		
	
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
