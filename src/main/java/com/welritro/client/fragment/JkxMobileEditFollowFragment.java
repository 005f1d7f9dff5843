/*
 * Binds JkxFollowVisitRecordFragment to model 124 and forwards the bundle given to initData to
 * JkxMobileEditFollowView; mModel must be of that type, or the cast throws.
 */
package com.welritro.client.fragment;

import android.os.Bundle;

import com.welritro.client.uiframe.JkxMobileEditFollowView;

/**
 * Edits one follow-up record before it is sent back (124, bundle "FollowVisitRecord"); the view saves it itself.
 */
public class JkxMobileEditFollowFragment extends JkxFollowVisitRecordFragment {

	public JkxMobileEditFollowFragment() {
		super(124);
	}

	@Override
	protected void initData(Bundle bundle) {
		((JkxMobileEditFollowView) mModel).initData(bundle);
	}
}
