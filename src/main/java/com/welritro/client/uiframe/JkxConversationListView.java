/*
 * Shows a paged list of conversations, each row with a name, last message, time and image, above a
 * bar that reports a lost connection. Refresh asks for page 0, and load-more derives the next page
 * from the rows already shown. Both fill the shared request and send it through mEventCallBack
 * event 2. nodifyData then replaces or appends rows depending on isRefresh, and closeView ends the
 * matching list indicator. Tapping a row stores the resident's mobile and id in EventAction.bundle
 * and sends event 3, and setErrorItem shows or hides the error bar by connection state.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.util.DateUtils;
import com.easemob.util.NetUtils;
import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxConversationResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 会话列表界面
 *
 */
public class JkxConversationListView extends JkxUiFrameModel implements View.OnClickListener,DragListView.OnRefreshLoadingMoreListener, AdapterView.OnItemClickListener{

	/**
	 * 当前是刷新（true）还是加载更多（false）
	 */
	private boolean isRefresh = true;
	private DragListView mConversationList;
	private List<JkxConversationResponse> mContentList;
	private ConversationAdapter mConversationAdapter;
	/**
	 * Reused for every page request; PAGE_No, read and written here, is declared in the parent
	 * class.
	 */
	private JkxRequsetBase request = new JkxRequsetBase();

	/**
	 * Holds the inflated network-error row, whose visibility setErrorItem drives.
	 */
	protected FrameLayout errorItemContainer;
	private TextView errorText;

	public JkxConversationListView(Context cxt,JkxEventCallBack callBack) {
		super(cxt,callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_conversation_list_view, null);
	}

	@Override
	protected void initJkxData() {
		// Order matters here: findView looks up the list and creates the adapter, and initListener
		// and the later calls use both.
		initTitle();
		findView();
		initListener();
	}

	private void initTitle(){
		TextView jkx_title_center = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("会话列表");
		TextView jkx_title_right_btn = (TextView)mJkxView.findViewById(R.id.jkx_title_right_btn);
		jkx_title_right_btn.setVisibility(View.VISIBLE);

		TextView  jkx_title_left_btn = (TextView)mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
	}
	private void findView(){
		mConversationList = (DragListView)mJkxView.findViewById(R.id.conversation_list);
		//错误显示View
		errorItemContainer = (FrameLayout)mJkxView.findViewById(R.id.fl_error_item);
		// The error row is inflated from its own layout and added to the container, keeping
		// errorText reachable for setErrorItem.
		LinearLayout errorView = (LinearLayout) View.inflate(mContext, R.layout.em_chat_neterror_item, null);
		errorItemContainer.addView(errorView);
		errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
		mConversationAdapter = new ConversationAdapter();
		mConversationList.setAdapter(mConversationAdapter);
		mConversationList.setOnRefreshListener(this);
	}
	private void initListener(){
		mConversationList.setOnItemClickListener(this);
	}
	/**
	 * Sends whatever page PAGE_No holds now, and unlike onLoadMore it leaves that value unchanged.
	 */
	public void getConversationList(){
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, request);
	}
	public void nodifyData(ArrayList<JkxConversationResponse> data) {
		// A null reply returns before the adapter is notified, so the rows stay as they were.
		if(data == null)
			return;
		if(mContentList == null)
			mContentList = new ArrayList<JkxConversationResponse>();

		if(isRefresh){
			mContentList.clear();
			mContentList.addAll(data);
		}else{
			// Same overlap rule as the contact search: page times 20 plus the reply size, minus
			// the rows shown. Only that many rows are appended, taken from the reply's end
			// in server order.
			int lCountData = Integer.parseInt(PAGE_No) * Integer.parseInt("20") + data.size();
			// With 45 rows shown, onLoadMore asked for page 2. A 20-row reply gives 2*20+20 = 60
			// and 60-45 = 15 new, so data[5] to data[19] are appended.
			int lNewData = lCountData - mConversationAdapter.getCount();
			if(lNewData > 0){
				int lDataLength = data.size();
				for(int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++){
					mContentList.add(data.get(i));
				}
			}
		}

		mConversationAdapter.notifyDataSetChanged();
	}

	/**
	 * Ends the refresh or load-more indicator that matches the last request, as isRefresh records.
	 */
	public void closeView() {
		if(isRefresh){
			mConversationList.onRefreshComplete(true);
		}else{
			mConversationList.onLoadMoreComplete(true);
		}
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Sends the same request as getConversationList after resetting to page 0.
		isRefresh = true;
		PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, request);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		int lPageNo;
		// Without an adapter, page 0 is requested and PAGE_No is left as it was.
		if(mConversationAdapter == null){
			request.setPAGE_NO("0");
		}else{
			// The next page is the count of full pages shown: 40 rows and 45 rows both give page
			// 2. A partly filled last page is therefore fetched again, and nodifyData trims the
			// overlap.
			lPageNo = mConversationAdapter.getCount() / Integer.parseInt("20");
			PAGE_No = String.valueOf(lPageNo);
			request.setPAGE_NO(PAGE_No);
		}

		request.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, request);
	}

	class ConversationAdapter extends BaseAdapter{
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
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_conversation_item, null);
				holder = new ViewHolder();
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxConversationResponse lConversationResponse = (JkxConversationResponse) getItem(position);
			// The name field shows the resident's mobile value.
			holder.tv_name.setText(lConversationResponse.getmResidentMobile());
			holder.tv_content.setText(lConversationResponse.getmLastContent());
			SimpleDateFormat sdf = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");
			// On a ParseException only the stack trace is printed, and tv_time is not set for this
			// row.
			try {
				Date date = sdf.parse(lConversationResponse.getmMsgCreateTime());
				holder.tv_time.setText(DateUtils.getTimestampString(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)							//设置下载图片是否缓存在内存中
					.cacheOnDisk(true)								//设置下载图片是否缓存在SD卡中
					.showImageOnLoading(R.drawable.ic_patient)		//设置下载过程中显示的图片。
					.showImageForEmptyUri(R.drawable.ic_patient)	//设置图片地址为空时显示的图片。
					.build(); 										//构建完成
			// The image shows ic_patient while loading and when the image URI is empty.
			ImageLoader.getInstance().displayImage(lConversationResponse.getmResidentImage(), holder.iv_image, options);
			return convertView;
		}
		class ViewHolder {
			TextView tv_name;
			TextView tv_time;
			TextView tv_content;
			ImageView iv_image;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// The click position minus one indexes mContentList, so position 1 is the first
		// conversation.
		bundle.putString("userName", mContentList.get(position-1).getmResidentMobile());
		bundle.putString("userNumber", mContentList.get(position-1).getmResidentId());
		// The bundle travels through the static EventAction.bundle, and event 3 itself carries
		// null.
		EventAction.bundle = bundle;
		mEventCallBack.EventClick(3, null);
	}

	public void setErrorItem(int connectState){
		switch (connectState) {
		// State 3 hides the error bar and 4 shows it, while any other value leaves it unchanged.
		case 3:
			// 已连接
			errorItemContainer.setVisibility(View.GONE);
			break;
		case 4:
			// 连接断开
			errorItemContainer.setVisibility(View.VISIBLE);
			// 显示错误的view
			if (!NetUtils.hasNetwork(mContext)) {
				errorText.setText(R.string.the_current_network);
			}

			break;

		default:
			break;
		}

	}
}
