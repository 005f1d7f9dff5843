/*
 * Pager adapter over a fixed list of ready-made page views, in which each page's key object is the
 * view itself.
 */
package com.welritro.client.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * The pages are built once and kept in viewLists. The pager only attaches and detaches them,
 * so their content survives paging away and back.
 */
public class FollowViewPagerAdapter extends PagerAdapter {

	List<View> viewLists;

	public FollowViewPagerAdapter(List<View> lists) {
		viewLists = lists;
	}

	@Override
	public int getCount() {
		return viewLists.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so an identity check is enough.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(viewLists.get(position));
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(viewLists.get(position), 0);
		return viewLists.get(position);
	}

}
