/*
 * Shows the user's appointment orders in a pull-to-refresh list with three filter tabs, and turns
 * taps into numbered events for mEventCallBack. A tab or intentData sets mOrderType, which
 * getOrderListRequest sends along with the page number and a page size of 20. Replies come back
 * through nofidyData, which replaces the list on a refresh and appends on a load-more, and
 * closeView then ends the list's loading state. These steps share the isRefresh flag and the
 * inherited PAGE_No counter, so nofidyData must run before closeView resets isRefresh. onItemClick
 * records the tapped index, which delectItemCurPos uses later after a cancellation.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rqt.obj.JkxQueryListRequest;
import com.welritro.client.rsp.obj.JkxAllOrderResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxAllOrderView extends JkxUiFrameModel implements
		AdapterView.OnItemClickListener, View.OnClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	private DragListView mOrderList;
	private Button mOrderAllBtn;
	private Button mOrderWaitBtn;
	private Button mOrderOverBtn;
	private TextView mTitleCenter;

	private ArrayList<JkxAllOrderResponse> mListContent;
	private JkxAdapterAllOrderPage mAdapterAllOrderPage;
	/**
	 * True while a reply should replace the list; false only between onLoadMore and closeView, so
	 * that the next reply is appended.
	 */
	private boolean isRefresh;// 是否正在刷新;是刷新还是加载更多
	/**
	 * Adapter index of the last tapped row, set by onItemClick and read by delectItemCurPos.
	 */
	public int mItemClickPos;// 列表点击的当前位值

	// 订单类型：""：全部，1：待就诊，2：已完成
	private String mOrderType;

	public JkxAllOrderView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_all_order_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		findView();
		// Paging restarts at page 0, and onLoadMore counts up from here.
		PAGE_No = "0";
	}

	/**
	 * Selects a tab without fetching: 1 picks all orders, 2 the waiting tab, and any other value
	 * the completed tab, so intentData(7) behaves like 3. It needs initJkxData to have found the
	 * title and buttons first, and it leaves PAGE_No and the rows as they are.
	 */
	public void intentData(int typeData) {

		// All three buttons are reset first so that only the one chosen below stays highlighted.
		clearOrderBtnState();

		switch (typeData) {
		case 1:
			mOrderType = "";
			this.mTitleCenter.setText("所有预约");

			mOrderAllBtn.setTextColor(Color.parseColor("#09b521"));
			mOrderAllBtn.setBackgroundResource(R.drawable.tab_select);
			break;
		case 2:
			mOrderType = "1";
			this.mTitleCenter.setText("待就诊");

			mOrderWaitBtn.setTextColor(Color.parseColor("#09b521"));
			mOrderWaitBtn.setBackgroundResource(R.drawable.tab_select);
			break;
		default:
			mOrderType = "2";
			this.mTitleCenter.setText("已完成");

			mOrderOverBtn.setTextColor(Color.parseColor("#09b521"));
			mOrderOverBtn.setBackgroundResource(R.drawable.tab_select);
			break;
		}

	}

	private void clearOrderBtnState() {

		mOrderAllBtn.setTextColor(mContext.getResources().getColor(
				R.color.bg_black));

		mOrderAllBtn.setBackgroundResource(R.drawable.tab_unselect);

		mOrderWaitBtn.setTextColor(mContext.getResources().getColor(
				R.color.bg_black));

		mOrderWaitBtn.setBackgroundResource(R.drawable.tab_unselect);

		mOrderOverBtn.setTextColor(mContext.getResources().getColor(
				R.color.bg_black));

		mOrderOverBtn.setBackgroundResource(R.drawable.tab_unselect);

	}

	public void checkViewDraw(final Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	/**
	 * 查询当前用户的就诊记录列表，类型由订单类型获得
	 **/
	public void getOrderListRequest(int eventID) {
		// Event 4 comes from the tab buttons; any current rows are emptied and redrawn before the
		// request goes out, so the old tab's orders disappear at once.
		if (eventID == 4) {
			if (mListContent != null && mListContent.size() > 0) {
				mListContent.clear();
				mAdapterAllOrderPage.notifyDataSetChanged();
			}

		}

		JkxQueryListRequest lRequest = new JkxQueryListRequest();
		lRequest.setmPageNo(PAGE_No);
		lRequest.setmPageSize("20");

		lRequest.setORDER_TYPE(mOrderType);

		// The request goes out with the caller's event id: 2 for pull-to-refresh, 3 for load-more,
		// 4 for a tab switch.
		mEventCallBack.EventClick(eventID, lRequest);
	}

	/*
	 * 当取消成功后，还原当前列表的状态,
	 * 
	 * 若当前列表为所有订单，则修改item状态，若当前列表为待就诊订单，则删除该item
	 */
	public void delectItemCurPos() {
		// On the all tab the row stays and its status becomes "0", which getView shows as
		// cancelled; on the waiting tab the row is removed; on the completed tab the list is only
		// redrawn.
		if ("".equals(mOrderType)) {
			// mItemClickPos must still point at the tapped row, so the list must not have been
			// reloaded since the tap.
			mListContent.get(mItemClickPos).setmOrderStatus("0");
		} else if ("1".equals(mOrderType)) {
			mListContent.remove(mItemClickPos);
		}
		mAdapterAllOrderPage.notifyDataSetChanged();

	}

	/**
	 * Reads mListContent directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	class JkxAdapterAllOrderPage extends BaseAdapter {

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
			ViewHolder mHolder;
			// Child views are inflated and looked up only for a new row; a recycled row reuses the
			// holder stored in its tag.
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_all_order_item, null);

				mHolder.tv_SHOP_NAME = (TextView) convertView
						.findViewById(R.id.tv_SHOP_NAME);// 医院名称

				mHolder.tv_PCATE_NAME = (TextView) convertView
						.findViewById(R.id.tv_PCATE_NAME);// 预约类型

				mHolder.tv_PRODUCT_NAME = (TextView) convertView
						.findViewById(R.id.tv_PRODUCT_NAME);// 预约医生

				mHolder.PATIENT_NAME = (TextView) convertView
						.findViewById(R.id.patient_name);// 就诊人
				mHolder.ORDER_DATE = (TextView) convertView
						.findViewById(R.id.order_date); // 就诊日期
				mHolder.ORDER_STATE = (TextView) convertView
						.findViewById(R.id.order_state); // 当前状态

				mHolder.order_name_label = (TextView) convertView
						.findViewById(R.id.order_name_label);

				mHolder.order_piNum = (TextView) convertView
						.findViewById(R.id.order_piNum);

				mHolder.layout_piNum = (LinearLayout) convertView
						.findViewById(R.id.layout_piNum);

				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			JkxAllOrderResponse mItem = (JkxAllOrderResponse) getItem(position);
			if (mItem == null) {
				convertView = null;
			} else {

				// Default date text, replaced below when the item has a product type.
				mHolder.ORDER_DATE.setText("就诊日期： " + mItem.getmInStime());
				mHolder.PATIENT_NAME.setText(mItem.getmReceiveName());
				mHolder.tv_SHOP_NAME.setText(mItem.getmHospitalName());
				mHolder.tv_PCATE_NAME.setText(mItem.getmPcateName());
				mHolder.tv_PRODUCT_NAME.setText(mItem.getmProductName());

				String piNum = mItem.getmPiNum();
				// A number given as empty or "0" hides the whole number row.
				if ("".equals(piNum) || "0".equals(piNum)) {
					mHolder.layout_piNum.setVisibility(View.GONE);
				} else {
					mHolder.order_piNum.setText(piNum);
					mHolder.layout_piNum.setVisibility(View.VISIBLE);
				}

				String status = mItem.getmOrderStatus();
				String flow = mItem.getmOrderFlow();

				// Status and flow together pick the label: status "0" is cancelled and "2" is
				// stopped, while status "1" splits by flow, with 3 waiting in red at size 13, 4 or
				// 9 completed, and 7 not visited.
				if (status.equals("0")) {
					mHolder.ORDER_STATE.setText("订单已取消");
					mHolder.ORDER_STATE.setTextColor(-12933418);// 0xff3aa6d6
					mHolder.ORDER_STATE.setTextSize(11);

				} else if (status.equals("1") && flow.equals("3")) {
					mHolder.ORDER_STATE.setText("待就诊");
					mHolder.ORDER_STATE.setTextColor(0xffff0000);
					mHolder.ORDER_STATE.setTextSize(13);
				} else if (status.equals("1") && flow.equals("4")) {
					mHolder.ORDER_STATE.setText("已完成");
					mHolder.ORDER_STATE.setTextColor(-12933418);// 0xff3aa6d6
					mHolder.ORDER_STATE.setTextSize(11);

				} else if (status.equals("2")) {
					mHolder.ORDER_STATE.setText("停诊");
					mHolder.ORDER_STATE.setTextColor(-12933418);// 0xff3aa6d6
					mHolder.ORDER_STATE.setTextSize(11);
				} else if (status.equals("1") && flow.equals("7")) {
					mHolder.ORDER_STATE.setText("未就诊");
					mHolder.ORDER_STATE.setTextColor(-12933418);// 0xff3aa6d6
					mHolder.ORDER_STATE.setTextSize(11);
				} else if (status.equals("1") && flow.equals("9")) {
					mHolder.ORDER_STATE.setText("已完成");
					mHolder.ORDER_STATE.setTextColor(-12933418);// 0xff3aa6d6
					mHolder.ORDER_STATE.setTextSize(11);
				}

				String productType = mItem.getmProductType();

				if (productType != null) {
					String time_label;

					// Type "0" is the outpatient case, with visitor and number-taking labels;
					// every other type gets the checkup labels.
					if (productType.equals("0")) {// 门诊时间 去掉秒
						mHolder.order_name_label.setText("就诊人：");
						time_label = "取号日期： ";
					} else {// 体检
						mHolder.order_name_label.setText("体检人：");
						time_label = "体检日期： ";
					}

					// 起始时间
					String ts = mItem.getmInStime();
					// 结束时间
					String te = mItem.getmInEtime();

					String time = ts;
					// The text is cut only when both times are longer than 10 characters. For type
					// "0" it keeps the first 16 characters of the start plus characters 11 to 15
					// of the end, so a "yyyy-MM-dd HH:mm:ss" start and end give "yyyy-MM-dd
					// HH:mm-HH:mm"; other types keep the first 11 characters of the start.
					// Otherwise the start time is shown whole.
					if (ts.length() > 10 && te.length() > 10) {
						if (productType.equals("0")) {
							time = ts.substring(0, 16) + "-"
									+ te.substring(11, 16);
						} else {
							time = ts.substring(0, 11);
						}
					}

					mHolder.ORDER_DATE.setText(time_label + time);
					// The shown text is written back into the item, so once its row has been
					// drawn, the object that onItemClick passes to the callback carries it.
					mItem.setmProductTime(time);
				}
			}

			return convertView;
		}

		class ViewHolder {
			TextView ORDER_DATE; // 订单时间
			TextView ORDER_STATE; // 订单状态
			TextView PATIENT_NAME; // 受理人
			TextView order_piNum;
			TextView order_name_label;

			TextView tv_SHOP_NAME;// 医院名称
			TextView tv_PCATE_NAME;// 预约类型
			TextView tv_PRODUCT_NAME;// 预约医生

			LinearLayout layout_piNum;
		}
	}

	public void findView() {
		mOrderList = (DragListView) mJkxView.findViewById(R.id.allOrder_list);

		// Same value as the page size sent in getOrderListRequest.
		mOrderList.setLimitPage("20");
		mOrderList.setOnItemClickListener(this);
		mOrderList.setOnRefreshListener(this);

		mAdapterAllOrderPage = new JkxAdapterAllOrderPage();
		mOrderList.setAdapter(mAdapterAllOrderPage);

		mOrderAllBtn = (Button) mJkxView.findViewById(R.id.order_all);
		mOrderAllBtn.setOnClickListener(this);
		mOrderWaitBtn = (Button) mJkxView.findViewById(R.id.order_wait);
		mOrderWaitBtn.setOnClickListener(this);

		mOrderOverBtn = (Button) mJkxView.findViewById(R.id.order_over);
		mOrderOverBtn.setOnClickListener(this);

		// Starts in refresh mode, so the first reply replaces the rows instead of appending.
		isRefresh = true;
	}

	/***
	 * 初始化标题
	 */
	public void initTitle() {

		mTitleCenter = (TextView) mJkxView.findViewById(R.id.jkx_title_center);

		Button jkx_title_left_btn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);

	}

	public void setRepeatLogin(JkxLoginAppRequest sRequest) {
		// Forwards the login request unchanged as event 6.
		this.mEventCallBack.EventClick(6, sRequest);
	}

	/**
	 * 设置返回数据
	 * 
	 * **/
	public void nofidyData(List<JkxAllOrderResponse> child) {
		// A null reply with no list yet does nothing; a null reply on an existing list still
		// empties it when refreshing.
		if (child == null && mListContent == null)
			return;

		if (mListContent == null) {
			mListContent = new ArrayList<JkxAllOrderResponse>();
		}

		if (isRefresh) {
			mListContent.clear();
			if (child != null) {
				mListContent.addAll(child);
			}
		} else {
			if (child != null) {
				mListContent.addAll(child);
			}
		}
		mAdapterAllOrderPage.notifyDataSetChanged();

	}

	public void closeView() {
		// Ends whichever loading indicator the current mode started, then returns to refresh mode,
		// so later replies replace the list unless onLoadMore runs again.
		if (isRefresh) {
			mOrderList.onRefreshComplete(true);
		} else {
			mOrderList.onLoadMoreComplete(true);
		}
		isRefresh = true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JkxAllOrderResponse lClickData = (JkxAllOrderResponse) mAdapterAllOrderPage
				.getItem(position - 1);
		if (lClickData != null) {
			mItemClickPos = position - 1;
			// Event 1 carries the tapped order object itself.
			mEventCallBack.EventClick(1, lClickData);
		}

	}

	@Override
	public void onClick(View v) {
		// Each tab sets its type, title and highlight, resets paging to 0 and fetches with event
		// 4; the back button only sends event 5.
		switch (v.getId()) {
		case R.id.order_all:
			mOrderType = "";
			this.mTitleCenter.setText("所有预约");
			clearOrderBtnState();
			mOrderAllBtn.setTextColor(Color.parseColor("#09b521"));
			mOrderAllBtn.setBackgroundResource(R.drawable.tab_select);
			PAGE_No = "0";
			getOrderListRequest(4);
			break;
		case R.id.order_wait:
			mOrderType = "1";
			this.mTitleCenter.setText("待就诊");
			clearOrderBtnState();
			mOrderWaitBtn.setTextColor(Color.parseColor("#09b521"));
			mOrderWaitBtn.setBackgroundResource(R.drawable.tab_select);
			PAGE_No = "0";
			getOrderListRequest(4);
			break;
		case R.id.order_over:
			mOrderType = "2";
			this.mTitleCenter.setText("已完成");

			clearOrderBtnState();
			mOrderOverBtn.setTextColor(Color.parseColor("#09b521"));
			mOrderOverBtn.setBackgroundResource(R.drawable.tab_select);
			PAGE_No = "0";
			getOrderListRequest(4);
			break;
		case R.id.jkx_title_left_btn:
			// 左边的按钮点击了，直接返回就行了
			mEventCallBack.EventClick(5, null);
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		this.isRefresh = true;
		// A refresh always starts again from page 0.
		PAGE_No = "0";
		getOrderListRequest(2);
	}

	@Override
	public void onLoadMore() {
		this.isRefresh = false;
		// Next page number, so "0" becomes "1" and then "2"; because isRefresh is false,
		// nofidyData appends this page.
		PAGE_No = String.valueOf(Integer.parseInt(PAGE_No) + 1);
		getOrderListRequest(3);
	}

}
