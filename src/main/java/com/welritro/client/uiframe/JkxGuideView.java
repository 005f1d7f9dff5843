/*
 * Builds one dot per guide image and a pager whose adapter makes one full-size ImageView per
 * image. The last image is wrapped in a frame with a centred 进入 label, and a tap there sends event
 * 1. onPageSelected marks the dot of the current page; it is called once by hand for page 0, since
 * the pager does not report its first page.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;

/**
 * 功能介绍 (page 43): pages through the guide pictures; a tap on the last page (进入) sends event 1.
 */
public class JkxGuideView extends JkxUiFrameModel implements ViewPager.OnPageChangeListener {
	/**
	 * Order here is page order; the length sets both the dot count and the page count.
	 */
	private static final int[] GUIDE_IMAGES = { R.drawable.guide1, R.drawable.guide2, R.drawable.guide3 };
	private LinearLayout mDots;

	public JkxGuideView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_guide_view, null);
	}

	@Override
	protected void initJkxData() {
		mDots = (LinearLayout) mJkxView.findViewById(R.id.guide_dots_LinearLayout);
		// Dots and pages both come from GUIDE_IMAGES, so their counts stay equal.
		for (int i = 0; i < GUIDE_IMAGES.length; i++) {
			ImageView lDot = new ImageView(mContext);
			lDot.setImageResource(R.drawable.ic_guide_dot_true_false);
			mDots.addView(lDot);
		}
		ViewPager lPager = (ViewPager) mJkxView.findViewById(R.id.guide_viewPager);
		lPager.setAdapter(new GuideAdapter());
		lPager.setOnPageChangeListener(this);
		onPageSelected(0);
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < mDots.getChildCount(); i++) {
			// Exactly one dot is selected at a time; the dot drawable shows that state.
			mDots.getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	class GuideAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return GUIDE_IMAGES.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so identity is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView lImage = new ImageView(mContext);
			lImage.setScaleType(ImageView.ScaleType.FIT_XY);
			lImage.setImageResource(GUIDE_IMAGES[position]);
			View lPage = lImage;
			// Only the last page takes taps, and on the whole frame, not just the label.
			if (position == GUIDE_IMAGES.length - 1) {
				FrameLayout lLast = new FrameLayout(mContext);
				lLast.addView(lImage);
				TextView lWord = new TextView(mContext);
				lWord.setText("进入");
				lLast.addView(lWord, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
				lLast.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mEventCallBack.EventClick(1, null);
					}
				});
				lPage = lLast;
			}
			// The pager needs instantiateItem to add the view to the container itself.
			container.addView(lPage);
			return lPage;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// A removed page is rebuilt by instantiateItem when the user pages back to it.
			container.removeView((View) object);
		}
	}
}
