/*
 * Lists the residents whose IfSubmit flag is "true" and turns taps on each row into callback
 * events. getDataFromDatabase reloads mContentList and refreshes the adapter, so initWidget, which
 * runs from initJkxData, must create the adapter first. For each row, the adapter shows the name
 * and mobile, queries follow-up visits to choose the history icon, and binds four listeners that
 * hold the row's position. Those listeners look the resident up by position and send codes 3 to 6,
 * carrying either a Bundle or the Resident itself. The title back button sends code 1.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class JkxFollowVisitView extends JkxUiFrameModel implements
		OnClickListener {

	/**
	 * Residents backing the list; it stays null until the first load, and the adapter treats null
	 * as empty.
	 */
	private List<Resident> mContentList;

	private ListView mSubmitDocumentListView;

	private TextView empty_view;

	private SubmitDocumentAdapter mSubmitDocumentAdapter;

	private ResidentEntityDao residentDao = new ResidentEntityDao();

	private FollowVisitEntityDao followVisitDao = new FollowVisitEntityDao();

	public JkxFollowVisitView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_mobile_follow_visit, null);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver((View) mJkxView
				.findViewById(R.id.jkx_title_center), handler);
	}

	public void initWidget() {
		mSubmitDocumentListView = ((ListView) mJkxView
				.findViewById(R.id.submit_document_list));
		empty_view = ((TextView) mJkxView.findViewById(R.id.search_empty));

		// The item click listener does nothing; taps are handled by the clickable views inside
		// each row.
		mSubmitDocumentListView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}
				});
		this.mSubmitDocumentAdapter = new SubmitDocumentAdapter();
		this.mSubmitDocumentListView
				.setAdapter(this.mSubmitDocumentAdapter);
		// The empty view shows whenever getCount is 0, including before the first load.
		this.mSubmitDocumentListView.setEmptyView(empty_view);
	}

	public void initTitle() {
		Button jkx_title_left = ((Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn));
		jkx_title_left.setOnClickListener(this);
		jkx_title_left.setVisibility(View.VISIBLE);
		TextView textView = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		textView.setText("健康档案");
	}

	/**
	 * Every parameter is ignored because the body is empty.
	 */
	public void initData(String sfcode, String mobile, String receiver,
			String deviceid, String time) {
	}

	/**
	 * Reads every resident with IfSubmit "true"; for example, three such residents give three
	 * rows.
	 */
	public void getDataFromDatabase() {
		Query<Resident> curlist = residentDao.getEntityDao()
				.queryBuilder().where(ResidentDao.Properties.IfSubmit.eq("true"))
				.build();
		List<Resident> residentList = curlist.list();

		if (mContentList == null) {
			mContentList = new ArrayList<Resident>();
		}
		// Clear plus addAll refills the same list object the adapter reads, and
		// notifyDataSetChanged then redraws the rows.
		mContentList.clear();
		mContentList.addAll(residentList);
		this.mSubmitDocumentAdapter.notifyDataSetChanged();
	}


	class SubmitDocumentAdapter extends BaseAdapter {
		SubmitDocumentAdapter() {
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows, so the ListView can draw before any data is loaded.
			return mContentList == null ? 0 : mContentList.size();
		}

		@Override
		public Object getItem(int position) {
			return mContentList == null ? null : mContentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids are not stable across reloads.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// New row views get a ViewHolder stored in the tag; recycled views reuse it and skip
			// the lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_mobile_follow_visit_item, null);
				viewHolder = new ViewHolder();
				viewHolder.tv_name = ((TextView) convertView
						.findViewById(R.id.name));
				viewHolder.tv_telephone = ((TextView) convertView
						.findViewById(R.id.telephone));
				viewHolder.sendmessage = ((RelativeLayout) convertView
						.findViewById(R.id.sendmessage));
				viewHolder.beginfollow = ((RelativeLayout) convertView
						.findViewById(R.id.beginfollow));
				viewHolder.phone = ((RelativeLayout) convertView
						.findViewById(R.id.phone));
				viewHolder.iv_image = ((ImageView) convertView
						.findViewById(R.id.image));
				viewHolder.ifHashistory = ((ImageView) convertView
						.findViewById(R.id.ifHashistory));
				viewHolder.time = ((TextView) convertView.findViewById(R.id.time));
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Resident lContactResponse = (Resident) getItem(position);
			viewHolder.tv_name.setText(lContactResponse.getResidentName());
			viewHolder.tv_telephone.setText(lContactResponse.getResidentMobile());

			// Images are cached in memory but not on disk, and the default patient drawable is
			// shown while loading and for an empty URI.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(false)
					.showImageOnLoading(R.drawable.ic_patient)
					.showImageForEmptyUri(R.drawable.ic_patient).build();
			ImageLoader.getInstance().displayImage("",
					viewHolder.iv_image, options);
			
			// show whether this resident already has returned follow-up records
			Query<FollowVisit> curlist = followVisitDao
					.getEntityDao().queryBuilder()
					.where(FollowVisitDao.Properties.IfBackDocument.eq("true"))
					.where(FollowVisitDao.Properties.Member_id.eq(lContactResponse.getResidentID())).build();
			List<FollowVisit> residentList = curlist.list();
			
			// Any match shows the clickable history icon; no match shows the other icon.
			if(residentList.size()>0)
				viewHolder.ifHashistory.setBackgroundResource(R.drawable.icon_dianjils);
			else
				viewHolder.ifHashistory.setBackgroundResource(R.drawable.icon_zanwulis);

			// New listeners are bound on every bind, so a recycled row points at the position it
			// currently shows.
			viewHolder.ifHashistory.setOnClickListener(new HistoryListener(
					position));
			viewHolder.sendmessage.setOnClickListener(new SendMessageListener(
					position));
			viewHolder.beginfollow.setOnClickListener(new FollowListener(
					position));
			viewHolder.phone.setOnClickListener(new PhoneListener(position));
			return convertView;
		}

		class ViewHolder {
			RelativeLayout beginfollow;
			TextView time;
			ImageView ifHashistory;
			RelativeLayout sendmessage;
			ImageView iv_image;
			TextView tv_name;
			TextView tv_telephone;
			RelativeLayout phone;
		}
	}

	/**
	 * Sends code 4 with the whole Resident stored in a Bundle under "ResidentINFO".
	 */
	private class HistoryListener implements OnClickListener {
		int mPosition;

		public HistoryListener(int aNum) {
			this.mPosition = aNum;
		}

		public void onClick(View v) {
			Resident resident = (Resident) mContentList
					.get(this.mPosition);

			Bundle bundle = new Bundle();
			bundle.putSerializable("ResidentINFO", resident);
			mEventCallBack.EventClick(4, bundle);
		}
	}

	/**
	 * Sends code 5 with the Resident object itself rather than a Bundle.
	 */
	private class PhoneListener implements OnClickListener {
		int mPosition;

		public PhoneListener(int aNum) {
			this.mPosition = aNum;
		}

		public void onClick(View v) {
			Resident resident = (Resident) mSubmitDocumentAdapter
					.getItem(this.mPosition);
			mEventCallBack.EventClick(5, resident);
		}
	}

	/**
	 * Sends code 6 with only the resident's ID and name, under "R_ID" and "userName".
	 */
	private class SendMessageListener implements OnClickListener {
		int mPosition;

		public SendMessageListener(int aNum) {
			this.mPosition = aNum;
		}

		public void onClick(View v) {
			Resident resident = (Resident) mContentList
					.get(this.mPosition);
			Bundle messageBundle = new Bundle();
			messageBundle.putString("R_ID", resident.getResidentID());
			messageBundle.putString("userName", resident.getResidentName());

			mEventCallBack.EventClick(6, messageBundle);

		}
	}

	/**
	 * Builds a new FollowVisit prefilled with the resident's name, ID as member_id, address and
	 * mobile, and sends it under "FollowVisitRecord" with code 3; its other fields keep their
	 * defaults.
	 */
	private class FollowListener implements OnClickListener {
		int mPosition;

		public FollowListener(int aNum) {
			this.mPosition = aNum;
		}

		public void onClick(View v) {
			Resident residentResponse = (Resident) mSubmitDocumentAdapter
					.getItem(this.mPosition);

			Bundle bundle = new Bundle();
			FollowVisit visit=new FollowVisit();
			visit.setResidentNAME(residentResponse.getResidentName());
			visit.setMember_id(residentResponse.getResidentID());
			visit.setResidentADRESS(residentResponse.getResidentADDRESS());
			visit.setResidentMOBILE(residentResponse.getResidentMobile());
			bundle.putSerializable("FollowVisitRecord", visit);
			mEventCallBack.EventClick(3, bundle);
		}
	}

	/**
	 * Only the title back button is handled here, and it sends code 1.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		default:
			break;
		}

	}

	/**
	 * The title is set before the widgets, and the adapter exists once this returns, which
	 * getDataFromDatabase needs.
	 */
	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}
}
