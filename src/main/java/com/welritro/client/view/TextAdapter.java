/*
 * Adapts an array of strings to rows where only one can be selected. getView reuses or inflates a
 * TextView, sets its text and optional size, and chooses its background by comparing the position
 * with mSelectedPosition. Clicking a row stores its position, redraws the visible rows so the old
 * selection loses its background, and then calls the listener. setSelectedPositionNoNotify sets
 * the same field without redrawing.
 */
package com.welritro.client.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welritro.client.R;

/**
 * Single-choice text list for the drop-down filter panels. Rows use jkx_hospitallevel_item (a
 * TextView); the selected row gets selectedBgRes, the others itemSelectorRes.
 */
public class TextAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final String[] mItems;
    private final int mSelectedBgRes;
    private final int mItemSelectorRes;
    /**
     * -1 matches no row, so every row starts with itemSelectorRes.
     */
    private int mSelectedPosition = -1;
    private float mTextSize;
    private OnItemClickListener mOnItemClickListener;

    public TextAdapter(Context context, String[] items, int selectedBgRes, int itemSelectorRes) {
        mContext = context;
        mItems = items;
        mSelectedBgRes = selectedBgRes;
        mItemSelectorRes = itemSelectorRes;
    }

    /** Marks a row as selected without redrawing the list. */
    public void setSelectedPositionNoNotify(int position) {
        mSelectedPosition = position;
    }

    /** Row text size in sp. */
    public void setTextSize(int size) {
        mTextSize = size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null array counts as an empty list.
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public Object getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.jkx_hospitallevel_item, parent,
                        false));
        view.setText(mItems[position]);
        // 0, the default, keeps the layout's own size; TextView.setTextSize takes sp, so
        // setTextSize(16) gives 16sp rows.
        if (mTextSize > 0) {
            view.setTextSize(mTextSize);
        }
        // The background is set on every bind, because a recycled view still carries the
        // background of the row it showed before.
        view.setBackgroundResource(position == mSelectedPosition ? mSelectedBgRes
                : mItemSelectorRes);
        // A new listener is made on each bind so it captures this row's position, replacing the
        // one left from the view's earlier row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPosition = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return view;
    }
}
