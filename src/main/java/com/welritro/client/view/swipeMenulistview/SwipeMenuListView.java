/*
 * Adds left-swipe menus to the rows of a DragListView. setAdapter wraps the caller's adapter in
 * MenuAdapter, which places each row view in a SwipeMenuLayout; its menu is built once by the
 * SwipeMenuCreator and laid out beyond the right edge. A row slides by scrolling that layout
 * horizontally. On each down event the touch handlers note the touched row; they take over the
 * gesture once it moves sideways past the touch slop, follow the finger, and on release snap the
 * row open or shut. At most one row is open at a time, held in mOpenRow, and it closes when
 * another row is touched, the data changes, or its view is rebound to another position.
 */
package com.welritro.client.view.swipeMenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welritro.client.view.DragListView;

/**
 * DragListView whose rows slide left to reveal the menu built by the SwipeMenuCreator. A menu
 * button reports the row's adapter position (without the header row) and the button index.
 */
public class SwipeMenuListView extends DragListView {

    public interface OnMenuItemClickListener {
        /** Returning true closes the menu. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The touched row's scroll at the down event, so a drag on an open row continues from its open
     * offset.
     */
    private int mStartScroll;
    private boolean mSwiping;
    /**
     * The row under the last down event, or null when it has no menu; only this row can be swiped.
     */
    private SwipeMenuLayout mTouchRow;
    private SwipeMenuLayout mOpenRow;

    public SwipeMenuListView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Wrapping makes every row a SwipeMenuLayout, which the instanceof check in onDown relies
        // on.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void closeOpenRow() {
        if (mOpenRow != null) {
            mOpenRow.scrollTo(0, 0);
            mOpenRow = null;
        }
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        // pointToPosition counts across the whole list, so the child index subtracts the first
        // visible position: position 7 with 5 first visible is child 2.
        int position = pointToPosition((int) mDownX, (int) mDownY);
        View row = position == INVALID_POSITION ? null
                : getChildAt(position - getFirstVisiblePosition());
        // Views that are not a SwipeMenuLayout, or whose menu has no measured width, cannot be
        // swiped.
        mTouchRow = row instanceof SwipeMenuLayout && ((SwipeMenuLayout) row).getMenuWidth() > 0
                ? (SwipeMenuLayout) row : null;
        // Touching any other row, or empty space, closes the open row; touching the open row keeps
        // it so it can be dragged shut.
        if (mOpenRow != mTouchRow) {
            closeOpenRow();
        }
        mStartScroll = mTouchRow == null ? 0 : mTouchRow.getScrollX();
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        // The move counts as sideways only when horizontal travel exceeds both the slop and the
        // vertical travel, so a diagonal drag keeps scrolling the list.
        return mTouchRow != null && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            // Returning true hands the rest of the gesture to onTouchEvent, where the swipe
            // starts, and the touched child receives a cancel.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            onDown(ev);
            break;
        case MotionEvent.ACTION_MOVE:
            if (!mSwiping && isHorizontalSwipe(ev)) {
                mSwiping = true;
                // The list has already seen the down event and possibly a move; sending it a
                // cancel ends its own press and scroll tracking before the row moves.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            if (mSwiping) {
                // Moving the finger left adds to the scroll: a start of 0 and a 60-pixel drag left
                // give 60. The result is clamped to 0..menu width, so the row never slides past
                // its menu or to the right of its resting place.
                int x = mStartScroll + (int) (mDownX - ev.getX());
                mTouchRow.scrollTo(Math.max(0, Math.min(x, mTouchRow.getMenuWidth())), 0);
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (mSwiping) {
                mSwiping = false;
                // The row snaps open past half the menu width: with a 200-pixel menu, a release at
                // 101 opens it and a release at 100 closes it.
                if (mTouchRow.getScrollX() > mTouchRow.getMenuWidth() / 2) {
                    mTouchRow.scrollTo(mTouchRow.getMenuWidth(), 0);
                    mOpenRow = mTouchRow;
                } else {
                    mTouchRow.scrollTo(0, 0);
                    mOpenRow = null;
                }
                // The event is consumed so the list does not receive the release.
                return true;
            }
            break;
        default:
            break;
        }
        return super.onTouchEvent(ev);
    }

    /** Row holder: the adapter's view, with the menu laid out to its right. */
    private class SwipeMenuLayout extends ViewGroup {
        private View mContent;
        private LinearLayout mMenuView;
        private int mPosition;

        SwipeMenuLayout(Context context) {
            super(context);
        }

        void setContent(View content) {
            // The same view back from the wrapped adapter means it was reused in place; adding a
            // view that already has this parent would throw.
            if (mContent == content) {
                return;
            }
            if (mContent != null) {
                removeView(mContent);
            }
            mContent = content;
            addView(content, 0);
        }

        /**
         * Builds one centred white-text button per item, with the item's width and the row's
         * height. Each click reads mPosition at click time, so a row rebound to another position
         * reports the new one. A true result from the listener closes the open row.
         */
        void setMenu(final SwipeMenu menu) {
            mMenuView = new LinearLayout(getContext());
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setBackgroundDrawable(item.getBackground());
                button.setText(item.getTitle());
                button.setTextColor(Color.WHITE);
                if (item.getIcon() != 0) {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener != null && mOnMenuItemClickListener
                                .onMenuItemClick(mPosition, menu, index)) {
                            closeOpenRow();
                        }
                    }
                });
                mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                        LayoutParams.MATCH_PARENT));
            }
            addView(mMenuView);
        }

        int getMenuWidth() {
            // This is a measured width, so it is 0 until the row has been measured, and onDown
            // treats such a row as having no menu.
            return mMenuView == null ? 0 : mMenuView.getMeasuredWidth();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = mContent.getLayoutParams();
            // The content fills the full width exactly; its height follows its own layout params,
            // or wrap-content when it has none.
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0,
                            lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            int height = mContent.getMeasuredHeight();
            if (mMenuView != null) {
                // The menu is measured with no width limit, so its width is the sum of the item
                // widths; its height is exactly the content's height.
                mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            mContent.layout(0, 0, width, b - t);
            if (mMenuView != null) {
                // The menu is placed just beyond the right edge, hidden until the layout scrolls
                // left by up to its width.
                mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), b - t);
            }
        }
    }

    /** Wraps the caller's adapter so each row is a SwipeMenuLayout. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            // Closing the open row on every change keeps an open offset from staying on a row that
            // will show other data.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    closeOpenRow();
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    closeOpenRow();
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView that is not a SwipeMenuLayout is not passed on; the wrapped adapter
            // gets its own earlier view back through row.mContent.
            SwipeMenuLayout row = convertView instanceof SwipeMenuLayout
                    ? (SwipeMenuLayout) convertView : new SwipeMenuLayout(getContext());
            row.setContent(mAdapter.getView(position, row.mContent, parent));
            // The menu is built once per row object and kept across rebinds; the creator is given
            // no position, so every row gets the same menu.
            if (row.mMenuView == null && mMenuCreator != null) {
                SwipeMenu menu = new SwipeMenu(getContext());
                mMenuCreator.create(menu);
                row.setMenu(menu);
            }
            // A recycled row shown for another position starts closed and stops being the open
            // row.
            if (row.mPosition != position) {
                row.scrollTo(0, 0);
                if (row == mOpenRow) {
                    mOpenRow = null;
                }
            }
            row.mPosition = position;
            return row;
        }
    }
}
