/*
 * Scroll view that reports its vertical scroll offset to one listener on every touch event and on
 * every scroll change, so movement after the finger lifts is reported too.
 */
package com.welritro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SelfScrollView extends ScrollView {

    OnScrollListener scrollListener;

    public SelfScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOnScrollListener(OnScrollListener s) {
        scrollListener = s;
    }

    /**
     * Receives the current vertical offset in pixels.
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (scrollListener != null) {
            scrollListener.onScroll(this.getScrollY());
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            scrollListener.onScroll(this.getScrollY());
        }
    }

}
