/*
 * Shows blood pressure statistics: per-category counts with progress bars, a curve of systolic and
 * diastolic readings, and a box for submitting advice. initJkxData wires the widgets first and
 * only then configures the chart, because initLineChart uses the WeekLine found by initWidget. The
 * host fills the screen through initData and notifyLineData and asks for series data through
 * getLineData. After setID has stored the record ID, submitting advice sends the request as event
 * 7. The pager adapter serves pages from the mViews list.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxBloodSugarAdviceRequest;
import com.welritro.client.rqt.obj.JkxLineDataRequest;
import com.welritro.client.rsp.obj.JkxBloodPressureStatisticResponse;
import com.welritro.client.rsp.obj.LineDataAFTERResponse;
import com.welritro.client.rsp.obj.LineDataBeforeResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.MyMarkerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class JkxBloodPressureStatisticView extends JkxUiFrameModel implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/** 存放要滑动View */
	private ArrayList<View> mViews;
	
	/**
	 * Stored by setID and copied into the advice request by getRequest.
	 */
	private String ID;
	
	
	// ProgressBar
	private ProgressBar lowBar;
	private ProgressBar okBar;
	private ProgressBar normalBar;
	private ProgressBar normalHighBar;
	private ProgressBar levelOneBar;
	private ProgressBar levelTwoBar;
	private ProgressBar levelThreeBar;
	
	//次数
	private TextView lowtimes;
	private TextView oktimes;
	private TextView normaltimes;
	private TextView normalHightimes;
	private TextView levelOnetimes;
	private TextView levelTwotimes;
	private TextView levelThreetimes;
	
	//建议
	private TextView advice;
	
	
	private LineChart WeekLine;
	
	
	public JkxBloodPressureStatisticView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_blood_pressure_statistic,
				null);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_left_btn),
				handler);
	}

	public void setID(String id){
		this.ID = id;
	}
	/**
	 * Packs the advice text, the ID from setID and a fixed TYPE of "5"; the text is sent as typed,
	 * untrimmed, even though onClick checks a trimmed copy.
	 */
	private JkxBloodSugarAdviceRequest getRequest(){
		JkxBloodSugarAdviceRequest request = new JkxBloodSugarAdviceRequest();
		request.setDESC(advice.getText().toString());
		request.setID(ID);
		request.setTYPE("5");		
		return request;
	}
	
	public void getStatisticRequest(){
		
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}
	
	public void setMemberID(String memberid){
		
	}
	
	@Override
	public void onClick(View v) {
		// Event 1 is sent for the back button; a non-empty advice submit sends event 7 carrying
		// the built request.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.submit_advice:
			// Trimming means an input of only spaces counts as empty and gets the "please enter
			// advice" toast instead of event 7.
			if(advice.getText().toString().trim().equals("")){
				Toast.makeText(mContext, "请输入建议", Toast.LENGTH_SHORT).show();
			}else{
				JkxBloodSugarAdviceRequest request = getRequest();
				mEventCallBack.EventClick(7, request);
			}
			
			
		default:
			break;
		}
	}

	@Override
	protected void initJkxData() {
		initWidget();
		initListener();
		initVariable();
		initChart();
	}

	private void initChart(){
		initLineChart();	//血压变化曲线		
	}
	 private void initLineChart(){
		 	// Blank description, touch with drag and scale enabled, and pinch zoom off, which in
		 	// this chart library lets the X and Y axes be scaled separately.
		 	WeekLine.setDescription(""); 
	        WeekLine.setTouchEnabled(true); 
	        
	        WeekLine.setDragEnabled(true);
	        WeekLine.setScaleEnabled(true); // 缩放开启

	        WeekLine.setPinchZoom(false);
	        
	        //接口使用方法
	        MyMarkerView mv = new MyMarkerView(mContext,R.layout.custom_marker_view);
	        // The marker view pops up over a touched point using the custom_marker_view layout.
	        WeekLine.setMarkerView(mv); 
	        
	        WeekLine.setDrawGridBackground(false);

	        
	        // 图表X坐标样式
	        XAxis xAxis = WeekLine.getXAxis();
	        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
	        xAxis.setDrawGridLines(false);
	        xAxis.setDrawAxisLine(false);	
	        xAxis.setSpaceBetweenLabels(1);

	        // Y坐标线
	        WeekLine.getAxisLeft().setLabelCount(6, false);
	        	        
	        // Y坐标右边，不可用
	        WeekLine.getAxisRight().setEnabled(false);

	        // 标注，曲线对应的底部的小方块
	        Legend l = WeekLine.getLegend();
	        l.setForm(Legend.LegendForm.LINE);
	        
	        
	        // Animates both axes over 2000 ms each before invalidate asks the chart to redraw.
	        WeekLine.animateXY(2000, 2000);

	        WeekLine.invalidate();
	 }
		
	/**
	 * Only SBP is null-checked, but generateDataLine also reads DBP, so DBP must be non-null
	 * whenever SBP is; the chart then gets fresh data and is redrawn.
	 */
	public void notifyLineData(ArrayList<LineDataBeforeResponse> SBP,ArrayList<LineDataAFTERResponse> DBP){
		if(SBP != null){
			WeekLine.setData(generateDataLine(1,SBP,DBP));
			WeekLine.invalidate();
		}	
	}	
	
	/**
	 * Each list becomes one line with its points at x = list index, so the two curves line up by
	 * position, not by time, and the x labels come only from the before list; three before
	 * readings and two after readings give three labels and a green line ending at x = 1.
	 */
	private LineData generateDataLine(int cnt,ArrayList<LineDataBeforeResponse> before, ArrayList<LineDataAFTERResponse> after) {


        ArrayList<Entry> e1 = new ArrayList<Entry>();
        ArrayList<Entry> e2 = new ArrayList<Entry>();
        ArrayList<String> display1 = new ArrayList<String>();
        
        Random random = new Random();
        for (int i = 0; i < before.size(); i++) {
            // VALUE goes through Float.parseFloat, so a non-numeric value throws
            // NumberFormatException; substring(5) drops the first five characters of TIME, turning
            // a "yyyy-MM-dd" value into "MM-dd".
            e1.add(new Entry(Float.parseFloat(before.get(i).getVALUE()), i));
            display1.add(before.get(i).getTIME().substring(5));
        }
        for (int j = 0; j< after.size(); j++) {
            e2.add(new Entry(Float.parseFloat(after.get(j).getVALUE()), j));
        }

        // Systolic ("收缩压") is drawn in red and diastolic ("舒张压") in green, both as smoothed cubic
        // curves of intensity 0.2 without point circles or value labels.
        LineDataSet set1 = new LineDataSet(e1, "收缩压"); 
        set1.setColor(Color.RED);
        set1.setDrawCubic(true);
        set1.setCubicIntensity(0.2f);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        
        LineDataSet set2 = new LineDataSet(e2,"舒张压");
        set2.setColor(Color.GREEN);
        set2.setDrawCubic(true);
        set2.setCubicIntensity(0.2f);
        set2.setDrawCircles(false);
        set2.setDrawValues(false);

        ArrayList<LineDataSet> sets = new ArrayList<LineDataSet>();
        sets.add(set1);
        sets.add(set2);

        LineData cd = new LineData(display1, sets);
        
        return cd;
    }
	
	private void initWidget() {
		TextView left = (TextView) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		left.setOnClickListener(this);
		
		WeekLine = (LineChart) mJkxView.findViewById(R.id.linechart);

		// 设置bar显示的次数
		lowtimes = (TextView) mJkxView.findViewById(R.id.lowtimes);
		oktimes = (TextView) mJkxView.findViewById(R.id.oktimes);
		normaltimes = (TextView) mJkxView.findViewById(R.id.normaltimes);
		normalHightimes = (TextView) mJkxView.findViewById(R.id.normalHightimes);
		levelOnetimes = (TextView) mJkxView.findViewById(R.id.levelOnetimes);
		levelTwotimes = (TextView) mJkxView.findViewById(R.id.levelTwotimes);
		levelThreetimes = (TextView) mJkxView.findViewById(R.id.levelThreetimes);
		
		lowBar = (ProgressBar) mJkxView.findViewById(R.id.lowBar);
		okBar = (ProgressBar) mJkxView.findViewById(R.id.okBar);
		normalBar = (ProgressBar)mJkxView.findViewById(R.id.normalBar);
		normalHighBar = (ProgressBar)mJkxView.findViewById(R.id.normalHighBar);
		levelOneBar = (ProgressBar)mJkxView.findViewById(R.id.levelOneBar);
		levelTwoBar = (ProgressBar)mJkxView.findViewById(R.id.levelTwoBar);
		levelThreeBar = (ProgressBar)mJkxView.findViewById(R.id.levelThreeBar);
		advice = (TextView)mJkxView.findViewById(R.id.input_advice);
		Button btn = (Button)mJkxView.findViewById(R.id.submit_advice);
		btn.setOnClickListener(this);
	}
	@SuppressLint("NewApi")
	public void initData(JkxBloodPressureStatisticResponse response){
		// Counts go into the TextViews as text, with a missing count shown as "0".
		lowtimes.setText(response.getFLAT()==null?"0":response.getFLAT().toString());
		oktimes.setText(response.getCAUSE()==null?"0":response.getCAUSE().toString());
		normaltimes.setText(response.getNORMAL() == null? "0":response.getNORMAL().toString());
		normalHightimes.setText(response.getHEIGHT() == null?"0":response.getHEIGHT().toString());
		levelOnetimes.setText(response.getHEIGHT1() == null?"0":response.getHEIGHT1().toString());
		levelTwotimes.setText(response.getHEIGHT2() == null?"0":response.getHEIGHT2().toString());
		levelThreetimes.setText(response.getHEIGHT3() == null?"0":response.getHEIGHT3().toString());
		
		// Bar progress comes from the SAT_ fields parsed with Integer.parseInt, so they must be
		// whole-number strings, and null becomes 0; SAT_NORMAL "40" sets normalBar to 40 out of
		// the bar's maximum.
		lowBar.setProgress(Integer.parseInt(response.getSAT_FLAT()==null?"0":response.getSAT_FLAT().toString()));
		okBar.setProgress(Integer.parseInt(response.getSAT_CAUSE()==null?"0":response.getSAT_CAUSE().toString()));
		normalBar.setProgress(Integer.parseInt(response.getSAT_NORMAL() == null?"0":response.getSAT_NORMAL().toString()));
		normalHighBar.setProgress(Integer.parseInt(response.getSAT_HEIGHT()==null?"0":response.getSAT_HEIGHT().toString()));
		levelOneBar.setProgress(Integer.parseInt(response.getSAT_HEIGHT1()==null?"0":response.getSAT_HEIGHT1().toString()));
		levelTwoBar.setProgress(Integer.parseInt(response.getSAT_HEIGHT2()==null?"0":response.getSAT_HEIGHT2().toString()));
		levelThreeBar.setProgress(Integer.parseInt(response.getSAT_HEIGHT3()==null?"0":response.getSAT_HEIGHT3().toString()));
		
	}
	
	/**
	 * Sends event 2 with the current month string as the request.
	 */
	public void getLineData(){
		JkxLineDataRequest lineDataRequest = new JkxLineDataRequest();
		// The day part is the literal "01", so any day in a month yields that month's first day;
		// Locale.US keeps the digits ASCII.
		lineDataRequest.setmDataMonth(new SimpleDateFormat("yyyy-MM-01", Locale.US).format(new Date()));
		mEventCallBack.EventClick(2, lineDataRequest);
		
	}
	
	
	private void initListener() {

	}

	private void initVariable() {

	}

	// 指引页面数据适配器
	class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// mViews must be filled before a ViewPager uses this adapter, since getCount reads its
			// size directly.
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		/**
		 * Adds the page view to the container and returns the view itself as the page key, which
		 * is why isViewFromObject can compare by identity and destroyItem can remove by position.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}
	}

	// 指引页面更改事件监听器
	class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		// 页面被选中时调用
		@Override
		public void onPageSelected(int position) {
			// position为选中页面的位置
			Log.i("tag", "PageSelected" + position);
			// onPageSelected only logs the position; the switch has just a default branch, so
			// selecting a page changes nothing else.
			switch (position) {
			default:
				break;
			}

		}
	}

}
