/*
 * A banner ViewPager that keeps moving to the next page while started. One Runnable advances the
 * page and reposts itself, so a single start keeps the loop going. startAutoScroll and
 * stopAutoScroll add and remove that Runnable, and detaching from the window also stops it.
 */
package com.welritro.client.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Banner pager that, once started, moves to the next page every few seconds and wraps round
 * after the last one.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    /**
     * With 3 pages, on page 2 the next one is (2 + 1) % 3 = 0. With no adapter or one page nothing
     * moves, but the timer keeps running.
     */
    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from stacking loops that would scroll faster.
        removeCallbacks(mScroll);
        postDelayed(mScroll, INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(mScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting Runnable once the view leaves the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
