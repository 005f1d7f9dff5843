/*
 * Lists the follow-up visit records in the local greenDAO database whose IfBackDocument is
 * "false", and lets each row send its record back. getDataFromDatabase refills mContentList from
 * that query and redraws. Setup here never calls it, so the list stays empty until a caller does.
 * The edit and follow actions on each row wrap the record in a Bundle under "FollowVisitRecord"
 * and send events 2 and 3; the back action rewrites the record and its resident in the database
 * and reloads, so the row leaves the list.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.greenDB.FollowVisitEntityDao;
import com.welritro.client.greenDB.ResidentEntityDao;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.greenDB.Table.FollowVisitDao;
import com.welritro.client.greenDB.Table.Resident;
import com.welritro.client.greenDB.Table.ResidentDao;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.RoundProgressBarWithText;
import com.welritro.client.view.swipeMenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

// 回传病历
public class JkxBackDocumentView extends JkxUiFrameModel implements
		View.OnClickListener {
	private SubmitDocumentAdapter mSubmitDocumentAdapter;
	private SwipeMenuListView mSubmitDocumentListView;
	private List<FollowVisit> mContentList;
	private TextView empty_view;
	/**
	 * These wrappers expose greenDAO DAOs through getEntityDao.
	 */
	private FollowVisitEntityDao followVisitDao = new FollowVisitEntityDao();
	private ResidentEntityDao residentDao = new ResidentEntityDao();

	public JkxBackDocumentView(Context context, JkxEventCallBack callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_mobile_back_document, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();

	}

	// 初始化头栏
	public void initTitle() {
		Button jkx_title_left = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setOnClickListener(this);
		jkx_title_left.setVisibility(View.VISIBLE);
		TextView mTitleCenter = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		mTitleCenter.setText("健康档案");
	}

	public void checkViewDraw(final Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	public void initWidget() {
		this.mSubmitDocumentListView = (SwipeMenuListView) mJkxView
				.findViewById(R.id.submit_document_list);
		this.empty_view = (TextView) mJkxView.findViewById(R.id.search_empty);
		mSubmitDocumentAdapter = new SubmitDocumentAdapter();
		this.mSubmitDocumentListView.setAdapter(mSubmitDocumentAdapter);
		// The list shows the empty text view whenever the adapter has no rows.
		this.mSubmitDocumentListView.setEmptyView(empty_view);
	}

	public void getDataFromDatabase() {
		// The flag is stored as text, so the filter compares against the string "false".
		QueryBuilder<FollowVisit> qb_follow = followVisitDao
				.getEntityDao().queryBuilder();
		Query<FollowVisit> curlist = qb_follow.where(
				FollowVisitDao.Properties.IfBackDocument.eq("false")).build();
		List<FollowVisit> residentList = curlist.list();
		if (mContentList == null) {
			mContentList = new ArrayList<FollowVisit>();
		}
		// Clearing and refilling keeps the same list object that the adapter and the row listeners
		// read.
		mContentList.clear();
		mContentList.addAll(residentList);
		mSubmitDocumentAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			this.mEventCallBack.EventClick(1, null);
			break;
		}
	}

	class SubmitDocumentAdapter extends BaseAdapter {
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
			ViewHolder mHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_mobile_back_document_item, null);
				mHolder = new ViewHolder();

				mHolder.tv_name = (TextView) convertView.findViewById(R.id.name);
				mHolder.tv_telephone = (TextView) convertView
						.findViewById(R.id.telephone);
				mHolder.editdocument = (RelativeLayout) convertView
						.findViewById(R.id.editdocument);
				mHolder.editfollow = (RelativeLayout) convertView
						.findViewById(R.id.editfollow);
				mHolder.backdocument = (RelativeLayout) convertView
						.findViewById(R.id.backdocument);
				mHolder.iv_image = (ImageView) convertView
						.findViewById(R.id.image);
				mHolder.ifHashistory = (RoundProgressBarWithText) convertView
						.findViewById(R.id.ifHashistory);

				mHolder.time = (TextView) convertView.findViewById(R.id.time);

				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}
			FollowVisit lFollowVisit = (FollowVisit) getItem(position);
			mHolder.tv_name.setText(lFollowVisit.getResidentNAME());
			mHolder.tv_telephone.setText(lFollowVisit.getResidentMOBILE());
			// Memory-only caching, with the patient icon as both the loading and the empty-URI
			// placeholder.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(false)
					.showImageOnLoading(R.drawable.ic_patient)
					.showImageForEmptyUri(R.drawable.ic_patient).build();
			ImageLoader.getInstance()
					.displayImage("", mHolder.iv_image, options);
			// SpeedProgress is stored as text; Integer.parseInt throws NumberFormatException if it
			// is null or not a whole number.
			mHolder.ifHashistory.setProgress(Integer.parseInt(lFollowVisit
					.getSpeedProgress()));

			// 点击编辑档案
			mHolder.editdocument
					.setOnClickListener(new EditDocumentListener(position));

			// 点击随访
			mHolder.editfollow.setOnClickListener(new FollowListener(position));

			// New listeners are attached on every bind so that a recycled row always carries its
			// current position; the record itself is looked up in mContentList only when tapped.
			mHolder.backdocument
					.setOnClickListener(new BackDocumentListener(position));
			return convertView;
		}

		class ViewHolder {
			TextView tv_name;
			TextView tv_telephone;
			TextView time;

			RelativeLayout editdocument;
			RelativeLayout editfollow;
			RelativeLayout backdocument;

			ImageView iv_image;
			RoundProgressBarWithText ifHashistory;
		}
	}

	/**
	 * Sends the record at its row, wrapped in a Bundle, as event 2.
	 */
	private class EditDocumentListener implements View.OnClickListener {
		int mPosition;

		public EditDocumentListener(int position) {
			this.mPosition = position;
		}

		@Override
		public void onClick(View v) {
			FollowVisit follow = mContentList.get(mPosition);
			Bundle bundle = new Bundle();
			bundle.putSerializable("FollowVisitRecord", follow);
			mEventCallBack.EventClick(2, bundle);
		}
	}

	/**
	 * Same as EditDocumentListener but sends event 3.
	 */
	private class FollowListener implements View.OnClickListener {
		int mPosition;

		public FollowListener(int position) {
			this.mPosition = position;
		}

		@Override
		public void onClick(View v) {
			FollowVisit follow = mContentList.get(mPosition);
			Bundle bundle = new Bundle();
			bundle.putSerializable("FollowVisitRecord", follow);
			mEventCallBack.EventClick(3, bundle);
		}
	}

	private class BackDocumentListener implements View.OnClickListener {
		int mPosition;

		public BackDocumentListener(int position) {
			this.mPosition = position;
		}

		@Override
		public void onClick(View v) {
			// Marks the visit as sent back; once it is stored below, it drops out of the "false"
			// query on reload.
			FollowVisit follow = mContentList.get(mPosition);
			// 更新病历表
			follow.setIfBackDocument("true");

			// 更新居民档案
			QueryBuilder<Resident> qb_resident = residentDao
					.getEntityDao().queryBuilder();
			Query<Resident> curlist = qb_resident.where(
					ResidentDao.Properties.ResidentID.eq(follow.getMember_id()))
					.build();
			List<Resident> residentList = curlist.list();
			// Only the first resident whose ResidentID equals the visit's member id is changed; an
			// empty result throws IndexOutOfBoundsException.
			Resident resident = residentList.get(0);
			resident.setIfSubmit("false");

			// Each entity is deleted by its key and then inserted again, which stores the changed
			// entity in place of the old row.
			residentDao.getEntityDao().deleteByKey(resident
					.getId());

			residentDao.getEntityDao().insert(resident);

			followVisitDao.getEntityDao().deleteByKey(follow
					.getId());

			followVisitDao.getEntityDao().insert(follow);
			// Reloads so the list shows only records not yet sent back.
			getDataFromDatabase();
		}
	}
}
