/*
 * Drives a screen for picking a date and then an entry: a one-row grid of dates, a left list of
 * time periods, and a right list of JkxHyResponse entries for the chosen period. initData fills
 * the date grid and queries the first open date. nodifyListData receives one date's entries,
 * groups their periods on the left and shows the first period's entries on the right. Clicks
 * become mEventCallBack.EventClick calls with numeric event IDs, and query requests carry hospital
 * and department from the shared EventAction.REGISTER_NUMBER map. setWindowManager must come
 * before initData or initGridView, because setGridView reads display metrics through it.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxQueryHyRequest;
import com.welritro.client.rsp.obj.JkxHyDateResponse;
import com.welritro.client.rsp.obj.JkxHyResponse;
import com.welritro.client.tool.Tool;
import com.welritro.client.tool.ToolUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Serves as the click listener for both lists and the title back button; onItemClick tells the two
 * lists apart by comparing the parent view.
 */
public class JkxHySelectView extends JkxUiFrameModel implements 
		AdapterView.OnItemClickListener,View.OnClickListener
{
	private ListView mLeftViewTime;//左Listview
	private ListView mRightViewTime;//右Listview
	private LeftListContentAdapter mLeftAdapter;
	private RightListContentAdapter mRightAdapter;
	
	//左侧时间段
	private List<String> mLeftContent;
	//右侧号源信息
	private List<JkxHyResponse> mRightContent;
	//保存所有号源数据
	private List<JkxHyResponse> mRightListContent;
	/**指示某个选中项，也就是某天*/
	private String mSelectDate;
	
	private String mAppId;
	
	/**
	 * Backs the date grid; GridViewAdapter reads it without a null check, so initData has to
	 * create it before any grid adapter is attached.
	 */
	private ArrayList<JkxHyResponse> mListContent;  
	private GridView mAppGrid;  
	private String dateString;
	//声明一个布局变量 
	private LinearLayout layout;
	//一个Gridview的Adapter  
	private GridViewAdapter adapter;  
	//一个窗口管理者  
	private WindowManager windowManager;  
	//声明一个HorizontalScrollView 
	private HorizontalScrollView  scrollview;
	private boolean  isDefaultButton  =true;
	private boolean isTimeButton =false;
	
	public JkxHySelectView(Context cxt,JkxEventCallBack callBack) 
	{
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() 
	{
		// mJkxView is the root that every later findViewById in this class searches.
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_hy_select, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		mLeftViewTime = (ListView) mJkxView.findViewById(R.id.left_listview);
		mRightViewTime = (ListView) mJkxView.findViewById(R.id.right_listview);
		mLeftAdapter = new LeftListContentAdapter();
		mLeftViewTime.setAdapter(mLeftAdapter);
		mLeftViewTime.setOnItemClickListener(this);
		mRightAdapter = new RightListContentAdapter();
		mRightViewTime.setAdapter(mRightAdapter);
		// Both lists share this listener, so adding another list means adding a matching parent
		// check in onItemClick.
		mRightViewTime.setOnItemClickListener(this);
	}
	
	private void initTitle()
	{
	  ((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.jkx_hy_date_select);
	  //返回键
	  Button jkx_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
	  jkx_left_btn.setVisibility(View.VISIBLE);
	  // The back button lands in onClick, which sends event 3 with no payload.
	  jkx_left_btn.setOnClickListener(this);
	}
	
	
	//设置窗口管理者
	public void setWindowManager(WindowManager w){
		this.windowManager = w;
	}
	
	/**
	 * 初始化GridView
	 */
   public void initGridView(ArrayList<JkxHyDateResponse> dateResponse){
	   if(dateResponse==null){
		  this.mListContent.clear();
	   }
	   mAppGrid = (GridView) mJkxView.findViewById(R.id.sourcegrid);
	   mAppGrid.setOnItemClickListener(new gridViewOnItemClickListener());
	   // Sizing runs before the adapter is set so the first layout pass already uses the
	   // single-row widths.
	   setGridView();
	   adapter = new  GridViewAdapter();
	   mAppGrid.setAdapter(adapter); 
	}
    
	private void setGridView() {
		// 这里我们用列来区分九宫格。
		int length = 73;
		int size = mListContent.size();
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		// 得到设备的像素密度
		float density = dm.density;
		// 算出gridView的总宽度，以像素为单位。
		int gridviewWidth = (int) (size * (length + 4) * density);
		// 算出每个gridView item的宽度,以像素为单位
		int itemWidth = (int) (length * density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
		mAppGrid.setLayoutParams(params); // 重设layout_width
		mAppGrid.setColumnWidth(itemWidth); // 重设列宽
		mAppGrid.setHorizontalSpacing(3); // 设置项之间的水平间距
		// NO_STRETCH keeps every column at itemWidth instead of spreading them over the available
		// width.
		mAppGrid.setStretchMode(GridView.NO_STRETCH);
		// One column per date puts all dates in a single row, which is why the total width is
		// computed from size.
		mAppGrid.setNumColumns(size); // 设置列数
	    //选中按钮之后的背影
		mAppGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));  
	}
	
	
	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	public void getRequest(int eventID) {
	   // For event 9 the old dates are cleared and the grid refreshed before the new request goes
	   // out, so stale dates do not stay on screen; a non-empty list implies initData already
	   // created the adapter.
	   if(eventID==9 &&
				   mListContent!=null &&
				   mListContent.size()>0){
		       mListContent.clear();
		       adapter.notifyDataSetChanged();
		}
	   JkxQueryHyRequest request = new JkxQueryHyRequest();
	   String lHospital = (String) EventAction.REGISTER_NUMBER.get("hospital");
	   String lDepartment = (String) EventAction.REGISTER_NUMBER.get("department");
	   request.setSHOP_ID(lHospital);
	   request.setPCATE_ID(lDepartment);
	   // This request carries only hospital and department, with no date or product set.
	   mEventCallBack.EventClick(eventID, request);
	}
	
	private void loadHyData(){
		if(EventAction.REGISTER_NUMBER!=null){
			JkxQueryHyRequest lQueryHy = new JkxQueryHyRequest();
			String lHospital = (String) EventAction.REGISTER_NUMBER.get("hospital");
			String lDepartment = (String) EventAction.REGISTER_NUMBER.get("department");
			lQueryHy.setSHOP_ID(lHospital);
			lQueryHy.setPCATE_ID(lDepartment);
			lQueryHy.setPRODUCT_ID("");
			lQueryHy.setDATE("");
		}
	}
	
	/**
	 * Asks for one date's entries through event 4, with an empty product ID and the given date.
	 */
	private void loadHyDataTime(String dateString){
		if(EventAction.REGISTER_NUMBER!=null){
			JkxQueryHyRequest lQueryHy = new JkxQueryHyRequest();
			String lHospital = (String) EventAction.REGISTER_NUMBER.get("hospital");
			String lDepartment = (String) EventAction.REGISTER_NUMBER.get("department");
			lQueryHy.setDATE(dateString);
			lQueryHy.setSHOP_ID(lHospital);
			lQueryHy.setPCATE_ID(lDepartment);
			lQueryHy.setPRODUCT_ID("");
			mEventCallBack.EventClick(4, lQueryHy);
		}
	}
	
	public void nodifyListData(List<JkxHyResponse> data,String Status){
		// Empty data or a "0" status hides both lists and sends a message through event 6 instead
		// of showing anything; "0" gets its own message text.
		if(data==null||data.isEmpty()||"0".equals(Status)){
			mLeftViewTime.setVisibility(View.GONE);
			mRightViewTime.setVisibility(View.GONE);
			if("0".equals(Status)){
			    mEventCallBack.EventClick(6, "暂时不支持分时段号源");
			}else{
				mEventCallBack.EventClick(6, "暂时没有号源");
			}
			return ;
		}
		if(mLeftContent==null){
			mLeftContent = new ArrayList<String>();
		}
		if(mRightListContent==null){
			mRightListContent = new ArrayList<JkxHyResponse>();
		}
		
		mLeftViewTime.setVisibility(View.VISIBLE);
		mRightViewTime.setVisibility(View.VISIBLE);
		//清除和追加数据
		mLeftContent.clear();
		mRightListContent.clear();
		mRightListContent.addAll(data);
		
		// 时间段号源数据
		LinkedHashSet<String> set = new LinkedHashSet<String>();
		for (int i = 0; i < data.size(); i++) {
			JkxHyResponse mHyResponse = data.get(i);
			//如果时间段为空，表明错误
			if(mHyResponse.getPRODUCT_PERIOD()==null){
				mEventCallBack.EventClick(6, "时间段为空，获取参数失败！");
				mLeftViewTime.setVisibility(View.GONE);
				mRightViewTime.setVisibility(View.GONE);
				// mLeftContent was cleared above and not refilled yet, so this refresh leaves the
				// left list empty while both lists are hidden.
				mLeftAdapter.notifyDataSetChanged();
				return;
			}
			set.add(mHyResponse.getPRODUCT_PERIOD());
		}
		mLeftContent.addAll(set);
		//默认选中第一个
		mLeftAdapter.notifyDataSetChanged();
		mLeftAdapter.setSelectItem(0);
		// Data is non-empty and every period was non-null to get here, so the set held at least
		// one period and index 0 exists.
		notifyRightData(mLeftContent.get(0));
	}
	
	/**
	 * Copies into mRightContent, in original order, the entries whose period equals the selected
	 * one; a null period or no stored data leaves the right list unchanged.
	 */
	private void notifyRightData(String period) {
		if(period==null||mRightListContent==null){
			return ;
		}
		if(mRightContent==null){
			mRightContent =new ArrayList<JkxHyResponse>();
		}
		mRightContent.clear();
		for (int i = 0; i < mRightListContent.size(); i++) {
			JkxHyResponse hyResponse = mRightListContent.get(i);
			if (period.equals(hyResponse.getPRODUCT_PERIOD())) {
				mRightContent.add(hyResponse);
			}
		}
		
		mRightAdapter.notifyDataSetChanged();
	}

   
	/**
	 * 设置初始化数据
	 * @param data
	 */
	public void initData(List<JkxHyResponse> data){
	    //列表为空时先创建
		if(mListContent==null){  
			mListContent =new ArrayList<JkxHyResponse>(); 
		}
		// Non-null data is appended, not swapped in, so earlier dates remain unless the list was
		// cleared first, as getRequest does for event 9.
		if(data==null){
			mListContent.clear();
		} else{
		   //把要显示的数据放在集合中
	       mListContent.addAll(data);
		}
	   mAppGrid = (GridView) mJkxView.findViewById(R.id.sourcegrid);
	   mAppGrid.setOnItemClickListener(new gridViewOnItemClickListener());
	   //设置属性  
	   setGridView();
	   //一些数据适配的设置
	   adapter = new  GridViewAdapter();
	   mAppGrid.setAdapter(adapter); 
	   HorizontalScrollView  scrollview = (HorizontalScrollView) mJkxView.findViewById(R.id.hsgrid);
	   scrollview.setVisibility(View.VISIBLE);
	   this.scrollview = (HorizontalScrollView) mJkxView.findViewById(R.id.hsgrid);
	   this.layout = (LinearLayout) mJkxView.findViewById(R.id.Bar_Layout);
	   // initList toggles scrollview and layout, so both fields are assigned just before it runs.
	   initList();
	}

	
	/**
	 * 加载ListView里面的数据
	 * 获取是否有被选定的时间没有的话
	 * 取第一条默认为选中
	 * 获取医院，科室名称，就诊时间显示 
	 */
	private void initList() {
       //创建一个list放置数据 
       ArrayList<JkxHyResponse> mExistListContent = new ArrayList<JkxHyResponse>();
       
       // Only dates whose PCATE_STATUS is "1" count as open; the first of them becomes the default
       // selection.
       for(JkxHyResponse item:mListContent){
    	   if("1".equals(item.getPCATE_STATUS())){
    		   mExistListContent.add(item);
    	   }
       }
	   int position =0;
	   if(mExistListContent.size()>0){
		  //把获取到的第一条数据设为被选定的时间  
		  String  mSelectDate = mExistListContent.get(0).getDate();
		  
		  // A "date" value in REGISTER_NUMBER switches from the scrollable date grid to a fixed
		  // bar showing hospital, department and that date.
		  String date = (String) EventAction.REGISTER_NUMBER.get("date");
		  if(date==null){
			//显示和隐藏ScrollView
			  this.scrollview.setVisibility(View.VISIBLE);
			  this.layout.setVisibility(View.GONE);
			  // The loop does not stop at a match, so if a date appears twice the later index is
			  // highlighted.
			  for(int i=0;i<mListContent.size();i++){
				    if(mListContent.get(i).getDate().equals(mSelectDate)){
						   position = i;
					}
			  }
		  }else{
			  // Keeps the first ten characters, the year-month-day part of the stored value, and
			  // uses that as the date to query.
			  String sub = date.substring(0, 10);
			  mSelectDate = sub;
			  //显示和隐藏ScrollView
			  this.scrollview.setVisibility(View.GONE);
			  this.layout.setVisibility(View.VISIBLE);
			  TextView hospital = (TextView) layout.findViewById(R.id.hospital);
			  TextView lookTime = (TextView) layout.findViewById(R.id.time);
			  String hospitalName = (String) EventAction.REGISTER_NUMBER.get("hospitalNAME");
			  String departmentName = (String) EventAction.REGISTER_NUMBER.get("departmentNAME");
			  hospital.setText(hospitalName+"-"+departmentName);
			  lookTime.setText("就诊日期:"+sub);
		  }
		  JkxQueryHyRequest lQueryHy = new JkxQueryHyRequest();
		  String lHospital = (String) EventAction.REGISTER_NUMBER.get("hospital");
		  String lDepartment = (String) EventAction.REGISTER_NUMBER.get("department");
		  lQueryHy.setSHOP_ID(lHospital);
		  lQueryHy.setPCATE_ID(lDepartment);
		  lQueryHy.setPRODUCT_ID("");
		  lQueryHy.setDATE(mSelectDate);
		  // Event 8 asks for the entries of the chosen date; their reply is expected to come back
		  // through nodifyListData.
		  mEventCallBack.EventClick(8, lQueryHy);
		  // When a preset date is used, the lookup loop is skipped and the first grid cell stays
		  // highlighted.
		  adapter.setSeclection(position);
		  adapter.notifyDataSetChanged();
	   }else{
		   String date = (String) EventAction.REGISTER_NUMBER.get("date");
		   if(date==null){
			   //显示和隐藏ScrollView
			   this.scrollview.setVisibility(View.VISIBLE);
			   this.layout.setVisibility(View.GONE);
		   }else{
			   String sub = date.substring(0, 10);
			   // No local of this name exists in this branch, so this assignment writes the field
			   // mSelectDate.
			   mSelectDate = sub;
			   this.scrollview.setVisibility(View.GONE);
			   this.layout.setVisibility(View.VISIBLE);
			   TextView hospital = (TextView) layout.findViewById(R.id.hospital);
			   TextView lookTime = (TextView) layout.findViewById(R.id.time);
			   String hospitalName = (String) EventAction.REGISTER_NUMBER.get("hospitalNAME");
			   String departmentName = (String) EventAction.REGISTER_NUMBER.get("departmentNAME");
			   hospital.setText(hospitalName+"-"+departmentName);
			   lookTime.setText("就诊日期:"+sub);
		   }
		   // With no open date no query is sent; the user only gets this short notice.
		   Toast.makeText(mContext, "已无号源", Toast.LENGTH_SHORT).show();;
	   }
	}
	
	//获取出选中的时间后通知新的数据
	public void  nodifyData(List<JkxHyResponse> data){
		// Only a null list is reported, as a message through event 6; a non-null list causes no
		// change here.
		if(data == null){
			mEventCallBack.EventClick(6,"暂时没有号源");
		}
	}
	
	//查询号数据
	class HyCacheData{

		public int mState = -1;
		//剩余号数
		public String mCount;
		public String mTotalCount;
		public String mDay;
		public String mTimeDay;
		public String mWeek;

		//号数据
		public List<JkxHyResponse> lData;
	}
	
	//侧边栏的Adapter,时间
	class LeftListContentAdapter extends BaseAdapter
	{
		/**
		 * -1 means no period row is highlighted until setSelectItem is called.
		 */
		private int selectItem = -1;
		@Override
		public int getCount() {
			// Null-safe counts let the adapter be attached before nodifyListData has created the
			// list.
			return mLeftContent == null ? 0 :mLeftContent.size();
		}

		@Override
		public Object getItem(int position) {
			return mLeftContent == null ? null :mLeftContent.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			ViewHolder holder;
			if(convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_left_item, null);
				holder = new ViewHolder();
				holder.lName = (TextView) convertView.findViewById(R.id.left_list_item);
				holder.left_listview_line=  convertView.findViewById(R.id.left_listview_line);
				convertView.setTag(holder);
			}
			else 
			{
				holder = (ViewHolder) convertView.getTag();
			}
			String data = (String) getItem(position);
			holder.lName.setText(data);
			// 当选中的时候，改变颜色
			if (position == selectItem) {
				convertView.setBackgroundColor(Color.WHITE);
				holder.lName.setTextColor(mContext.getResources().getColor(R.color.time_date));
				holder.left_listview_line.setBackgroundColor(mContext.getResources().getColor(R.color.time_date));
			} else {
				convertView.setBackgroundColor(Color.TRANSPARENT);
				holder.lName.setTextColor(Color.BLACK);
				holder.left_listview_line.setBackgroundColor(Color.TRANSPARENT);
			}
			return convertView;
		}
		/**
		 * Refreshes the list itself, so callers only pass the new index.
		 */
		public void setSelectItem(int selectItem) {
			this.selectItem = selectItem;
			notifyDataSetChanged();
		}
	}
	
	//右侧栏的adapter,号源数据
	class RightListContentAdapter extends BaseAdapter
	{
		@Override
		public int getCount() {
			return mRightContent == null ? 0 :mRightContent.size();
		}

		@Override
		public Object getItem(int position) {
			return mRightContent == null ? null :mRightContent.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			ViewHolder holder;
			if(convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_hy_item, null);
				holder = new ViewHolder();
				holder.lName = (TextView) convertView.findViewById(R.id.item_name);
				holder.lPeriod = (TextView) convertView.findViewById(R.id.item_paragraph);
				holder.lDes = (TextView) convertView.findViewById(R.id.item_desc);
				holder.lStatus = (TextView) convertView.findViewById(R.id.item_status);
				holder.lSurplus = (TextView) convertView.findViewById(R.id.item_surplus);
				holder.iv_hy_arrow = (ImageView) convertView.findViewById(R.id.iv_hy_arrow);
				convertView.setTag(holder);
			}
			else 
			{
				holder = (ViewHolder) convertView.getTag();
			}
			JkxHyResponse data = (JkxHyResponse) getItem(position);
			holder.lName.setText(data.getPRODUCT_NAME());
			// Each bind resets the period label to wrap-content size, overriding whatever the row
			// layout set.
			holder.lPeriod.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			holder.lPeriod.setText(Html.fromHtml("<font >就诊时间：</font>"+
			                data.getPRODUCT_PERIOD()));
			holder.lDes.setText(Html.fromHtml("<font >擅长："+ "</font>"+data.getPRODUCT_DESC()));
			String lCount = data.getIN_SURPLUS();
			String status = data.getIN_STATUS();
			// Status "1" shows either a full row with zero left and no arrow, or the price and
			// remaining count with an arrow; the empty-string test comes first so parseInt sees
			// only non-empty text.
			if("1".equals(status))
			{
				if("".equals(lCount) || Integer.parseInt(lCount)<=0)
				{
					holder.lStatus.setText(Html.fromHtml("<font color='#FF0000'>" + 
							"" + "挂满" 
						+ "</font>"));
					holder.lSurplus.setText(Html.fromHtml("剩余号" +
							"<font color='#fc9400'>"+" 0"+"</font>"));
					holder.iv_hy_arrow.setVisibility(View.GONE);
				}
				else
				{
					holder.lStatus.setText(Html.fromHtml("挂号费：" +
							 "<font color='#fc9400'>"+"￥" +data.getPRODUCT_PRICE()+"</font>"
							));
					holder.lSurplus.setText(Html.fromHtml("剩余号" +
							"<font color='#fc9400'>"+" "+data.getIN_SURPLUS()+"</font>"));
					holder.iv_hy_arrow.setVisibility(View.VISIBLE);
				}
			}
			
			//停诊
			if("2".equals(status))
			{
				holder.lStatus.setText(Html.fromHtml("<font color='#fc9400'>" + 
				          "" + "停诊" + "</font>"));
				holder.lSurplus.setText("");
				holder.iv_hy_arrow.setVisibility(View.GONE);
			}
			return convertView;
		}

	}
	
	/**
	 * Shared by both list adapters; the left rows use lName and left_listview_line, the right rows
	 * the other fields plus lName.
	 */
	static class ViewHolder
	{
		View left_listview_line;
		TextView lName;
		TextView lPeriod;
		TextView lDes;
		TextView lStatus;
		TextView lSurplus;
		ImageView iv_hy_arrow;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		if(parent == mLeftViewTime)
		{
			// Highlighting the period first and then filtering keeps the left selection and the
			// right contents in step.
			mLeftAdapter.setSelectItem(position);
			String lSelectPeriod = (String) mLeftAdapter.getItem(position);
			notifyRightData(lSelectPeriod);
			
		}
		
		if(parent == mRightViewTime)
		{
			JkxHyResponse lHySelect = (JkxHyResponse) mRightAdapter.getItem(position);
			//向订单派发事件
			if(lHySelect==null||lHySelect.getIN_STATUS()==null){
				mEventCallBack.EventClick(5, lHySelect);
			}else{
				// A zero remaining count blocks any status other than "2"; status "1" with count
				// "3" sends event 5, while status "1" with count "0" and status "2" send nothing.
				if(!(lHySelect.getIN_STATUS().equals("2")) && 
						lHySelect.getIN_SURPLUS().equals("0")){
					return;
				}
				if(lHySelect.getIN_STATUS().equals("1"))
				{
					mEventCallBack.EventClick(5, lHySelect);
				}
			}
		}
	}
	
	//根据现在的时间获得选定时间的星期
	private int getWeekDayByDateString(String dateString) {
		int week = 0;
		if (null != dateString && dateString.length() == 10) {
			String[] str = dateString.split("-");
			int year = Integer.parseInt(str[0]);
			// Calendar months are zero-based, so the parsed month is lowered by one.
			int month = Integer.parseInt(str[1]) - 1;
			int date = Integer.parseInt(str[2]);
			Calendar c = Calendar.getInstance();
			c.set(year, month, date);
			c.get(Calendar.DAY_OF_WEEK);
			week = c.get(Calendar.DAY_OF_WEEK);
		}
		return week;
	}
	
 
	/**
	 * Only the title back button is handled; it sends event 3 with a null payload.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	    //标题栏返回按键
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(3, null);
			break;
		default:
			break;
		}
	}
	
	
	
	/**
	 * 创建GridViewAdapter 
	 */
     public class GridViewAdapter extends BaseAdapter{
		
    	/**
    	 * -1 means no date cell is highlighted until setSeclection is called.
    	 */
    	private int clickTemp = -1;
		 @Override
		 public int getCount() {
			 return mListContent.size(); 
		 }
		 
		 @Override
		 public Object getItem(int position) {
			return mListContent.get(position);  
		 }
		 
		 @Override
		 public long getItemId(int position) {
			  return position;  
		 }
		 
		 class ViewHolder{
			 TextView select_date;
			 TextView select_week;
			 LinearLayout change_img;
		 }
		 
		 @Override
		 public View getView(int position, View convertView, ViewGroup parent) {
			
			 ViewHolder holder;
			 if(convertView==null){
				    holder = new ViewHolder();
					convertView = LayoutInflater.from(mContext)
							.inflate(R.layout.jkx_hy_select_date, null);
					holder.select_date=(TextView)convertView.findViewById(R.id.tv_select_date); 
					holder.select_week=(TextView)convertView.findViewById(R.id.tv_select_week); 
					holder.change_img = (LinearLayout)convertView.findViewById(R.id.ly_bg_img);
					convertView.setTag(holder);
			 }else{
				 holder = (ViewHolder) convertView.getTag();
			 }

			// The selection background is set first, so a status of "2" or "3" below replaces it
			// even on the selected cell.
			if(clickTemp==position){
				holder.change_img.setBackgroundResource(R.drawable.bg_change_date);
			}else{
				holder.change_img.setBackgroundResource(R.drawable.bg_date);
			}
			 
			 
			 JkxHyResponse lResponse = mListContent.get(position);
			 holder.select_date.setText(Html.fromHtml("<font color='#08b621'>"+Tool.getDayToLoing(lResponse.getDate())+"</font>"));
			 holder.select_week.setText(Tool.getWeekOfDate(lResponse.getDate()));
			 // Status "2" and "3" each get their own background; any other status keeps the normal
			 // or selected one.
			 String Status = lResponse.getPCATE_STATUS();
			 
	         if(Status!=null){
	        	 if("2".equals(Status)){
	        	   holder.change_img.setBackgroundResource(R.drawable.bg_date_wu); 
	        	 }
	        	 if("3".equals(Status)){
	        		 holder.change_img.setBackgroundResource(R.drawable.bg_date_full); 
	        	 }
	         }
			 return convertView ;
		 }
		 
		 //定义一个点击方法
		 public void setSeclection(int position) {
			 // Stores the index only; callers must call notifyDataSetChanged afterwards, as
			 // initList and the grid click listener do.
			 clickTemp = position;
		 }
	}
     
	
	/**
	* 监听gridview点击事件
	*/
		
	class gridViewOnItemClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Bundle bundle = new Bundle();
			//设置选中日期
		    mSelectDate = mListContent.get(position).getDate();
		    bundle.putString("selectDate", mSelectDate);
			// Only with a date and a REGISTER_NUMBER map does the cell get highlighted and event 7
			// go out with the tapped date.
			if(mSelectDate!=null&&
		        EventAction.REGISTER_NUMBER!=null){
					adapter.setSeclection(position);
					adapter.notifyDataSetChanged();
					JkxQueryHyRequest lQueryHy = new JkxQueryHyRequest();
					String lHospital = (String) EventAction.REGISTER_NUMBER.get("hospital");
					String lDepartment = (String) EventAction.REGISTER_NUMBER.get("department");
					lQueryHy.setSHOP_ID(lHospital);
					lQueryHy.setPCATE_ID(lDepartment);
					lQueryHy.setPRODUCT_ID("");
					lQueryHy.setDATE(mSelectDate);
					mEventCallBack.EventClick(7, lQueryHy);
		    }
	   }
   }

}
