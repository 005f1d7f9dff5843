/*
 * Shows health records as three swipeable pages (personal, public health and EMR fragments) in a
 * ViewPager, with a row of text tabs and a sliding indicator line. initJkxData runs initTitle,
 * initTabLine, findView and initFragment in that order. findView must come before initFragment,
 * because the adapter is attached to the mViewPager that findView looks up. The Bundle from
 * setSFCODE is handed to each fragment as arguments when the adapter asks for it, so it should be
 * set before pages are built. Pages 1 and 2 load their data only the first time they are selected,
 * and removeFragment takes all three fragments out through the shared fragment manager.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.fragment.CustomFragmentManager;
import com.welritro.client.fragment.JkxHealthEMRFragment;
import com.welritro.client.fragment.JkxHealthPersonalFileFragment;
import com.welritro.client.fragment.JkxPublicHealthFileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案记录显示
 */

public class JkxHealthBrowserView  extends JkxUiFrameModel implements View.OnClickListener {

	// tab菜单布局
	private LinearLayout layout_personal;
	private LinearLayout layout_public_health;
	private LinearLayout layout_emr;
	private TextView tv_personal;
	private TextView tv_public_health;
	private TextView tv_emr;

	// 切换
	private ViewPager mViewPager;
	// 标记
	private ImageView mTabline;
	// 标记初始距离
	private int mTabSpacing;
	// 横线的宽度
	private int mScreen1_6;
	/**
	 * Holds the fragments in page order. onPageSelected casts indexes 1 and 2 to specific classes,
	 * so this order must not change.
	 */
	private List<Fragment> mDatas;
	private FragmentPagerAdapter mAdapter;
	// 当前页索引
	private int mCurrentPageIndex;
	private Bundle mBundle;
	
	/**
	 * Each flag turns true after its page has called loadData once, so later visits to that page
	 * skip reloading.
	 */
	private Boolean isSecondLoad = false;
	private Boolean isThreeLoad = false;
	

  
	public JkxHealthBrowserView(Context cxt,JkxEventCallBack callBack) {
		
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
         mJkxView=LayoutInflater.from(mContext).inflate(R.layout.jkx_health_browser_view, null);
		
	}
	
	public void setSFCODE(Bundle bundle){
		mBundle=bundle;
	}

	@Override
	protected void initJkxData() {
		// 在这里初始化数据
				initTitle();
				initTabLine();
				findView();
				initFragment();
	}
			
