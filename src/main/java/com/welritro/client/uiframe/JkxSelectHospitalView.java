/*
 * Hospital picker screen: a paged pull-to-refresh list of hospitals, filtered by two drop-downs
 * (level and institution type) hosted in an ExpandTabView. Choosing a filter updates its tab
 * title, stores the choice and issues a refresh. Refresh and load-more both send one shared
 * request object to the callback with code 9. The host passes the reply to nodifyData, which
 * replaces or extends mListContent according to isRefresh, and then calls closeView. Hospital
 * images load from the network only after setWifi(true); otherwise a default drawable is shown.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rqt.obj.JkxSelectHospitalRequest;
import com.welritro.client.rsp.obj.JkxSelectHospitalResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;
import com.welritro.client.view.ExpandTabView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class JkxSelectHospitalView extends JkxUiFrameModel implements
		AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener, View.OnClickListener {
	private JkxAdapterSelectHospitalPage mAdapterSelectHospitalPage;

	private List<JkxSelectHospitalResponse> mListContent;

	private DragListView mHospitalList;

	/**
	 * isWifi defaults to false, so rows show the default icon until setWifi(true) is called.
	 */
	private boolean isWifi, isRefresh = true;

	/**
	 * A single request reused for every page. Its filter fields carry over between calls, so a
	 * load-more keeps the current filters.
	 */
	private JkxSelectHospitalRequest lRequest = new JkxSelectHospitalRequest();

	private TextView mjkx_title_center;

	private ExpandTabView mExpandTabView;

	private ArrayList<View> mViewArray;
	private ArrayList<String> mTextArray;
	JkxHospitalLevelView hospitalLevelView;
	JkxHospitalTypeView hospitalTypeView;
	private String mhospitalID, mtype;
	private String mHospitalLevel;
	private String mHospitalType2;

	public JkxSelectHospitalView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_select_hospital_view, null);
	}

	@Override
	protected void initJkxData() {
		// The order here must be kept. initTitle binds mExpandTabView, which initExpandTabView
		// fills. initExpandTabView in turn creates the filter views that initListener attaches to.
		initTitle();
		findView();
		initExpandTabView();
		initListener();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Shifts the list position down by one before looking up the adapter item, so list
		// position 1 maps to the first hospital.
		mEventCallBack.EventClick(1,
				mAdapterSelectHospitalPage.getItem(position - 1));
	}

	/**
	 * Same merge rule as the satisfaction list. If the list is empty after merging, including
	 * after a null page, code 10 and a no-match message go to the callback before the list
	 * redraws.
	 */
	public void nodifyData(List<JkxSelectHospitalResponse> data) {
		if (mListContent == null) {
			mListContent = new ArrayList<JkxSelectHospitalResponse>();
		}
		if (data == null) {
			mListContent.clear();
		} else {

			if (isRefresh) {
				mListContent.clear();
				mListContent.addAll(data);
			} else {
				// Example: PAGE_No "2" with 8 items gives 2*20 + 8 = 48. With 40 rows shown,
				// lNewData is 8, so all 8 are appended.
				int lCountData = Integer.parseInt(PAGE_No)
						* Integer.parseInt("20") + data.size();
				int lNewData = (lCountData)
						- mAdapterSelectHospitalPage.getCount();
				if (lNewData > 0) {
					int lDataLength = data.size();
					for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; ++i) {
						mListContent.add(data.get(i));
					}
				}
			}
		}
		if (mListContent.size() == 0) {
			mEventCallBack.EventClick(10, "未找到符合条件的信息！");
		}
		mAdapterSelectHospitalPage.notifyDataSetChanged();
	}

	public void setWifi(boolean is) {
		isWifi = is;
	}

	public void closeView() {

		if (isRefresh) {
			mHospitalList.onRefreshComplete(true);
		} else {
			mHospitalList.onLoadMoreComplete(true);
		}
	}

	public void findView() {
		mHospitalList = (DragListView) mJkxView
				.findViewById(R.id.selectHospital_list);
		// Gives the list the same page size of 20 that the requests use.
		mHospitalList.setLimitPage("20");
		mHospitalList.setOnItemClickListener(this);
		mHospitalList.setOnRefreshListener(this);
		mAdapterSelectHospitalPage = new JkxAdapterSelectHospitalPage();
		mHospitalList.setAdapter(mAdapterSelectHospitalPage);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	/**
	 * Resets to page 0 with the current filters. It leaves isRefresh, the province and the
	 * refresh-or-load-more flag as they were.
	 */
	public void getHospitalListRequest() {
		PAGE_No = "0";
		lRequest.setmHospitalLevel(mHospitalLevel);
		lRequest.setmHospitalType2(mHospitalType2);
		lRequest.setmHospitalPageNo(PAGE_No);
		lRequest.setmHospitalPageSize("20");
		mEventCallBack.EventClick(9, lRequest);
	}

	public void initTitle() {
		Button jkx_title_left_btn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		mjkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		mExpandTabView = (ExpandTabView) mJkxView
				.findViewById(R.id.expandtab_view);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		mjkx_title_center.setOnClickListener(this);
		mjkx_title_center.setText("预约转诊");
	}

	private void initExpandTabView() {
		mViewArray = new ArrayList<View>();
		mTextArray = new ArrayList<String>();
		hospitalLevelView = new JkxHospitalLevelView(mContext);
		mViewArray.add(hospitalLevelView);
		// The tab index must equal the view's index in mViewArray, because getPositon uses that
		// index as the tab position.
		mTextArray.add(0, "医院级别");
		hospitalTypeView = new JkxHospitalTypeView(mContext);
		mViewArray.add(hospitalTypeView);
		mTextArray.add(1, "机构类型");
		mExpandTabView.setValue(mTextArray, mViewArray);
	}

	private void initListener() {
		hospitalLevelView
				.setOnSelectListener(new JkxHospitalLevelView.OnSelectListener() {
					@Override
					public void getValue(String distance, String showText) {
						// Reads the label from the view, not from the callback arguments. The tab
						// title is set before "全部" is turned into an empty filter, so the tab
						// keeps showing "全部" while the request drops that filter.
						mHospitalLevel = hospitalLevelView.getShowText();
						onRefresh(hospitalLevelView, mHospitalLevel);
						if ("全部".equals(mHospitalLevel)) {
							mHospitalLevel = "";
						}
						onRefresh();
					}
				});
		hospitalTypeView
				.setOnSelectListener(new JkxHospitalTypeView.OnSelectListener() {
					@Override
					public void getValue(String distance, String showText) {
						mHospitalType2 = hospitalTypeView.getShowText();
						onRefresh(hospitalTypeView, mHospitalType2);
						if ("全部".equals(mHospitalType2)) {
							mHospitalType2 = "";
						}
						onRefresh();
					}
				});
	}

	/**
	 * Stores the id and type and scans for the first hospital whose id matches, but changes no
	 * list item. It then redraws the list. mListContent must already exist, so this must run after
	 * nodifyData.
	 */
	public void updateData(String hospitalID, String type) {
		mhospitalID = hospitalID;
		mtype = type;
		for (int i = 0; i < mListContent.size(); i++) {
			JkxSelectHospitalResponse selectHospitalResponse = mListContent
					.get(i);
			if (selectHospitalResponse.getmHospitalId() == mhospitalID) {
				if (mtype.equals("0")) {
				} else if (mtype.equals("1")) {
				}
				break;
			}
		}

		mAdapterSelectHospitalPage.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {

		isRefresh = true;
		PAGE_No = "0";
		lRequest.setmHospitalLevel(mHospitalLevel);
		lRequest.setmHospitalType2(mHospitalType2);
		lRequest.setmHospitalPageNo(PAGE_No);
		lRequest.setmHospitalPageSize("20");
		// The province filter is always sent as an empty string.
		lRequest.setmHospitalProvince("");
		lRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.EventClick(9, lRequest);
	}

	public void setRepeatLogin(JkxLoginAppRequest request) {
		mEventCallBack.EventClick(11, request);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		if (mAdapterSelectHospitalPage == null) {
			lRequest.setmHospitalPageNo("0");
		} else {
			// Page index from the rows already held. For example, 40 rows / 20 = page 2, and 45
			// rows also gives page 2, so the partly loaded page is fetched again and nodifyData
			// appends only its unseen items.
			int lPageNo = mAdapterSelectHospitalPage.getCount()
					/ Integer.parseInt("20");
			this.PAGE_No = String.valueOf(lPageNo);
			lRequest.setmHospitalPageNo(PAGE_No);
		}
		lRequest.setmHospitalPageSize("20");
		lRequest.setmHospitalProvince("");
		lRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.EventClick(9, lRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(5, null);
			break;
		default:
			break;
		}
	}

	// 刷新选择条件筛选&排序的标题
	private void onRefresh(View view, String showText) {
		// Closes the open drop-down first. It then renames the matching tab only when its text
		// differs from the new label.
		mExpandTabView.onPressBack();
		int position = getPositon(view);
		if (position >= 0 && !mExpandTabView.getTitle(position).equals(showText)) {
			mExpandTabView.setTitle(showText, position);
		}
	}

	/**
	 * Compares by reference and returns the tab index, or -1 when the view is not one of the
	 * filter views.
	 */
	private int getPositon(View tView) {
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}

	class JkxAdapterSelectHospitalPage extends BaseAdapter {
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
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_select_hospital_item, null);
				holder = new ViewHolder();
				holder.hospital_icon = (ImageView) convertView
						.findViewById(R.id.hospital_icon);
				holder.hospital_name = (TextView) convertView
						.findViewById(R.id.hospital_name);
				holder.hospital_level = (TextView) convertView
						.findViewById(R.id.hospital_level);
				holder.hospital_feature = (TextView) convertView
						.findViewById(R.id.hospital_feature);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxSelectHospitalResponse selectHospitalResponse = (JkxSelectHospitalResponse) getItem(position);
			// Downloads the picture with memory and disk caching only on Wi-Fi. The default icon
			// is used for an empty URL or a failed download, and always when not on Wi-Fi.
			if (isWifi) {
				DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
				b.cacheInMemory(true)
						.cacheOnDisk(true)
						.showImageForEmptyUri(R.drawable.ic_hospital_default)
						.showImageOnFail(R.drawable.ic_hospital_default);
				ImageLoader.getInstance().displayImage(
						selectHospitalResponse.getmHospitalPic(),
						holder.hospital_icon, b.build());
			} else {
				holder.hospital_icon
						.setImageResource(R.drawable.ic_hospital_default);
			}
			holder.hospital_name.setText(selectHospitalResponse
					.getmHospitalName());
			holder.hospital_level.setText(selectHospitalResponse
					.getmHospitalLevel());
			holder.hospital_feature.setText("特色："
					+ selectHospitalResponse.getmHospitalFeature());
			return convertView;
		}

		class ViewHolder {
			ImageView hospital_icon;
			TextView hospital_name;
			TextView hospital_level;
			TextView hospital_feature;

		}
	}

}
