/*
 * Shows a blood-sugar statistics screen: a line chart of before-meal and two-hours-after-meal
 * readings, a pie chart of percentages, three count labels and an advice box whose text is sent to
 * the owner through mEventCallBack. initJkxData looks up the views first and only then configures
 * the charts, because every chart and label field is assigned in initWidget. Data arrives from
 * outside through notifyLineData, notifyPieData and initData, and each one replaces what the chart
 * or labels showed before. Requests go out as EventClick calls: code 7 carries an advice request
 * and code 2 a month line-data request.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxBloodSugarAdviceRequest;
import com.welritro.client.rqt.obj.JkxLineDataRequest;
import com.welritro.client.rsp.obj.JkxBloodSugarStatisticResponse;
import com.welritro.client.rsp.obj.LineDataAFTERResponse;
import com.welritro.client.rsp.obj.LineDataBeforeResponse;
import com.welritro.client.rsp.obj.PieDataResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.MyMarkerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class JkxBloodSugarStatisticView extends JkxUiFrameModel implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * The chart fields stay null until initWidget runs, so initChart and the notify methods depend
	 * on initJkxData having run first.
	 */
	private LineChart WeekLine;
	private PieChart WeekPie;

	/**
	 * Created on the first notifyPieData call and reused after that; each call replaces its
	 * contents completely.
	 */
	private ArrayList<PieDataResponse> PieList;
	private ArrayList<LineDataBeforeResponse> BEFOREList;
	private ArrayList<LineDataAFTERResponse> AFTERList;
	private TextView WeekNormaltimes, WeekHightimes, WeekLowtimes;
	private ArrayList<View> mViews;

	private TextView advice;
	/**
	 * ID is whatever setID last stored and is sent unchanged in the advice request, so it is null
	 * if setID was never called.
	 */
	private String TYPE, ID;
	private RadioGroup mRadioGroup;

	public JkxBloodSugarStatisticView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_blood_sugar_statistic, null);

	}

	public void checkViewDraw(Handler handler) {

		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_left_btn),
				handler);

	}

	/**
	 * Reads the advice box at the moment of the click, so initWidget must already have assigned
	 * advice; the request type is always the literal "4".
	 */
	private JkxBloodSugarAdviceRequest getRequest() {

		JkxBloodSugarAdviceRequest request = new JkxBloodSugarAdviceRequest();
		request.setDESC(advice.getText().toString());
		request.setID(ID);
		request.setTYPE("4");
		return request;

	}

	public void setID(String id) {

		ID = id;

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.week:

			break;
		case R.id.month:

			break;

		default:
			break;
		}

	}

	public void getStatisticRequest() {

		TYPE = "1";

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit_advice:

			// Trimming makes whitespace-only input count as empty: the user then gets a toast
			// asking for advice and nothing is sent.
			if (advice.getText().toString().trim().equals("")) {

				Toast.makeText(mContext, "请输入建议", Toast.LENGTH_SHORT).show();

			} else {

				JkxBloodSugarAdviceRequest request = getRequest();
				// The owner receives event code 7 together with the request built from the current
				// text and ID.
				mEventCallBack.EventClick(7, request);

			}

			break;

		default:
			break;

		}

	}

	@Override
	protected void initJkxData() {
		// Must stay in this order: initChart configures WeekLine and WeekPie, which initWidget
		// assigns.
		initWidget();
		initListener();
		initVariable();
		initChart();

	}

	private void initChart() {

		initLineChart();
		initPieChart();

	}

	private void initLineChart() {

		WeekLine.setDescription("");
		WeekLine.setTouchEnabled(true);
		WeekLine.setDragEnabled(true);
		WeekLine.setScaleEnabled(true);
		// With pinch zoom off, the chart scales the X and Y axes separately instead of together.
		WeekLine.setPinchZoom(false);

		MyMarkerView mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
		WeekLine.setMarkerView(mv);

		WeekLine.setDrawGridBackground(false);

		XAxis xAxis = WeekLine.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(false);
		xAxis.setSpaceBetweenLabels(1);

		YAxis leftAxis = WeekLine.getAxisLeft();

		// Asks for six left-axis labels; false lets the chart round the spacing rather than force
		// exactly six.
		leftAxis.setLabelCount(6, false);
		// Only the left axis shows values, so the right axis is hidden.
		WeekLine.getAxisRight().setEnabled(false);

		Legend l = WeekLine.getLegend();
		l.setForm(Legend.LegendForm.LINE);

		WeekLine.animateXY(2000, 2000);

		WeekLine.invalidate();

	}

	private void initPieChart() {

		// The hole covers 52% of the radius and the translucent ring ends at 57%, leaving a 5%
		// band around the hole.
		WeekPie.setHoleRadius(52f);
		WeekPie.setTransparentCircleRadius(57f);
		WeekPie.setCenterTextSize(9);
		WeekPie.setDescription("");

		WeekPie.setExtraOffsets(0, 0, 0, 0);

		WeekPie.setDrawSliceText(false);
		WeekPie.setUsePercentValues(false);

		Legend l = WeekPie.getLegend();
		l.setEnabled(false);

		WeekPie.animateXY(900, 900);
		WeekPie.invalidate();

	}

	public void notifyLineData(
			ArrayList<LineDataBeforeResponse> before,
			ArrayList<LineDataAFTERResponse> after) {
		// A null before list skips the update, so the chart keeps its previous data; when before
		// is non-null, after must be non-null too, because generateDataLine reads its size.
		if (before != null) {
			WeekLine.setData(generateDataLine(1, before, after));
			WeekLine.invalidate();

		}

	}

	public void notifyPieData(ArrayList<PieDataResponse> response) {


		if (PieList == null) {
			PieList = new ArrayList<PieDataResponse>();

		}

		// A null response empties the list, so the pie is redrawn with no slices instead of
		// keeping stale ones.
		if (response == null) {

			PieList.clear();
		} else {
			PieList.clear();
			PieList.addAll(response);
		}

		ChartData<?> mChartData = generateDataPie(PieList, 1);

		// The formatter and text colour are set on the data before it is attached to the pie.
		mChartData.setValueFormatter(new PercentFormatter());
		mChartData.setValueTextColor(Color.BLACK);
		WeekPie.setData((PieData) mChartData);

		WeekPie.invalidate();

	}

	/**
	 * Builds two smoothed series that share one set of x labels taken only from before; each after
	 * reading uses its own list position as its x index.
	 */
	private LineData generateDataLine(
			int cnt, ArrayList<LineDataBeforeResponse> before,
			ArrayList<LineDataAFTERResponse> after) {

		ArrayList<Entry> e1 = new ArrayList<Entry>();
		ArrayList<Entry> e2 = new ArrayList<Entry>();
		ArrayList<String> display1 = new ArrayList<String>();
		for (int i = 0; i < before.size(); i++) {
			// VALUE is parsed as a float, so a non-numeric string throws NumberFormatException and
			// nothing is drawn.
			e1.add(new Entry(Float.parseFloat(before.get(i).getVALUE()), i));
			// substring(5) drops the first five characters, so a "yyyy-MM-dd" time becomes the
			// label "MM-dd"; a TIME shorter than five characters throws.
			display1.add(before.get(i).getTIME().substring(5));
		}

		Random mr = new Random();
		for (int j = 0; j < after.size(); j++) {

			e2.add(new Entry(Float.parseFloat(after.get(j).getVALUE()), j));
		}

		// The red series is labelled "before meal".
		LineDataSet set1 = new LineDataSet(e1, "餐前");
		set1.setColor(Color.RED);
		set1.setDrawCubic(true);
		// A cubic intensity of 0.2 gives a gentle curve between points; circles and value text are
		// off, so only the line is drawn.
		set1.setCubicIntensity(0.2f);
		set1.setDrawCircles(false);
		set1.setDrawValues(false);

		// The green series is labelled "two hours after meal".
		LineDataSet set2 = new LineDataSet(e2, "餐后两小时");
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

	private PieData generateDataPie(List<PieDataResponse> list, int index) {

		ArrayList<Entry> entries = new ArrayList<Entry>();
		ArrayList<String> arrayList = new ArrayList<String>();

		for (int i = 0; i < list.size(); i++) {

			// PERCENT must be an integer string: a value such as "12.5" makes Integer.parseInt
			// throw. Each slice's x index is its position, which pairs it with its NAME label.
			entries.add(new Entry(Integer.parseInt(list.get(i).getPERCENT()), i));
			arrayList.add(list.get(i).getNAME());

		}
		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setSliceSpace(2f);
		dataSet.setSelectionShift(5f);

		dataSet.setSliceSpace(2f);

		// Three colours; MPAndroidChart reuses them in turn when there are more than three slices.
		int[] colorArray = { Color.rgb(249, 107, 52), Color.rgb(67, 158, 212),
				Color.rgb(206, 215, 67) };
		dataSet.setColors(colorArray);

		PieData cd = new PieData(arrayList, dataSet);
		cd.setDrawValues(false);
		return cd;
	}

	private void initWidget() {

		WeekLine = (LineChart) mJkxView.findViewById(R.id.linechart);
		WeekPie = (PieChart) mJkxView.findViewById(R.id.piechart);

		WeekNormaltimes = (TextView) mJkxView.findViewById(R.id.NormalTimes);
		WeekHightimes = (TextView) mJkxView.findViewById(R.id.HighTimes);
		WeekLowtimes = (TextView) mJkxView.findViewById(R.id.LowTimes);

		advice = (TextView) mJkxView.findViewById(R.id.input_advice);
		Button btn = (Button) mJkxView.findViewById(R.id.submit_advice);
		// The submit button is the only view that gets this object as its click listener here.
		btn.setOnClickListener(JkxBloodSugarStatisticView.this);

	}

	/**
	 * A missing count is shown as "0" instead of an empty label.
	 */
	@SuppressLint("NewApi")
	public void initData(JkxBloodSugarStatisticResponse response) {

		WeekNormaltimes.setText(response.getNORMAL() == null ? "0"
				: response.getNORMAL());
		WeekHightimes.setText(response.getHEIGHT() == null ? "0" : response
				.getHEIGHT());
		WeekLowtimes
				.setText(response.getFLAT() == null ? "0" : response.getFLAT());

	}

	public void getLineData() {

		JkxLineDataRequest lineDataRequest = new JkxLineDataRequest();
		// The pattern puts the literal 01 in the day position, so any day of the current month is
		// sent as that month's first day in "yyyy-MM-01" form; Locale.US keeps the digits ASCII.
		lineDataRequest.setmDataMonth(new SimpleDateFormat("yyyy-MM-'01'",
				Locale.US).format(new Date()));
		// The owner receives event code 2 with the month request.
		mEventCallBack.EventClick(2, lineDataRequest);
	}

	private void initListener() {

	}

	private void initVariable() {

	}

	/**
	 * Pages are the views in mViews; instantiateItem returns the view itself as the page key,
	 * which is why isViewFromObject can compare by identity.
	 */
	class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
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

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}
	}

	// 页卡切换监听
	class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Checks the radio button at the same index as the selected page, so the radio group's
		 * children must be in the same order as the pages.
		 */
		@Override
		public void onPageSelected(int position) {
			Log.i("tag", "PageSelected" + position);
			((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
			switch (position) {
			case 0:

		
				break;
			case 1:

				break;
			case 2:

				break;
			case 3:
				break;
			}
		}

	}

}
