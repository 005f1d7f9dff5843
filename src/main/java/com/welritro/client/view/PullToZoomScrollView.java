/*
 * Scroll view that enlarges a header while the user drags down with the content already at its
 * top, then animates the header back on release. Each move at the top measures the drag from its
 * start point and passes a quarter of it to setT, which grows the header's height. onScrollChanged
 * records the offset that gates pulling and pins the scroll at zero during a pull. The layout must
 * have a LinearLayout as first child, whose own first child is the ViewGroup header.
 */
package com.welritro.client.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welritro.client.JkxApp;

public class PullToZoomScrollView extends ScrollView {

    OnScrollListener scrollListener;

    private int currentScrollTop = 0;

    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sdkVersion is already set here because field initializers run before the constructor
        // body.
        if (sdkVersion >= 11) {
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // For example, a 1920-pixel screen at density 3 gives 960 minus 270, a 690-pixel header.
        screenHeight = outMetrics.heightPixels;
        // 头部缩放控件的高度设为屏幕高度的一半减去90dp
        mHeaderHeight = screenHeight / 2 - (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 90, context.getResources()
                        .getDisplayMetrics());
    }


    public void setOnScrollListener(OnScrollListener s) {
        scrollListener = s;
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    // 是否执行过初始化
    private boolean initialized;

    // 屏幕高度
    private int screenHeight;

    // 缩放控件的默认高度
    private int mHeaderHeight;

    // 顶部缩放控件
    private ViewGroup zoomView;

    // 内容控件
    private LinearLayout container;

    // 手指按下时候的Y值
    private float touchStartY = 0;

    // 手指滑动的距离值
    private float pullDistance = 0;

    // 是否第一次进入，如果是第一次，需要执行一次touchStart的过程
    private boolean hasTouchStart;

    // 是否下拉中
    private boolean isPulling;

    // 普通执行动画的对象
    private ObjectAnimator zoomAnimator;

    private int scrollY;

    private int sdkVersion = JkxApp.getInstance().getSdkVersion();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only on the first measure; the casts throw if the children are not of the expected
        // types.
        if (!initialized) {

            // 得到底部的LinearLayout对象，只取第一个子View，其余的直接忽略
            container = (LinearLayout) getChildAt(0);

            // 得到头部要缩放的View对象，只取第一个子View，其余的直接忽略
            zoomView = (ViewGroup) container.getChildAt(0);

            // 重置缩放控件的高度
            zoomView.getLayoutParams().height = mHeaderHeight;

            initialized = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The offset is reported before this event is handled, so it is the position prior to it.
        if (scrollListener != null) {
            scrollY = this.getScrollY();
            scrollListener.onScroll(scrollY);
        }

        switch (e.getAction()) {
            case (MotionEvent.ACTION_UP):
                if (isPulling == true) {
                    if (sdkVersion >= 11) {
                        restoreHeader();
                    }

                    isPulling = false;
                }
                // Clearing the flag makes the next pull take a fresh start point.
                hasTouchStart = false;
                break;

            case (MotionEvent.ACTION_MOVE):
                // 当滚动到头部的时候执行
                if (currentScrollTop <= 0) {
                    // 如果当前第一次进入那么手指按下的Y设定为此时此刻的Y值
                    if (!hasTouchStart) {
                        touchStartY = e.getY();
                        hasTouchStart = true;
                    }
                    pullDistance = e.getY() - touchStartY;
                    // 只有当下拉大于0的时候进行放大处理
                    if (pullDistance > 0) {
                        isPulling = true;
                        if (sdkVersion >= 11) {
                            // The cast applies to the negated distance before integer division, so
                            // a 200-pixel drag gives -50 and grows the header by 50 pixels.
                            setT((int) -pullDistance / 4);
                        }

                    }
                }

                break;

            default:
                break;
        }

        return super.onTouchEvent(e);
    }

    /**
     * Public and named so the animator's "t" property can call it; it keeps the scroll at the top
     * and sets the header to its default height minus t, ignoring positive values.
     */
    public void setT(int t) {
        scrollTo(0, 0);
        if (t <= 0) {
            zoomView.getLayoutParams().height = mHeaderHeight - t;
            zoomView.requestLayout();

        }
    }

    /**
     * 使用属性动画实现一个回弹效果
     */
    private void restoreHeader() {
        // A new rebound starts only when none is running; it animates t from the last pull offset
        // back to 0 over 150 ms.
        if (zoomAnimator == null || !zoomAnimator.isRunning()) {
            zoomAnimator = ObjectAnimator.ofInt(this, "t",
                    (int) -pullDistance / 4, 0);
            zoomAnimator.setDuration(150).start();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);


        // onTouchEvent treats moves as a pull only while this is zero or less.
        this.currentScrollTop = t;

        if (t <= mHeaderHeight && t >= 0 && !isPulling) {
        }


        // 如果正在处于下拉拽中,则滚动置顶等待回弹结束
        if (isPulling) {
            scrollTo(0, 0);
        }

    }

}
