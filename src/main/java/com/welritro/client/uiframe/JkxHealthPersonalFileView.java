/*
 * Lists health-record entries in a pull-to-refresh, load-more list and turns user actions into
 * numbered callback events carrying a request object or a bundle. One JkxHealthBrowserRequest is
 * reused by every request, so the SFCODE and TYPE set by the first-load call carry over into
 * refresh and load-more. The host answers each request by calling nodifyData with the fetched page
 * and then closeView. isRefresh, set by the gesture, decides whether that page replaces or extends
 * mListContent, and closeView resets it. Pages hold 20 rows and are numbered from zero.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxHealthBrowserRequest;
import com.welritro.client.tool.Tool;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/***
 * 健康档案
 */
public class JkxHealthPersonalFileView extends JkxUiFrameModel implements
		android.view.View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {
	private DragListView mDragList;
	// 获取列表数据
	private List<JkxQueryBrChildResponse> mListContent;
	private DrugSearchListAdapter mAdapter;
	/**
	 * True while the pending response belongs to a first load or a pull-down refresh, false during
	 * load-more; nodifyData and closeView both read it.
	 */
	private boolean isRefresh = true;
	protected final String PAGE_SIZES = "20";  // 每页只能个数
	/**
	 * Copied into the request by getDrugQueryListRequest, so set it with setSFCODE before that
	 * call.
	 */
	private String SFCODE = "";

	public JkxHealthPersonalFileView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_browser_child_view, null);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	public void setSFCODE(String sFCODE) {
		SFCODE = sFCODE;
	}

	@Override
	protected void initJkxData() {
		findView();
	}
