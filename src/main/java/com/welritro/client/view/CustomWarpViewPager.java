/*
 * ViewPager that measures its pages a second time and then fixes its own height to the tallest
 * one.
 */
package com.welritro.client.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that wraps its height to the tallest page, so it can sit inside a ScrollView.
 */
public class CustomWarpViewPager extends ViewPager {

    public CustomWarpViewPager(Context context) {
        super(context);
    }

    public CustomWarpViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets the pager add its pages, which are then measured for the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each page is measured at the pager's width with an unspecified height, so it reports its
        // natural height. The largest becomes an EXACTLY height in the final pass. With no pages
        // yet, the height stays 0.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
