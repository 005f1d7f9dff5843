/*
 * Shows the acquisition query screen. It asks the app's JkxUiFrameManager for the model registered
 * under 108, returns that model's view, and sends the model's events through OnEventClick to a
 * toast or to a page change on the hosting JkxContentActivity. The network callbacks inherited
 * from FragmentParent are empty, so no request results are handled here.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxAcquisitionQueryFragment extends FragmentParent {

	//事件列表
	public static final int EVENT_TOAST = 1;
	public static final int EVENT_INFO_ACQUISITION = 2;
	public static final int EVENT_INFO_COPY = 3;
	public static final int EVENT_INFO_ACQUISITION_QUERY = 4;
	public static final int EVENT_INFO_ACQUISITION_STATISTICS = 5;//采集统计
	public static final int EVENT_BACK = 6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The frame manager builds the model with an OnEventClick wired in, so each event the view
		// raises comes back to this fragment; the model is kept in the inherited mModel field.
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) getActivity().getApplication())
				.getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(
				108, getActivity(), new OnEventClick());
		return mModel.getJkxView();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
	
	class OnEventClick implements JkxEventCallBack {

		@Override
		public void EventClick(int event, Object object) {
			// Only four event codes are acted on here; any other code leaves the switch with no
			// effect.
			switch (event) {
				case JkxAcquisitionQueryFragment.EVENT_TOAST:
					String lToast = (String) object;
					// A null, empty or whitespace-only string such as "  " trims to length 0 and
					// is dropped without a toast.
					if(lToast ==null || lToast.trim().length()<1){//内容为空
						return;
					}
					ToastUtil.showToast(getActivity(), lToast, Toast.LENGTH_SHORT);
					break;
				// The navigation cases need the host to be a JkxContentActivity for the cast to
				// succeed, and they pass a null bundle.
				case JkxAcquisitionQueryFragment.EVENT_INFO_ACQUISITION://采集
					((JkxContentActivity)getActivity()).replaceFragment(107, null);
					break;
				case JkxAcquisitionQueryFragment.EVENT_INFO_ACQUISITION_QUERY://采集查询
					((JkxContentActivity)getActivity()).replaceFragment(109, null);
					break;
				case JkxAcquisitionQueryFragment.EVENT_BACK:
					((JkxContentActivity)getActivity()).goToPrePage();
					break;
			}
		}
		
	}

}
