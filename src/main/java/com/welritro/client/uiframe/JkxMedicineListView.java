/*
 * Lists medicines page by page for a search mnemonic, lets the user tick entries, and broadcasts
 * the ticked ones. getMedicineList, onRefresh and onLoadMore fill the shared request and PAGE_No
 * and hand the request to the callback as event 2; the host answers through nodifyData, which
 * replaces or extends mContentList, and then closeView ends the matching refresh or load-more
 * indicator. isRefresh carries the kind of the pending request from those calls to nodifyData and
 * closeView. The adapter draws mContentList directly, and the checkboxes write their state back
 * into its entries.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxMedicineRequest;
import com.welritro.client.rsp.obj.JkxMedicineResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 医药界面
 * 
 */
public class JkxMedicineListView extends JkxUiFrameModel implements
		AdapterView.OnItemClickListener, View.OnTouchListener, DragListView.OnRefreshLoadingMoreListener,
		View.OnClickListener {

	private DragListView mMedicineList;

	private List<JkxMedicineResponse> mContentList;

	private MedicineAdapter medicineAdapter;

	/**
	 * Set from the search box when tv_search is clicked and emptied when the box is cleared; only
	 * getMedicineList copies it into the request.
	 */
	private String mSearchKey;

	/**
	 * Reused for every page request, so any field a call does not set keeps its last value;
	 * onRefresh, for instance, keeps the previous mnemonic.
	 */
	private JkxMedicineRequest request;

	private EditText et_search;

	private TextView tv_search;
	
	private TextView jkx_title_right;
	
	/**
	 * True for a fresh first page and false for an appended page; nodifyData and closeView both
	 * read it.
	 */
	private boolean isRefresh = true;

	public JkxMedicineListView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
		request = new JkxMedicineRequest();
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_medicine_list_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		findView();
		initListener();
	}

	private void initTitle() {
		((TextView) mJkxView.findViewById(R.id.jkx_title_center))
				.setText(R.string.public_title_medicine);
		TextView jkx_title_left_btn = (TextView) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		jkx_title_right = (TextView) mJkxView.findViewById(R.id.jkx_title_right_btn);
		jkx_title_right.setVisibility(View.VISIBLE);
		jkx_title_right.setText("确认");
		jkx_title_right
				.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
	}

	private void findView() {
		mMedicineList = (DragListView) mJkxView
				.findViewById(R.id.medicine_list);
		et_search = (EditText) mJkxView.findViewById(R.id.et_search);
		tv_search = (TextView) mJkxView.findViewById(R.id.tv_search);
		medicineAdapter = new MedicineAdapter();
		mMedicineList.setAdapter(medicineAdapter);
		mMedicineList.setOnRefreshListener(this);
		mMedicineList.setOnTouchListener(this);
	}

	private void initListener() {
		mMedicineList.setOnItemClickListener(this);
		et_search.addTextChangedListener(new TextChangedWatcher());
		tv_search.setOnClickListener(this);
		jkx_title_right.setOnClickListener(this);
	}

	/**
	 * 获取药品列表
	 */
	public void getMedicineList() {
		isRefresh = true;
		// Pages count from zero, with 20 rows per page.
		PAGE_No = "0";
		request.setmMnemonic(mSearchKey);
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, request);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	/**
	 * 更新数据
	 * 
	 * @param data
	 */
	public void nodifyData(ArrayList<JkxMedicineResponse> data) {
		if (mContentList == null) {
			mContentList = new ArrayList<JkxMedicineResponse>();
		}
		// A refresh that returns null data leaves the list empty instead of keeping the old rows.
		if (isRefresh) {
			mContentList.clear();
			if (data != null) {
				mContentList.addAll(data);
			}
		} else {// 加载更多 判断数据是否有更新
			// A null page during load-more changes nothing, not even the adapter notification.
			if (data == null) {
				return;
			}
			// Counts the rows expected after this page and subtracts the rows already shown. For
			// example, with 45 rows shown, onLoadMore asks for page 2, and a full page of 20 gives
			// 2*20+20-45 = 15 new rows. So data[5..19] are appended, and data[0..4], which are
			// already rows 40 to 44, are skipped.
			int lCountData = Integer.parseInt(PAGE_No)
					* Integer.parseInt("20")
					+ data.size();// 数量
			int lNewData = lCountData - medicineAdapter.getCount();
			if (lNewData > 0) {// 更新
				int lDataLength = data.size();
				// Rows are taken from the end of the page, so the appended rows keep page order.
				for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
					mContentList.add(data
							.get(i));
				}
			}
		}
		medicineAdapter.notifyDataSetChanged();
	}

	public void closeView() {
		// Ends only the indicator for the last request kind, since isRefresh stays unchanged until
		// the next request.
		if (isRefresh) {
			mMedicineList.onRefreshComplete(true);
		} else {
			mMedicineList.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// The position is shifted down by one before indexing, so list position 1 opens the first
		// entry; the id goes to the host in a Bundle as event 3.
		bundle.putString("ID", mContentList.get(position - 1).getID());
		mEventCallBack.EventClick(3, bundle);

	}

	class TextChangedWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only an emptied box triggers a reload, using an empty key from page 0; any other
			// typing waits for a tv_search click.
			if (s.toString().length() == 0) {
				mSearchKey = "";
				getMedicineList();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search:
			mEventCallBack.EventClick(4, null);// 搜索药品
			mSearchKey = et_search.getText().toString();
			getMedicineList();
			break;
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right_btn:
			// Confirm does nothing on an empty list; otherwise it broadcasts the ticked entries
			// and then reports event 1.
			if(mContentList != null && mContentList.size() != 0){
				sendData();
				mEventCallBack.EventClick(1, null);
			}
			break;
		default:
			break;
		}
	}
	
	private void sendData(){
		Gson gson = new Gson();
		// Sends one broadcast per ticked entry, each carrying that entry as Gson JSON under the
		// extra "medicine"; nothing is sent if no entry is ticked.
		for(int i = 0;i<mContentList.size();i++){
			if(mContentList.get(i).isChecked()){
				JkxMedicineResponse response = mContentList.get(i);
				if(response != null){
					String gsonStirng = gson.toJson(response);
					Intent intent = new Intent();        
					intent.setAction("com.welritro.client.chat");
					intent.putExtra("medicine", gsonStirng); 
					mContext.sendBroadcast(intent);
				}
			}
		}
	}

	class MedicineAdapter extends BaseAdapter {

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
		public View getView(final int position, View convertView, ViewGroup parent) {
			final int index = position;
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_medicine_item, null);
				holder.tv_medicineName = (TextView) convertView
						.findViewById(R.id.tv_medicineName);
				holder.tv_place = (TextView) convertView
						.findViewById(R.id.tv_place);
				holder.tv_effect = (TextView) convertView
						.findViewById(R.id.tv_effect);
				holder.cb_select = (CheckBox) convertView.findViewById(R.id.cb_select);
				holder.iv_medicineImage = (ImageView) convertView
						.findViewById(R.id.iv_medicineImage);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The new listener must be attached before the setChecked call below. On a recycled
			// row the old listener still points at the previous index, so calling setChecked first
			// would copy this row's state onto that other entry.
			holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Writes straight into the data entry, which is the flag sendData later reads.
					mContentList.get(index).setChecked(isChecked);
				}
			});
			JkxMedicineResponse lMedicineResponse = (JkxMedicineResponse) getItem(position);
			holder.cb_select.setChecked(lMedicineResponse.isChecked());
			holder.tv_medicineName.setText(lMedicineResponse.getDRUG_NAME());
			holder.tv_place.setText(lMedicineResponse.getPLACE());
			holder.tv_effect.setText(lMedicineResponse.getTREATMNENT());
			holder.cb_select.setTag(lMedicineResponse.getID());
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
					.showImageOnLoading(R.drawable.ic_yao_detailed)
					.showImageForEmptyUri(R.drawable.ic_yao_detailed).build();
			ImageLoader.getInstance().displayImage(lMedicineResponse.getDRUG_IMG(),
					holder.iv_medicineImage, options);
			return convertView;
		}

		class ViewHolder {
			TextView tv_medicineName;
			TextView tv_place;
			TextView tv_effect;
			ImageView iv_medicineImage;
			CheckBox cb_select;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Event 4 is reported on every touch, and returning false lets the list still scroll and
		// handle clicks as usual.
		mEventCallBack.EventClick(4, null);
		return false;
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, request);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		// If the adapter does not exist yet, the request asks for page 0 and PAGE_No is left as it
		// was.
		if (medicineAdapter == null) {
			request.setPAGE_NO("0");
		} else {
			// The next page is the number of full pages already shown, by integer division. Both
			// 40 and 45 rows give page 2.
			int lPageNo = medicineAdapter.getCount()
					/ Integer.parseInt("20");
			PAGE_No = String.valueOf(lPageNo);
			request.setPAGE_NO(PAGE_No);
		}
		request.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, request);
	}
}
