/*
 * Edits a weekly duty table: seven rows, one per weekday, each with a morning and an afternoon
 * cell whose one-character code picks its icon. nodifyData rebuilds the rows from a schedule
 * string. A cell click opens a single-choice dialog that writes the chosen index back into that
 * row's response object. The title's right button packs all codes back into a string on the shared
 * request and raises event code 5, and getRequest raises code 6 with the same request.
 * mContentList backs the adapter and is replaced or extended according to isRefresh, which the
 * list gestures set.
 */
package com.welritro.client.uiframe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.welritro.client.rqt.obj.JkxMyScheduleRequest;
import com.welritro.client.rsp.obj.JkxMyScheduleResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;

public class JkxMyScheduleView extends JkxUiFrameModel implements View.OnClickListener, DragListView.OnRefreshLoadingMoreListener, AdapterView.OnItemClickListener{
	private Boolean isRefresh = true;
	private ListView mHospitalList;
	private ArrayList<JkxMyScheduleResponse> mContentList;
	private BusinessAdapter adapter;
	private TextView empty_view;
	/**
	 * The dialog stores the chosen index as the cell's code, so this order fixes the codes: 0 for
	 * the first entry, 1 for the second, 2 for the third.
	 */
	final private String[] arr={"休息","坐班","随访"};
	/**
	 * One request instance is shared by getRequest and the submit button, so a SCHEDULING value
	 * set on submit is carried by later getRequest calls too.
	 */
	private JkxMyScheduleRequest request = new JkxMyScheduleRequest();
	public JkxMyScheduleView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_myschedule_view, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	public void closeView(){
	       if(isRefresh){
	               
	       }else{
	               
	       }
		}

	@Override
	public void onRefresh() {
		PAGE_No = "0";
		isRefresh = true;
        closeView();
    } 

	@Override
	public void onLoadMore() {
		isRefresh = false;
		if(null != adapter){
			// The page number is the count of full pages of 20 already shown, by integer division:
			// 7 rows give page 0 and 45 rows give page 2.
			int lPageNo = adapter.getCount()/Integer.parseInt("20");
			PAGE_No = String.valueOf(lPageNo);   
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right:
			// Concatenates the codes in row order, all mornings first, then "_", then all
			// afternoons. With seven rows, mornings "1102000" and afternoons "0011000" give
			// "1102000_0011000": 15 characters with the separator at index 7.
			String Morning_schedule = "";
			String Afternoon_schedule = "";
			// adapter is created in initView, so this branch relies on initJkxData having run.
			for(int i=0; i<adapter.getCount();i++){
				JkxMyScheduleResponse lData = (JkxMyScheduleResponse) adapter.getItem(i);
				Morning_schedule += lData.getMorning();
				Afternoon_schedule += lData.getAfternoon();
			}
			request.setSCHEDULING(Morning_schedule+"_"+Afternoon_schedule);
			mEventCallBack.EventClick(5, request);
			break;
		default:
			break;
		}
	}
	/** 初始化控件 */
	@Override
	protected void initJkxData() {
		initTitle();
		initView();
	}
	public void checkViewDraw(Handler handler){
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	public void getRequest() {
		mEventCallBack.EventClick(6, request);
	}
	
	private void initTitle() {
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		
		TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("我的排班");

		TextView jkx_title_right = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		jkx_title_right.setVisibility(View.VISIBLE);
		jkx_title_right.setText("提交");
		jkx_title_right.setOnClickListener(this);
	}
	
	private void initView(){
		mHospitalList = (ListView) mJkxView.findViewById(R.id.hospital_list);
		adapter = new BusinessAdapter();
		mHospitalList.setAdapter(adapter);
		empty_view = (TextView) mJkxView.findViewById(R.id.search_empty);
		// The empty view shows while the adapter count is 0, which covers the time before
		// nodifyData first creates mContentList.
		mHospitalList.setEmptyView(empty_view);
	}

	/**
	 * A non-null list passed in is cleared and refilled in place, so the caller's list ends up
	 * holding the seven new rows.
	 */
	public void nodifyData(ArrayList<JkxMyScheduleResponse> data , String schedule) {
		if(null == data){
			data = new ArrayList<JkxMyScheduleResponse>();
		}else{
			data.clear();
		}
		// Builds exactly seven rows, Monday to Sunday. The schedule string must be at least 15
		// characters long, or substring throws StringIndexOutOfBoundsException.
		for(int i=0;i<7;i++){
			JkxMyScheduleResponse res = new JkxMyScheduleResponse();
			String str = "";
			if(i == 0){
				str = "一";
			}else if(i == 1){
				str = "二";
			}else if(i == 2){
				str = "三";
			}else if(i == 3){
				str = "四";
			}else if(i == 4){
				str = "五";
			}else if(i == 5){
				str = "六";
			}else if(i == 6){
				str = "日";
			}
			res.setWeek("周"+str);
			// Afternoon codes start at index 8 and morning codes at index 0, so index 7 is
			// skipped; that is where the submit button writes its separator. Example: for i = 2
			// (周三) the morning is the character at 2 and the afternoon the one at 10.
			res.setAfternoon(schedule.substring(i+8, i+8+1));
			res.setMorning(schedule.substring(i, i+1));
			data.add(res);
		}

		if(mContentList == null){
			mContentList = new ArrayList<JkxMyScheduleResponse>();
		}
		if(isRefresh){
			mContentList.clear();
			mContentList.addAll(data);
		}
		else{
			// Expected total is the rows on earlier pages of 20 plus this batch, minus the rows
			// shown. Example: PAGE_No "0" with 7 rows shown and 7 rebuilt gives 0, so nothing is
			// appended.
			int lCountData = Integer.parseInt(PAGE_No)*Integer.parseInt("20")+data.size();
			int lNewData = lCountData - adapter.getCount();
			if(lNewData > 0){
				int lDataLength=data.size();
				for(int j=Math.max(0,lDataLength-lNewData);j<lDataLength;j++){
					mContentList.add(data.get(j));
				}
			}
		}
		adapter.notifyDataSetChanged();
 	}
	
	
	class BusinessAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return null == mContentList ? 0 : mContentList.size();
        }

