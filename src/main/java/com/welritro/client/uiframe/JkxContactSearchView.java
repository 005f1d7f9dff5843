/*
 * Lets the user search residents by name and page through the results in a swipe list. The search
 * button or a pull-to-refresh resets to page 0, and load-more advances PAGE_No; either one fills a
 * JkxContactRequest and sends it through mEventCallBack event 3. nodifyData takes a reply, and
 * closeView ends the list's busy indicator. In both, the isRefresh flag set by the last refresh or
 * load-more decides whether the reply replaces or extends the rows, and which completion call
 * runs. Tapping a row sends event 4 with the resident's ids and name, and the back button sends
 * event 1.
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
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxContactRequest;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.ClearEditText;
import com.welritro.client.view.DragListView;
import com.welritro.client.view.swipeMenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class JkxContactSearchView extends JkxUiFrameModel implements View.OnClickListener, DragListView.OnRefreshLoadingMoreListener{

	/**
	 * Created in initTitle, so the row click and nodifyData rely on initJkxData having run first.
	 */
	private SearchAdapter mContactAdapter;
	/**
	 * Created lazily by nodifyData; until then the adapter reports zero rows and getItem returns
	 * null.
	 */
	private List<JkxContactResponse> mContentList;
	private SwipeMenuListView mSearchListView;
	private ClearEditText edit;
	private TextView empty_view;
	/**
	 * One request object is reused for every page, and each send overwrites its page number, size
	 * and name.
	 */
	private JkxContactRequest request = new JkxContactRequest();
	/**
	 * Set to true by onRefresh and false by onLoadMore, and read by nodifyData and closeView for
	 * the reply that follows.
	 */
	private boolean isRefresh = true;

	/**
	 * Rows per page, sent with each request and also used by nodifyData to work out how many reply
	 * rows are new.
	 */
	protected final String PAGE_SIZE = "20";
	/**
	 * Page index held as a decimal string; onRefresh sets it to "0" and each onLoadMore parses it
	 * and adds one.
	 */
	protected String PAGE_No = "0";
	public JkxContactSearchView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_contact_search, null);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	private void initTitle(){
		Button btn = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		btn.setOnClickListener(this);
		edit= (ClearEditText) mJkxView.findViewById(R.id.et_msg_search);
		TextView text = (TextView) mJkxView.findViewById(R.id.search);
		text.setOnClickListener(this);
		mSearchListView = (SwipeMenuListView)mJkxView.findViewById(R.id.search_list);
		empty_view = (TextView)mJkxView.findViewById(R.id.search_empty);
		mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The adapter index is the click position minus one, so a tap at list position 1
				// reads item 0.
				JkxContactResponse response = (JkxContactResponse) mContactAdapter.getItem(position-1);
				Bundle bundle = new Bundle();
				bundle.putString("userId", response.getmResident_Id());
				bundle.putString("userName", response.getmResident_Name());
				bundle.putString("R_ID", response.getR_ID());
				mEventCallBack.EventClick(4, bundle);
			}
		});
		 mContactAdapter = new SearchAdapter();
		mSearchListView.setAdapter(mContactAdapter);
		mSearchListView.setOnRefreshListener(this);
	}

	public void closeView() {
		// Ends whichever indicator the last request started, based on isRefresh.
		if(isRefresh){
			mSearchListView.onRefreshComplete(true);
		}else{
			mSearchListView.onLoadMoreComplete(true);
		}


	}

	public void nodifyData(ArrayList<JkxContactResponse> data) {
		if(mContentList == null)
			mContentList = new ArrayList<JkxContactResponse>();

		// A refresh replaces every row with the reply, while a null reply keeps the current rows
		// and only redraws.
		if(isRefresh){
			if(data == null){
				mContactAdapter.notifyDataSetChanged();
				return;
			}
			mContentList.clear();
			mContentList.addAll(data);
		}else{
			if(data == null){
				mContactAdapter.notifyDataSetChanged();
				return;
			}
			// The rows the server holds up to this page, minus the rows shown, gives the count of
			// new rows. With PAGE_No "1", a 20-row reply and 25 rows shown, 1*20+20 = 40 and 40-25
			// = 15 new. At zero or below, nothing is appended.
			int lCountData = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + data.size();
			int lNewData = lCountData - mContactAdapter.getCount();
			if(lNewData > 0){
				int lDataLength = data.size();
				// The last rows of the reply, up to the new count, are appended in the reply's
				// order. With 15 new rows, data[5] up to data[19] are appended in that order.
				for(int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++){
					mContentList.add(data.get(i));
				}
			}
		}

		mContactAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.search:
			// A blank or whitespace-only name shows a toast and sends nothing. Otherwise the empty
			// view is attached only now, so it can't show before the first search.
			if(edit.getText().toString().trim().equals("")){
				Toast.makeText(mContext, "请输入居民姓名", Toast.LENGTH_SHORT).show();
				return;
			}else{
				mSearchListView.setEmptyView(empty_view);
				onRefresh();
			}
			break;
		}
	}

	@Override
	protected void initJkxData() {
		initTitle();
	}

	public void getContactList(){
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		// The name is sent as typed, since only the blank check in onClick trims it.
		request.setmResident_Name(edit.getText().toString());
		mEventCallBack.EventClick(3, request);
	}

	@Override
	public void onRefresh() {
		PAGE_No = "0";
		isRefresh = true;
		getContactList();
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		// Advances one page, for example "2" becomes "3", before the request is sent.
		int lPageNo = Integer.parseInt(PAGE_No)+1;
		PAGE_No = String.valueOf(lPageNo);
		getContactList();
	}
	class SearchAdapter extends BaseAdapter{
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
		public View getView(int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_contact_item, null);
				holder = new ViewHolder();
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_telephone = (TextView) convertView.findViewById(R.id.tv_teleNumber);
				holder.friends_image = (ImageView) convertView.findViewById(R.id.image_select);
				holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
				holder.ly_patient_tag = (LinearLayout) convertView.findViewById(R.id.ly_patient_tag);
				holder.tv_health = (TextView) convertView.findViewById(R.id.tv_health);
				holder.first_letter = (TextView) convertView.findViewById(R.id.Index_char);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxContactResponse lContactResponse = (JkxContactResponse) getItem(position);
			holder.tv_name.setText(lContactResponse.getmResident_Name());
			holder.tv_telephone.setText(lContactResponse.getmResident_Mobile());
			// The index letter is always hidden in this search list.
			holder.first_letter.setVisibility(View.GONE);
			// Options are rebuilt for each row, and ic_patient shows while the image loads and
			// when its URI is empty.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
	    		.cacheInMemory(true)							//设置下载图片是否缓存在内存中
	    		.cacheOnDisk(true)								//设置下载图片是否缓存在SD卡中
	    		.showImageOnLoading(R.drawable.ic_patient)		//设置下载过程中显示的图片。
	    		.showImageForEmptyUri(R.drawable.ic_patient)	//设置图片地址为空时显示的图片。
	    		.build(); 										//构建完成
	    		ImageLoader.getInstance().displayImage(lContactResponse.getmResident_Img(), holder.iv_image, options);
			return convertView;
		}
		/**
		 * Caches a row's views on the row through setTag, so a recycled row skips findViewById.
		 */
		class ViewHolder {
			TextView tv_name;
			TextView tv_telephone;
			TextView tv_health;
			TextView first_letter;
			ImageView friends_image;
			ImageView iv_image;
			LinearLayout ly_patient_tag;
		}
	}

}
