/*
 * Shows a three-tab ranking screen: a ViewPager of three drag-to-refresh lists, a cursor image
 * that slides under the tab labels, and the user's own rank and photo. All three lists share one
 * adapter over one live list, mCurrentPeerInfo, whose contents are swapped when the tab changes.
 * Requests go out through the event callback with the current tab's action id. Responses come back
 * through nodifyData and nodifySelfData, which fill the live list and the per-tab caches at index
 * mCurrentIndexPage. isRefresh decides whether a delivery replaces or appends, and closeView ends
 * the matching animation on the current page's list.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.welritro.client.rqt.obj.JkxQueryPeerRequest;
import com.welritro.client.rsp.obj.JkxPeerInfoResponse;
import com.welritro.client.view.DragListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 同行榜
 */
public class JkxPeerView extends JkxUiFrameModel implements View.OnClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	private TextView tab1Tv, tab2Tv, tab3Tv;
	private ImageView cursorImg;

	/**
	 * Set to the pager position on every scroll callback.
	 */
	private int currentIndex = 0;
	/**
	 * Inset that centres the cursor within one third of the screen; recomputed on every scroll.
	 */
	private int offset = 0;
	private int leftMargin = 0;
	/**
	 * 屏幕的宽及其1/3
	 */
	private int screenWidth = 0, screen1_3;
	/**
	 * The cursor's own layout params object, changed in place and set back on the cursor after
	 * each scroll step.
	 */
	private RelativeLayout.LayoutParams lp;
	private ViewPager viewPager;

	/**
	 * Parallel to mActionId: index i is tab i, and mActionId[i] is the action sent when tab i is
	 * queried.
	 */
	private String[] mArticleTitle;
	private String[] mActionId;
	private ViewPager mViewPager;
	private int mCurrentIndexPage;
	private ArrayList<View> mViews;
	private JkxAdapterListPage mListAdapter;
	private List<JkxPeerInfoResponse> mCurrentPeerInfo;
	/**
	 * Indexed by pager position, so only slots 0 to 2 are reached with three tabs.
	 */
	private Object[] mPeerDataSource;// 每页的列表数据缓存
	/**
	 * A non-null slot marks a tab as already loaded, so onPageSelected restores it from cache
	 * instead of requesting it again.
	 */
	private Object[] mPeerSelfSource;// 存储自己的排名数据
	/**
	 * True means the next nodifyData replaces the list, false means it appends; it is reset to
	 * true after each non-null delivery.
	 */
	private boolean isRefresh = true;
	private TextView tv_signed;// 自己的排名
	private ImageView iv_doctor;// 医生头像

	public JkxPeerView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_peer_view, null);
	}

	@Override
	protected void initJkxData() {
		// The order matters: initData builds the arrays that initWidgets and iniVariable read, and
		// the first request needs mActionId.
		initTitle();
		initData();
		initWidgets();
		iniVariable();
		// Loads tab 0 at start; anim false selects event code 2.
		createQuerySignedInit(0, false);
	}

	private void initTitle() {
		RelativeLayout layout = (RelativeLayout) mJkxView
				.findViewById(R.id.jkx_title_layout);

		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText(R.string.public_title_peer);
		jkx_title_center.setTextColor(mContext.getResources().getColor(
				R.color.bg_withe));

		TextView jkx_title_left_btn = (TextView) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);

		TextView jkx_title_right_btn = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right_btn);
		jkx_title_right_btn.setVisibility(View.VISIBLE);
	}

	private void initData() {
		mArticleTitle = new String[] { "本周", "本月", "总排名" };
		mActionId = new String[] { "C12", "C13", "C14" };

		mPeerDataSource = new Object[6];
		mPeerSelfSource = new Object[6];
	}

	private void initWidgets() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// 屏幕的宽度
		screenWidth = dm.widthPixels;
		// For example, a 1080-pixel-wide screen gives 360 pixels per tab.
		screen1_3 = screenWidth / 3;
		cursorImg = (ImageView) mJkxView.findViewById(R.id.cursor);
		lp = (RelativeLayout.LayoutParams) cursorImg.getLayoutParams();
		leftMargin = lp.leftMargin;

		tab1Tv = (TextView) mJkxView.findViewById(R.id.tab1_tv);
		tab2Tv = (TextView) mJkxView.findViewById(R.id.tab2_tv);
		tab3Tv = (TextView) mJkxView.findViewById(R.id.tab3_tv);
		tv_signed = (TextView) mJkxView.findViewById(R.id.tv_signed);
		iv_doctor = (ImageView) mJkxView.findViewById(R.id.iv_doctor);

		mViewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
		mViewPager.setCurrentItem(0);
		mViewPager
				.setOnPageChangeListener(new MyPagerOnPageChangeListener());

		tab1Tv.setOnClickListener(this);
		tab2Tv.setOnClickListener(this);
		tab3Tv.setOnClickListener(this);
	}

	private void iniVariable() {
		mViews = new ArrayList<View>();
		for (int i = 0; i < mArticleTitle.length; i++) {
			View lChildView = LayoutInflater.from(mContext).inflate(
					R.layout.jkx_list, null);
			DragListView lList = (DragListView) lChildView
					.findViewById(R.id.Jkx_drag_listview);
			// One adapter serves all three lists, so every page shows whatever mCurrentPeerInfo
			// holds at the moment.
			if (mListAdapter == null)
				mListAdapter = new JkxAdapterListPage();
			lList.setAdapter(mListAdapter);
			lList.setOnRefreshListener(this);

			mViews.add(lChildView);
		}

		mViewPager.setAdapter(new MyPagerAdapter());
	}

	/**
	 * Resets PAGE_No to "0" and asks for the first page of 20 rows for the tab at position; anim
	 * true sends event code 3 instead of 2.
	 */
	private void createQuerySignedInit(int position, boolean anim) {
		PAGE_No = "0";
		JkxQueryPeerRequest lRequest = new JkxQueryPeerRequest();
		lRequest.setmAction(mActionId[position]);
		lRequest.setmSearchType("2");
		lRequest.setPAGE_SIZE("20");
		lRequest.setPAGE_NO(PAGE_No);

		mEventCallBack.EventClick(anim ? 3 : 2, lRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);// 返回上一层
			break;
		case R.id.tab1_tv:
			// Tab clicks only move the pager; loading happens in onPageSelected.
			mViewPager.setCurrentItem(0);
			break;
		case R.id.tab2_tv:
			mViewPager.setCurrentItem(1);
			break;
		case R.id.tab3_tv:
			mViewPager.setCurrentItem(2);
			break;
		}
	}

	class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		/**
		 * Adds the prebuilt page view and returns that same view as the key, which
		 * isViewFromObject matches by identity.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}
	}

	class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

			// For example, a 360-pixel third with a 120-pixel-wide cursor gives an inset of 120.
			offset = (screen1_3 - cursorImg.getLayoutParams().width) / 2;
			Log.d("111", position + "--" + positionOffset + "--"
					+ positionOffsetPixels);

			float density = mContext.getResources().getDisplayMetrics().density;
			// The pager moves a full screen width per page, but the cursor moves only one third,
			// hence the division by 3. For example, halfway from page 0 on a 1080 screen: 540 / 3
			// + 120 = 300. At position 2 there is no next page, so the margin is left as it is.
			if (position == 0) {
				lp.leftMargin = positionOffsetPixels / 3 + offset;
			} else if (position == 1) {
				lp.leftMargin = positionOffsetPixels / 3 + screen1_3 + offset;
			}
			cursorImg.setLayoutParams(lp);
			currentIndex = position;
		}

		@Override
		public void onPageSelected(int position) {
			// Recorded first, because nodifyData and nodifySelfData index the caches with it.
			mCurrentIndexPage = position;
			if (mEventCallBack != null) {
				// Tab already loaded: restore the rank text and the cached rows without a request.
				if (mPeerSelfSource[mCurrentIndexPage] != null) {
					JkxPeerInfoResponse lPeerData = (JkxPeerInfoResponse) mPeerSelfSource[mCurrentIndexPage];
					tv_signed.setText(lPeerData.getmRowNumber());// 排名
					if (mPeerDataSource[mCurrentIndexPage] != null) {
						@SuppressWarnings("unchecked")
						ArrayList<JkxPeerInfoResponse> lPeerListData = (ArrayList<JkxPeerInfoResponse>) mPeerDataSource[mCurrentIndexPage];
						// Goes through nodifyData, which replaces the live list and re-caches it
						// when isRefresh is true.
						nodifyData(lPeerListData);
					}
					return;
				} else {
					if (mCurrentPeerInfo != null) {
						// Points the live list at this tab's cache slot; while that slot is null
						// the adapter reports 0 rows until the response arrives.
						mCurrentPeerInfo = (List<JkxPeerInfoResponse>) mPeerDataSource[mCurrentIndexPage];
						mListAdapter.notifyDataSetChanged();
					}
					createQuerySignedInit(position, false);
				}
			}
			Log.i("tag", "请求数据" + position);
		}
	}

	class JkxAdapterListPage extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as empty, so the lists can be attached before any data arrives.
			return mCurrentPeerInfo == null ? 0 : mCurrentPeerInfo.size();
		}

		@Override
		public JkxPeerInfoResponse getItem(int position) {
			return mCurrentPeerInfo == null ? null : mCurrentPeerInfo
					.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_peer_item, null);
				holder = new ViewHolder();
				holder.tv_id = (TextView) convertView.findViewById(R.id.tv_id);
				// Keeps the row's original colours from inflation, so a recycled row can be
				// returned to them after showing an orange top-three rank.
				holder.tv_id_colors = holder.tv_id.getTextColors();
				holder.iv_peer_img = (ImageView) convertView
						.findViewById(R.id.iv_peer_img);
				holder.tv_peer_name = (TextView) convertView
						.findViewById(R.id.tv_peer_name);
				holder.tv_organization = (TextView) convertView
						.findViewById(R.id.tv_organization);
				holder.tv_num = (TextView) convertView
						.findViewById(R.id.tv_num);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxPeerInfoResponse data = getItem(position);

			// The rank shown comes from the list position, not from a response field.
			holder.tv_id.setText(String.valueOf(position + 1));
			holder.tv_peer_name.setText(data.getmDoctorName());
			holder.tv_organization.setText(data.getmBaseagencyName());
			holder.tv_num.setText(data.getmNUM());

			// The top three ranks are shown in orange; the else branch is needed because recycled
			// rows may still carry orange.
			if (position + 1 >= 1 && position + 1 <= 3) {
				holder.tv_id.setTextColor(mContext.getResources().getColor(
						R.color.bg_orange));
			} else {
				holder.tv_id.setTextColor(holder.tv_id_colors);
			}

			return convertView;
		}

		class ViewHolder {
			TextView tv_id;
			ColorStateList tv_id_colors;
			ImageView iv_peer_img;
			TextView tv_peer_name;
			TextView tv_organization;
			TextView tv_num;
		}
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		// A refresh asks again for page 0 of the current tab.
		createQuerySignedInit(mCurrentIndexPage, false);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		JkxQueryPeerRequest lRequest = new JkxQueryPeerRequest();
		lRequest.setmAction(mActionId[mCurrentIndexPage]);
		lRequest.setmSearchType("2");
		if (mListAdapter == null) {
			lRequest.setPAGE_NO("0");
		} else {
			// The page number is the loaded count divided by 20 using integer division. For
			// example, 40 rows gives page 2, and 35 rows gives page 1, so a part-filled page is
			// requested again and nodifyData drops the overlap.
			int lPageNo = mListAdapter.getCount() / Integer.parseInt("20");
			PAGE_No = String.valueOf(lPageNo);
			lRequest.setPAGE_NO(PAGE_No);
		}
		lRequest.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, lRequest);
	}

	public void nodifyData(ArrayList<JkxPeerInfoResponse> data) {
		if (data != null) {
			if (mCurrentPeerInfo == null) {
				mCurrentPeerInfo = new ArrayList<JkxPeerInfoResponse>();
			}
			// On refresh, the response list itself is cached for the current tab, and the live
			// list gets a copy of its entries.
			if (isRefresh) {
				mPeerDataSource[mCurrentIndexPage] = data;
				mCurrentPeerInfo.clear();
				mCurrentPeerInfo.addAll(data);
			} else {
				// Worked example: PAGE_No "1" and 20 rows returned give lCountData 40; with 35
				// rows shown, lNewData is 5, so response indices 15 to 19 are appended.
				int lCountData = Integer.parseInt(PAGE_No)
						* Integer.parseInt("20") + data.size();
				int lNewData = lCountData - mListAdapter.getCount();
				if (lNewData > 0) {
					int lDataLength = data.size();
					// Takes only the last lNewData entries of the response, adding them in
					// their original order.
					for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
						mCurrentPeerInfo.add(data.get(i));
					}
					// After a load-more, the page cache holds a copy of the live list.
					mPeerDataSource[mCurrentIndexPage] = new ArrayList<JkxPeerInfoResponse>(mCurrentPeerInfo);
				}
			}
			if(mListAdapter != null){
				mListAdapter.notifyDataSetChanged();
			}
			// Returns to replace mode, so the next delivery refreshes unless onLoadMore runs
			// first.
			isRefresh = true;
		}
	}

	/**
	 * Shows the user's rank and photo and caches them under the current tab, which marks that tab
	 * as loaded for onPageSelected.
	 */
	public void nodifySelfData(JkxPeerInfoResponse selfData) {
		tv_signed.setText(selfData.getmRowNumber());
		// The placeholder drawable shows while the photo loads and when its URI is empty.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.ic_patient)
				.showImageForEmptyUri(R.drawable.ic_patient).build();
		ImageLoader.getInstance().displayImage(selfData.getImg(), iv_doctor,
				options);
		mPeerSelfSource[mCurrentIndexPage] = selfData;
	}

	/**
	 * Because a non-null nodifyData sets isRefresh back to true, a load-more is completed as a
	 * load-more only if closeView runs before that delivery.
	 */
	public void closeView() {
		if (mViews != null) {
			DragListView lList = (DragListView) mViews
					.get(mCurrentIndexPage)
					.findViewById(R.id.Jkx_drag_listview);
			if (isRefresh) {
				lList.onRefreshComplete(true);
			} else {
				lList.onLoadMoreComplete(true);
			}
		}
	}
}
