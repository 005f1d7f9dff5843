/*
 * Shows one resident's follow-visit history: a header with the resident's name and mobile number,
 * and a list of follow-visit records read from the local greenDAO database. initWidget must run
 * before initData and getDataFromDatabase, because both write into the widgets and the adapter it
 * creates. initData must also come before getDataFromDatabase, since the query filters on the
 * stored resident's ID. Tapping a row hands the tapped FollowVisit to the callback with code 2,
 * and the title's back button sends code 1.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.greenDB.FollowVisitEntityDao;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.greenDB.Table.FollowVisitDao;
import com.welritro.client.greenDB.Table.Resident;
import com.welritro.client.tool.ToolUtil;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class JkxHistoryFollowVisitRecordView  extends JkxUiFrameModel implements View.OnClickListener {

	private Resident ResidentINFO;
	private TextView name;
	private TextView telephone;
	private TextView time;
	private ListView mSubmitDocumentListView;
	private TextView empty_view;
	/**
	 * Wrapper whose entity DAO supplies the query builder used by getDataFromDatabase.
	 */
	private FollowVisitEntityDao followVisitDao = new FollowVisitEntityDao();
	/**
	 * Null until the first getDataFromDatabase call; the adapter reports zero rows until then, and
	 * later loads refill this same list instance.
	 */
	private List<FollowVisit> mContentList;
	private SubmitDocumentAdapter mSubmitDocumentAdapter;
	public JkxHistoryFollowVisitRecordView(Context cxt,
			JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_history_follow_visit_record, null);

	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	/**
	 * Requires initWidget to have run, or the label fields are still null; the time label gets
	 * fixed text rather than a value taken from the resident.
	 */
	public void initData( Resident info) {
		ResidentINFO = info;
		name.setText(ResidentINFO.getResidentName());
		telephone.setText(ResidentINFO.getResidentMobile());
		time.setText("待定");
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}

	public void initWidget() {
		name = (TextView) mJkxView.findViewById(R.id.name);
		telephone = (TextView) mJkxView.findViewById(R.id.telephone);
		time = (TextView) mJkxView.findViewById(R.id.time);
		mSubmitDocumentListView = (ListView) mJkxView.findViewById(R.id.submit_document_list);
		empty_view = (TextView) mJkxView.findViewById(R.id.search_empty);
		mSubmitDocumentListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes mContentList directly, which holds because the adapter's
				// rows map one-to-one onto that list.
				FollowVisit follow= mContentList.get(position);
				Bundle bundle=new Bundle();
				// The record is passed as a Serializable under the key "FollowVisitRecord" for
				// whatever handles event code 2.
				bundle.putSerializable("FollowVisitRecord", follow);
				mEventCallBack.EventClick(2, bundle);
			}
			
		});
		mSubmitDocumentAdapter=new SubmitDocumentAdapter();
		mSubmitDocumentListView.setAdapter(mSubmitDocumentAdapter);
		// While the adapter's count is zero, the list is hidden and the search_empty text is shown
		// in its place.
		mSubmitDocumentListView.setEmptyView(empty_view);
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitle() {
		Button jkx_title_left = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setOnClickListener(this);
		jkx_title_left.setVisibility(View.VISIBLE);
		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("随访历史记录");
	}


	/**
	 * Each row shows a record's investigation date and the doctor's signature name, read from
	 * mContentList.
	 */
	class SubmitDocumentAdapter extends BaseAdapter{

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
			final ViewHolder holder;  
			// Inflated rows keep their ViewHolder as a tag, so recycled rows skip the findViewById
			// lookups.
			if (convertView == null) {   
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_history_follow_visit_item,null);  
				holder = new ViewHolder();    
				/*得到各个控件的对象*/    
				holder.follow_visit_time = ( TextView ) convertView .findViewById(R.id.follow_visit_time);
				holder.doctor_name = ( TextView ) convertView .findViewById(R.id.doctor_name);
				convertView.setTag (holder); //绑定ViewHolder对象   
			} else {
				holder = (ViewHolder) convertView.getTag();    
			}     
			FollowVisit lContactResponse=(FollowVisit) getItem(position);
			holder.follow_visit_time.setText(lContactResponse.getInvestigate_date());
			holder.doctor_name.setText(lContactResponse.getInvestigate_doctor_signame());
			return convertView;
		}

		class ViewHolder {      
			TextView follow_visit_time;    
			TextView doctor_name;      
		}
		
	}
	/**
	 * Loads the records for the current resident whose IfBackDocument property equals the string
	 * "true" and whose Member_id equals the resident's ID. It then replaces the list contents and
	 * notifies the adapter. ResidentINFO and mSubmitDocumentAdapter must already be set.
	 */
	public void getDataFromDatabase() {
		Query<FollowVisit> curlist=followVisitDao.getEntityDao().queryBuilder().where(FollowVisitDao.Properties.IfBackDocument.eq("true")).where(FollowVisitDao.Properties.Member_id.eq(ResidentINFO.getResidentID())).build();
		List<FollowVisit> residentList=curlist.list();
		// The same list object is kept across loads and only cleared, so the adapter always reads
		// the current contents.
		if (mContentList == null) {
			mContentList = new ArrayList<FollowVisit>();
		}else
		{
			mContentList.clear();
		}
		mContentList.addAll(residentList);
		mSubmitDocumentAdapter.notifyDataSetChanged();

	}
	
	@Override
	public void onClick(View v) {

		// Only the back button is handled; it reports event code 1 with no payload.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:{
			this.mEventCallBack.EventClick(1, null);
		}
			break;
		}

	}

}
