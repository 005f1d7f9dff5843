/*
 * Holds the paging state and row list shared by several list screens, while subclasses supply only
 * the request and the row content. A pull or load-more gesture sets isRefresh, then calls
 * requestPage with 0 or PAGE_No + 1. The subclass sends the request and stores the page number.
 * The host later calls nodifyData, which reads isRefresh to decide between replacing and
 * appending, and closeView, which reads it to end the matching indicator. initList must run from
 * initJkxData, after mJkxView exists and before any data arrives, because it creates the adapter
 * that nodifyData notifies.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list under a title with a back button. A refresh asks for page 0 and replaces the rows,
 * a load-more asks for the next page and appends them. Subclasses send the request of a page
 * (requestPage), fill a row (bindRow) and handle a tapped row (onItemClick). Replies come back
 * through nodifyData and closeView.
 */
public abstract class JkxPagedListView<T> extends JkxUiFrameModel implements
		AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener,
		View.OnClickListener {
	/**
	 * Stays null until the first nodifyData, and the adapter reports 0 rows until then.
	 */
	private List<T> mListContent;
	private DragListView mList;
	private RowAdapter mAdapter;
	private int mRowLayout;
	/**
	 * Final, fixed by the subclass constructor, so each screen picks the event number its host
	 * expects for back.
	 */
	private final int mBackEvent;
	/**
	 * This initializer runs after the base constructor, so the field is only true once
	 * construction finishes.
	 */
	protected boolean isRefresh = true;
	/**
	 * Hides the inherited String PAGE_No. This int is the page index, starting at 0.
	 */
	protected int PAGE_No = 0;

	/** The back button goes out as EventClick(backEvent, null). */
	protected JkxPagedListView(Context cxt, JkxEventCallBack callBack, int backEvent) {
		super(cxt, callBack);
		mBackEvent = backEvent;
	}

	/** Called from initJkxData: the title, the list with the id listId and the layout of its rows. */
	protected void initList(String title, int listId, int rowLayout) {
		// Reads views out of mJkxView, so the layout must already be inflated when this runs.
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(title);

		mRowLayout = rowLayout;
		mList = (DragListView) mJkxView.findViewById(listId);
		// The list is told the page size used in each request.
		mList.setLimitPage(PAGE_SIZE);
		mAdapter = new RowAdapter();
		mList.setAdapter(mAdapter);
		mList.setOnItemClickListener(this);
		mList.setOnRefreshListener(this);
	}

	/** Sends the request of page pageNo (from 0) and keeps pageNo in PAGE_No. */
	protected abstract void requestPage(int pageNo);

	/** Shows data in row, a view of the row layout. */
	protected abstract void bindRow(View row, T data);

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/**
	 * A refresh replaces the list, and null data leaves it empty. A load-more appends.
	 */
	public void nodifyData(ArrayList<T> data) {
		if (mListContent == null) {
			mListContent = new ArrayList<T>();
		}
		// isRefresh is whatever the last onRefresh, onLoadMore or subclass first-page call set, so
		// the reply has to match that request.
		if (isRefresh) {
			mListContent.clear();
		}
		// A null page adds nothing: after a refresh the list is empty, and after a load-more it is
		// unchanged.
		if (data != null) {
			mListContent.addAll(data);
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Ends whichever indicator matches the last request type.
	 */
	public void closeView() {
		if (isRefresh) {
			mList.onRefreshComplete(true);
		} else {
			mList.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onRefresh() {
		// The flag is set before requesting, so the reply that arrives through nodifyData clears
		// the old rows.
		isRefresh = true;
		requestPage(0);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		// Relies on requestPage having stored the last page asked for. After page 0 loads, a
		// load-more asks for 1, then 2. If PAGE_No were never updated, it would ask for page 1
		// each time.
		requestPage(PAGE_No + 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(mBackEvent, null);
			break;
		default:
			break;
		}
	}

	class RowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mListContent == null ? 0 : mListContent.size();
		}

		@Override
		public Object getItem(int position) {
			return mListContent == null ? null : mListContent.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled row is reused as it is, so bindRow must set every field it shows, or
				// old values stay on screen.
				convertView = LayoutInflater.from(mContext).inflate(mRowLayout, null);
			}
			bindRow(convertView, mListContent.get(position));
			return convertView;
		}
	}
}
