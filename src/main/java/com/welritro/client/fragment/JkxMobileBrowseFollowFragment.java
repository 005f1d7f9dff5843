/*
 * Binds JkxFollowVisitRecordFragment to model 125 and passes the bundle given to initData on to
 * JkxMobileBrowseFollowView, so mModel must be of that view type.
 */
package com.welritro.client.fragment;

import android.os.Bundle;

import com.welritro.client.uiframe.JkxMobileBrowseFollowView;

/**
 * Shows one follow-up record from the history (125, bundle "FollowVisitRecord").
 */
public class JkxMobileBrowseFollowFragment extends JkxFollowVisitRecordFragment {

	public JkxMobileBrowseFollowFragment() {
		super(125);
	}

	@Override
	protected void initData(Bundle bundle) {
		((JkxMobileBrowseFollowView) mModel).initData(bundle);
	}
}
