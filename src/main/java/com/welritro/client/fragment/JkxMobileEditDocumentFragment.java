/*
 * Binds JkxFollowVisitRecordFragment to model 126 and forwards the bundle given to initData to
 * JkxMobileEditDocumentView; mModel must be of that type, or the cast throws.
 */
package com.welritro.client.fragment;

import android.os.Bundle;

import com.welritro.client.uiframe.JkxMobileEditDocumentView;

/**
 * Edits the resident details of one follow-up record (126, bundle "FollowVisitRecord"); the view saves it itself.
 */
public class JkxMobileEditDocumentFragment extends JkxFollowVisitRecordFragment {

	public JkxMobileEditDocumentFragment() {
		super(126);
	}

	@Override
	protected void initData(Bundle bundle) {
		((JkxMobileEditDocumentView) mModel).initData(bundle);
	}
}
