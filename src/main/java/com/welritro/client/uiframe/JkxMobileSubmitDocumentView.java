/*
 * Shows the resident records of the local greenDAO table as a list and keeps that table in step
 * with pages of residents handed to nodifyData. Setup runs the title, the widgets, the three-tab
 * filter bar and then its listeners, and each filter choice retitles its tab and refills
 * mContentList from a database query. onRefresh and onLoadMore set PAGE_No and isRefresh and raise
 * event 2. When rows arrive, nodifyData merges them into the table through addNewUserInfo and
 * reloads the list from the table. Every change to mContentList ends with notifyDataSetChanged,
 * because the adapter reads that list directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.greenDB.ResidentEntityDao;
import com.welritro.client.greenDB.Table.Resident;
import com.welritro.client.greenDB.Table.ResidentDao;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;
import com.welritro.client.view.ExpandTabView;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动公卫：【提档】-档案列表。 
 */
public class JkxMobileSubmitDocumentView extends JkxUiFrameModel implements
		View.OnClickListener, DragListView.OnRefreshLoadingMoreListener {
	private ListView mSubmitDocumentListView;
	private SubmitDocumentAdapter mSubmitDocumentAdapter;
	private TextView empty_view;
	/**
	 * This is the backing list for SubmitDocumentAdapter. It is created lazily by whichever fill
	 * method runs first, and until then the adapter reports zero rows.
	 */
	private List<Resident> mContentList;
	private ResidentEntityDao residentDao;
	/**
	 * When true, nodifyData replaces the list with the incoming page; when false, it appends only
	 * the rows not yet shown.
	 */
	private boolean isRefresh = true;
	protected final String PAGE_SIZE = "20";
	/**
	 * The page index is kept as a string and parsed on each use: onRefresh resets it to "0", and
	 * onLoadMore moves it from "0" to "1", then to "2", and so on.
	 */
	protected String PAGE_No = "0";

	private ExpandTabView mExpandTabView;
	private ArrayList<View> mViewArray;
	private ArrayList<String> mTextArray;
	private JkxFileLabelView mFileLabelView;
	private JkxFileDateView mFileDateView;
	private JkxFileStatuslView mFileStatuslView;
	private String mFileLabel;
	private String mFileDate;
	private String mFileStatus = "0";

	public JkxMobileSubmitDocumentView(Context cxt, JkxEventCallBack calback) {
		super(cxt, calback);
		residentDao = new ResidentEntityDao();
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_mobile_submit_document, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
		// This must run after initWidget, which looks up mExpandTabView. initListener must run
		// after this, because it registers on the filter views created here.
		initExpandTabView();
		initListener();
	}

	/*
	 * 绑定顶部筛选的三项对应的相应点击事件回调对象
	 */
	private void initExpandTabView() {
		// Index i in mViewArray pairs with title i in mTextArray; getPositon relies on this
		// pairing to find the tab title for a filter view.
		mViewArray = new ArrayList<View>();
		mTextArray = new ArrayList<String>();

		mFileLabelView = new JkxFileLabelView(mContext);
		mViewArray.add(mFileLabelView);
		mTextArray.add(0, "标签");

		mFileDateView = new JkxFileDateView(mContext);
		mViewArray.add(mFileDateView);
		mTextArray.add(1, "随访时间");

		mFileStatuslView = new JkxFileStatuslView(mContext);
		mViewArray.add(mFileStatuslView);
		mTextArray.add(2, "档案状态");

		mExpandTabView.setValue(mTextArray, mViewArray);
	}

	/*
	 * 顶部筛选三项点击事件处理函数
	 */
	private void initListener() {
		mFileLabelView.setOnSelectListener(new JkxFileLabelView.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				// The field is set before the query runs because onRefreshFromDataBaseByLabel
				// filters on mFileLabel rather than on its argument.
				mFileLabel = mFileLabelView.getShowText();
				onRefresh(mFileLabelView, mFileLabel);
				onRefreshFromDataBaseByLabel(mFileLabel);
			}
		});
		mFileDateView.setOnSelectListener(new JkxFileDateView.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				mFileDate = mFileDateView.getShowText();
				onRefresh(mFileDateView, mFileDate);
				onRefreshFromDataBaseByDate(mFileDate);
			}
		});
		mFileStatuslView.setOnSelectListener(new JkxFileStatuslView.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				// As with the label, the status branches in onRefreshFromDataBaseByStatus compare
				// mFileStatus, so it has to be updated first.
				mFileStatus = mFileStatuslView.getShowText();
				onRefresh(mFileStatuslView, mFileStatus);
				onRefreshFromDataBaseByStatus(mFileStatus);
			}
		});
	}

	protected void onRefreshFromDataBaseByLabel(String fileLabel) {
		List<Resident> residentList;
		// "全部" loads every row. Any other label returns only the rows whose LABEL equals
		// mFileLabel exactly.
		if ("全部".equals(fileLabel)) {
			residentList = residentDao.getEntityDao().loadAll();
			queryDataBase(residentList);
		} else {
			Query<Resident> query = residentDao.getEntityDao()
					.queryBuilder()
					.where(ResidentDao.Properties.LABEL.eq(mFileLabel))
					.build();
			residentList = query.list();
			queryDataBase(residentList);
		}
	}

	protected void onRefreshFromDataBaseByDate(String fileDate) {
		List<Resident> residentList;
		// "全部" or "1" returns all rows ordered by FollowUPTime, newest first. Any other value
		// returns all rows with no ordering clause.
		if ("全部".equals(fileDate) || "1".equals(fileDate)) {
			Query<Resident> query = residentDao
					.getEntityDao()
					.queryBuilder()
					.orderDesc(ResidentDao.Properties.FollowUPTime)
					.build();
			residentList = query.list();
			queryDataBase(residentList);
		}
		else {
			Query<Resident> query = residentDao.getEntityDao().queryBuilder()
					.build();
			residentList = query.list();
			queryDataBase(residentList);
		}
	}

	protected void onRefreshFromDataBaseByStatus(String fileStatus) {
		List<Resident> residentList;
		// The status text is compared with three literals, and IfSubmit is stored as the string
		// "true" or "false". A status matching none of them leaves mContentList and the list
		// unchanged.
		if ("全部".equals(fileStatus)) {
			residentList = residentDao.getEntityDao().loadAll();
			queryDataBase(residentList);
		} else if ("未提档".equals(mFileStatus)) {
			Query<Resident> query = residentDao.getEntityDao().queryBuilder()
					.where(ResidentDao.Properties.IfSubmit.eq("false")).build();
			residentList = query.list();
			queryDataBase(residentList);
		} else if ("已提档".equals(mFileStatus)) {
			Query<Resident> query = residentDao.getEntityDao().queryBuilder()
					.where(ResidentDao.Properties.IfSubmit.eq("true")).build();
			residentList = query.list();
			queryDataBase(residentList);
		}
	}
	
	/**
	 * Replaces the list contents instead of the list object, so the adapter keeps reading the same
	 * instance.
	 */
	private void queryDataBase(List<Resident> residentList) {
		if (mContentList == null) {
			mContentList = new ArrayList<Resident>();
		}
		mContentList.clear();
		mContentList.addAll(residentList);
		mSubmitDocumentAdapter.notifyDataSetChanged();
	}

	private void onRefresh(View view, String showText) {
		// Closes the open filter popup first. The tab title is then rewritten only when the view
		// is found and the new text differs from the current title.
		mExpandTabView.onPressBack();
		int position = getPositon(view);
		if (position >= 0
				&& !mExpandTabView.getTitle(position).equals(showText)) {
			mExpandTabView.setTitle(showText, position);
		}
	}

	private int getPositon(View tView) {
		for (int i = 0; i < mViewArray.size(); i++) {
			// Matches by object identity, so only the filter view instances added in
			// initExpandTabView are found; any other view gives -1.
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	public void getResidentList() {
		// Raises event 2 with no payload; the current page is read from PAGE_No and isRefresh when
		// the data comes back to nodifyData.
		mEventCallBack.EventClick(2, null);
	}

	public void initWidget() {
		mSubmitDocumentListView = (ListView) mJkxView
				.findViewById(R.id.submit_document_list);
		empty_view = (TextView) mJkxView.findViewById(R.id.search_empty);
		mExpandTabView = (ExpandTabView) mJkxView
				.findViewById(R.id.expandtab_view);

		mSubmitDocumentListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int index, long position) {
					}
				});
		mSubmitDocumentAdapter = new SubmitDocumentAdapter();
		mSubmitDocumentListView.setAdapter(mSubmitDocumentAdapter);
		// ListView shows empty_view whenever the adapter's getCount is 0, which includes the time
		// before mContentList exists.
		mSubmitDocumentListView.setEmptyView(empty_view);

	}

	public void initTitle() {
		Button back = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		TextView title = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		title.setText("提档");
		TextView setting = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right);
	}

	public void initData(String sfcode, String mobile, String receiver,
			String deviceid, String time) {

	}

	/*
	 * 从本地数据库加载全部居民并刷新列表
	 */
	public void getDataFromDatabase() {
		// Shows the table in loadAll order, so after a merge the list follows table order, not the
		// order the rows arrived in.
		List<Resident> residentList = residentDao.getEntityDao().loadAll();
		if (mContentList == null) {
			mContentList = new ArrayList<Resident>();
		}
		mContentList.clear();
		mContentList.addAll(residentList);
		mSubmitDocumentAdapter.notifyDataSetChanged();
	}

	/*
	 * 添加列表新项，或删除列表旧项
	 */
	private void addNewUserInfo(List<Resident> net, List<Resident> local) {
		// Pass one inserts each incoming resident whose ResidentID is not among the local rows.
		// Pass two deletes, by primary key, each stored row whose ResidentID is absent from the
		// incoming list. Example: incoming {A, B} and stored {B, C} insert A, delete C and leave
		// {A, B}.
		for (int i = 0; i < net.size(); i++) {
			String RID = net.get(i).getResidentID();
			boolean have = false;
			for (int j = 0; j < local.size(); j++) {
				if (RID.equals(local.get(j).getResidentID())) {
					have = true;
					break;
				}
			}
			if (!have) {
				residentDao.getEntityDao().insert(net.get(i));
			}
		}
		// The table is reloaded here so the deletion pass also sees the rows inserted above, and
		// keeps them because their IDs are in net.
		List<Resident> localNew = residentDao.getEntityDao().loadAll();
		for (int i = 0; i < localNew.size(); i++) {
			String RID = localNew.get(i).getResidentID();
			boolean have = false;
			for (int j = 0; j < net.size(); j++) {
				if (RID.equals(net.get(j).getResidentID())) {
					have = true;
					break;
				}
			}
			if (!have) {
				residentDao.getEntityDao()
						.deleteByKey(localNew.get(i).getId());
			}
		}
	}

	/*
	 * 为列表控件提供数据
	 */
	public void nodifyData(ArrayList<Resident> data) {
		if (mContentList == null) {
			mContentList = new ArrayList<Resident>();
		}
		// A refresh replaces the list with the new page and syncs the table to exactly that page.
		// A null page only redraws the current rows.
		if (isRefresh) {
			if (data == null) {
				mSubmitDocumentAdapter.notifyDataSetChanged();
				return;
			}
			mContentList.clear();
			mContentList.addAll(data);
			List<Resident> residentList = residentDao.getEntityDao().loadAll();
			// mContentList is used as the incoming set, so after a refresh any stored resident not
			// in this page is deleted.
			addNewUserInfo(mContentList, residentList);
			getDataFromDatabase();
		} else {
			if (data == null) {
				mSubmitDocumentAdapter.notifyDataSetChanged();
				return;
			}
			// This is the number of rows up to and including this page minus the rows already
			// shown. Example: page 1, size 20 and 20 rows returned give 40; with 30 shown, the
			// last 10 of data are appended.
			int lCountData = (Integer.parseInt(PAGE_No) * Integer
					.parseInt(PAGE_SIZE)) + data.size();
			int lNewData = lCountData - mSubmitDocumentAdapter.getCount();

			if (lNewData > 0) {
				int lDataLength = data.size();
				// Math.max keeps the start index from going below zero when more rows are missing
				// than the page holds; for example, 20 rows with lNewData 25 start at 0.
				for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
					mContentList.add(data.get(i));
				}
				List<Resident> residentList = residentDao.getEntityDao()
						.loadAll();
				// On load-more the whole accumulated list is synced, so stored residents from
				// earlier pages are kept.
				addNewUserInfo(mContentList, residentList);
				getDataFromDatabase();
			}
		}
		// This runs after both branches, including when lNewData is not positive and nothing was
		// appended.
		mSubmitDocumentAdapter.notifyDataSetChanged();
	}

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

	@Override
	public void onRefresh() {
		// Resetting to "0" makes the next nodifyData call replace the list instead of appending to
		// it.
		PAGE_No = "0";
		isRefresh = true;
		getResidentList();
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		PAGE_No = String.valueOf(Integer.parseInt(PAGE_No) + 1);
		getResidentList();
	}

	/**
	 * Toggles the submitted flag of the row at the position captured in getView. The stored row is
	 * deleted by key and inserted again with IfSubmit flipped: "true" becomes "false", and any
	 * other value becomes "true".
	 */
	private class ClickListener implements View.OnClickListener {
		int mPosition;

		public ClickListener(int position) {
			mPosition = position;
		}

		@Override
		public void onClick(View v) {

			// Both getItem calls return the same element of mContentList, so the flip below
			// changes the shown row as well as the record that is re-inserted.
			Resident resident = (Resident) mSubmitDocumentAdapter.getItem(mPosition);
			residentDao.getEntityDao().deleteByKey(resident.getId());

			Resident lResident = (Resident) mSubmitDocumentAdapter
					.getItem(mPosition);
			lResident.setIfSubmit("true".equals(lResident.getIfSubmit()) ? "false"
					: "true");
			resident.setIfSubmit(lResident.getIfSubmit());
			residentDao.getEntityDao().insert(resident);
			mSubmitDocumentAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Sends the row captured at bind time to the host; getView creates a new listener on each
	 * bind, so a recycled row always carries its current position.
	 */
	private class DetailListener implements View.OnClickListener {
		int mPosition;

		public DetailListener(int position) {
			mPosition = position;
		}

		@Override
		public void onClick(View v) {
			// The row is passed to event 3 under the key "ResidentINFO".
			Resident resident = (Resident) mSubmitDocumentAdapter.getItem(mPosition);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ResidentINFO", resident);
			mEventCallBack.EventClick(3, bundle);
		}

	}

	class SubmitDocumentAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as empty, which lets ListView call this before any data is
			// loaded.
			return mContentList == null ? 0 : mContentList.size();
		}

		@Override
		public Object getItem(int position) {
			return mContentList == null ? null : mContentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id; the stored primary key is not used here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// The usual holder pattern: views are looked up once per inflated row and reused
			// through the view tag when ListView recycles convertView.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_mobile_submit_document_item, null);
				holder = new ViewHolder();
				holder.tv_name = (TextView) convertView.findViewById(R.id.name);
				holder.back_btn = (TextView) convertView
						.findViewById(R.id.back_btn);
				holder.tv_telephone = (TextView) convertView
						.findViewById(R.id.telephone);
				holder.document = (RelativeLayout) convertView
						.findViewById(R.id.document);
				holder.detail = (RelativeLayout) convertView
						.findViewById(R.id.detail);
				holder.iv_image = (ImageView) convertView
						.findViewById(R.id.image);
				holder.ifSubmitDocument = (LinearLayout) convertView
						.findViewById(R.id.ifSubmitDocument);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Resident lResident = (Resident) getItem(position);
			holder.tv_name.setText(lResident.getResidentName());
			holder.tv_telephone.setText(lResident.getResidentMobile());
			// A submitted row ("true") shows the ifSubmitDocument marker and labels the button
			// "归档"; any other value hides the marker and labels it "提档".
			if ("true".equals(lResident.getIfSubmit())) {
				holder.ifSubmitDocument.setVisibility(View.VISIBLE);
				holder.back_btn.setText("归档");
			} else {
				holder.ifSubmitDocument.setVisibility(View.GONE);
				holder.back_btn.setText("提档");
			}
			// Click listeners are replaced on every bind, so the position each one holds matches
			// the row now shown.
			holder.document.setOnClickListener(new ClickListener(position));
			holder.detail.setOnClickListener(new DetailListener(position));
			return convertView;
		}

		class ViewHolder {
			TextView tv_name;
			TextView back_btn;
			TextView tv_telephone;
			RelativeLayout document;
			RelativeLayout detail;
			ImageView iv_image;
			TextView time;
			LinearLayout ifSubmitDocument;
		}
	}
}
