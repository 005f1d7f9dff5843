/*
 * Builds one ImageView per pick into a pager each time the picks change, decoding through
 * ImageItem.getBitmap, which keeps the bitmap on the item. Deleting removes the pick from the
 * shared list, so it is gone for every page that reads Bimp.tempSelectBitmap. The pages are then
 * rebuilt and the same index is shown again.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.welritro.client.R;
import com.welritro.client.fragment.FollowViewPagerAdapter;
import com.welritro.client.tool.Bimp;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the picked photos (Bimp.tempSelectBitmap), one per page. The delete button drops the
 * photo shown from the picks; the back button, and deleting the last photo, send event 1.
 */
public class JkxHealthFileInputGalleryView extends JkxUiFrameModel implements View.OnClickListener {

	private ViewPager mPager;

	public JkxHealthFileInputGalleryView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.plugin_camera_gallery, null);
	}

	@Override
	protected void initJkxData() {
		mJkxView.findViewById(R.id.gallery_back).setOnClickListener(this);
		mJkxView.findViewById(R.id.gallery_del).setOnClickListener(this);
		mPager = (ViewPager) mJkxView.findViewById(R.id.gallery01);
		showPictures();
	}

	private void showPictures() {
		List<View> lPages = new ArrayList<View>();
		// A pick whose bitmap cannot be decoded gets an empty page.
		for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
			ImageView lImage = new ImageView(mContext);
			lImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			lImage.setImageBitmap(Bimp.tempSelectBitmap.get(i).getBitmap());
			lPages.add(lImage);
		}
		// A new adapter each time means the pages always follow the list as it is now.
		mPager.setAdapter(new FollowViewPagerAdapter(lPages));
	}

	/**
	 * Shows the photo at the position; a position past the end shows the last one.
	 */
	public void setPagePosition(int position) {
		mPager.setCurrentItem(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gallery_back:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.gallery_del:
			// Pages are built in list order, so the page index is the pick's index.
			int lPosition = mPager.getCurrentItem();
			// This check keeps the remove inside the list.
			if (lPosition < Bimp.tempSelectBitmap.size()) {
				Bimp.tempSelectBitmap.remove(lPosition);
				// Bimp.max counts the pictures the order page has shown and must not pass the
				// number of picks, or its counting loop never ends.
				if (Bimp.max > Bimp.tempSelectBitmap.size()) {
					Bimp.max = Bimp.tempSelectBitmap.size();
				}
			}
			if (Bimp.tempSelectBitmap.size() == 0) {
				mEventCallBack.EventClick(1, null);
			} else {
				showPictures();
				// Showing the same index brings up the photo that followed the deleted one; if the
				// last was deleted, e.g. index 2 of 3, two remain and the pager shows index 1.
				setPagePosition(lPosition);
			}
			break;
		default:
			break;
		}
	}
}
