/*
 * Shows the view built from UI model 20 and reacts only to its back event, returning to the
 * previous page; its result, error and cancel hooks are empty, so this screen neither starts nor
 * handles network tasks.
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
 *执业证书编号
 * */
public class JkxDoctorProfessionlNumberFragment extends FragmentParent
{
	public static final int EVENT_BACK = 1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp) (getActivity()
				.getApplication())).getJkxUiFrameManager();
		// Id 20 matches the fragment id JkxDoctorPersonalInfoFragment opens for its
		// certificate-number event.
		mModel = lJkxUiFrameManager.createJkxModel(20, getActivity(),
				new OnEventClick());
		return mModel.getJkxView();
	}

	class OnEventClick implements JkxEventCallBack
	{
		@Override
		public void EventClick(int event, Object object)
		{
			switch (event)
			{
				case EVENT_BACK:
					// 返回上一页
					((JkxContentActivity) getActivity()).goToPrePage();
					break;
			}
		}
	}

	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj)
	{

	}

	@Override
	protected void netErrorChild(int taskId, String msg)
	{

	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj)
	{

	}

	@Override
	protected void cancelChild(int taskId)
	{

	}
}
