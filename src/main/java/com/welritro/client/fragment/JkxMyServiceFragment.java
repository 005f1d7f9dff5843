/*
 * Shows the my service screen: onCreateView builds model 92, and the video and health ask prices
 * are read from the MYSERVICE shared preferences into that view. The prices are loaded in
 * onActivityCreated and again on every hidden-state change, so coming back to this fragment shows
 * whatever the preferences hold at that moment. Clicks from the view open fragment 93 or 94
 * without arguments, or go back a page.
 */
package com.welritro.client.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxMyServiceView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxMyServiceFragment extends FragmentParent {
	public static final int EVENT_VEDIO_ASK=0;
	public static final int EVENT_HEALTH_ASK=1;
	public static final int EVENT_BACK=2;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
	}

	

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A missing key yields an empty string rather than null, so the view gets a blank price
		// instead of none.
		SharedPreferences sp=getActivity().getSharedPreferences("MYSERVICE", Context.MODE_PRIVATE);
		String vedioPrice=sp.getString("VEDIOPRICE", "");
		String helthPrice=sp.getString("HEALTHPRICE", "");
		((JkxMyServiceView)mModel).setHealthPrice(helthPrice);
		((JkxMyServiceView)mModel).setVedioPrice(vedioPrice);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity()
				.getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				92, getActivity(),
				new OnEventClick());
		return mModel.getJkxView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs whether the fragment is being hidden or shown, and re-reads the same two keys as
		// onActivityCreated.
		SharedPreferences sp=getActivity().getSharedPreferences("MYSERVICE", Context.MODE_PRIVATE);
		String vedioPrice=sp.getString("VEDIOPRICE", "");
		String helthPrice=sp.getString("HEALTHPRICE", "");
		((JkxMyServiceView)mModel).setHealthPrice(helthPrice);
		((JkxMyServiceView)mModel).setVedioPrice(vedioPrice);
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

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {

	}

	class OnEventClick implements JkxEventCallBack{

		@Override
		public void EventClick(int event, Object object) {
			// Event codes other than the three constants are ignored. The host must be a
			// JkxContentActivity or the cast fails.
			switch (event){
			case EVENT_VEDIO_ASK:
				((JkxContentActivity) getActivity()).replaceFragment(
						93, null);
				break;
			case EVENT_HEALTH_ASK:
				((JkxContentActivity) getActivity()).replaceFragment(
						94, null);
				break;
			case EVENT_BACK:
				((JkxContentActivity) getActivity()).goToPrePage();
				break;
			}
			
		}
		
	}


}
