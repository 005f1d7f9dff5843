/*
 * Home screen of the acquisition feature: two image buttons and a back arrow, each turned into an
 * integer code sent through mEventCallBack.EventClick so the controller decides what to open. It
 * holds no data of its own. The layout is inflated in createJkxLayout, and its buttons are wired
 * in initJkxData through initTitle and initWidget.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.view.AutoScrollViewPager;

/**
 * @title：JkxAcquisitionQueryView
 * @class：com.welritro.client.uiframe
 * @project：WELRITRO
 * @describe：采集查询主页
 */
@SuppressLint("InflateParams")
public class JkxAcquisitionQueryView extends JkxUiFrameModel implements ViewPager.OnPageChangeListener, View.OnClickListener {
	
	/**
	 * This may be null, which is why startAutoScroll and stopAutoScroll check it first and
	 * otherwise do nothing.
	 */
	private AutoScrollViewPager mViewPager;			// 滚动条
	String lToast = "我们正在努力打通渠道......";

	/**构造函数*/
	public JkxAcquisitionQueryView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_acquisition_query_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();						// 设置标题
		initWidget();						// 设置主页
	}
	
	/**初始化标题*/
	public void initTitle(){
		TextView lTitleName = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		lTitleName.setText(R.string.info_acquisition_home);
		
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setBackgroundResource(R.drawable.arrow_white_left);
		jkx_title_left_btn.setOnClickListener(this);
	}
	
	/**设置主页*/
	private void initWidget() {
		ImageView jkx_info_acquisition = (ImageView) mJkxView.findViewById(R.id.jkx_info_acquisition);
		ImageView jkx_info_acquisition_query = (ImageView) mJkxView.findViewById(R.id.jkx_info_acquisition_query);
		jkx_info_acquisition.setOnClickListener(this);
		jkx_info_acquisition_query.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Codes sent are 2 for the acquisition image, 4 for the query image and 6 for the back
		// button; clicks on any other view are ignored.
		switch (v.getId()) {
		case R.id.jkx_info_acquisition:
			// 信息采集
			mEventCallBack.EventClick(2, null);
			break;
		case R.id.jkx_info_acquisition_query:
			// 信息查询
			mEventCallBack.EventClick(4, null);
			break;
		case R.id.jkx_title_left_btn:	// 返回键
			mEventCallBack.EventClick(6, null);
			break;
		default:
			break;
		}
	}
	
	/**
	 * The page-change callbacks are left empty, so swiping between pages triggers no action in
	 * this view.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
	}

	/**开启自动滚动*/
	public void startAutoScroll(){
		// 滚动条未初始化时不处理
		if (mViewPager != null) {
			mViewPager.startAutoScroll();
		}
	}
	
	/**停止自动滚动*/
	public void stopAutoScroll(){
		if (mViewPager != null) {
			mViewPager.stopAutoScroll();
		}
	}
}
