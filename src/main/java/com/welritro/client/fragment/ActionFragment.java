/*
 * Pairs an int event action with a support-library Fragment; each field is stored and returned as
 * given, with no checks or defaults.
 */
package com.welritro.client.fragment;

import android.support.v4.app.Fragment;

public class ActionFragment {
	private int mEventAction;
	private Fragment mFragment;

	public int getmEventAction() {
		return mEventAction;
	}

	public void setmEventAction(int mEventAction) {
		this.mEventAction = mEventAction;
	}

	public Fragment getmFragment() {
		return mFragment;
	}

	public void setmFragment(Fragment mFragment) {
		this.mFragment = mFragment;
	}

}