	/**
	 * 初始化指示条
	 */
	private void initTabLine() {
		mTabline = (ImageView) mJkxView.findViewById(R.id.id_iv_tabline);
		WindowManager m1 = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = m1.getDefaultDisplay();
		int width = display.getWidth();
		// There are three tabs of width/3 each, and the line is half a tab wide. For example, a
		// 1080px screen gives a 180px line and a 360px step between tabs.
		mScreen1_6 = width / 6;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabline.getLayoutParams();
		mTabSpacing = width / 3;
		lp.width = mScreen1_6;
		mTabline.setLayoutParams(lp);
	}
	/**
	 * 初始化fragment
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void  initFragment(){
		Log.i("tag", "initFragment");
		mDatas = new ArrayList<Fragment>();
		JkxHealthPersonalFileFragment personalhealthFragment = new JkxHealthPersonalFileFragment();
		JkxPublicHealthFileFragment publicfileFragment = new JkxPublicHealthFileFragment();
		JkxHealthEMRFragment   emrFragment = new JkxHealthEMRFragment();
		
		
		mDatas.add(personalhealthFragment);
		mDatas.add(publicfileFragment);
		mDatas.add(emrFragment);
		
		mAdapter = new FragmentPagerAdapter(CustomFragmentManager.getFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				Fragment f = mDatas.get(position);
				// Every page receives the same mBundle, which is null if setSFCODE was never
				// called.
				f.setArguments(mBundle);
				return f;
			}

			@Override
			public int getCount() {
				return mDatas.size();
			}

			@Override
			public int getItemPosition(Object object) {
				// POSITION_NONE makes the ViewPager treat every page as changed whenever
				// notifyDataSetChanged is called.
				return POSITION_NONE;
			}
		};
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
	}

	
		public void initTitle() {
			Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
			jkx_title_left_btn.setVisibility(View.VISIBLE);
			jkx_title_left_btn.setOnClickListener(this);
			TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
			jkx_title_center.setText("健康档案");
		}
		
		/**
		 * 初始化用户控件
		 */
		public void findView() {
			mViewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
			layout_personal =(LinearLayout) mJkxView.findViewById(R.id.layout_personal);
			layout_public_health =(LinearLayout) mJkxView.findViewById(R.id.layout_public_health);
			layout_emr =(LinearLayout) mJkxView.findViewById(R.id.layout_emr);
			tv_personal =(TextView) mJkxView.findViewById(R.id.tv_personal);
			tv_public_health =(TextView) mJkxView.findViewById(R.id.tv_public_health);
			tv_emr =(TextView) mJkxView.findViewById(R.id.tv_emr);
			
			layout_personal.setOnClickListener(this);
			layout_public_health.setOnClickListener(this);
			layout_emr.setOnClickListener(this);
			mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
				@Override
				public void onPageScrolled(int position, float positionOffset, int arg2) {
					// The margin is the tab step times the scroll position, plus mScreen1_6/2,
					// which centres the line in its slot. position is the left page of the pair
					// being scrolled. For example, at width 1080, resting on page 1 gives
					// 360+90=450. Moving 1->0 at offset 0.5 gives 360+(-0.5)*360+90=270.
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabline.getLayoutParams();
					if (mCurrentPageIndex == 0 && position == 0) {// 0->1
						lp.leftMargin = (int) (positionOffset * mTabSpacing + mScreen1_6 / 2);
					} else if (mCurrentPageIndex == 1 && position == 0) {// 1->0
						lp.leftMargin = (int) (mCurrentPageIndex * mTabSpacing + (positionOffset - 1) * mTabSpacing + mScreen1_6 / 2);
					} else if (mCurrentPageIndex == 1 && position == 1) { // 1->2
						lp.leftMargin = (int) (mCurrentPageIndex * mTabSpacing + positionOffset * mTabSpacing + mScreen1_6 / 2);
					} else if (mCurrentPageIndex == 2 && position == 1) { // 2->1
						lp.leftMargin = (int) (mCurrentPageIndex * mTabSpacing + (positionOffset - 1) * mTabSpacing + mScreen1_6 / 2);
					}
					
					mTabline.setLayoutParams(lp);

				}
				@Override
				public void onPageSelected(int position) {
					// All labels are reset to black before the selected one turns green. The
					// mCurrentPageIndex set here decides which branch onPageScrolled takes.
					resetTextView();
					mCurrentPageIndex = position;
					switch (position) {
					case 0:
						tv_personal.setTextColor(mContext.getResources().getColor(R.color.bg_green));
						
						break;
					case 1:
						// Lazy load: loadData runs once per view instance, on the first selection
						// of page 1. Page 0 gets no such call here.
						if(!isSecondLoad){
							((JkxPublicHealthFileFragment)mDatas.get(position)).loadData();	
							isSecondLoad=true;
						}
						tv_public_health.setTextColor(mContext.getResources().getColor(R.color.bg_green));
						break;
					case 2:
						if(!isThreeLoad){
							((JkxHealthEMRFragment)mDatas.get(position)).loadData();	
							isThreeLoad=true;
						}
						tv_emr.setTextColor(mContext.getResources().getColor(R.color.bg_green));
						break;
					default:
						break;
					}
				}
			});
		}
		
		

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.jkx_title_left_btn:
				// Back sends event 1 with no payload to the screen's callback.
				mEventCallBack.EventClick(1,null);
				break;
			case R.id.layout_personal:
				// Tab taps only move the pager. Colouring and lazy loading follow through
				// onPageSelected.
				mViewPager.setCurrentItem(0);
				break;
			case R.id.layout_public_health:
				mViewPager.setCurrentItem(1);
				break;
			case R.id.layout_emr:
				mViewPager.setCurrentItem(2);
				break;
			default:
				break;
			}
		}
		private void resetTextView() {
			tv_personal.setTextColor(Color.BLACK);
			tv_public_health.setTextColor(Color.BLACK);
			tv_emr.setTextColor(Color.BLACK);
		}
		
		public void  removeFragment(){
			// Needs initFragment to have run, since mDatas is created there. All three fragments
			// are removed in one transaction.
			FragmentManager fm = CustomFragmentManager.getFragmentManager();
        	 FragmentTransaction ft=fm.beginTransaction();
        	 for (Fragment fragment : mDatas) {
        		 ft.remove(fragment);
        	 }
        	 ft.commit();
		}
}
