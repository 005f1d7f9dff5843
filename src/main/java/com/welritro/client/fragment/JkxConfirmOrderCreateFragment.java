/*
 * Hosts an order-create screen. onCreateView builds UI model 28 from the app's JkxUiFrameManager
 * and gives it an OnEventClick callback. onActivityCreated then passes the model the interface
 * type read from the bundle given to init, and loads its data. init must therefore be called
 * before onActivityCreated; if it is not, INTERFACE_TYPE stays 0. The view's two events either
 * open fragment 72 with type 1 or only call clearFragmentNoCur on the host activity.
 */
package com.welritro.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.uiframe.JkxConfirmOrderCreateView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxConfirmOrderCreateFragment extends FragmentParent{

	public static final int EVENT_FINISN = 1;
    public static final int EVENT_CELAR = 2;
	/**
	 * Set only by init; while it is null, onActivityCreated passes the int field's default 0.
	 */
	private Bundle mBundle;
	private int INTERFACE_TYPE;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager manager = ((JkxApp) getActivity().getApplication())
	            .getJkxUiFrameManager();
	    mModel = manager.createJkxModel(28, getActivity(), new OnEventClick());
	    return mModel.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(mBundle!=null){
		    INTERFACE_TYPE = mBundle.getInt("INTERFACE_TYPE");
		}
		((JkxConfirmOrderCreateView)mModel).initType(INTERFACE_TYPE);
		((JkxConfirmOrderCreateView)mModel).initData();
	}
	
	class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object data) {
            switch (event) {
                case EVENT_FINISN:
                	// Fragment 72 is requested with type 1 first, and clearFragmentNoCur runs
                	// after that request.
                	Bundle bundle = new Bundle();
                	bundle.putInt("type", 1);
                	((JkxContentActivity)getActivity()).replaceFragment(72, bundle);
                    ((JkxContentActivity)getActivity()).clearFragmentNoCur();
                    break;
                // The cancel path opens nothing new; it only calls clearFragmentNoCur.
                case EVENT_CELAR:
                	((JkxContentActivity)getActivity()).clearFragmentNoCur();
                    break;
                default:
                    break;
            }

        }
    }
	
	public void init(Bundle bundle){
		mBundle = bundle;
	}
	
	/**
	 * All network callbacks are empty because this fragment starts no network task of its own.
	 */
	@Override
	protected void loadDataChild(int taskID, JkxResponseBase rspObj) {

	}

	@Override
	protected void netErrorChild(int taskID, String errorMsg) {

	}

	@Override
	protected void cancelChild(int taskID) {

	}

	@Override
	protected void loadDataChild(int taskID, Object rspObj) {

	}

}