        @Override
        public Object getItem(int position) {
            return null == mContentList ? null : mContentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_myschedule_item, null);
				holder = new ViewHolder();
				holder.week = (TextView) convertView.findViewById(R.id.week);
				holder.morning = (TextView) convertView.findViewById(R.id.morning);
				holder.afternoon = (TextView) convertView.findViewById(R.id.afternoon);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			JkxMyScheduleResponse lResponse = (JkxMyScheduleResponse) getItem(position);
			holder.week.setText(lResponse.getWeek());
			// New listeners are attached on every bind, so a recycled cell always edits the row at
			// its current position. "1" marks the morning cell and "2" the afternoon cell.
			holder.morning.setOnClickListener(new ClickListener(position, holder.morning,"1"));
			holder.afternoon.setOnClickListener(new ClickListener(position, holder.afternoon,"2"));
			// Codes "1" and "2" pick their own icons; any other code, including "0", shows the
			// rest icon.
			if(lResponse.getMorning().equals("1")){
				holder.morning.setBackgroundResource(R.drawable.icon_zuoban);
			}else if(lResponse.getMorning().equals("2")){
				holder.morning.setBackgroundResource(R.drawable.icon_suifang);
			}else{
				holder.morning.setBackgroundResource(R.drawable.icon_xiuxi);
			}
			if(lResponse.getAfternoon().equals("1")){
				holder.afternoon.setBackgroundResource(R.drawable.icon_zuoban);
			}else if(lResponse.getAfternoon().equals("2")){
				holder.afternoon.setBackgroundResource(R.drawable.icon_suifang);
			}else{
				holder.afternoon.setBackgroundResource(R.drawable.icon_xiuxi);
			}
			return convertView;
		}

		class ViewHolder{
			TextView week;
			TextView morning;
			TextView afternoon;
		}
	}
	private class ClickListener implements View.OnClickListener{
		int mPosition;
		TextView textview ;
		String status ;
		public ClickListener( int inPosition,TextView view1,String statusvalue){
			this.mPosition = inPosition;
			this.textview = view1;
			this.status = statusvalue;
		}
		@Override
		public void onClick(View v) {
			
			// The row object is looked up at click time and the dialog writes into it directly, so
			// the edit lives in mContentList until the next nodifyData replaces it.
			final JkxMyScheduleResponse lData = (JkxMyScheduleResponse) adapter.getItem(mPosition);
			
			new  AlertDialog.Builder(mContext)
	        .setSingleChoiceItems(arr,0,new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int whichButton) {
            	    dialog.dismiss();
	            	if(whichButton == 0){
	            		textview.setBackgroundResource(R.drawable.icon_xiuxi);
	            	}else if(whichButton == 1){
	            		textview.setBackgroundResource(R.drawable.icon_zuoban);
	            	}else{
	            		textview.setBackgroundResource(R.drawable.icon_zuoban);
	            	}
	            	if(status.equals("1")){
	            		lData.setMorning(whichButton+"");
	            	}
	            	else{
	            		lData.setAfternoon(whichButton+"");
	            	}
	            	// Redrawing re-runs getView, which sets each cell's icon again from its stored
	            	// code.
	            	adapter.notifyDataSetChanged();
	            }
	    })
			
			 .show();
		}
	}
}
