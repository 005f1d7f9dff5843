/*
 * Shows a paged list of browser entries in a DragListView and turns user actions into numbered
 * events for the host through mEventCallBack. Every load reuses the one lRequest object: its page
 * number, page size and refresh flag are set before EventClick is called with code 1, 4 or 5.
 * Results come back through nodifyData, which replaces the rows or appends to them depending on
 * isRefresh, and closeView then ends the list's refresh or load-more animation. A tapped row sends
 * its title and URL to the host as a Bundle with code 2. initJkxData must run before nodifyData or
 * closeView, since they use mAdapter and mDragList, which are only set there.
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

/**
 * 健康浏览器URL二级页面
 */

public class JkxHealthERMView extends JkxUiFrameModel implements View.OnClickListener,
		AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

	/**健康浏览器二级页面UI组件单元*/
	private DragListView mDragList;
	/**健康浏览器二级页面每页加载最大数*/
	protected final String  PAGE_SIZES = "20";
	/**健康浏览器二级页面获取判断从哪个页面过去的编码默认值为""*/
	private String SFCODE = "";
	/**用于判断刷新加载*/
	private boolean isRefresh=true;
	
	/**数据请求业务对象*/
	private JkxHealthBrowserRequest lRequest;
	/**数据接收业务内容对象*/
	private List<JkxQueryBrChildResponse> mListContent;
	/**数据接收业务内容适配器*/
	private DrugSearchListAdapter mAdapter;

	/**
	 * The request is created once and shared by all loads, so a field set by one call stays for
	 * the next unless it is overwritten; SFCODE and TYPE, for instance, are set only in
	 * getDrugQueryListRequest.
	 */
	public JkxHealthERMView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
		lRequest = new JkxHealthBrowserRequest();
	}
	/**健康浏览器URL二级页面UI标识*/
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_health_browser_child_view, null);

	}
	/** 界面绘制监听器*/
	public void checkViewDraw(Handler handler) {
		// Needs mJkxView, so createJkxLayout must already have run.
		View jkxview = mJkxView.findViewById(R.id.jkx_title_center);
		ToolUtil.chechLoadOver(jkxview, handler);
	}
	
	/**在Activity中调用设置来源页面code*/
	public void setSFCODE(String code) {
		// Affects only the next getDrugQueryListRequest call, because that is the only place the
		// code is copied into lRequest.
		this.SFCODE = code;
	}
	
	/**健康浏览器二级页面数据初始化*/
	@Override
	protected void initJkxData() {
		findView();
	}

	/**健康浏览器二级页面初始化*/
	public void findView() {
		mDragList = (DragListView) mJkxView.findViewById(R.id.browser_search_list);
		// The page size is passed to the list as the same string the requests use.
		mDragList.setLimitPage(PAGE_SIZES);
		mDragList.setOnItemClickListener(this);
		mDragList.setOnRefreshListener(this);
		mAdapter = new DrugSearchListAdapter();
		mDragList.setAdapter(mAdapter);
	}
	/**列表中加入空view*/
	private void setEmptyView(){
		// Inflates a new empty view and adds it to the list's parent on every call; nodifyData
		// calls it whenever a refresh returns null data.
		View emptyview=LayoutInflater.from(mContext).inflate(R.layout.empty_view, null,false);
		((ViewGroup) mDragList.getParent()).addView(emptyview);
		mDragList.setEmptyView(emptyview);
	}
	
	
	
	/**健康浏览器URL二级页面点击处理*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// Code 1 is also sent by getDrugQueryListRequest, but there the request object is the
			// payload instead of null.
			mEventCallBack.EventClick(1, null);
			break;
		default:
			break;
		}
	}
	
	/**健康浏览器URL二级页面一级数据加载
	 * @param drugID
	 * @param drugName
	 * */
	public void getDrugQueryListRequest(String drugID,String drugName){
		// The first load starts at page "0" and sends TYPE "3". Pull-to-refresh also requests page "0".
		PAGE_No = "0";
		// The first load sends false, while pull-to-refresh and load-more send true.
		lRequest.setmRefreshOrLoadMore(false);
		lRequest.setPAGE_NO(PAGE_No);
		lRequest.setPAGE_SIZE(PAGE_SIZES);
		lRequest.setSFCODE(SFCODE);
		lRequest.setTYPE("3");
		mEventCallBack.EventClick(1, lRequest);
	}
	
	
	/**数据接收业务内容适配器类**/
	@SuppressLint("InflateParams")
	class DrugSearchListAdapter extends BaseAdapter{
		
		
		public int getCount() {
			// Before the first nodifyData the list is still null, so the adapter shows no rows.
			return mListContent == null ? 0: mListContent.size();
		}

		public Object getItem(int position) {
			return mListContent == null ? null:mListContent.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_item, null);
				holder.tv_Date = (TextView) convertView.findViewById(R.id.tv_Date);
				holder.tv_hospital_name = (TextView) convertView.findViewById(R.id.tv_hosp_name);
				holder.tv_dep_name = (TextView) convertView.findViewById(R.id.tv_dep_name);
				holder.iv_case = (TextView) convertView.findViewById(R.id.iv_case);
				holder.tv_hosp=(TextView) convertView.findViewById(R.id.tv_hosp);
				holder.tv_keshi=(TextView) convertView.findViewById(R.id.tv_keshi);
				holder.tv_title=(TextView) convertView.findViewById(R.id.lv_titles);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// getView is only called for positions below getCount, so mListContent is non-null
			// here.
			JkxQueryBrChildResponse data = mListContent.get(position);
			String lDrugName = data.getARCHIVES_NAME();
			// 0 is the value of View.VISIBLE.
			holder.tv_title.setVisibility(0);
			holder.tv_title.setText(lDrugName);
			
			holder.tv_hospital_name.setText(Tool.getCutString(data.getHospital()));
			holder.tv_dep_name.setText(Tool.getCutString(data.getDepartment()));
			// SOURCE "0" uses institution/type labels and "1" uses hospital/department; any other
			// value keeps whatever labels the recycled row already had.
			if(data.getSOURCE()!=null){
				if(data.getSOURCE().equals("0")){
					holder.tv_hosp.setText("机构:");
					holder.tv_keshi.setText("类型:");
				}
				
				if(data.getSOURCE().equals("1")){
					holder.tv_hosp.setText("医院:");
					holder.tv_keshi.setText("科室:");
				}
			}
			if(position!=0){
				JkxQueryBrChildResponse pre = mListContent.get(position-1);
				pre.getARCHIVES_DATE().equals(data.getARCHIVES_DATE());
			}

			return convertView;
		}

		class ViewHolder{
			TextView tv_Date;
			TextView tv_Date_right;
			TextView tv_hospital_name;
			TextView tv_dep_name;
			TextView iv_case;
			TextView tv_hosp;
			TextView tv_keshi;
			TextView tv_title;
		}
	}


	/** 二级点击处理事件*/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The list position is shifted down by one, so position 1 opens mListContent.get(0).
		JkxQueryBrChildResponse response = mListContent.get(position -1);
		Bundle lBundles = new Bundle();
		lBundles.putString("title",  response.getARCHIVES_NAME());
		lBundles.putString("url",  response.getURL());
		mEventCallBack.EventClick(2, lBundles);
	}	

	/**下拉刷新事件处理*/
	@Override
	public void onRefresh() {
		// Setting this flag makes nodifyData clear the list and not append to it.
		isRefresh=true;
		PAGE_No = "0";
		lRequest.setPAGE_SIZE(PAGE_SIZES);
		lRequest.setPAGE_NO(PAGE_No);
		lRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.EventClick(4, lRequest);
	}

	/**上拉加载事件处理*/
	@Override
	public void onLoadMore() {
		isRefresh=false;
		if (mAdapter == null){
			PAGE_No = "0";
		}else{
			// Integer division gives the page to request: 40 rows / 20 = page "2"; with 45 rows it
			// is also page "2", so the partly filled page is requested again.
			int lPageNo = mAdapter.getCount() / Integer.parseInt(PAGE_SIZES);
			PAGE_No = String.valueOf(lPageNo);
		}
		lRequest.setPAGE_NO(PAGE_No);
		lRequest.setPAGE_SIZE(PAGE_SIZES);
		lRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.EventClick(5, lRequest);
	}
	
	/**刷新/加载支持方法处理*/
	public void closeView(){
		if(isRefresh){
			mDragList.onRefreshComplete(true);
		}else{
			mDragList.onLoadMoreComplete(true);
		}
		// Reset after every completion, so a response counts as a refresh unless onLoadMore ran
		// just before it.
		isRefresh=true;
	}

	public void nodifyData(List<JkxQueryBrChildResponse> data) {
		
		// Created on first use, so getCount reports 0 until data arrives.
		if(mListContent==null){
			mListContent=new ArrayList<JkxQueryBrChildResponse>();
		}
		if (isRefresh) {
			// On refresh the list is emptied first; if data is null it stays empty and the empty
			// view is attached.
			mListContent.clear();	//下拉刷新防止数据重复加载
			if (data != null) {
				mListContent.addAll(data);
			}else{
				setEmptyView();
			}
			mAdapter.notifyDataSetChanged(); //设定适配器数据改变方法  adapter类
		} else {
			if (data != null) {
				// Example: PAGE_No "2", page size 20, 20 rows returned gives 60 rows in total;
				// with 45 already shown, lNewData is 15 and the loop appends data[5..19]. If
				// lNewData is 0 or less nothing is added, and null data on load-more leaves the
				// list untouched.
				int lCountData = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZES) + data.size();
				int lNewData = lCountData - mAdapter.getCount();	//新增数据条数
				if(lNewData > 0){
					int lDataLength = data.size();
					// New rows are the last lNewData entries of data and are appended in data's
					// order.
					for(int i = Math.max(0, lDataLength - lNewData) ; i < lDataLength ; i ++){
						mListContent.add(data.get(i));
					}
				}
				//需要更新数据放入mListContent
				mAdapter.notifyDataSetChanged();
				
			}
		}
		
	}
}
