/*
 * Shows a paged, pull-to-refresh list of departments and passes every request and choice to the
 * host through JkxEventCallBack. initData sets whether to filter by the registered department and
 * sends the first query. Rows handed to nodifyData then replace or extend the list, and closeView
 * calls the list's matching completion method. isRefresh and the inherited PAGE_No are shared by
 * the refresh, load-more and merge steps.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxQueryDepartmentRequest;
import com.welritro.client.rsp.obj.JkxDepartmentResponse;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxDepartmentGhView extends JkxUiFrameModel implements AdapterView.OnItemClickListener ,View.OnClickListener ,DragListView.OnRefreshLoadingMoreListener
{
	private List<JkxDepartmentResponse> mListContent;
	private DragListView mListView;
	private ListContentAdapter mListAdapter;
	private boolean mChildMenu;
	/**
	 * True for the first load and after pull-to-refresh, false after load-more; decides how
	 * nodifyData merges rows and which completion call closeView makes.
	 */
	private boolean isRefresh = true;
	
	
	public JkxDepartmentGhView(Context cxt, JkxEventCallBack callBack) 
	{
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() 
	{
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_department_select, null);
	}

	@Override
	protected void initJkxData() 
	{
		initTitle();
		mListView = (DragListView)mJkxView.findViewById(R.id.department_list);
		mListAdapter = new ListContentAdapter();
		mListView.setAdapter(mListAdapter);
		mListView.setOnRefreshListener(this);
		mListView.setOnItemClickListener(this);
		PAGE_No = "0";
	}

	/**
	 * Ignores null input. Refresh replaces the list; load-more appends only rows beyond what the
	 * adapter already holds, so a repeated page adds nothing.
	 */
	public void nodifyData(List<JkxDepartmentResponse> data)
	{
		if(data != null)
		{
			if (mListContent == null)
				mListContent = new ArrayList<JkxDepartmentResponse>();
			if (isRefresh) 
			{
				mListContent.clear();
				mListContent.addAll(data);
			}
			else 
			{
				// Rows expected once this page is in, at 20 per page. Example: PAGE_No "2" with 20
				// rows gives 60; with 40 shown, 20 are added, and with 60 shown none are.
				int lCountData = Integer.parseInt(PAGE_No) * Integer.parseInt("20") + data.size();
				int lNewData = lCountData - mListAdapter.getCount();
				if (lNewData > 0) 
				{
					int lDataLength = data.size();
					// Appends the last lNewData rows of the page, keeping their order.
					for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) 
					{
					    mListContent.add(data.get(i));
					}
				}
			}
			mListAdapter.notifyDataSetChanged();
		}
	}
	
	private void loadDepartmentData()
	{
		// No query is sent until the registration map exists; it must hold hospital and department
		// as strings, or the casts throw.
		if(EventAction.REGISTER_NUMBER != null)
		{
			JkxQueryDepartmentRequest lDepart = new JkxQueryDepartmentRequest();
			String lHospital = (String)EventAction.REGISTER_NUMBER.get("hospital");
			String lDepartment = (String)EventAction.REGISTER_NUMBER.get("department");
			lDepart.setSHOP_ID(lHospital);
			// The registered department is the parent filter only for the child menu; otherwise
			// the parent id is sent empty.
			lDepart.setPCATE_PID(mChildMenu?lDepartment:"");
			lDepart.setPAGE_NO(PAGE_No);
			// Must match the 20 used in nodifyData's count.
			lDepart.setPAGE_SIZE("20");
			lDepart.setPAGE_TYPE("2");
			mEventCallBack.EventClick(1, lDepart);
		}
	}
	
	private void initTitle()
	{
		((TextView)mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.jkx_department_select);
		Button lLeftBtn = ((Button)mJkxView.findViewById(R.id.jkx_title_left_btn));
		lLeftBtn.setVisibility(View.VISIBLE);
		lLeftBtn.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// The position is shifted down by one, so position 1 selects the first row; a found row
		// goes to the host with code 2.
		JkxDepartmentResponse data = (JkxDepartmentResponse)mListAdapter.getItem(position - 1);
		if (data != null)
			mEventCallBack.EventClick(2, data);
	}
	
	public void initData(boolean child)
	{
		mChildMenu = child;
		loadDepartmentData();
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(3, null);
			break;
		}
	}
	
	class ListContentAdapter extends BaseAdapter
	{
		public int getCount() 
		{
			return (mListContent == null)?0:mListContent.size();
		}

		public Object getItem(int position) 
		{
			return (mListContent == null)?null:mListContent.get(position);
		}

		public long getItemId(int position) 
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) 
		{
			if (convertView == null)
				convertView = LayoutInflater.from(mContext).inflate(R.layout.department_item, null);
			JkxDepartmentResponse data = (JkxDepartmentResponse)getItem(position);
			convertView.setTag(data);
			TextView lName = (TextView)convertView.findViewById(R.id.item_name);
			lName.setText(data.getPCATE_NAME());
			return convertView;
		}
	}

	@Override
	public void onRefresh()
	{
		isRefresh = true;
		PAGE_No = "0";
		loadDepartmentData();
	}
	
	public void closeView()
	{
		if (isRefresh)
			mListView.onRefreshComplete(true);
		else
			mListView.onLoadMoreComplete(true);
	}

	@Override
	public void onLoadMore() 
	{
		isRefresh = false;
		// Steps the page, e.g. "0" to "1", before requesting, so nodifyData counts the new page;
		// each query reaches the host as code 1.
		PAGE_No = String.valueOf(Integer.parseInt(PAGE_No) + 1);
		loadDepartmentData();
	}
}
