/*
 * Shows the signed-in doctor's name and mobile above a pull-to-refresh list of income rows, plus a
 * total that the host sets through setSumIncome. After the frame inflates its layout, initJkxData
 * wires the title, list, adapter and refresh listener. A list gesture only records whether the
 * next result replaces or extends the rows, then raises event code 4 through mEventCallBack. The
 * host then hands rows to nodifyData and calls closeView, and both read the shared isRefresh flag,
 * so they must follow the gesture that set it. mContentList is created lazily and is the adapter's
 * only data source.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.R;
import com.welritro.client.rsp.obj.JkxMyIncomeResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxMyIncomeView extends JkxUiFrameModel implements View.OnClickListener, DragListView.OnRefreshLoadingMoreListener{
	private DragListView mIncomeList;
	private MyInComeAdapter myIncomeAdapter;
	private List<JkxMyIncomeResponse> mContentList;
	private TextView tv_sum_income;
	/**
	 * Starts true so the first batch replaces the list and closeView ends a refresh rather than a
	 * load-more.
	 */
	private boolean isRefresh = true;
	public JkxMyIncomeView(Context cxt,JkxEventCallBack callBack) {
		super(cxt,callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_income_view, null);
	}
	
	@Override
	protected void initJkxData() {	
		// findView must run before initListener, because the listener is attached to the
		// mIncomeList that findView assigns.
		initTitle();
		findView();
		initListener();
	}
	/** 初始化头部 */
	private void initTitle() {
		TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText(R.string.my_income);
		jkx_title_center.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
		TextView jkx_title_left_btn = (TextView) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
	}
	
	private void findView() {
		mIncomeList = (DragListView) mJkxView.findViewById(R.id.income_list);
		TextView tv_name = (TextView) mJkxView.findViewById(R.id.tv_name);
		TextView tv_number = (TextView) mJkxView.findViewById(R.id.tv_number);
		tv_sum_income = (TextView) mJkxView.findViewById(R.id.tv_sum_income);
		
		myIncomeAdapter = new MyInComeAdapter();
		mIncomeList.setAdapter(myIncomeAdapter);
		// Name and number come from the app-wide JkxUserInfo held by the Application object, and
		// are read once when the view is built.
		JkxApp lApp = (JkxApp) mContext.getApplicationContext();
		JkxUserInfo lAppInfo = lApp.getJkxUserInfo();
		tv_name.setText(lAppInfo.DOCTOR_NAME);
		tv_number.setText(lAppInfo.DOCTOR_MOBILE);
	}
	
	public void setSumIncome(String sumIncome){
		tv_sum_income.setText(sumIncome);
	}
	
	private void initListener(){
		mIncomeList.setOnRefreshListener(this);
	}
	
	class MyInComeAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Returns 0 until nodifyData first creates mContentList, so the list can be bound
			// before any data arrives.
			return null == mContentList?0:mContentList.size();
		}

		@Override
		public Object getItem(int position) {
			return null == mContentList?null:mContentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_income_item, null);
				holder = new ViewHolder();
				holder.tv_project = (TextView) convertView.findViewById(R.id.tv_project);
				holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
				holder.tv_income = (TextView) convertView.findViewById(R.id.tv_income);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			JkxMyIncomeResponse jkxMyIncomeResponse = (JkxMyIncomeResponse) getItem(position);
			holder.tv_project.setText(jkxMyIncomeResponse.getFWXM());
			holder.tv_number.setText(jkxMyIncomeResponse.getGZL());
			// A null FWSR is shown unchanged, and a non-numeric one makes Float.valueOf throw
			// NumberFormatException. Example: "12.5" becomes "+12.5", while "0" stays "0" because
			// only values above zero get the plus sign.
			String FWSR = jkxMyIncomeResponse.getFWSR();
			if(FWSR != null){
				Float income = Float.valueOf(FWSR);
				// negative values already carry their minus sign
				if(income > 0){
					FWSR = "+" + FWSR;
				}
			}
			holder.tv_income.setText(FWSR);
			return convertView;
		}
		
		class ViewHolder{
			TextView tv_project;
			TextView tv_number;
			TextView tv_income;
		}
		
	}
	
	public void checkViewDraw(Handler handler){
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	public void getIncomeInfo(){
		mEventCallBack.EventClick(2, null);
	}

	/**
	 * A null batch empties the list in either mode. On refresh the batch replaces every row; on
	 * load-more only rows beyond those already shown are appended.
	 */
	public void nodifyData(ArrayList<JkxMyIncomeResponse> data) {
		if(mContentList == null){
			mContentList = new ArrayList<JkxMyIncomeResponse>();
		}
		if(data == null){
			mContentList.clear();
		}else{
			if(isRefresh){
				mContentList.clear();
				mContentList.addAll(data);
			}else{
				// The expected total is the rows on earlier pages of 20 plus this batch. Example:
				// with PAGE_No "1", 20 rows shown and 20 received, 40 - 20 = 20 rows are appended;
				// with 30 shown only 10 are, and with 40 or more none.
				int lCountData = Integer.parseInt(PAGE_No)*Integer.parseInt("20")+data.size();
		        int lNewData = lCountData -myIncomeAdapter.getCount();
		         if(lNewData>0){
		             int lDataLength=data.size();
		             // Starts lNewData rows before data's end, so the appended rows are data's
		             // last lNewData rows, in data's order.
		             for(int i=Math.max(0,lDataLength-lNewData);i<lDataLength;i++){
		            	 mContentList.add(data.get(i));
		             } 
		         }
			}
		}
		myIncomeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn://标题的左侧按钮
			mEventCallBack.EventClick(1, null);
			break;
			
		default:
			break;
		}
	}
	
	public void closeView(){
       // Ends whichever indicator the last gesture started, so it must run before the next gesture
       // changes isRefresh.
       if(isRefresh){
               mIncomeList.onRefreshComplete(true);
       }else{
               mIncomeList.onLoadMoreComplete(true);
       }
	}
	
	//下拉刷新
	@Override
	public void onRefresh() {
		isRefresh = true;
        // A refresh restarts paging at page 0, so the next nodifyData counts from the first page.
        PAGE_No = "0";
        mEventCallBack.EventClick(4, null);		
	}
	
	//上拉加载
		@Override
		public void onLoadMore() {
			// PAGE_No is left unchanged here, so nodifyData's count check uses whatever page value
			// is current when the data arrives.
			isRefresh = false;
            mEventCallBack.EventClick(4, null);		
		}
}
