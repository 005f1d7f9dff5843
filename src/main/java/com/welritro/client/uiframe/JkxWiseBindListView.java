/*
 * Shows a paged list of device bindings grouped by month, with a menu that filters the list by
 * device type. getQueryBindList and onLoadMore send a JkxQueryBindRequest through event code 3, in
 * pages of 20 counted from 0. nodifyData takes each returned page, and isRefresh, set by whichever
 * of the two ran last, decides whether the page replaces or extends mListContent. After every page
 * the whole flat list is regrouped into ListContent, one BindItem per run of entries whose TIME
 * shares its month characters. JkxWiseBindAdapter shows each group as a month heading over a
 * nested, fully expanded list, and since initTitle creates that adapter it has to run before
 * nodifyData.
 */
package com.welritro.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.bean.BindItem;
import com.welritro.client.rqt.obj.JkxQueryBindRequest;
import com.welritro.client.rsp.obj.JkxQueryBindResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;
import com.welritro.client.view.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class JkxWiseBindListView extends JkxUiFrameModel implements View.OnClickListener,DragListView.OnRefreshLoadingMoreListener,AdapterView.OnItemClickListener {

	/**
	 * Flat list of every binding received so far, across all loaded pages; ListContent is rebuilt
	 * from it after every page.
	 */
	private List<JkxQueryBindResponse>mListContent;
	/**
	 * Month groups built from mListContent by setListContent; the outer adapter reads this list,
	 * and it stays null until the first nodifyData call.
	 */
	private List<BindItem>ListContent;
	DragListView WiseBindList;
	JkxWiseBindAdapter adapter;
	private TextView jkx_title_right;
	private JkxQueryBindRequest request=new JkxQueryBindRequest();
	/**
	 * True after a first-page query and false after onLoadMore; it tells nodifyData whether to
	 * replace or append, and tells closeView which pull state to end.
	 */
	private boolean isRefresh=true;
	private int PAGE_NO=0;
	/**
	 * Read position in mListContent while setListContent consumes runs; nodifyData resets it to 0
	 * before each regroup.
	 */
	private int index=0;
	private PopupMenu popupMenu;
	/**
	 * Device type filter sent with every query; an empty string leaves the list unfiltered, and
	 * the popup menu sets "1" or "2".
	 */
	private String TYPE="";
	public JkxWiseBindListView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_wise_bind_list_view, null);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}


	public void getQueryBindList(){
		// Restarting at page 0 with isRefresh set makes the next nodifyData discard earlier pages,
		// so a filter change never mixes old and new rows.
		isRefresh=true;
		PAGE_NO=0;
		request.setPAGE_NO(PAGE_NO + "");
		request.setPAGE_SIZE("20");
		request.setNAME("");
		request.setTYPE(TYPE);
		mEventCallBack.EventClick(3,request);
	}

	// Number of month groups in the (time-ordered) list
	private int GetListCount(){
		boolean bool=false;
		if(mListContent!=null&&!mListContent.isEmpty()){
			JkxQueryBindResponse response=mListContent.get(0);
			String dayPoint=response.getTIME();
			// The characters at index 5 and 6 of TIME are taken as the month, the same slice that
			// setListContent and the heading use; a TIME shorter than 7 characters throws
			// StringIndexOutOfBoundsException.
			dayPoint=dayPoint.substring(5,7);
			int count=0;
			// Counts month changes between neighbours and adds one for the first run, so months
			// 03, 03, 02, 03 give two changes and a result of 3; a month that reappears later is
			// counted again.
			for(int i=0;i<mListContent.size();i++){
				bool=true;
				String mListString=mListContent.get(i).getTIME();
				if(!mListString.substring(5,7).equals(dayPoint)){
					count++;
					dayPoint=mListString.substring(5,7);
				}
			}
			if(bool){
				count++;
			}
			return count;
		}
		return 0;
	}

	public void setListContent(){
		// Each pass builds one group starting at index, so the count from GetListCount matches the
		// number of runs the inner loop consumes.
		for(int k=0;k<GetListCount();k++){
			JkxQueryBindResponse response=mListContent.get(index);
			BindItem m=new BindItem();
			String dayPoint=response.getTIME();
			dayPoint=dayPoint.substring(5,7);
			m.setDate(dayPoint);
			// Takes entries from index onward until the month changes, advancing index past each
			// one so the next group starts at the first entry of the next run.
			for(int i=index;i<mListContent.size();i++){
				JkxQueryBindResponse response1=mListContent.get(i);
				if(!response1.getTIME().substring(5,7).equals(dayPoint)){
					break;
				}
				m.addItem(response1);
				index++;
			}
			// Groups are appended, so ListContent has to be cleared beforehand, which nodifyData
			// does.
			ListContent.add(m);
		}
	}

	public void nodifyData(List<JkxQueryBindResponse> data) {
		// Both lists are created together on the first call, so later code can rely on ListContent
		// existing whenever mListContent does.
		if (mListContent == null) {
			mListContent = new ArrayList<JkxQueryBindResponse>();
			ListContent=new ArrayList<BindItem>();
		}
		if (isRefresh) {
			mListContent.clear();
			ListContent.clear();
			// A null refresh result leaves the screen empty and returns before any regrouping.
			if (data == null) {
				adapter.notifyDataSetChanged();
				return;
			}
			mListContent.addAll(data);
		} else {
			// In load-more mode an empty or null page adds nothing, but the regroup below still
			// runs.
			if (data != null&&data.size()>0) {
				for (int i = 0; i < data.size(); i++) {
					mListContent.add(data.get(i));
				}
			}
		}
		// Regrouping restarts from the first entry every time, so a month run split across two
		// pages merges into one group instead of two.
		index=0;
		ListContent.clear();
		setListContent();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Outer adapter with one row per month group; each row hosts its own ListView of that month's
	 * bindings.
	 */
	class JkxWiseBindAdapter extends BaseAdapter{
		private Context context;
		private LayoutInflater inflate;
		private TwoItemAdapter adapters;
		public  JkxWiseBindAdapter(Context context){
			this.context=context;
			this.inflate= LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return ListContent == null ? 0 : ListContent.size();
		}

		@Override
		public Object getItem(int position) {
			return ListContent == null ? null : ListContent.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final BindItem data=ListContent.get(position);
			ViewHolder holder;
			if(convertView==null){
				 convertView=inflate.inflate(R.layout.jkx_wise_bind_list,null);
				holder=new ViewHolder();
				holder.date=(TextView)convertView.findViewById(R.id.month);
				holder.list=(ListView)convertView.findViewById(R.id.lv_contain);
				convertView.setTag(holder);
			}else {
				holder= (ViewHolder) convertView.getTag();
			}
			// A fresh inner adapter is bound on every call, so a recycled row never keeps the
			// previous group's items.
			adapters=new TwoItemAdapter(context,R.layout.jkx_wise_bind_list_item,data.getList());
			holder.list.setAdapter(adapters);
			holder.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
					// Inner row clicks report the tapped JkxQueryBindResponse through event code
					// 4; the listener captures this row's group, so a recycled view gets a new
					// listener on each bind.
					mEventCallBack.EventClick(4,data.getList().get(pos));
				}
			});
			holder.date.setText(data.getDate()+"月");
			// The inner list sits inside a scrolling list, so its height is fixed here to its full
			// content height instead of letting it scroll on its own.
			setListViewHeightBasedOnChildren(holder.list);
			return convertView;
		}

		/**
		 * Sums each inner row's height measured with measure(0, 0), which asks for an
		 * unconstrained size, and adds one divider between each pair of rows: three 60-pixel rows
		 * with a 1-pixel divider give 60×3 + 1×2 = 182.
		 */
		private void setListViewHeightBasedOnChildren(ListView listView) {
			// 获取listview的adapter
			ListAdapter listAdapter = listView.getAdapter();
			if (listAdapter == null) {
				return;
			}
			int totalHeight = 0;
			for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		}

		class ViewHolder{
			TextView date;
			ListView list;
		}
	}


	/**
	 * Inner adapter for one month's bindings, showing the name, time and a device label on each
	 * row.
	 */
	class TwoItemAdapter extends BaseAdapter{
		List<JkxQueryBindResponse> list;
		private LayoutInflater mInflater;
		private int mRowLayout;

		public TwoItemAdapter(Context context, int rowLayout, List<JkxQueryBindResponse> lists){
			mRowLayout = rowLayout;
			mInflater =LayoutInflater.from(context);
			list = lists;// 赋值给全局变量
		}
		@Override
		public int getCount() {
			return list.size();
		}

		//返回指定索引的数据
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		//返回指定位置的行ID
		@Override
		public long getItemId(int position) {
			return position;
		}

		//为列表框加载数据
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TwoItemAdapter.ViewHolder holder;
			if(convertView==null){
				convertView=mInflater.inflate(R.layout.jkx_wise_bind_list_item,null);
				holder=new ViewHolder();
				holder.name=(TextView)convertView.findViewById(R.id.name);
				holder.date=(TextView)convertView.findViewById(R.id.date);
				holder.device=(TextView)convertView.findViewById(R.id.device);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}

			holder.name.setText(list.get(position).getNAME());
			holder.date.setText(list.get(position).getTIME());
			// TYPE "1" labels the device as a blood glucose meter and "2" as a blood pressure
			// monitor, each followed by its device ID; any other type clears the text so a
			// recycled row shows nothing stale.
			if(list.get(position).getTYPE().equals("1")){
				holder.device.setText("血糖仪:"+list.get(position).getDEVICE_ID());
			}else if(list.get(position).getTYPE().equals("2")){
				holder.device.setText("血压计:"+list.get(position).getDEVICE_ID());
			}else{
				holder.device.setText("");
			}
			return convertView;
		}
		class ViewHolder{
			TextView name;
			TextView date;
			TextView device;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.jkx_title_left_btn:
				mEventCallBack.EventClick(1, null);
				break;
			case R.id.jkx_title_right:
				// Drops the menu below the title's right button, shifted left by the x30 dimension
				// and down by y10; the item listener is set again each time the menu opens.
				popupMenu.showAsDropDown(jkx_title_right,-(int) mContext.getResources().getDimension(R.dimen.x30),(int)mContext.getResources().getDimension(R.dimen.y10));
				popupMenu.setOnItemClickListener(new PopupMenu.PopupOnItemClickListener(){
					@Override
					public void onClick(PopupMenu.MENUITEM item,String device) {
						if(item== PopupMenu.MENUITEM.ITEM1){
							// ITEM1 clears the filter; ITEM2 and any other item pick type "1" or
							// "2". The query then starts again from the first page.
							TYPE="";
						}else if(item== PopupMenu.MENUITEM.ITEM2){
							TYPE="1";
						}else{
							TYPE="2";
						}
						getQueryBindList();
					}
				});
				break;
			case R.id.bind_select:
				mEventCallBack.EventClick(5, null);
				break;
			case R.id.beginBind:
				mEventCallBack.EventClick(2, null);
				break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	public void initTitle(){
		Button mBack=(Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		mBack.setVisibility(View.VISIBLE);
		mBack.setOnClickListener(this);
		TextView mTitle=(TextView)mJkxView.findViewById(R.id.jkx_title_center);
		RelativeLayout mBeginBind=(RelativeLayout) mJkxView.findViewById(R.id.beginBind);
		mBeginBind.setOnClickListener(this);
		mTitle.setText("智慧绑定");
		TextView mSelect=(TextView)mJkxView.findViewById(R.id.bind_select);
		mSelect.setVisibility(View.VISIBLE);
		mSelect.setOnClickListener(this);
		jkx_title_right=(TextView) mJkxView.findViewById(R.id.jkx_title_right);
		jkx_title_right.setOnClickListener(this);
		jkx_title_right.setVisibility(View.VISIBLE);
		jkx_title_right.setBackgroundResource(R.drawable.menu_icon);
		// PopupMenu takes an Activity, so mContext has to be one.
		popupMenu=new PopupMenu((Activity)mContext);
		WiseBindList=(DragListView)mJkxView.findViewById(R.id.wise_bind_list);
		WiseBindList.setOnRefreshListener(this);
		WiseBindList.setLimitPage("12");
		WiseBindList.setOnItemClickListener(this);
		// The adapter is created only here, and both nodifyData and onLoadMore depend on it.
		adapter=new JkxWiseBindAdapter(mContext);
		WiseBindList.setAdapter(adapter);
	}



	@Override
	protected void initJkxData() {
		initTitle();
	}


	/**
	 * Ends whichever pull state the last request started, as recorded in isRefresh.
	 */
	public void closeView(){
		if(isRefresh){
			WiseBindList.onRefreshComplete(true);
		} else {
			WiseBindList.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onRefresh() {
		getQueryBindList();
	}

	@Override
	public void onLoadMore() {
		// Clearing isRefresh makes the next nodifyData append the page, and PAGE_NO moves forward
		// by one, for example from 0 to 1 after the first page; without an adapter page 0 is
		// requested instead and PAGE_NO stays put.
		isRefresh = false;
		if (adapter == null) {
			request.setPAGE_NO("0");
		} else {
			PAGE_NO += 1;
			request.setPAGE_NO(PAGE_NO + "");
		}
		mEventCallBack.EventClick(3, request);
	}
}
