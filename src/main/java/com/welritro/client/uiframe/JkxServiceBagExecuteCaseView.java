/*
 * Shows one service bag's execution plan: a header of bag details and an expandable list where
 * each project is a group and its plans are its children. getExecuteCaseRequest stores the member
 * id and hands a request to the event callback with code 2; the response is then passed to
 * initUIDATA, which fills the header, rebuilds the project and plan lists and attaches a new
 * adapter. The back button sends code 1, and the confirm title sends code 3 with a bundle holding
 * the last response and the member id. initJkxData must have run before initUIDATA, since
 * initUIDATA writes to the views it looks up.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxServiceBagExecuteRequest;
import com.welritro.client.rsp.obj.JkxPLANResponse;
import com.welritro.client.rsp.obj.JkxPROJECTResponse;
import com.welritro.client.rsp.obj.JkxServiceBagExecuteResponse;
import com.welritro.client.tool.ToolUtil;

import java.util.ArrayList;

/**
 * 服务包执行方案界面
 */
public class JkxServiceBagExecuteCaseView extends JkxUiFrameModel implements View.OnClickListener {

	/**
	 * Header text views, looked up in initView and filled from the response in initUIDATA.
	 */
	private TextView jkx_title_center, ktr, ktt, yuan_price, use_people,
			use_date, jieshao_desc;
	private ExpandableListView view;
	boolean flag = false;
	private ArrayList<JkxPROJECTResponse> list;
	/**
	 * Holds, at the same index as list, each project's plan list, so the two lists must stay the
	 * same length for the adapter's lookups.
	 */
	private ArrayList<ArrayList<JkxPLANResponse>>  child;
	private ScrollView scrollview;
	private MyAdapter adapter;
	
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_service_bag_execute, null);
	}

	public JkxServiceBagExecuteCaseView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	// 请求服务包执行方案数据
	public void getExecuteCaseRequest(String member_id, String bag_id) {
		// Kept so the confirm click can send it in its bundle along with the response.
		this.member_id=member_id;
		JkxServiceBagExecuteRequest request = new JkxServiceBagExecuteRequest();
		request.setID(bag_id);
		request.setMEMBER_ID(member_id);
		mEventCallBack.EventClick(2, request);
	}

	/**
	 * Last response passed to initUIDATA; it stays null until then, so a confirm click before any
	 * data puts a null value under its key.
	 */
	private JkxServiceBagExecuteResponse responses; 
	private String member_id;

	private void initTitle() {
		Button jkx_title_left = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);
		jkx_title_left.setOnClickListener(this);

		TextView jkx_title_right = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right);
		jkx_title_right.setVisibility(View.VISIBLE);
		jkx_title_right.setText("服务确定");
		jkx_title_right.setOnClickListener(this);

		jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("服务包列表");
	}

	private void initView() {
		view = (ExpandableListView) mJkxView.findViewById(R.id.service_bag_list);
        // With the default indicator removed, the stretch_status image set in getGroupView is the
        // only expand marker.
        view.setGroupIndicator(null);
         
		
		scrollview=(ScrollView)mJkxView.findViewById(R.id.scrollview); 
		ktr = (TextView) mJkxView.findViewById(R.id.ktr);
		ktt = (TextView) mJkxView.findViewById(R.id.ktt);
		yuan_price = (TextView) mJkxView.findViewById(R.id.yuan_price);
		use_people = (TextView) mJkxView.findViewById(R.id.use_people);
		use_date = (TextView) mJkxView.findViewById(R.id.use_date);
		jieshao_desc = (TextView) mJkxView.findViewById(R.id.jieshao_desc);
 
	}

	public void initUIDATA(JkxServiceBagExecuteResponse response) {
		this.responses=response;
		ktr.setText(response.getMEMBER_NAME());
		ktt.setText(response.getOPEN_TIME());
		yuan_price.setText(response.getFAVORABLE_PRICE());
		use_people.setText(response.getSUITABLE_OBJECT());
		use_date.setText(response.getVALIDITY_DATE());
		jieshao_desc.setText(response.getDESC());
		
		// Both lists are created once and then cleared and refilled, so a new response replaces
		// the old rows instead of adding to them.
		if (list == null) {
			list = new ArrayList<JkxPROJECTResponse>();
		}
		list.clear();
		list.addAll(response.getPROJECT());
		
		if(child==null){
			child = new ArrayList<ArrayList<JkxPLANResponse>>();
		}
		child.clear();
		// Entry i of child gets the PLAN list of project i; for a response with two projects,
		// child ends with exactly two plan lists in the same order.
		for(int i=0;i<list.size();i++){
			child.add(list.get(i).getPLAN());
		}
		// A fresh adapter is built on each response, but it is handed these same list objects
		// rather than copies.
		adapter = new MyAdapter(mContext,list,child);
		view.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Resets the outer scroll position to the top after the content changes.
		scrollview.scrollTo(0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right:  //服务确定
            // Code 3 receives the last response and the member id under these two keys.
            Bundle bundle=new Bundle();
            bundle.putSerializable("service_bag_execute_case",responses);
            bundle.putString("MEMBER_ID", member_id);
            mEventCallBack.EventClick(3, bundle);
			break;
		}
	}

	public void checkViewDraw(final Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initView();
	}


	
	/**
	 * Adapter over the projects (groups) and the parallel plan lists (children), both passed in by
	 * initUIDATA.
	 */
	public class MyAdapter extends BaseExpandableListAdapter
	{	
	    private ArrayList<JkxPROJECTResponse>  list;
		private ArrayList<ArrayList<JkxPLANResponse>> child;
		private LayoutInflater   mInflater;
	    private  Context context;
	    
		public MyAdapter(Context context,ArrayList<JkxPROJECTResponse> lists,ArrayList<ArrayList<JkxPLANResponse>> childs)
		{
			this.context=context;
			mInflater=LayoutInflater.from(context);
            this.list=lists;
            this.child=childs;
		}
		
		@Override
		public int getGroupCount() {
			return list==null?0:list.size();
		}
		
		@Override
		public int getChildrenCount(int groupPosition) {
		    // Relies on child having an entry for every group index; a null plan list at that
		    // index would throw here.
		    return child.get(groupPosition).size();
		}
		
		@Override
		public Object getGroup(int groupPosition) {
			return list.get(groupPosition);
		}
		
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return child.get(groupPosition).get(childPosition);
		}
		
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}
		
		@Override
		public long getChildId(int groupPosition, int childPosition) {
		    // Ids are plain positions, so child ids repeat from one group to the next.
		    return childPosition;
		}
		
		@Override
		public boolean hasStableIds() {
			 return false;
		}

		// 分组项与子项共用的视图缓存
		class ViewHolderGroup {
			TextView xiangmu, pinlv, zongshu, danjia;
			ImageView stretch_status;
			LinearLayout item_height;
		    LinearLayout	stretch;
		  	TextView title ,when_to_receive,pingjia_content,pingjia;
		  	RatingBar rb_start;
		 }
		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			 
			ViewHolderGroup holder;
			// Rows are inflated and their views looked up only when no recycled view is offered; a
			// recycled view brings its holder back through its tag.
			if (convertView == null) { 
				convertView = LayoutInflater.from(context).inflate(R.layout.jkx_service_bag_execute_item, null);
				holder = new ViewHolderGroup();
				holder.xiangmu = (TextView) convertView.findViewById(R.id.xiangmu);
			    holder.pinlv = (TextView) convertView.findViewById(R.id.pinlv);
				holder.zongshu = (TextView) convertView.findViewById(R.id.zongshu);
				holder.danjia = (TextView) convertView.findViewById(R.id.danjia);
				holder.item_height = (LinearLayout)convertView.findViewById(R.id.item_height); 
				holder.stretch = (LinearLayout) convertView.findViewById(R.id.stretch);
			    holder.stretch_status= (ImageView) convertView.findViewById(R.id.stretch_status); 
				
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderGroup) convertView.getTag();
			} 
		 
			 final JkxPROJECTResponse  res=(JkxPROJECTResponse) list.get(groupPosition);
				 
			 
			 holder.xiangmu.setText(res.getNAME());
			 holder.pinlv.setText(res.getFREQUENCY());
			 holder.zongshu.setText(res.getNUM());
			 holder.danjia.setText(res.getPRICE());
			 
			  // The arrow follows the expand state, icon_sl when open and icon_xl when closed, and
			  // is set on every bind because rows are recycled.
			  if(isExpanded){
					 holder.stretch_status.setBackgroundResource(R.drawable.icon_sl);
					 
			  }else{
				  holder.stretch_status.setBackgroundResource(R.drawable.icon_xl);
			  } 
			
			return convertView;
		}
		
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ViewHolderGroup holder;
			if (convertView == null) { 
				convertView = mInflater.inflate(R.layout.jkx_service_bag_pingjia_item, null);
				holder = new ViewHolderGroup();
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.when_to_receive = (TextView) convertView.findViewById(R.id.when_to_receive);
				holder.pingjia_content = (TextView)convertView.findViewById(R.id.pingjia_content);
				holder.pingjia = (TextView)convertView.findViewById(R.id.pingjia);
				holder.rb_start = (RatingBar) convertView.findViewById(R.id.rb_start);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderGroup) convertView.getTag();
			} 
		 
			 final JkxPLANResponse  res=child.get(groupPosition).get(childPosition);
				 
			 
			 // The title is the project name followed by the 1-based plan number, so the first
			 // plan of a project named X reads X1.
			 holder.title.setText(list.get(groupPosition).getNAME()+(childPosition+1));
			 holder.when_to_receive.setText(res.getTIME()+"接受此服务");
			 holder.pingjia_content.setText("评价:"+res.getCONTENT()); 
			// The pingjia label is hidden on every child row.
			holder.pingjia.setVisibility(View.GONE);
			// A STATUS of exactly "1" shows the rating bar with the stored comment; any other
			// value, null included, hides the bar and shows the not-rated label.
			if("1".equals(res.getSTATUS())){
				holder.rb_start.setVisibility(View.VISIBLE);
				holder.pingjia_content.setText("评价:"+res.getCONTENT());
			}else{
				holder.rb_start.setVisibility(View.GONE);
				holder.pingjia_content.setText("评价:未评价");
			}
			
			// An empty SCORE is read as 0, while a null or non-numeric one makes Float.parseFloat
			// throw; the rating is set even when the bar is hidden.
			float ff=Float.parseFloat("".equals(res.getSCORE())?"0":res.getSCORE());
			holder.rb_start.setRating(ff);
			
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Child rows cannot be selected.
			return false;
		}

	
		 
	}
}
