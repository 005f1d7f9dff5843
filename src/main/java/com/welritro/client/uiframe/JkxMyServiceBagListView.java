/*
 * Lists the service packages opened for one family member and reports taps back to the host
 * through mEventCallBack. getSignFriendsRequest remembers the member id and raises event code 4
 * with a request carrying it. The host then feeds rows to nodifyData and can set the displayed
 * name with setMemberName. A row tap sends code 5 with a Bundle holding that member id and the
 * row's ID, the back button sends code 1 and the right title button code 6. initJkxData must run
 * first, since it assigns the list, adapter and name view these calls use.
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
import com.welritro.client.rqt.obj.JkxGetFamilyMemberRequest;
import com.welritro.client.rsp.obj.JkxServiceBagResponse;
import com.welritro.client.tool.ToolUtil;

import java.util.ArrayList;
import java.util.List;

public class JkxMyServiceBagListView extends JkxUiFrameModel implements View.OnClickListener, AdapterView.OnItemClickListener {
	private boolean isRefresh = true;
	private ListView mVaccinationList;
	private MyAdapter mContactAdapter;
	private List<JkxServiceBagResponse> mContentList;
	private TextView name;
	/**
	 * Set only by getSignFriendsRequest and read on row taps, so a tap before any request puts a
	 * null MEMBER_ID in the Bundle.
	 */
	private String MEMBER_ID;
	
	public JkxMyServiceBagListView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_my_service_bag_item, null);
	}
	
	public void checkViewDraw(Handler handler){
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/**
	 * name is assigned in initWidget, so this depends on initJkxData having run.
	 */
	public void setMemberName(String names){
		name.setText(names);
	}
	

	public void getSignFriendsRequest(String member_id) {
		MEMBER_ID = member_id;
		JkxGetFamilyMemberRequest request = new JkxGetFamilyMemberRequest();
		request.setMEMBER_ID(member_id);
		mEventCallBack.EventClick(4, request);
	}

	/**
	 * Binds the adapter and the item-click listener to the list and keeps the name view for
	 * setMemberName.
	 */
	public void initWidget(){
		mVaccinationList = (ListView) mJkxView.findViewById(R.id.my_service_bag_list);
		mContactAdapter=new MyAdapter(mContext);
		mVaccinationList.setAdapter(mContactAdapter);
		mVaccinationList.setOnItemClickListener(this);
		name = (TextView) mJkxView.findViewById(R.id.name);
	}
	
	private void initTitle() {
		Button jkx_title_left = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);	
		jkx_title_left.setOnClickListener(this);
		TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		TextView jkx_title_right = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		jkx_title_right.setOnClickListener(this);
		jkx_title_right.setText("服务确认");
		jkx_title_center.setText("已开通服务包");
	}
	
	/**
	 * Refresh mode clears first, so a null batch leaves an empty list and still redraws it. In
	 * load-more mode a null batch returns at once, leaving both the rows and the display
	 * untouched.
	 */
	public void nodifyData(ArrayList<JkxServiceBagResponse> data){
		if (mContentList==null) {
			mContentList = new ArrayList<JkxServiceBagResponse>();
		}
		if (isRefresh) {
			mContentList.clear();
			if (data==null) {
				mContactAdapter.notifyDataSetChanged();
				return;
			}
			mContentList.addAll(data);
		}else{
			if (data==null) {
				return;
			}
            // The expected total is PAGE_No pages of 20 plus this batch. Example: with PAGE_No
            // "2", 40 rows shown and 15 received, 55 - 40 = 15 rows are appended; with 50 shown
            // only 5 are.
            int lCountData = Integer.parseInt(PAGE_No)*Integer.parseInt("20")+data.size();
            int lNewData = lCountData -mContactAdapter.getCount();
             if(lNewData>0){
                 int lDataLength=data.size();
                 // Takes data's last lNewData rows in their order.
                 for(int i=Math.max(0,lDataLength-lNewData);i<lDataLength;i++){
                     mContentList.add(data.get(i));
                 } 
             }
		}
		
		mContactAdapter.notifyDataSetChanged();
	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right://服务包确认
			mEventCallBack.EventClick(6, null);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row comes from mContentList at the tapped position, the same list the adapter draws
		// from.
		JkxServiceBagResponse res = mContentList.get(position);
		Bundle bundle = new Bundle();
		bundle.putString("MEMBER_ID", MEMBER_ID);
		bundle.putString("ID", res.getID());
		mEventCallBack.EventClick(5, bundle);
	}
	
	class MyAdapter extends BaseAdapter{
        private Context context; 
        private LayoutInflater mInflater;
        public MyAdapter(Context con){
                this.context = con;
                // The inflater is created once from the given context and reused for every new row
                // view.
                mInflater = LayoutInflater.from(con);
        }

        @Override
        public int getCount() {
                return null==mContentList ? 0 : mContentList.size();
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
                if(convertView==null){
                		convertView = mInflater.inflate(R.layout.jkx_service_bag_item1, null);
                        holder = new ViewHolder();
                        holder.service_bag_name = (TextView) convertView.findViewById(R.id.service_bag_name);
                        holder.price = (TextView) convertView.findViewById(R.id.price);
                        holder.date = (TextView) convertView.findViewById(R.id.date);
                        holder.xuyue = (TextView) convertView.findViewById(R.id.xuyue);
                        holder.wait_pay = (TextView) convertView.findViewById(R.id.wait_pay);
                        convertView.setTag(holder);
                }else{    
                        holder = (ViewHolder) convertView.getTag();
                }
                // Each bind sets the name, price and validity date from the row, and appends a
                // per-year unit suffix to the favourable price.
                JkxServiceBagResponse res = (JkxServiceBagResponse) getItem(position);
                holder.service_bag_name.setText(res.getNAME());
                holder.price.setText(res.getFAVORABLE_PRICE()+"元/年");
                holder.date.setText(res.getVALIDITY_DATE());
                return convertView;
        }

        class ViewHolder{
        	TextView service_bag_name;
        	TextView date;
        	TextView price;
        	TextView xuyue;
        	TextView wait_pay;
        }
}
}