/***
 * 请求参数
 */
	private JkxHealthBrowserRequest lRequest=new JkxHealthBrowserRequest();

	public void findView() {
		mDragList = (DragListView) mJkxView.findViewById(R.id.browser_search_list);
		mDragList.setLimitPage(PAGE_SIZES);
		mDragList.setOnItemClickListener(this);
		mDragList.setOnRefreshListener(this);
		mAdapter = new DrugSearchListAdapter();
		mDragList.setAdapter(mAdapter);
	}

	/**
	 * Inflates the empty layout, adds it to the list's parent and registers it as the list's empty
	 * view.
	 */
	private void setEmptyView() {
		View emptyview = LayoutInflater.from(mContext).inflate(
				R.layout.empty_view, null, false);
		((ViewGroup) mDragList.getParent()).addView(emptyview);
		mDragList.setEmptyView(emptyview);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The title's left button maps to event 3; other ids are ignored.
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(3, null);
			break;
		default:
			break;
		}
	}

	/**
	 * 首次进入获取健康档案数据
	 */
	public void getDrugQueryListRequest(String drugID, String drugName) {
		// Sent as event 1 with the refresh/load-more flag off, unlike onRefresh and onLoadMore,
		// which set it on; isRefresh is still true here, so the answer replaces the list.
		PAGE_No = "0";
		lRequest.setmRefreshOrLoadMore(false);
		lRequest.setPAGE_NO(PAGE_No);
		lRequest.setPAGE_SIZE(PAGE_SIZES);
		lRequest.setSFCODE(SFCODE);
		lRequest.setTYPE("1");
		mEventCallBack.EventClick(1, lRequest);
	}

	/****
	 * 点击健康档案列表
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions are one ahead of mListContent indices, so row 1 opens element 0; the
		// bundle carries the entry's name and URL as event 2.
		JkxQueryBrChildResponse lResponse = mListContent.get(position - 1);
		Bundle lBundles = new Bundle();
		lBundles.putString("title", lResponse.getARCHIVES_NAME());
		lBundles.putString("url", lResponse.getURL());
		mEventCallBack.EventClick(2, lBundles);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Resets to page zero so the response replaces the whole list; sent as event 4.
		isRefresh = true;
		PAGE_No = "0";

		lRequest.setPAGE_SIZE(PAGE_SIZES);
		lRequest.setPAGE_NO(PAGE_No);
		lRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.EventClick(4, lRequest);
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		isRefresh = false;
		int lPageNo;
		if (mAdapter == null) {
			PAGE_No = "0";
		} else {
			// The next page index is the number of rows shown divided by the page size: 40 rows
			// give page 2, and 45 rows also give page 2 because the division truncates.
			lPageNo = mAdapter.getCount() / Integer.parseInt(PAGE_SIZES);
			PAGE_No = String.valueOf(lPageNo);
		}
		lRequest.setPAGE_NO(PAGE_No);
		lRequest.setPAGE_SIZE(PAGE_SIZES);
		lRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.EventClick(5, lRequest);
	}

	/**
	 * 数据转换成功后调用视图刷新
	 */
	public void closeView() {
		// Must follow nodifyData: it ends the matching spinner and then sets isRefresh back to
		// true, so calling it first would make a load-more page replace the list.
		if (isRefresh) {
			mDragList.onRefreshComplete(true);
		} else {
			mDragList.onLoadMoreComplete(true);
		}
		isRefresh = true;
	}

	public void nodifyData(List<JkxQueryBrChildResponse> aContentList) {
		if (mListContent == null) {
			mListContent = new ArrayList<JkxQueryBrChildResponse>();
		}
		// A refresh clears the list first; a null page leaves it empty and attaches the empty
		// placeholder.
		if (isRefresh) {
			mListContent.clear();
			if (aContentList != null) {
				mListContent.addAll(aContentList);
			} else {
				setEmptyView();
			}

			mAdapter.notifyDataSetChanged();
		} else {
			if (aContentList != null) {
				// 加载更多
				int lCountData = ( Integer.parseInt(PAGE_No)*Integer.parseInt(PAGE_SIZES)) + aContentList.size();
				int lNewData = lCountData - mAdapter.getCount();
				if (lNewData > 0) {
					int lDataLength = aContentList.size();
					// Rows are taken from the end of the page in page order, at most lNewData of them.
					for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
						mListContent.add(aContentList.get(i));
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@SuppressLint("InflateParams")
	class DrugSearchListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Zero until the first nodifyData call creates mListContent.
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
			// Builds each row view once and caches its text views in a ViewHolder tag, so recycled
			// rows skip the lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_item, null);
				holder.tv_Date = (TextView) convertView
						.findViewById(R.id.tv_Date);
				holder.tv_hospital_name = (TextView) convertView
						.findViewById(R.id.tv_hosp_name);
				holder.tv_dep_name = (TextView) convertView
						.findViewById(R.id.tv_dep_name);
				holder.iv_case = (TextView) convertView
						.findViewById(R.id.iv_case);
				holder.tv_hosp = (TextView) convertView
						.findViewById(R.id.tv_hosp);
				holder.tv_keshi = (TextView) convertView
						.findViewById(R.id.tv_keshi);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.lv_titles);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			JkxQueryBrChildResponse data = mListContent.get(position);
			String lDrugName = data.getARCHIVES_NAME();
			holder.tv_title.setText(lDrugName);
			holder.tv_hospital_name.setText(Tool.getCutString(data
					.getHospital()));
			holder.tv_dep_name.setText(Tool.getCutString(data.getDepartment()));
			// Field captions depend on the entry: Type "0" selects one pair and SOURCE "1"
			// another, and when both match the SOURCE "1" captions win because they are set last;
			// nothing is relabelled when SOURCE is null.
			if (data.getSOURCE() != null) {
				if (data.getType().equals("0")) {
					holder.tv_hosp.setText("机构:");
					holder.tv_keshi.setText("类型:");
				}
				if (data.getSOURCE().equals("1")) {
					holder.tv_hosp.setText("医院:");
					holder.tv_keshi.setText("科室:");
				}
			}

			if (position != 0) {
				JkxQueryBrChildResponse lCurData = mListContent
						.get(position - 1);
				String lDates = lCurData.getARCHIVES_DATE();
				String lDate = data.getARCHIVES_DATE();
				if (lDates.equals(lDate)) {

				}
			}
			return convertView;
		}

		class ViewHolder {
			TextView tv_Date, tv_Date_right, tv_hospital_name, tv_dep_name,
					tv_title, iv_case, tv_hosp, tv_keshi;
		}
	}
}
