/*
 * Shows the visit-start page from the view model registered under 118, seeding it with the
 * FollowVisit record passed in the fragment arguments. View events either go back or open other
 * pages, passing on the Bundle that came with the event. Network results and errors are posted to
 * a weak HandlerFactory handler whose listener only hides the loading popup, so no result reaches
 * the view.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxBeginVisitView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxBeginVisitFragment extends FragmentParent {

	public static final int EVENT_BACK = 1; //点击返回
	public static final int EVENT_BROWSER = 2;//点击浏览按钮
	public static final int EVENT_GALLERY = 3;//点击图库按钮
	public static final int EVENT_BEGIN_FOLLOW = 4;//开始访视
	/**
	 * Error code for the handler; since the listener ignores the code, it does nothing beyond
	 * hiding the popup.
	 */
	private final int ERROR_DATA = 2;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Without arguments initData is not called at all; with arguments but no
		// "FollowVisitRecord" entry the view gets null.
		Bundle bundle = getArguments();
		if (bundle != null) {
			FollowVisit followvisit = (FollowVisit)bundle.getSerializable("FollowVisitRecord");
			((JkxBeginVisitView)mModel).initData(followvisit);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		mModel = lJkxUiFrameManager.createJkxModel(118, getActivity(), new EventCallBack());
		return mModel.getJkxView();
	}
	
	@Override
	protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
		Message message  = Message.obtain(mHandler);
    	message.what = taskId;
    	message.obj = rspObj;
    	message.sendToTarget();
	}

	@Override
	protected void netErrorChild(int taskId, String msg) {
		Message message  = Message.obtain(mHandler);
    	message.what = ERROR_DATA;
    	message.obj = msg;
    	message.sendToTarget();
	}
	
	/**
	 * 消息承载构造消息
	 */
	 HandlerFactory.OnMessageListener listener = new HandlerFactory.OnMessageListener() {
         @Override
         public void handleMessage(Message msg) {
         	// Runs for results and errors alike. listener is declared above mHandler because field
         	// initializers run in source order, so it exists when buildWeakHandler runs.
         	ToolUtil.hidePopLoading();
         }
     };

 /**
  * 消息构造
  */
	 HandlerFactory.WeakHandler mHandler = HandlerFactory.buildWeakHandler(this,listener);

	 /**
	 * 内部view回调事件执行
	 */
	class EventCallBack implements JkxEventCallBack{

		@Override
		public void EventClick(int event, Object object) {
			switch (event) {
				case JkxBeginVisitFragment.EVENT_BACK:
					((JkxContentActivity)getActivity()).goToPrePage();
					break;
				// Browsing opens its page with no arguments, unlike the gallery and begin-follow
				// cases, which cast the event object to Bundle and pass it on.
				case JkxBeginVisitFragment.EVENT_BROWSER:
					
					((JkxContentActivity)getActivity()).replaceFragment(78, null);
					break;	
				case JkxBeginVisitFragment.EVENT_GALLERY:
					Bundle bundle2 = (Bundle)object;
					 
					((JkxContentActivity)getActivity()).replaceFragment(80, bundle2);
					break;
				case JkxBeginVisitFragment.EVENT_BEGIN_FOLLOW:
					Bundle bundle = (Bundle)object;
					((JkxContentActivity)getActivity()).replaceFragment(119, bundle);
					break;
			}
		}
		
	}

	@Override
	protected void loadDataChild(int taskId, Object rspObj) {
		
	}

	@Override
	protected void cancelChild(int taskId) {
		
	}
}
