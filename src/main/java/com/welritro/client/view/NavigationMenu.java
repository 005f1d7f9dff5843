/*
 * Bottom navigation bar with four tabs (home, news, public health, health) inflated from
 * jkx_view_navigation. Every tab tap goes through one shared listener. clearCurrentView first
 * resets each icon and label to its unselected look. The tapped tab then gets its selected icon
 * and green text, mCurrentAction is updated, and the EventClick listener receives a numeric code.
 * setCurrentBtnState repaints a tab the same way without notifying anyone, and setMorePoint swaps
 * the news icon based on a flag and on whether news is the current tab.
 */
package com.welritro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritro.client.R;

public class NavigationMenu extends LinearLayout {

	/**
	 * Same object as this layout, because inflate with attachToRoot true returns the root; all
	 * child lookups go through it.
	 */
	private View mNavigation;
	private EventClick mEventListen;

	private Context mContext;
	/**
	 * Last flag passed to setMorePoint, and read only there.
	 */
	private boolean mPointShow;
	/**
	 * Tab last tapped: 1 home, 2 news, 3 public health or health. It starts at 1 and changes only
	 * in onClick, never in setCurrentBtnState.
	 */
	private int mCurrentAction;

	View.OnClickListener mOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Reset every tab first so that only the tapped one ends up highlighted.
			clearCurrentView();
			switch (v.getId()) {
			case R.id.jkx_home:
				mCurrentAction = 1;
				ImageView lHome = (ImageView) mNavigation
						.findViewById(R.id.ic_jkx_home);
				lHome.setImageResource(R.drawable.ic_select_home);
				TextView lHomeTv = (TextView) mNavigation
						.findViewById(R.id.tv_jkx_home);
				lHomeTv.setTextColor(mContext.getResources().getColor(
						R.color.bg_green));
				// Listener codes are home 5, news 9, public health 114 and health 6.
				// setEventListen must be called before any tap, because mEventListen is used
				// without a null check.
				mEventListen.onEventClick(5);

				break;
				case R.id.jkx_contacts:
				mCurrentAction = 2;
				ImageView lMore = (ImageView) mNavigation
						.findViewById(R.id.ic_jkx_news);
				lMore.setImageResource(R.drawable.ic_news);
				TextView lNewsTv = (TextView) mNavigation
						.findViewById(R.id.tv_jkx_news);
				lNewsTv.setTextColor(mContext.getResources().getColor(
						R.color.bg_green));
				mEventListen.onEventClick(9);
					
				break;
				
			case R.id.jkx_mobile_public_health:
				mCurrentAction = 3;
				ImageView phmore = (ImageView) mNavigation
						.findViewById(R.id.ic_jkx_public_health);
				phmore.setImageResource(R.drawable.icon_gongwx);
				TextView phTv = (TextView) mNavigation
						.findViewById(R.id.tv_jkx_public_health);
				phTv.setTextColor(mContext.getResources().getColor(
						R.color.bg_green));
				mEventListen.onEventClick(114);
				break;
			case R.id.jkx_health:
				mCurrentAction = 3;
				ImageView lHealth = (ImageView) mNavigation
						.findViewById(R.id.ic_jkx_health);
				lHealth.setImageResource(R.drawable.ic_health);
				TextView lHealthTv = (TextView) mNavigation
						.findViewById(R.id.tv_jkx_health);
				lHealthTv.setTextColor(mContext.getResources().getColor(
						R.color.bg_green));
				mEventListen.onEventClick(6);
				break;

			}
		}
	};

	public NavigationMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mNavigation = LayoutInflater.from(context).inflate(
				R.layout.jkx_view_navigation, this, true);
		RelativeLayout lHome = (RelativeLayout) mNavigation
				.findViewById(R.id.jkx_home);
		lHome.setOnClickListener(mOnClick);
		RelativeLayout lContacts = (RelativeLayout) mNavigation
				.findViewById(R.id.jkx_contacts);
		lContacts.setOnClickListener(mOnClick);
		
		RelativeLayout lPublicHealth = (RelativeLayout) mNavigation
				.findViewById(R.id.jkx_mobile_public_health);
		lPublicHealth.setOnClickListener(mOnClick);
		
		RelativeLayout lHealth = (RelativeLayout) mNavigation
				.findViewById(R.id.jkx_health);
		lHealth.setOnClickListener(mOnClick);
		// Only the state field is set here; no icon or color is changed.
		mCurrentAction = 1;
	}

	public void setEventListen(EventClick listen) {
		this.mEventListen = listen;
	}   

	/**
	 * Stores the flag and repaints the news icon. When news is current (mCurrentAction 2) it picks
	 * ic_more_select or ic_news; otherwise it picks ic_more_un_select or ic_select_news.
	 * clearCurrentView later resets this icon to ic_select_news whatever the flag is.
	 */
	public void setMorePoint(boolean point) {
		ImageView lMoreBp = (ImageView) mNavigation
				.findViewById(R.id.ic_jkx_news);
		mPointShow = point;
		switch (mCurrentAction) {
		case 2:
			lMoreBp.setImageResource(mPointShow ? R.drawable.ic_more_select
					: R.drawable.ic_news);

			break;
		default:
			lMoreBp
					.setImageResource(mPointShow ? R.drawable.ic_more_un_select
							: R.drawable.ic_select_news);
		}
	}

	/**
	 * Highlights a tab by event code without calling the listener or changing mCurrentAction: 5
	 * home, 9 news, 7 health. Any other code, such as 6 or 114, leaves every tab cleared.
	 */
	public void setCurrentBtnState(int action) {
		clearCurrentView();
		switch (action) {
		case 5:
			ImageView lHome = (ImageView) mNavigation
					.findViewById(R.id.ic_jkx_home);
			lHome.setImageResource(R.drawable.ic_select_home);
			TextView lHomeTv = (TextView) mNavigation
					.findViewById(R.id.tv_jkx_home);
			lHomeTv.setTextColor(mContext.getResources().getColor(
					R.color.bg_green));

			break;

		case 9:
			ImageView lMore = (ImageView) mNavigation
					.findViewById(R.id.ic_jkx_news);
			lMore.setImageResource(R.drawable.ic_news);
			TextView lNewsTv = (TextView) mNavigation
					.findViewById(R.id.tv_jkx_news);
			lNewsTv.setTextColor(mContext.getResources().getColor(
					R.color.bg_green));
			break;
		case 7:
			ImageView lShop = (ImageView) mNavigation
					.findViewById(R.id.ic_jkx_health);
			lShop.setImageResource(R.drawable.ic_health);
			TextView lShopTv = (TextView) mNavigation
					.findViewById(R.id.tv_jkx_health);
			lShopTv.setTextColor(mContext.getResources().getColor(
					R.color.bg_green));
			break;

		}
	}

	/**
	 * Puts all four tabs back to their unselected icons and the bg_bottom_menu_no text color;
	 * onClick and setCurrentBtnState both call it before highlighting one tab.
	 */
	private void clearCurrentView() {
		ImageView lHome = (ImageView) mNavigation.findViewById(R.id.ic_jkx_home);
		lHome.setImageResource(R.drawable.ic_home);
		TextView lHomeTv = (TextView) mNavigation.findViewById(R.id.tv_jkx_home);
		lHomeTv.setTextColor(mContext.getResources().getColor(
				R.color.bg_bottom_menu_no));

		ImageView lMore = (ImageView) mNavigation.findViewById(R.id.ic_jkx_news);
		lMore.setImageResource(R.drawable.ic_select_news);
		TextView lNewsTv = (TextView) mNavigation
				.findViewById(R.id.tv_jkx_news);
		lNewsTv.setTextColor(mContext.getResources().getColor(
				R.color.bg_bottom_menu_no));

		ImageView lShop = (ImageView) mNavigation
				.findViewById(R.id.ic_jkx_health);
		lShop.setImageResource(R.drawable.ic_select_health);
		TextView lHealthTv = (TextView) mNavigation
				.findViewById(R.id.tv_jkx_health);
		lHealthTv.setTextColor(mContext.getResources().getColor(
				R.color.bg_bottom_menu_no));
		
		ImageView phmore = (ImageView) mNavigation
				.findViewById(R.id.ic_jkx_public_health);
		phmore.setImageResource(R.drawable.icon_gongwwx);
		TextView phTv = (TextView) mNavigation
				.findViewById(R.id.tv_jkx_public_health);
		phTv.setTextColor(mContext.getResources().getColor(
				R.color.bg_bottom_menu_no));
	}

	/**
	 * Receives the numeric tab codes sent from onClick.
	 */
	public interface EventClick {
		public void onEventClick(int event);
	}

}
