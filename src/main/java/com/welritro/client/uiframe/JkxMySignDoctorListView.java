/*
 * Shows the user's signed doctor team in a pull-to-refresh, load-more list, with a grid of nearby
 * doctors below it. Data is requested by passing a reused request object, holding a page number
 * and a page size of 20, to the event callback with code 2. The host then returns results through
 * nodifyData and SetNearData and calls closeView to end the list's pull animation. The isRefresh
 * flag, set by onRefresh or onLoadMore, decides whether nodifyData replaces or appends rows and
 * which completion method closeView calls. Taps on doctors, the back button and the cancel-signing
 * title action are forwarded as callback codes 3, 1 and 4.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxSignDoctorRequest;
import com.welritro.client.rsp.obj.JkxSignDoctorResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.CustomNoScrollGridView;
import com.welritro.client.view.DragListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * @title 我的团队View层
 * @describe 显示已签约医生数据以及附近医生数据
 *  */
public class JkxMySignDoctorListView extends JkxUiFrameModel implements
		View.OnClickListener, DragListView.OnRefreshLoadingMoreListener, AdapterView.OnItemClickListener {
	private DragListView mDoctorList;
	/**
	 * Rows of the signed-doctor list. The list is created in nodifyData, so it stays null until
	 * the first result arrives, and DoctorAdapter treats null as zero rows.
	 */
	private ArrayList<JkxSignDoctorResponse> mContentList;
	private DoctorAdapter mDoctorAdapter;
	/**
	 * True while the pending page is a refresh from page 0 and false while it is a load-more. It
	 * is read later by nodifyData and closeView.
	 */
	private Boolean isRefresh = true;
	/**
	 * A single request object is reused for every page fetch, and only its page number and size
	 * change between calls.
	 */
	private JkxSignDoctorRequest request = new JkxSignDoctorRequest();
	private CustomNoScrollGridView gv_near_doctor;
	private NearDoctorAdapter mNearDoctorAdapter;
	private ArrayList<JkxSignDoctorResponse> mNearDoctorList;
	private LinearLayout empty_view;
	private LinearLayout layout_near;
	private View gray_line;
	
	public JkxMySignDoctorListView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_my_sign_doctor_view, null);
	}

	@Override
	protected void initJkxData() {
		// findView assigns the list, grid and container fields, so SetNearData and nodifyData work
		// only after this has run.
		initTitle();
		findView();
	}

	private void initTitle() {
		/* 标题栏 */
		Button llback = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		llback.setVisibility(View.VISIBLE);
		llback.setOnClickListener(this);
		TextView ltitle_content = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		ltitle_content.setText("我的团队");

		TextView tv = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		tv.setText("申请解约");
		tv.setOnClickListener(this);
	}

	private void findView() {
		mDoctorList = (DragListView) mJkxView.findViewById(R.id.sign_doctor_list);
		gv_near_doctor = (CustomNoScrollGridView) mJkxView.findViewById(R.id.gv_near_doctor);
		empty_view = (LinearLayout) mJkxView.findViewById(R.id.empty);
		layout_near = (LinearLayout) mJkxView.findViewById(R.id.layout_near);
		gray_line = mJkxView.findViewById(R.id.gray_line);
		
		mDoctorList.setOnItemClickListener(this);
		mDoctorList.setOnRefreshListener(this);
		mDoctorAdapter = new DoctorAdapter();
		mDoctorList.setAdapter(mDoctorAdapter);
		
		mNearDoctorAdapter = new NearDoctorAdapter();
		gv_near_doctor.setAdapter(mNearDoctorAdapter);
		gv_near_doctor.setOnItemClickListener(this);
	}

	// 检查界面是否完成绘制
	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_left_btn),
				handler);
	}
	
	public void getSignDoctorRequest() {
		// Sends whatever page PAGE_No currently names and leaves isRefresh unchanged, so the reply
		// is replaced or appended according to the last pull action.
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, request);
	}
	
	public void SetNearData(ArrayList<JkxSignDoctorResponse> list) {
		// A null list hides the nearby section and the separator line. An empty non-null list
		// keeps the section visible with no cells.
		if (list == null) {
			layout_near.setVisibility(View.GONE);
			gray_line.setVisibility(View.GONE);
		}
		else {
			layout_near.setVisibility(View.VISIBLE);
			if (mNearDoctorList == null) {
				mNearDoctorList = new ArrayList<JkxSignDoctorResponse>();
			}
			// Entries are copied into the list the grid adapter reads, so later changes to the
			// caller's list reach the grid only through another call.
			mNearDoctorList.clear();
			mNearDoctorList.addAll(list);
			mNearDoctorAdapter.notifyDataSetChanged();
		}
	}
	
	public void nodifyData(ArrayList<JkxSignDoctorResponse> data) {
		if (mContentList == null) {
			mContentList = new ArrayList<JkxSignDoctorResponse>();
		}
		// On refresh the old rows are dropped first. A null result then shows the empty view and
		// redraws a blank list, while an empty non-null list hides the empty view.
		if (isRefresh) {
			mContentList.clear();
			if (data == null) {
				empty_view.setVisibility(View.VISIBLE);
				mDoctorAdapter.notifyDataSetChanged();
				return;
			}
			empty_view.setVisibility(View.GONE);
			mContentList.addAll(data);
		} else {
			// During load-more, a null page leaves the existing rows and the adapter untouched.
			if (data == null) {
				return;
			}

			// get need add how many data
			int lCountData = Integer.parseInt(PAGE_No)
					* Integer.parseInt("20") + data.size();

			// Continuing the example, 40 - 25 = 15, so the loop starts at index 5 and appends the
			// last 15 reply rows. When the result is zero or below, nothing is added.
			int lNewData = lCountData - mDoctorAdapter.getCount();
			if (lNewData > 0) {
				int lDataLength = data.size();
				// Appends the last lNewData entries of data in their original order.
				for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
					mContentList.add(data.get(i));
				}
			}
		}
		mDoctorAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		Bundle lBundle;
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right:
			// 没有已签约医生时无法解约
			if (mContentList == null || mContentList.isEmpty()) {
				break;
			}
			lBundle = new Bundle();
			// Only the first row of the signed list is sent, stored under the key "sign_doctor".
			lBundle.putSerializable("sign_doctor", mContentList.get(0));
			mEventCallBack.EventClick(4, lBundle);
			break;
		}
	}

	public void closeView() {
		if (mDoctorList != null) {
			// The completion call must match the pending request type, which isRefresh still holds
			// from onRefresh or onLoadMore.
			if (isRefresh) {
				mDoctorList.onRefreshComplete(true);
			} else {
				mDoctorList.onLoadMoreComplete(true);
			}
		}
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		// Resetting PAGE_No here also makes a later getSignDoctorRequest start from the first
		// page.
		PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, request);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
	    
		if (mDoctorAdapter == null)
		{
			request.setPAGE_NO("0");
		}
		else
		{
			// The page index is the number of rows shown divided by 20, rounded down. Both 40 and
			// 45 rows give page 2, so a partly filled last page is requested again, and nodifyData
			// keeps only the rows past the ones already shown.
			int lPageNo = mDoctorAdapter.getCount() / Integer.parseInt("20");
			PAGE_No = String.valueOf(lPageNo);
			request.setPAGE_NO(PAGE_No);
		}
		
		mEventCallBack.EventClick(2, request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Adapter adp = (Adapter) parent.getAdapter();
		// The grid's items come straight from its adapter. Rows of the drag list are looked up in
		// mContentList instead.
		if (adp instanceof NearDoctorAdapter) {
			JkxSignDoctorResponse lResponse = (JkxSignDoctorResponse)adp.getItem(position);
			mEventCallBack.EventClick(3, lResponse);
		}
		else {
			// The drag list's position is shifted down by one to index mContentList, so position 1
			// selects the first signed doctor.
			JkxSignDoctorResponse lResponse = mContentList.get(position - 1);
			mEventCallBack.EventClick(3, lResponse);
		}
	}

	class DoctorAdapter extends BaseAdapter {
		/**
		 * Holds the name from the last team-leader row drawn, and later non-leader rows use it in
		 * their team label. Labels therefore depend on the order rows are drawn. A non-leader
		 * drawn before any leader row gets the suffix with an empty name.
		 */
		private String leader = "";
		@Override
		public int getCount() {
			return mContentList == null ? 0 : mContentList.size();
		}

		@Override
		public Object getItem(int position) {
			return mContentList == null ? null : mContentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Child lookups run once per inflated view and are cached in the tag. A recycled view
			// keeps the visibility and text of its last row, so each branch below sets both again.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_my_sign_doctor_item, null);
				holder = new ViewHolder();
				holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_jobtitle = (TextView) convertView.findViewById(R.id.tv_jobtitle);
				holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
				holder.tv_sign_number = (TextView) convertView.findViewById(R.id.tv_sign_number);
				holder.tv_service_number = (TextView) convertView.findViewById(R.id.tv_service_number);
				holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
				holder.tv_satisfaction = (TextView) convertView.findViewById(R.id.tv_satisfaction);
				holder.is_resident = convertView.findViewById(R.id.marginDistance);
				holder.tv_team = (TextView) convertView.findViewById(R.id.tv_team);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxSignDoctorResponse lResponse = (JkxSignDoctorResponse)getItem(position);
			//设置负责人和负责人团队Tag标签
			if ("1".equals(lResponse.getIS_PRESIDE())) {
				holder.is_resident.setVisibility(View.VISIBLE);
				holder.tv_team.setText("团队负责人");
				leader = lResponse.getDOCTOR_NAME();
			}
			else {
				holder.is_resident.setVisibility(View.GONE);
				holder.tv_team.setText(leader + "团队");
			}
			holder.tv_name.setText(lResponse.getDOCTOR_NAME());
			holder.tv_address.setText(lResponse.getBASEAGENCY_NAME());
			holder.tv_jobtitle.setText(lResponse.getDOCTOR_JOBTITLE());
			holder.tv_sign_number.setText("签约" + lResponse.getSIGNED_NUM() + "人");
			holder.tv_service_number.setText("服务量" + lResponse.getSERVER_NUM() + "次");
			holder.tv_satisfaction.setText("满意度" +lResponse.getSATISFACTION() + "%");
			// Status "1" and "2" each show their own label, and any other value, including null,
			// hides it.
			if ("1".equals(lResponse.getSIGNED_STATUS())) {
				holder.tv_status.setVisibility(View.VISIBLE);
				holder.tv_status.setText("已签约");
			}
			else if ("2".equals(lResponse.getSIGNED_STATUS())) {
				holder.tv_status.setVisibility(View.VISIBLE);
				holder.tv_status.setText("待审核");
			}
			else {
				holder.tv_status.setVisibility(View.GONE);
			}
			/* 网络图片加载带缓存 */
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
					.showImageOnLoading(R.drawable.ic_hospital_default02)
					.showImageForEmptyUri(R.drawable.ic_hospital_default02)
					.build();
			ImageLoader.getInstance().displayImage(lResponse.getDOCTOR_IMG(),
					holder.iv_image, options);
			return convertView;
		}

		class ViewHolder {
			ImageView iv_image;
			TextView tv_name;
			TextView tv_jobtitle;
			TextView tv_address;
			TextView tv_sign_number;
			TextView tv_service_number;
			TextView tv_status;
			TextView tv_satisfaction;
			TextView tv_team;
			View is_resident;
		}
	}
	
	/**
	 * Adapter for the nearby grid. It reuses the signed-doctor item layout but fills only the
	 * photo and name, and the other item fields keep their values from the layout.
	 */
	class NearDoctorAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mNearDoctorList == null ? 0 : mNearDoctorList.size();
		}

		@Override
		public Object getItem(int position) {
			return mNearDoctorList == null ? null : mNearDoctorList.get(position);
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
						R.layout.jkx_my_sign_doctor_item, null);
				holder = new ViewHolder();
				holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// getItem returns null while mNearDoctorList is null, but getCount is then 0, so the
			// grid makes no calls here before SetNearData has supplied a list.
			JkxSignDoctorResponse lResponse = (JkxSignDoctorResponse)getItem(position);
			holder.tv_name.setText(lResponse.getDOCTOR_NAME());
			/* 网络图片加载带缓存 */
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
					.showImageOnLoading(R.drawable.ic_hospital_default02)
					.showImageForEmptyUri(R.drawable.ic_hospital_default02)
					.build();
			ImageLoader.getInstance().displayImage(lResponse.getDOCTOR_IMG(),
					holder.iv_image, options);
			return convertView;
		}

		class ViewHolder {
			ImageView iv_image;
			TextView tv_name;
		}
	}
}
