/*
 * Shows a searchable, paged list of acquisition records and sends every user action to the owning
 * controller through mEventCallBack.EventClick with an integer code, instead of making network
 * calls itself. Search, pull-to-refresh and load-more all fill the shared lRequest and send code
 * 2. The controller is expected to answer with nodifyData and then closeView, and both read
 * isRefresh as set by the latest request. Item taps send code 3 with the tapped record, the swipe
 * delete button sends code 4 with an ID-only request, and the back button sends code 5.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxAcquisitionInfoQueryRequest;
import com.welritro.client.rsp.obj.JkxAcquisitionInfoQueryResponse;
import com.welritro.client.tool.Tool;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;
import com.welritro.client.view.swipeMenulistview.SwipeMenu;
import com.welritro.client.view.swipeMenulistview.SwipeMenuCreator;
import com.welritro.client.view.swipeMenulistview.SwipeMenuItem;
import com.welritro.client.view.swipeMenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class JkxAcquisitionInfoQueryView extends JkxUiFrameModel implements AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener, View.OnClickListener {
	private List<JkxAcquisitionInfoQueryResponse> mListContent;		// 显示内容
	private JkxAdapterAcquisitionInfoQuery mAdapterAcquisitionInfoQuery;
	private SwipeMenuListView mAcquisitionInfoList;
	
	private String mKEYWORD = "";
	private String mIS_COLLECTION = "";
	private String mCODE = "";
	/**
	 * Set by whichever request was sent last: nodifyData uses it to choose between replacing and
	 * appending, and closeView uses it to choose which list animation to end, so a reply should be
	 * handled before another request changes it.
	 */
	private boolean isRefresh = true;		// 刷新还是加载更多
	/**
	 * Shared by item taps and swipe deletes to hold the adapter index of the record acted on; it
	 * is -1 until the first of these.
	 */
	private int mPositionLongClick = -1;	// 点击位置index
	
	/**
	 * A single request object is reused for every list query, so values set by one call, such as
	 * the keyword, stay in place for the next; onLoadMore relies on this to keep the current
	 * search terms without setting them again.
	 */
	private JkxAcquisitionInfoQueryRequest lRequest = new JkxAcquisitionInfoQueryRequest();
	
	/**构造函数*/
	public JkxAcquisitionInfoQueryView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_acquisition_info_query_view, null);
	}

	@Override
	protected void initJkxData() {
		// Both helpers look up views inside mJkxView, so createJkxLayout must already have
		// inflated it.
		initTitle();						// 设置标题
		findView();							// 获取控件
		
	}
	
	/**初始化标题*/
	public void initTitle(){
		TextView lTitleName = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		lTitleName.setText(R.string.info_acquisition_query);
		
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setBackgroundResource(R.drawable.arrow_white_left);
		jkx_title_left_btn.setOnClickListener(this);
	}
	
	/**获取控件*/
	public void findView(){
		mAcquisitionInfoList = (SwipeMenuListView) mJkxView.findViewById(R.id.selectInfo_list);
		// The page size appears as the string "20" here and in every request below, and the page
		// arithmetic in onLoadMore and nodifyData assumes the same value everywhere.
		mAcquisitionInfoList.setLimitPage("20");
		mAcquisitionInfoList.setOnItemClickListener(this);
		mAcquisitionInfoList.setOnRefreshListener(this);
		mAdapterAcquisitionInfoQuery = new JkxAdapterAcquisitionInfoQuery();
		mAcquisitionInfoList.setAdapter(mAdapterAcquisitionInfoQuery);
		
		TextView tv_search = (TextView)mJkxView.findViewById(R.id.tv_search);
		tv_search.setOnClickListener(this);
		// The keyword box is read only when the search button is clicked, not while the user
		// types.
		et_keyword = (EditText)mJkxView.findViewById(R.id.et_keyword);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表点击相应的点击（减去列表头）
		mPositionLongClick = position - 1;
		mEventCallBack.EventClick(3, mAdapterAcquisitionInfoQuery.getItem(mPositionLongClick));
	}
	
	EditText et_keyword;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search:	// 搜索
			// A search always starts again at page 0 with the new keyword, so rows already loaded
			// are replaced rather than added to.
			mKEYWORD = et_keyword.getText().toString();
			getAcquisitionInfoListRequest();
			break;
		case R.id.jkx_title_left_btn:	// 返回键
			mEventCallBack.EventClick(5, null);
			break;

		default:
			break;
		}
	}
	
	
	
	
	/**添加删除功能*/
	public void addMoveDeleteView(){
		// 创建菜单
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// Builds one red delete button for every row, with a width of 60 dp converted to
				// pixels for the current screen density.
				SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
				// 设置菜单项的背景色
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				deleteItem.setWidth(Tool.dipTopx(60.0F, mContext));
				deleteItem.setIcon(R.drawable.ic_delete);
				deleteItem.setTitle("删除");
				menu.addMenuItem(deleteItem);
			}
		};
		// 设置创建者
		mAcquisitionInfoList.setMenuCreator(creator);
		mAcquisitionInfoList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
				case 0:
					// 删除该条信息
					mPositionLongClick = position;
					// Only the record's ID is copied into a new local request, separate from the
					// shared lRequest, so the pending list query settings stay untouched.
					JkxAcquisitionInfoQueryResponse lInfo = (JkxAcquisitionInfoQueryResponse) mAdapterAcquisitionInfoQuery.getItem(mPositionLongClick);
					JkxAcquisitionInfoQueryRequest lRequest = new JkxAcquisitionInfoQueryRequest();
					lRequest.setID(lInfo.getID());
					mEventCallBack.EventClick(4, lRequest);
					break;
				default:
					break;
				}
				// false : 不会   true：自动关闭
				return false;
			}
		});
	}
	
	
	
	/**
	 * Merges a server page into mListContent: a null page empties the list, a refresh replaces it,
	 * and a load-more appends only the records beyond those already shown. If the list is then
	 * empty, code 1 is sent with a not-found message, and in every case the adapter is told to
	 * redraw.
	 */
	public void nodifyData(List<JkxAcquisitionInfoQueryResponse> data) {
		if (mListContent == null) {
			mListContent = new ArrayList<JkxAcquisitionInfoQueryResponse>();
		}

		if (data == null) {
			mListContent.clear();
		} else {
			if (isRefresh) {
				// 刷新
				mListContent.clear();
				mListContent.addAll(data);
			} else {
				//加载更多
				int lCountData = Integer.parseInt(PAGE_No) * Integer.parseInt("20") + data.size();
				int lNewData = lCountData - mAdapterAcquisitionInfoQuery.getCount();
				if (lNewData > 0) {
					int lDataLength = data.size();
					// Math.max keeps the start index at 0 when the computed number of new rows is
					// larger than the reply itself.
					for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
						mListContent.add(data.get(i));
					}
				}
			}
		}
		
		if(mListContent.size() == 0){
			mEventCallBack.EventClick(1, "未找到符合条件的信息！");
		}
		
		mAdapterAcquisitionInfoQuery.notifyDataSetChanged();
	}
	
	/**结束刷新或加载更多*/
	public void closeView(){
		// The flag must still describe the request that produced the data, so this belongs after
		// nodifyData and before the next request.
		if (isRefresh) {
			// 刷新完成
			mAcquisitionInfoList.onRefreshComplete(true);
		} else {
			// 加载更多完成
			mAcquisitionInfoList.onLoadMoreComplete(true);
		}
	}
	
	
	/**
	 * @title：checkViewDraw
	 * @class：JkxAcquisitionInfoQueryView
	 * @project：WELRITRO
	 * @describe：检查绘制
	 * @param handler
	 */
	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/** 
	 * @title：getAcquisitionInfoListRequest
	 * @class：JkxAcquisitionInfoQueryView
	 * @project：WELRITRO
	 * @describe：采集信息查询
	 */
	public void getAcquisitionInfoListRequest(){
		// Unlike onRefresh, this does not touch the refresh-or-load-more flag on lRequest, so that
		// flag keeps whatever value an earlier refresh or load-more left there.
		isRefresh = true;
		PAGE_No = "0";
		lRequest.setKEYWORD(mKEYWORD);
		lRequest.setIS_COLLECTION(mIS_COLLECTION);
		lRequest.setCODE(mCODE);
		lRequest.setPAGE_NO(PAGE_No);
		lRequest.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, lRequest);
	}
	
	/**刷新*/
	@Override
	public void onRefresh() {
		isRefresh = true;
		PAGE_No = "0";
		lRequest.setKEYWORD(mKEYWORD);
		lRequest.setIS_COLLECTION(mIS_COLLECTION);
		lRequest.setCODE(mCODE);
		lRequest.setPAGE_NO(PAGE_No);
		lRequest.setPAGE_SIZE("20");
		lRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.EventClick(2, lRequest);
	}
	
	/**加载更多*/
	@Override
	public void onLoadMore() {
		isRefresh = false;
		if (mAdapterAcquisitionInfoQuery == null) {
			// With no adapter there are no rows, so the first page is asked for; PAGE_No itself is
			// left unchanged on this path.
			lRequest.setPAGE_NO("0");
		} else {
			// The next page is derived from the rows already shown. For example, 40 rows gives
			// page 2, and 45 rows also gives page 2 because integer division drops the partial
			// page; nodifyData then skips the rows already held.
			int lPageNo = mAdapterAcquisitionInfoQuery.getCount() / Integer.parseInt("20");
			PAGE_No = String.valueOf(lPageNo);
			lRequest.setPAGE_NO(PAGE_No);
		}
		lRequest.setPAGE_SIZE("20");
		lRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.EventClick(2, lRequest);
	}
	
	/**显示列表适配器*/
	class JkxAdapterAcquisitionInfoQuery extends BaseAdapter{
		@Override
		public int getCount() {
			// A null list, before the first reply, reports zero rows instead of failing.
			return (mListContent == null) ? 0: mListContent.size();
		}

		@Override
		public Object getItem(int position) {
			return (mListContent == null) ? null: mListContent.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled: a row is inflated and its child views are stored in a ViewHolder
			// tag only when no convertView is offered, and otherwise the stored holder is reused.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(mContext);
				convertView = inflater.inflate(R.layout.jkx_acquisition_query_item, null);

				holder = new ViewHolder();
				holder.ir_acquisition_info = (RelativeLayout)convertView.findViewById(R.id.ir_acquisition_info);
				holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
				holder.tv_mobile_number = (TextView)convertView.findViewById(R.id.tv_mobile_number);
				holder.tv_sfcode = (TextView)convertView.findViewById(R.id.tv_sfcode);
				holder.iv_icon = (ImageView)convertView.findViewById(R.id.iv_icon);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxAcquisitionInfoQueryResponse acquisitionInfoQueryResponse = (JkxAcquisitionInfoQueryResponse)getItem(position);
			holder.tv_name.setText(acquisitionInfoQueryResponse.getEt_name());
			holder.tv_mobile_number.setText(acquisitionInfoQueryResponse.getEt_contact_info());
			holder.tv_sfcode.setText(acquisitionInfoQueryResponse.getEt_id_number());
			// A recycled row may still show the icon state of an earlier record, so visibility is
			// set explicitly in both branches.
			if(acquisitionInfoQueryResponse.getIb_selected().equals("1")){
				holder.iv_icon.setVisibility(View.VISIBLE);
			}else {
				holder.iv_icon.setVisibility(View.GONE);
			}
			return convertView;
		}
		class ViewHolder {
			RelativeLayout ir_acquisition_info;
			TextView tv_name;
			TextView tv_mobile_number;
			TextView tv_sfcode;
			ImageView iv_icon;
			
		}
		
	}
}
