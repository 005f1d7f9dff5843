/*
 * Shows a three-tab pager whose list pages all share one adapter and one list of current rows,
 * with a cursor image under the tabs that follows the swipe. Each tab maps to an action id. Tab
 * changes, refreshes and load-mores build a JkxQuerySignRequest and pass it to the event callback.
 * The host returns rows through nodifyData and ends the spinner with closeView. Delivered rows are
 * cached per tab index in mPeerDataSource, so returning to a tab reuses them instead of requesting
 * again. mCurrentIndexPage and isRefresh decide which cache slot and which list indicator each
 * result and closeView touch.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxQuerySignRequest;
import com.welritro.client.rsp.obj.JkxSignInfoResponse;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxSignView extends JkxUiFrameModel implements
		View.OnClickListener,DragListView.OnRefreshLoadingMoreListener {
	// 标识选项卡
	private int currentIndex = 0;
	// 动画图片偏移量
	private int offset = 0;
	// 左边距
	private int leftMargin = 0;
	// 屏幕宽度
	private int screenWidth = 0;

	private ImageView cursorImg;
	private android.widget.RelativeLayout.LayoutParams lp;
	/**
	 * This is the width of one tab slot and is used to place the cursor.
	 */
	private int screen1_3;
	private ViewPager viewPager;
	private ViewPager mViewPager;
	private TextView tab1Tv;
	private TextView tab2Tv;
	private TextView tab3Tv;
	private TextView tv_signed;
	
	private ArrayList<View> mViews;
	private String[] mArticleTitle;
	/**
	 * All three list pages display this same list, which nodifyData replaces or extends.
	 */
	private List<JkxSignInfoResponse> mCurrentPeerInfo;
	private JkxAdapterListPage	mListAdapter;
	/**
	 * Indexed by tab position in parallel with mArticleTitle, so it needs at least as many entries
	 * as there are pages.
	 */
	private String[] mActionId;
	/**
	 * Per-tab cache of delivered rows indexed by tab position; with three pages, only indexes 0 to
	 * 2 are reached.
	 */
	private Object[] mPeerDataSource;
	/**
	 * Starts at 0 to match the initial request for the first tab.
	 */
	private int mCurrentIndexPage;
	private boolean isRefresh = true;
	
	public JkxSignView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_view, null);
	}
	
	
	@Override
	protected void initJkxData() {
		// Order matters: initData fills the arrays that iniVariable loops over and that
		// createQuerySignedInit indexes, and initWidgets finds mViewPager before iniVariable sets
		// its adapter.
		initTitle();
		initData();
		initWidgets();
		iniVariable();
		createQuerySignedInit(0, false);
	}
	
	
	//初始化标题栏
	private void initTitle() {
		RelativeLayout jkx_title_layout = (RelativeLayout) mJkxView
				.findViewById(R.id.jkx_title_layout);
		jkx_title_layout.setBackgroundColor(mContext.getResources().getColor(R.color.bg_title));

		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText(R.string.public_week_sign);
		jkx_title_center.setTextColor(mContext.getResources().getColor(R.color.bg_withe));

		TextView jkx_title_left_btn = (TextView) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		
		TextView jkx_title_right_btn = (TextView) mJkxView.findViewById(R.id.jkx_title_right_btn);
		jkx_title_right_btn.setVisibility(View.VISIBLE);
		
	}
	//初始化变量数据
	private void initData() {
		mArticleTitle = new String[] { "本周", "上周", "本月" };
		mActionId = new String[] { "C12", "C13", "C14" };
		mPeerDataSource = new Object[6];
	}
	//初始化页面控件
	private void initWidgets() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// Example: a 1080-pixel-wide screen gives 360 pixels per tab.
		screen1_3=screenWidth/3;
		
		cursorImg = (ImageView) mJkxView.findViewById(R.id.cursor);
		lp = (RelativeLayout.LayoutParams) cursorImg.getLayoutParams();
		leftMargin = lp.leftMargin;
		
		tab1Tv = (TextView) mJkxView.findViewById(R.id.tab1_tv);
		tab2Tv = (TextView) mJkxView.findViewById(R.id.tab2_tv);
		tab3Tv = (TextView) mJkxView.findViewById(R.id.tab3_tv);
		tv_signed = (TextView) mJkxView.findViewById(R.id.tv_signed);
		mViewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
		mViewPager.setCurrentItem(0);
		mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());

		tab1Tv.setOnClickListener(this);
		tab2Tv.setOnClickListener(this);
		tab3Tv.setOnClickListener(this);
	}
	
	//初始化ViewPager数据
	private void iniVariable() {
		mViews=new ArrayList<View>();
		
		for (int i = 0; i < mArticleTitle.length; i++) {
			LayoutInflater lflater=LayoutInflater.from(mContext);
			View lChildView=lflater.inflate(R.layout.jkx_list, null);
			DragListView lList=(DragListView)lChildView.findViewById(R.id.Jkx_drag_listview);
			// One adapter is created and bound to every page's list, so each page shows
			// mCurrentPeerInfo.
			if (mListAdapter==null) {
				mListAdapter=new JkxAdapterListPage();
			}
			lList.setAdapter(mListAdapter);
			lList.setOnRefreshListener(this);
			mViews.add(lChildView);
		}
		
		mViewPager.setAdapter(new MyPagerAdapter());
	}

	/**
	 * Always restarts at page "0" with search type "1", and animating selects event code 3 instead
	 * of 2. Every call in this class passes false.
	 */
	private void createQuerySignedInit(int position, boolean animating) {
		PAGE_No = "0";
		JkxQuerySignRequest lRequest = new JkxQuerySignRequest();
		lRequest.setmAction(mActionId[position]);
		lRequest.setmSearchType("1");
		lRequest.setPAGE_SIZE("20");
		lRequest.setPAGE_NO(PAGE_No);
		mEventCallBack.EventClick(animating ? 3 : 2, lRequest); 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.tab1_tv:
			// Changing the item triggers onPageSelected, which either reuses cached rows or
			// requests them.
			mViewPager.setCurrentItem(0);
			break;
		case R.id.tab2_tv:
			mViewPager.setCurrentItem(1);
			break;
		case R.id.tab3_tv:
			mViewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	// ViewPager适配器
	class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		/**
		 * Pages live in mViews, so a removed page is reattached later rather than inflated again.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}

	}

	class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * ViewPager滑动状态改变时回调
		 * 
		 * state = 0:viewPager没有操作。 1：viewPager已被拖动。 2：adapter数据改变或者setCurrentItem()导致item改变。
		 */
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		/**
		 * @param position
		 *            当前是第几页
		 * @param positionOffset
		 *            页面偏移比例，如向右滑 从第一页到第二页，该值会从0.0增长到1.0，向左滑则相反
		 * @param positionOffsetPixels
		 *            页面偏移像素值
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// This gap centers the cursor inside a tab slot. Example: a 360-pixel slot and a
			// 120-pixel cursor give an offset of 120.
			offset=(screen1_3-cursorImg.getLayoutParams().width)/2;
			Log.d("111",position+"--"+positionOffset+"--"+positionOffsetPixels);
			float ff=mContext.getResources().getDisplayMetrics().density;
			if (position == 0) {
				// 光标在选项卡内居中，随页面滑动按三分之一的偏移量移动
				lp.leftMargin = (int) (positionOffsetPixels / 3 +offset);
			}else if(position==1){
				// From the second tab the cursor starts one slot further along. Dividing by 3 maps
				// a full-page swipe to one tab width. Example: 540 pixels into page 1 on a 1080
				// screen gives 180 + 360 + 120 = 660. Position 2 leaves the margin as it was.
				lp.leftMargin =(int) (positionOffsetPixels/3+screen1_3+offset);
		}
			cursorImg.setLayoutParams(lp);
			currentIndex = position;
		}
		// 滚动完成
		@Override
		public void onPageSelected(int position) {
			// Stored before the cache check so that nodifyData and closeView target this tab.
			mCurrentIndexPage = position;
			if (null != mEventCallBack) {
				// For a tab that is already cached, its rows are shown at once and no request is
				// sent.
				if (mPeerDataSource[mCurrentIndexPage] != null) {
					@SuppressWarnings("unchecked")
					ArrayList<JkxSignInfoResponse> lData = (ArrayList<JkxSignInfoResponse>) mPeerDataSource[mCurrentIndexPage];
					nodifyData(lData); 
					return;
				}else {	
					if (mCurrentPeerInfo != null) {
						// The slot is null on this branch, so mCurrentPeerInfo becomes null and
						// the list shows no rows until nodifyData creates a new list.
						mCurrentPeerInfo = (List<JkxSignInfoResponse>) mPeerDataSource[mCurrentIndexPage];
						mListAdapter.notifyDataSetChanged();
					}
					createQuerySignedInit(position, false);				
				}
			}
			Log.i("tag", "请求数据"+position);
		}
	}


	@Override
	public void onRefresh() {
		isRefresh = true;
		createQuerySignedInit(mCurrentIndexPage, false);
	}
	
	@Override
	public void onLoadMore() {
		isRefresh = false;
		JkxQuerySignRequest lRequest = new JkxQuerySignRequest();
		lRequest.setmAction(mActionId[mCurrentIndexPage]);
		lRequest.setmSearchType("2");
		if (mListAdapter == null) {
			lRequest.setPAGE_NO("0");
		} else {
			// The page number comes from the rows shown, using integer division. Example: 45 rows
			// / 20 = page 2, and 40 rows also gives page 2.
			int lPageNo = mListAdapter.getCount() / Integer.parseInt("20");
			PAGE_No = String.valueOf(lPageNo);
			lRequest.setPAGE_NO(PAGE_No);
		}
		lRequest.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, lRequest);
	}
	
	public void nodifyData(ArrayList<JkxSignInfoResponse> data) {
		if (data != null) {// 成功
			// A null result changes neither the rows nor the cache.
			if (mCurrentPeerInfo == null) {
				mCurrentPeerInfo = new ArrayList<JkxSignInfoResponse>();
			}
			if (isRefresh) {
				// 刷新
				mPeerDataSource[mCurrentIndexPage] = data;
				mCurrentPeerInfo.clear();
				mCurrentPeerInfo.addAll(data);
			} else {
				// The expected total is PAGE_No*20 plus this page's size, and only the excess over
				// rows shown is appended, taken from the end of the page in order. Example: page
				// 1, 20 items and 20 rows shown append all 20.
				int lCountData = Integer.parseInt(PAGE_No)
						* Integer.parseInt("20") + data.size();
				int lNewData = lCountData - mListAdapter.getCount();
				// 计算出新数据
				if (lNewData > 0) {
					int lDataLength = data.size();
					// 在原数据中截取
					for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
						mCurrentPeerInfo.add(data.get(i));
					}
					// The cache takes a copy, so a later clear of mCurrentPeerInfo does not empty
					// it.
					mPeerDataSource[mCurrentIndexPage] = new ArrayList<JkxSignInfoResponse>(mCurrentPeerInfo);
				}
			}
			if (mListAdapter != null) {
				mListAdapter.notifyDataSetChanged();
			}
			// Reset after each delivery, so the next result is handled as a refresh unless
			// onLoadMore runs again.
			isRefresh = true;
		}
	}
	
	public void closeView() {
		if (mViews != null) {
			// Looks up the list inside the selected tab's page, so this must run while
			// mCurrentIndexPage still names the tab that made the request.
			DragListView lList = (DragListView) mViews.get(mCurrentIndexPage).findViewById(R.id.Jkx_drag_listview);
			if (isRefresh) {
				lList.onRefreshComplete(true);
			} else {
				// 加载更多
				lList.onLoadMoreComplete(true);
			} 
		} 
	}

	class  JkxAdapterListPage extends BaseAdapter{

			@Override
			public int getCount() { 
				return mCurrentPeerInfo==null?0:mCurrentPeerInfo.size();
			}

			@Override
			public JkxSignInfoResponse getItem(int position) {
				return mCurrentPeerInfo==null?null:mCurrentPeerInfo.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder lViewHolder;
				if (convertView==null) {
					convertView=LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_item, null);
					lViewHolder=new ViewHolder();
					lViewHolder.iv_peer_img=(ImageView) convertView.findViewById(R.id.iv_peer_img);
					lViewHolder.tv_peer_name=(TextView) convertView.findViewById(R.id.tv_peer_name);
					lViewHolder.tv_organization=(TextView) convertView.findViewById(R.id.tv_organization);
					convertView.setTag(lViewHolder);
				}else {
					lViewHolder=(ViewHolder) convertView.getTag();
				}
				JkxSignInfoResponse data=getItem(position);
				lViewHolder.tv_peer_name.setText(data.getRESIDENT_NAME());
				// The second text line shows the resident's mobile number, and the image view is
				// not filled here.
				lViewHolder.tv_organization.setText(data.getRESIDENT_MOBILE());
				return convertView;
			}
			
			
			class ViewHolder{
				ImageView iv_peer_img;
				TextView tv_peer_name,tv_organization;
			}
	}


}
