/*
 * Extends ListView with a header state machine (idle, pull, release, refreshing) driven by touch,
 * and a footer whose text follows the loading state and whether more rows exist. onTouchEvent
 * moves the header through its top padding and, on release, starts a refresh through the listener.
 * Scrolling to the end or tapping the footer starts a load-more. The caller must end each load
 * with onRefreshComplete or onLoadMoreComplete, which clear the busy state and recount the rows.
 * Until then, pulls and further loads are ignored.
 */
package com.welritro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welritro.client.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * List with pull-to-refresh (header drag_header, one header row: item positions are shifted by
 * one) and load-more (footer drag_footer, tapped or reached by scrolling to the end). After a
 * load ends, the number of rows it added is compared with the page size from setLimitPage to
 * judge whether more rows may follow.
 */
public class DragListView extends ListView implements AbsListView.OnScrollListener,
        View.OnClickListener {

    public interface OnRefreshLoadingMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Header states. REFRESHING is left only through onRefreshComplete, never by a touch.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private View mHeader;
    private View mArrow;
    private ProgressBar mHeadProgress;
    private TextView mHeadTips;
    private TextView mHeadTime;
    /**
     * Natural header height, measured once in init. A top padding of minus this hides the header
     * above the list, and the halved drag must reach it for STATE_RELEASE.
     */
    private int mHeaderHeight;

    private ProgressBar mFootProgress;
    private TextView mFootText;

    private OnRefreshLoadingMoreListener mListener;
    private int mState = STATE_IDLE;
    /**
     * True once the gesture has the header row at the top. Only then does a downward move pull the
     * header.
     */
    private boolean mRecording;
    private float mStartY;

    private boolean mLoadingMore;
    private boolean mHasMore = true;
    private int mLimitPage;
    /**
     * Data row count when the current load-more began, so judgeMore counts only the rows that load
     * added.
     */
    private int mCountBeforeLoad;

    public DragListView(Context context) {
        super(context);
        init(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeader = inflater.inflate(R.layout.drag_header, this, false);
        mArrow = mHeader.findViewById(R.id.head_arrowImageView);
        mHeadProgress = (ProgressBar) mHeader.findViewById(R.id.head_progressBar);
        mHeadTips = (TextView) mHeader.findViewById(R.id.head_tipsTextView);
        mHeadTime = (TextView) mHeader.findViewById(R.id.head_tipsTimer);
        // The header is measured before it is attached so its height is known for the hiding
        // padding. UNSPECIFIED in both directions gives its wrap-content size.
        mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeader.getMeasuredHeight();
        // Added as not selectable, so taps on it are not item clicks. Being a header, it shifts
        // every data position by one.
        addHeaderView(mHeader, null, false);

        View footer = inflater.inflate(R.layout.drag_footer, this, false);
        mFootProgress = (ProgressBar) footer.findViewById(R.id.head_progressBar);
        mFootText = (TextView) footer.findViewById(R.id.foot_no_content);
        footer.setOnClickListener(this);
        addFooterView(footer, null, false);

        // The list listens to its own scroll events to notice when scrolling stops at the end.
        super.setOnScrollListener(this);
        // These first updates put the header at its hidden idle padding and set the footer for an
        // empty list.
        updateHeader();
        updateFooter();
    }

    public void setOnRefreshListener(OnRefreshLoadingMoreListener listener) {
        mListener = listener;
    }

    /** Page size the caller requests; a load that adds fewer rows means no more rows follow. */
    public void setLimitPage(String pageSize) {
        try {
            // " 20 " gives 20. Null or non-numeric text throws, is caught, and leaves 0, so
            // judgeMore then treats any added row as a sign of more.
            mLimitPage = Integer.parseInt(pageSize.trim());
        } catch (RuntimeException e) {
            mLimitPage = 0;
        }
    }

    /** Ends the refresh; with complete true the rows now in the adapter are judged as page one. */
    public void onRefreshComplete(boolean complete) {
        mState = STATE_IDLE;
        // The time text is updated on every completion, successful or not, in month-day
        // hour:minute form.
        mHeadTime.setText("最近更新: "
                + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        if (complete) {
            // Counting from zero judges every data row as page one. For example, with page size
            // 20, 20 rows keep mHasMore true while 12 rows turn it false.
            judgeMore(0);
        }
        // Also ends any load-more still marked running, so the footer leaves its loading text.
        mLoadingMore = false;
        updateHeader();
        updateFooter();
    }

    /** Ends the load-more; with complete true the rows it added are judged against the page size. */
    public void onLoadMoreComplete(boolean complete) {
        if (complete) {
            // With false, mHasMore keeps its earlier value, so after a failed load the footer
            // shows what it showed before.
            judgeMore(mCountBeforeLoad);
        }
        mLoadingMore = false;
        updateFooter();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A new adapter starts with more rows assumed and no load running. updateFooter then
        // reflects its row count.
        mHasMore = true;
        mLoadingMore = false;
        super.setAdapter(adapter);
        updateFooter();
    }

    private void judgeMore(int countBefore) {
        // Example: page size 10, 30 rows before and 38 after gives 8 added, below 10, so mHasMore
        // becomes false. With page size 0, any added row keeps it true.
        int added = getDataCount() - countBefore;
        mHasMore = mLimitPage > 0 ? added >= mLimitPage : added > 0;
    }

    private int getDataCount() {
        // getCount includes the header and footer rows, so they are subtracted to leave data rows
        // only.
        return getCount() - getHeaderViewsCount() - getFooterViewsCount();
    }

    private void startLoadMore() {
        // Skipped with no listener, while a load or refresh runs, or with no data rows, so an
        // empty list never loads more before its first refresh fills it.
        if (mListener == null || mLoadingMore || mState == STATE_REFRESHING
                || getDataCount() <= 0) {
            return;
        }
        mLoadingMore = true;
        // Recorded before the listener runs, so rows the listener adds at once still count as
        // added.
        mCountBeforeLoad = getDataCount();
        updateFooter();
        mListener.onLoadMore();
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        updateHeader();
        if (mListener != null) {
            mListener.onRefresh();
        } else {
            // With no listener, the header goes straight back to idle instead of staying in the
            // refreshing state.
            onRefreshComplete(false);
        }
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer, so this fires only when scrolling stops with the footer,
        // the last position, in view.
        if (scrollState == SCROLL_STATE_IDLE && mHasMore
                && getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // A pull can start only when the header row is the first visible position, that is,
            // with the list at its top.
            mRecording = getFirstVisiblePosition() == 0;
            mStartY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // While a refresh or load-more runs, the move goes to the list as an ordinary scroll.
            if (mState == STATE_REFRESHING || mLoadingMore) {
                break;
            }
            // A gesture that began lower starts recording once the top comes into view, measuring
            // from that point.
            if (!mRecording && getFirstVisiblePosition() == 0) {
                mRecording = true;
                mStartY = ev.getY();
            }
            if (!mRecording) {
                break;
            }
            // Halving makes the header travel half the finger's distance. For example, a 300 px
            // drag gives a distance of 150.
            int distance = (int) ((ev.getY() - mStartY) / 2);
            // Moving back to or above the start returns to idle and hides the header, and the
            // event reaches the list so it scrolls again.
            if (distance <= 0) {
                if (mState != STATE_IDLE) {
                    mState = STATE_IDLE;
                    updateHeader();
                }
                break;
            }
            if (mState == STATE_IDLE) {
                // The list would take the gesture as a tap on release, so it is told to drop it.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            // Example with a 120 px header: a distance of 80 is PULL with padding -40, and 130 is
            // RELEASE with padding 10. Consuming the move keeps the list from scrolling meanwhile.
            mState = distance >= mHeaderHeight ? STATE_RELEASE : STATE_PULL;
            updateHeader();
            mHeader.setPadding(0, distance - mHeaderHeight, 0, 0);
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            mRecording = false;
            // Past the header height, lifting starts the refresh. The event is consumed so the
            // list does not handle the lift.
            if (mState == STATE_RELEASE) {
                startRefresh();
                return true;
            }
            // A short pull snaps the header back hidden without refreshing.
            if (mState == STATE_PULL) {
                mState = STATE_IDLE;
                updateHeader();
                return true;
            }
            break;
        default:
            break;
        }
        return super.onTouchEvent(ev);
    }

    private void updateHeader() {
        // The spinner replaces the arrow while refreshing, and the arrow turns 180 degrees once
        // lifting would refresh.
        mHeadProgress.setVisibility(mState == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        mArrow.setVisibility(mState == STATE_REFRESHING ? View.GONE : View.VISIBLE);
        mArrow.setRotation(mState == STATE_RELEASE ? 180 : 0);
        switch (mState) {
        case STATE_RELEASE:
            mHeadTips.setText("松开刷新");
            break;
        case STATE_REFRESHING:
            mHeadTips.setText("正在刷新...");
            // Zero padding shows the whole header during the refresh. The idle branch hides it
            // again, and in PULL the padding is left to onTouchEvent.
            mHeader.setPadding(0, 0, 0, 0);
            break;
        case STATE_PULL:
            mHeadTips.setText("下拉刷新");
            break;
        default:
            mHeadTips.setText("下拉刷新");
            mHeader.setPadding(0, -mHeaderHeight, 0, 0);
            break;
        }
    }

    private void updateFooter() {
        // With no data rows, both the text and the spinner are hidden, leaving an empty footer.
        boolean empty = getDataCount() <= 0;
        mFootText.setVisibility(empty ? View.GONE : View.VISIBLE);
        mFootProgress.setVisibility(!empty && mLoadingMore ? View.VISIBLE : View.GONE);
        // The text follows this priority: loading first, then more available, then all loaded.
        if (mLoadingMore) {
            mFootText.setText("正在加载...");
        } else if (mHasMore) {
            mFootText.setText("点击加载更多");
        } else {
            mFootText.setText("已加载全部");
        }
    }
}
