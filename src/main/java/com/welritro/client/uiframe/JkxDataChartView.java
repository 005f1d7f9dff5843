/*
 * Builds a statistics screen with a line chart of monthly signing counts and a three-page
 * ViewPager holding a crowd bar chart, an age pie chart and a sex pie chart, switched by a
 * RadioGroup that the pager keeps in step. initJkxData runs the setup in a fixed order, because
 * each step uses fields filled by the one before. Data moves through the callback: getLineData
 * sends event 2 with a request for the shown month, getBarAndPieData sends event 3, and the host
 * returns results through the nodify methods, which rebuild chart data and redraw. The month
 * arrows shift a cumulative offset, recompute the shown year and month with CalendarCalculator,
 * and request new line data.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxLineDataRequest;
import com.welritro.client.rsp.obj.JkxLineDataResponse;
import com.welritro.client.rsp.obj.JkxSignedGroupResponse;
import com.welritro.client.tool.CalendarCalculator;
import com.welritro.client.tool.ToolUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JkxDataChartView extends JkxUiFrameModel implements
		View.OnClickListener,RadioGroup.OnCheckedChangeListener
 {

	/**
	 * Line chart of signing counts, one point per record passed to nodifyLineData.
	 */
	private LineChart mChart;
	private BarChart childChart0; // 子ViewPager=0的图表对象
	private PieChart childChart1; // 子ViewPager=1的图表对象
	private PieChart childChart2; // 子viewPager=2的图表对象
	/**
	 * Lives inside the age pie page, not the main layout; the age slice listener writes the
	 * selected slice into it.
	 */
	private TextView tv_desc;
	private ViewPager mViewPager; // 用于图表的滑动切换
	private RadioGroup mRadioGroup; // 用于按钮的滑动切换
	/**
	 * Page order is fixed: 0 bar chart, 1 age pie, 2 sex pie; RadioGroup child order and the
	 * onPageSelected switch rely on the same indexes.
	 */
	private ArrayList<View> mViews; // 图表集合
	private ImageButton ib_left;
	private ImageButton ib_right;
	private TextView tv_date;
	private TextView tv_month;
	private TextView tv_number;
	/**
	 * Formatted without zero padding, so splitting on "-" gives month "3" rather than "03" and
	 * parses cleanly to an int.
	 */
	private String currentDate = ""; // 系统当前时间
	/**
	 * Cumulative offset from the current month, not a per-click step: two left clicks leave it at
	 * -2, and CalendarCalculator receives that total together with the fixed current year and
	 * month.
	 */
	private int jumpMonth = 0; // 每次滑动，增加或减去一个月,默认为0（即显示当前月）
	private int jumpYear = 0; // 滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
	private int year_current; // 当前年份
	private int month_current; // 当前月份
	/**
	 * Updated from CalendarCalculator after each arrow click; getLineData and nodifyLineData both
	 * build their month strings from these two values.
	 */
	private int year_show; // 即将显示的年
	private int month_show; // 即将显示的月
	private CalendarCalculator calC = null;
	/**
	 * The three lists are created on the first notify call and then reused; each notify replaces
	 * their contents.
	 */
	private List<JkxSignedGroupResponse> mCrowdList;	//保存人群服务返回的解析响应对象List
	private List<JkxSignedGroupResponse> mAgeList;		//保存年龄服务返回的解析响应对象List
	private List<JkxSignedGroupResponse> mSexList;		//保存性别服务返回的解析响应对象List
	/**
	 * Rebuilt whenever age pie data is generated; the age slice listener looks up labels here by
	 * slice index.
	 */
	private ArrayList<String> ageQ;
	private ArrayList<String> sexQ;
	/**
	 * Null until nodifySignedCountData runs; the pie center text reads it only when a pie page is
	 * initialised.
	 */
	private String signedAllCount;

	public JkxDataChartView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}



	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_data_chart_view, null);
	}

	@Override
	protected void initJkxData() {
		// Order matters: findView writes year_current and month_current into tv_date, so initDate
		// must come first, and initChart needs the child charts that iniVariable finds.
		initDate();
		initTitle();
		findView();
		initListener();
		iniVariable();
		initChart();
		((RadioButton)mRadioGroup.getChildAt(0)).setChecked(true);//默认第一个按钮选中
		Log.i("tag", "mRadioGroup.getChildAt(0)).setChecked(true)");
		mViewPager.setCurrentItem(0);//默认人群占比图显示
		Log.i("tag", "mViewPager.setCurrentItem(0)");
		
	}
	
	private void initDate(){
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		currentDate = sdf.format(date);
		// Both parts come from the same formatted string, e.g. a month part "3" gives
		// month_current 3.
		year_current = Integer.parseInt(currentDate.split("-")[0]);
		month_current = Integer.parseInt(currentDate.split("-")[1]);
		
		//初始显示的年月即当前年月
		year_show = year_current;
		month_show = month_current;
	}

	/**
	 * 初始化title栏
	 */
	private void initTitle(){
		RelativeLayout layout = (RelativeLayout) mJkxView
				.findViewById(R.id.jkx_title_layout);

		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText(R.string.public_title_chart);
		jkx_title_center.setTextColor(mContext.getResources().getColor(
				R.color.bg_withe));
		
		TextView jkx_title_left_btn = (TextView) mJkxView.findViewById(
				R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		// The left title button reports back through onClick as event 1; the right button is only
		// made visible.
		jkx_title_left_btn.setOnClickListener(this);

		TextView jkx_title_right_btn = (TextView) mJkxView.findViewById(
				R.id.jkx_title_right_btn);
		jkx_title_right_btn.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 查找所要获得的view对象
	 */
	private void findView(){
		mChart = (LineChart) mJkxView.findViewById(R.id.chart);
		mViewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
		mRadioGroup = (RadioGroup) mJkxView.findViewById(R.id.radioGroup);
		ib_left = (ImageButton) mJkxView.findViewById(R.id.ib_left);
		ib_right = (ImageButton) mJkxView.findViewById(R.id.ib_right);
		tv_date = (TextView) mJkxView.findViewById(R.id.tv_date);
		tv_month = (TextView) mJkxView.findViewById(R.id.tv_month);
		tv_number = (TextView) mJkxView.findViewById(R.id.tv_number);
		tv_date.setTextColor(Color.WHITE);
		tv_date.setTypeface(Typeface.DEFAULT_BOLD);
		// Shows the current year and month before any arrow has been clicked; later changes go
		// through addTextToTopTextView.
		tv_date.setText(year_current +"年" +month_current +"月");
	}
	
	/**
	 * 初始化变量
	 */
	private void iniVariable(){
		//初始化viewpager对应的图表
		mViews = new ArrayList<View>();
		View lChildView0 = LayoutInflater.from(mContext).inflate(R.layout.list_item_barchart,null);
		childChart0 = (BarChart) lChildView0.findViewById(R.id.chart);
		View lChildView1 = LayoutInflater.from(mContext).inflate(R.layout.list_item_piechart_age,null);
		childChart1 = (PieChart) lChildView1.findViewById(R.id.chart);
		// tv_desc is looked up in the age page layout, so it exists only after this inflation.
		tv_desc = (TextView) lChildView1.findViewById(R.id.tv_desc);
		View lChildView2 = LayoutInflater.from(mContext).inflate(R.layout.list_item_piechart_sex,null);
		childChart2 = (PieChart) lChildView2.findViewById(R.id.chart);
		mViews.add(lChildView0);
		mViews.add(lChildView1);
		mViews.add(lChildView2);
		// The adapter serves the three views inflated above, so mViews must be filled before it is
		// set.
		mViewPager.setAdapter(new MyPagerAdapter());
		
	}
	
	public void initView() {
		mRadioGroup.setVisibility(View.VISIBLE);
		mViewPager.setVisibility(View.VISIBLE);
		mChart.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化各表的设置项
	 */
	private void initChart() {
		initLineChart();
		initChart0();// 由于ViewPager默认第一个显示，因此要将第一个图表设置好
	}

	/**
	 * 初始化折线图表的设置项
	 */
	private void initLineChart() {
		// no description text
		mChart.setDescription("");

		// enable / disable grid background
		mChart.setDrawGridBackground(false);

		XAxis xAxis = mChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(false);
    	xAxis.setSpaceBetweenLabels(0);
		
		YAxis leftAxis = mChart.getAxisLeft();
		// Six labels on each Y axis, without forcing them to be evenly spaced.
		leftAxis.setLabelCount(6, false);

		YAxis rightAxis = mChart.getAxisRight();
		rightAxis.setLabelCount(6, false);
		rightAxis.setDrawGridLines(false);

		// 动画
		mChart.animateX(750);
	}

	/**
	 * 初始柱状图childChart0 的设置项
	 */
	private void initChart0() {
		childChart0.setDrawBarShadow(false);			//不显示柱子辅助用背景阴影
		childChart0.setDrawValueAboveBar(true);			//显示数值								
		childChart0.setDescription("");					// no description text
		// The chart draws value labels only while fewer than this many entries are visible.
		childChart0.setMaxVisibleValueCount(60);		// 最多显示个数
		childChart0.setPinchZoom(false);				// disable pinch-zoom
		childChart0.setDrawGridBackground(false);		// disable grid bg

		XAxis xl = childChart0.getXAxis();
		xl.setPosition(XAxis.XAxisPosition.BOTTOM);
		xl.setDrawAxisLine(true); 						// 是否绘制轴线
		xl.setDrawGridLines(true); 						// 设置x轴上每个点对应的线
		xl.setGridLineWidth(0.3f);

		YAxis yl = childChart0.getAxisLeft();
		yl.setDrawAxisLine(true); 						// 是否绘制轴线
		yl.setDrawGridLines(true); 						// 设置y轴上每个点对应的线
		yl.setGridLineWidth(0.3f);

		YAxis yr = childChart0.getAxisRight();
		yr.setDrawAxisLine(true);
		yr.setDrawGridLines(false);

		// 动画
		childChart0.animateY(2500);

		// 设置数据表标题的位置和大小
		Legend l = childChart0.getLegend();
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
		l.setFormSize(8f);
		l.setXEntrySpace(4f);
	}

	/**
	 * 初始化饼图childChart1 的设置项
	 */
	private void initChart1() {
		// Runs on every selection of page 1, so the center text picks up the latest signedAllCount
		// and the animation replays each time.
		childChart1.setHoleRadius(52f);  				//饼型中间空白半径大小
		childChart1.setTransparentCircleRadius(57f);  	//半透明圈大小
		childChart1.setCenterText(generateCenterText());   //设置显示在饼型图中心的文字
		childChart1.setCenterTextSize(9);				//饼型中间文字大小
		childChart1.setDescription("");
		childChart1.setExtraOffsets(5, 10, 5, 5); 		//设置可以额外填充到饼型图的左边、顶部，右边或底部的空间数量
		
		childChart1.setDrawSliceText(false); 			
		childChart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
				// A slice can only be selected once age data exists, and generating that data also
				// builds ageQ. Example: selecting slice 1 with value 30 shows "19岁~25岁
				// 签约比例:30.0%".
				if (e == null)
					return;
				tv_desc.setText(ageQ.get(e.getXIndex())+ " 签约比例:"+e.getVal()+"%");
			}

			@Override
			public void onNothingSelected() {
			}
		});

		// 设置数据表标题的位置和大小
		Legend l = childChart1.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.setYEntrySpace(0f);
		l.setYOffset(0f);
        
        //动画
		childChart1.animateXY(900, 900);
		childChart1.invalidate();
	}

	/**
	 * 初始化饼图childChart2 的设置项
	 */
	private void initChart2() {
		childChart2.setDescription("");
		childChart2.setHoleRadius(52f);
		childChart2.setTransparentCircleRadius(57f);
		childChart2.setCenterText(generateCenterText());
		childChart2.setCenterTextSize(9);
		// With percent values on, slices show their share of the total: raw values 3 and 1 display
		// as 75.0 % and 25.0 %. The age chart lacks this, so its raw values are shown with the
		// percent sign added.
		childChart2.setUsePercentValues(true);
		childChart2.setExtraOffsets(5, 10, 50, 10);

		// 设置数据表标题的位置和大小
		Legend l = childChart2.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.setYEntrySpace(0f);
		l.setYOffset(0f);

        // 动画
		childChart2.animateXY(900, 900);
	}

	/**
	 * 设置显示的监听事件
	 */
	private void initListener() {

		mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
		mRadioGroup.setOnCheckedChangeListener(this);
		ib_left.setOnClickListener(this);
		ib_right.setOnClickListener(this);

	}

	/************************************************************************************************************/
	/**
	 * 动态生成折线图表数据
	 * 
	 * @param cnt
	 *            未使用
	 * @param data
	 *            每月签约数据
	 * @return
	 */
	private LineData generateDataLine(int cnt, ArrayList<JkxLineDataResponse> data) {
		ArrayList<Entry> e1 = new ArrayList<Entry>();

		for (int i = 0; i < data.size(); i++) {
			// Counts are parsed as whole numbers, so a non-integer count string throws
			// NumberFormatException; the x index is the record position, matching label i from
			// getMonths.
			e1.add(new Entry(Integer.parseInt(data.get(i).getmCount()), i));
		}
		LineDataSet d1 = new LineDataSet(e1, "签约量");
		d1.setLineWidth(2.5f);					//设置折线宽度
		d1.setCircleSize(4.5f); 			//圆圈的大小
		
		d1.setHighLightColor(Color.rgb(244, 117, 117));
		d1.setDrawValues(false);				//不显示折线上的数值

		ArrayList<LineDataSet> sets = new ArrayList<LineDataSet>();
		sets.add(d1);

		// Labels and entries come from the same list in the same order, so label i always belongs
		// to point i.
		LineData cd = new LineData(getMonths(data), sets);
		return cd;
	}

	/**
	 * 动态生成柱状图表数据
	 * 
	 * @param data
	 *            人群数据list
	 * @return
	 */
	private BarData generateDataBar(List<JkxSignedGroupResponse> data) {
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		ArrayList<String> xVals = new ArrayList<String>();

		for (int i = 0; i < data.size(); i++) {
			// One bar per record: the name becomes the x label and the percentage string, parsed
			// as a float, the bar height; an empty list gives a chart with no bars.
			xVals.add(data.get(i).getmName());
			yVals1.add(new BarEntry(
					Float.valueOf(data.get(i).getmPercentage()), i));
		}

		BarDataSet set1 = new BarDataSet(yVals1, "人群占比 %");

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		BarData cd = new BarData(xVals, dataSets);
		cd.setValueTextSize(10f);
		return cd;
	}
	
	/**
	 * 动态生成饼图表数据
	 * @param list 数据list
	 * @param type	标识 type = 1 为年龄饼图 type = 2 为性别饼图
	 * @return
	 */
	private PieData generateDataPie(List<JkxSignedGroupResponse> list, int type) {
		ArrayList<Entry> entries = new ArrayList<Entry>();
		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			// Age and sex percentages may carry a decimal fraction. The bar chart also uses
			// Float.valueOf and accepts decimals.
			entries.add(new Entry(Float.valueOf(list.get(i)
					.getmPercentage()), i));
		}
		PieDataSet d = new PieDataSet(entries, "");
		d.setSliceSpace(2f);
		d.setSelectionShift(5f);
		d.setSliceSpace(2);
		d.setColors(ColorTemplate.VORDIPLOM_COLORS);
		// Slice labels come from fixed lists rather than the records, so records are labelled by
		// position: the third age record is shown as 26岁~35岁. Any other type leaves the label list
		// empty.
		if (type == 1) {
			arrayList.addAll(getAgeQuarters());
		}else if (type == 2) {
			arrayList.addAll(getSexQuarters());
		}
		PieData cd = new PieData(arrayList, d);
		return cd;
	}

	/**
	 * 设置年龄显示格式
	 * 
	 * @return
	 */
	private ArrayList<String> getAgeQuarters() {
		// Replaces the field the age slice listener reads, so labels there always match the last
		// generated age data.
		ageQ = new ArrayList<String>();
		ageQ.add("0岁~18岁");
		ageQ.add("19岁~25岁");
		ageQ.add("26岁~35岁");
		ageQ.add("36岁~55岁");
		ageQ.add("其他");
		return ageQ;
	}
	
	/**
	 * 设置性别显示格式
	 * 
	 * @return
	 */
	private ArrayList<String> getSexQuarters() {
		sexQ = new ArrayList<String>();
		sexQ.add("男");
		sexQ.add("女");
		sexQ.add("未知");
		sexQ.add("未知");
		return sexQ;
	}
	

	/**
	 * 从服务器来的日期数据，保存对应的月份，xAchsis是一些月份
	 * XAxis需要先保存，后使用，此部分不能用常量数据
	 * 
	 * @return
	 */
	private ArrayList<String> getMonths(ArrayList<JkxLineDataResponse> data) {
		ArrayList<String> m = new ArrayList<String>();
		for (int i = 0; i < data.size(); i++) {
			m.add(""+data.get(i).getmMonth()+"月");
		}
		return m;
	}

	/**
	 * Fixed twelve month labels, independent of any server data.
	 */
	private ArrayList<String> getMonths1() {
		ArrayList<String> m = new ArrayList<String>();
		m.add("1月");
		m.add("2月");
		m.add("3月");
		m.add("4月");
		m.add("5月");
		m.add("6月");
		m.add("7月");
		m.add("8月");
		m.add("9月");
		m.add("10月");
		m.add("11月");
		m.add("12月");
		return m;
	}
	
	private SpannableString generateCenterText() {
		// Example: count "120" gives a 9-character string; chars 0 to 5 (the caption) get 1.6x
		// gray, chars 5 to 9 (newline and count) get 2x black. A null count shows as the text
		// "null".
		SpannableString s = new SpannableString("签约总人数\n" + signedAllCount);
		Log.i("tag", "签约总人数"+signedAllCount);
	       int len = s.length();
	       int len1 = "签约总人数".length();
			s.setSpan(new RelativeSizeSpan(1.6f), 0, len1, 0);
			s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, len1, 0);
			s.setSpan(new RelativeSizeSpan(2f), len1, s.length(), 0);
			s.setSpan(new ForegroundColorSpan(Color.BLACK), len1, s.length(), 0);
			return s;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// Event 1 with no payload asks the host to leave this screen.
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.ib_left:
			jumpMonth--; // 点击左键时月份减一，即向左滑动
			// A new calculator is built on each click from the fixed current year and month plus
			// the cumulative offset; addTextToTopTextView reads it, so it must exist first.
			calC = new CalendarCalculator(mContext, mContext.getResources(), jumpMonth, jumpYear, year_current, month_current);
			addTextToTopTextView(tv_date);
			break;
		case R.id.ib_right:
			jumpMonth++;	//点击右键时月份加一，即向右滑动
			calC = new CalendarCalculator(mContext, mContext.getResources(), jumpMonth, jumpYear, year_current, month_current);
			addTextToTopTextView(tv_date);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 描述：RadioGroup选中改变时的响应事件.
	 * @param group
	 * @param checkedId
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Log.i("tag", "onCheckedChanged"+checkedId);
		switch (checkedId) {
		case R.id.RadioButton1:
			mViewPager.setCurrentItem(0);
			break;
		case R.id.RadioButton2:
			mViewPager.setCurrentItem(1);
			break;
		case R.id.RadioButton3:
			mViewPager.setCurrentItem(2);
			break;

		default:
			break;
		}

	}


	/**
	 * Pages are pre-inflated and reused: destroyItem only detaches a view, so it is re-added
	 * later, and the view itself is the key, which is why isViewFromObject compares identity.
	 */
	class MyPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}
	}

	class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			Log.i("tag", "PageSelected"+position);
			((RadioButton)mRadioGroup.getChildAt(position)).setChecked(true);
			
			// Each selection reapplies the chart settings and replays the animation; page 0's data
			// stays, since only the setup is redone.
			switch (position) {
            case 0:
    			initChart0();
				break;
            case 1:
    			initChart1();
				break;
            case 2:
    			initChart2();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 将内容添加到TextView上，实现控制年月的变化
	 * 
	 * @param view
	 */
	public void addTextToTopTextView(TextView view) {
		StringBuffer textDate = new StringBuffer();
		textDate.append(calC.getShowYear()).append("年")
				.append(calC.getShowMonth()).append("月").append("\t");
		view.setText(textDate);
		view.setTextColor(Color.WHITE);
		view.setTypeface(Typeface.DEFAULT_BOLD);

		// The shown year and month are taken from the calculator so that the request below asks
		// for the newly shown month.
		month_show = Integer.parseInt(calC.getShowMonth());
		year_show = Integer.parseInt(calC.getShowYear());
		//当年月变化时，需要重新获取数据，否则该日期内的曲线图上没有数据显示
		getLineData();
	}
	
	
	public void checkViewDraw(Handler handler){
		
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),handler);

	}
	
	public void getLineData() {
		JkxLineDataRequest lineDataRequest = new JkxLineDataRequest();
		String lMonth = IntMonthToStringMonth();
		// The month is zero-padded, so month_show 3 gives year_show followed by "-03-01".
		lineDataRequest.setmDataMonth(year_show+"-"+lMonth+"-"+"01");
		mEventCallBack.EventClick(2, lineDataRequest);
	}
	
	//柱状图、饼图数据
	public void getBarAndPieData() {
		// Event 3 carries no payload; results are expected back through the crowd, age and sex
		// notify methods.
		mEventCallBack.EventClick(3, null);
	}
	
	public void nodifyLineData(ArrayList<JkxLineDataResponse> data){
		// Null data is ignored and the chart keeps its previous data.
		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
				// Matches records against the zero-padded shown month, e.g. "03". If no record
				// matches, the two labels keep their old text; if several match, the last one
				// wins.
				if (IntMonthToStringMonth().equals(data.get(i).getmMonth())) {
					tv_month.setText(""+month_show + "月签约");
					tv_number.setText(""+data.get(i).getmCount()+"人");
				}
			}
			mChart.setData(generateDataLine(1, data));
			mChart.invalidate();
		}
	}
	
	public void nodifyCrodwData(ArrayList<JkxSignedGroupResponse> crowdList){
		if (mCrowdList == null) {
			mCrowdList = new ArrayList<JkxSignedGroupResponse>();
		}
		// A null list clears the chart, since the bar data is always rebuilt from mCrowdList;
		// otherwise the records are copied into the class's own list.
		if (crowdList == null) {
			mCrowdList.clear();
		}else {
			mCrowdList.clear();
			mCrowdList.addAll(crowdList);
		}
		childChart0.setData(generateDataBar(mCrowdList));//添加柱状图表设置数据
		childChart0.invalidate();//立即刷新
	}


	public void nodifyAgeData(ArrayList<JkxSignedGroupResponse> ageList){
		if (mAgeList == null) {
			mAgeList = new ArrayList<JkxSignedGroupResponse>();
		}
		if (ageList == null) {
			mAgeList.clear();
		}else {
			mAgeList.clear();
			mAgeList.addAll(ageList);
		}
		
		PieData mChartData = generateDataPie(mAgeList,1);

        // PercentFormatter adds the percent sign to each slice value; type 1 also rebuilds ageQ
        // for the slice listener.
        mChartData.setValueFormatter(new PercentFormatter());
        mChartData.setValueTextSize(11f);
        mChartData.setValueTextColor(Color.BLACK);
        childChart1.setData(mChartData);
        
        childChart1.invalidate();//立即刷新
		
	}
	
	public void nodifySexData(ArrayList<JkxSignedGroupResponse> sexList){
		if (mSexList == null) {
			mSexList = new ArrayList<JkxSignedGroupResponse>();
		}
		if (sexList == null) {
			mSexList.clear();
		}else {
			mSexList.clear();
			mSexList.addAll(sexList);
		}
		
		// Same flow as the age chart, but type 2 selects the sex labels and childChart2 shows
		// share-of-total values.
		PieData mChartData = generateDataPie(mSexList,2);

        mChartData.setValueFormatter(new PercentFormatter());
        mChartData.setValueTextSize(11f);
        mChartData.setValueTextColor(Color.BLACK);
        childChart2.setData(mChartData);
        
        childChart2.invalidate();//立即刷新
	}
	
	private String IntMonthToStringMonth() {
		String lMonth;
		// Pads single-digit months: 3 becomes "03", 11 stays "11"; the result must match the month
		// strings in the line data records.
		if (month_show <= 9) {
			lMonth = "0"+String.valueOf(month_show);
		}else {
			lMonth = String.valueOf(month_show);
		}
		return lMonth;
	}
	
	  /**
     * 更新签约总人数的赋值
     * @param signedCount
     */
	public void nodifySignedCountData(String signedCount){
		// Only stored: neither pie chart is redrawn here, and the new count appears the next time
		// a pie page is selected and its center text is built.
		signedAllCount = signedCount;
		Log.i("tag", "赋值"+signedAllCount);
	}

}
