package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxQuerySignBloodPressureRequest;
import com.welritro.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged blood pressure records of one resident. Requests go out as EventClick(2, request), a
 * row tap as EventClick(3, bundle with "Blood_Pressure") and the back button as EventClick(1).
 * Replies come back through nodifyData and closeView.
 */
public class JkxSignBloodPressureRecordsView extends JkxUiFrameModel implements
		AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener,
		View.OnClickListener {
	private List<JkxSignBloodPressureRecordsResponse> mListContent;
	private DragListView mRecordList;
	private RecordAdapter mAdapter;
	private String mResidentId;
	/**
	 * This initializer runs after the base constructor, so the field is only true once
	 * construction finishes.
	 */
	private boolean isRefresh = true;
	/**
	 * Hides the inherited String PAGE_No. This int is the page index, starting at 0.
	 */
	private int PAGE_No = 0;

	public JkxSignBloodPressureRecordsView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_blood_pressure_records_view, null);
	}

	@Override
	protected void initJkxData() {
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("血压记录");

		mRecordList = (DragListView) mJkxView.findViewById(R.id.blood_pressure_list);
		mRecordList.setLimitPage(PAGE_SIZE);
		mAdapter = new RecordAdapter();
		mRecordList.setAdapter(mAdapter);
		mRecordList.setOnItemClickListener(this);
		mRecordList.setOnRefreshListener(this);
	}

	/**
	 * Call before the records are requested, or the request carries no resident.
	 */
	public void setResidentId(String residentId) {
		mResidentId = residentId;
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/**
	 * Requests the first page.
	 */
	public void getBloodPressureRecords() {
		isRefresh = true;
		requestPage(0);
	}

	private void requestPage(int pageNo) {
		PAGE_No = pageNo;
		JkxQuerySignBloodPressureRequest lRequest = new JkxQuerySignBloodPressureRequest();
		lRequest.setRESIDENT_ID(mResidentId);
		lRequest.setPAGE_NO(PAGE_No + "");
		lRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.EventClick(2, lRequest);
	}

	/**
	 * A refresh replaces the list, and null data leaves it empty. A load-more appends.
	 */
	public void nodifyData(ArrayList<JkxSignBloodPressureRecordsResponse> data) {
		if (mListContent == null) {
			mListContent = new ArrayList<JkxSignBloodPressureRecordsResponse>();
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
			mRecordList.onRefreshComplete(true);
		} else {
			mRecordList.onLoadMoreComplete(true);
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
		if (lItem instanceof JkxSignBloodPressureRecordsResponse) {
			Bundle lBundle = new Bundle();
			lBundle.putSerializable("Blood_Pressure", (JkxSignBloodPressureRecordsResponse) lItem);
			mEventCallBack.EventClick(3, lBundle);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		default:
			break;
		}
	}

	class RecordAdapter extends BaseAdapter {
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
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_bloodpressure_perday_listitem, null);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.value = (TextView) convertView.findViewById(R.id.value);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxSignBloodPressureRecordsResponse data = mListContent.get(position);
			holder.tv_time.setText(data.getTIME());
			// systolic/diastolic, e.g. "135/85 mmHg"
			holder.value.setText(data.getSBP() + "/" + data.getDBP() + " mmHg");
			return convertView;
		}

		class ViewHolder {
			TextView tv_time;
			TextView value;
		}
	}
}
