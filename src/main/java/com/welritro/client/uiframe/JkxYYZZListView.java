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
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxYYZZResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of referral appointment requests. Requests go out as EventClick(2, base), a row tap
 * as EventClick(1, response) and the back button as EventClick(0, null). Replies come back
 * through nodifyData and closeView.
 */
public class JkxYYZZListView extends JkxUiFrameModel implements AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener, View.OnClickListener {
	private List<JkxYYZZResponse> mListContent;
	private DragListView mYYZZList;
	private YYZZAdapter mAdapter;
	/**
	 * This initializer runs after the base constructor, so the field is only true once
	 * construction finishes.
	 */
	private boolean isRefresh = true;

	private JkxRequsetBase base = new JkxRequsetBase();
	/**
	 * Hides the inherited String PAGE_No. This int is the page index, starting at 0.
	 */
	private int PAGE_No = 0;

	public JkxYYZZListView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_yyzz_list_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		findView();
	}

	private void initTitle() {
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("预约转诊申请");
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
	}

	private void findView() {
		mYYZZList = (DragListView) mJkxView.findViewById(R.id.conversation_list);
		mYYZZList.setLimitPage(PAGE_SIZE);
		mAdapter = new YYZZAdapter();
		mYYZZList.setAdapter(mAdapter);
		mYYZZList.setOnItemClickListener(this);
		mYYZZList.setOnRefreshListener(this);
	}

	public void checkViewDraw(final Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/**
	 * 请求第一页数据
	 */
	public void SendRequest() {
		isRefresh = true;
		requestPage(0);
	}

	private void requestPage(int pageNo) {
		PAGE_No = pageNo;
		base.setPAGE_NO(PAGE_No + "");
		base.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.EventClick(2, base);
	}

	/**
	 * A refresh replaces the list, and null data leaves it empty. A load-more appends.
	 */
	public void nodifyData(ArrayList<JkxYYZZResponse> data) {
		if (mListContent == null) {
			mListContent = new ArrayList<JkxYYZZResponse>();
		}
		if (isRefresh) {
			mListContent.clear();
		}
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
			mYYZZList.onRefreshComplete(true);
		} else {
			mYYZZList.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		requestPage(0);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		requestPage(PAGE_No + 1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has a header row, so the item is read through the parent, not the adapter.
		Object lItem = parent.getItemAtPosition(position);
		if (lItem instanceof JkxYYZZResponse) {
			mEventCallBack.EventClick(1, lItem);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(0, null);
			break;
		default:
			break;
		}
	}

	class YYZZAdapter extends BaseAdapter {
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
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_yyzz_list_item, null);
				holder.user_name = (TextView) convertView.findViewById(R.id.user_name);
				holder.add_hospital_name = (TextView) convertView.findViewById(R.id.add_hospital_name);
				holder.add_depart_name = (TextView) convertView.findViewById(R.id.add_depart_name);
				holder.add_date = (TextView) convertView.findViewById(R.id.add_date);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxYYZZResponse data = mListContent.get(position);
			holder.user_name.setText(data.getRECEIVE_NAME());
			holder.add_hospital_name.setText(data.getSHOP_NAME());
			holder.add_depart_name.setText(data.getPCATE_NAME());
			holder.add_date.setText(data.getTIME_PERIOD());
			return convertView;
		}

		class ViewHolder {
			TextView user_name;
			TextView add_hospital_name;
			TextView add_depart_name;
			TextView add_date;
		}
	}
}
