/*
 * Lets the user pick images from every device album in one grid. The selection is kept in the
 * shared static list Bimp.tempSelectBitmap, and this screen's own picks are also kept in
 * tempBitmap. createJkxLayout registers the host Activity in PublicWay.activityList and decodes a
 * placeholder bitmap. initJkxData flattens all image buckets into dataList, wires the grid and
 * buttons, and sets the finish label. Each grid toggle goes through the adapter listener, which
 * rejects oversized images and the PublicWay.num cap before adding or removing an item. Buttons
 * report to the host with codes 1 to 4, and cancel or album switching first removes this screen's
 * picks from the shared list.
 */
package com.welritro.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.welritro.client.R;
import com.welritro.client.activity.AlbumGridViewAdapter;
import com.welritro.client.tool.AlbumHelper;
import com.welritro.client.tool.Bimp;
import com.welritro.client.tool.ImageBucket;
import com.welritro.client.tool.ImageItem;
import com.welritro.client.tool.PublicWay;
import com.welritro.client.tool.Res;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册图片
 */
public class JkxHealthFileInputAlbumView extends JkxUiFrameModel implements
		AdapterView.OnItemClickListener, View.OnClickListener, DragListView.OnRefreshLoadingMoreListener {

	public static List<ImageBucket> contentList;
	/**
	 * Lets cancel and album switching remove only the items picked on this screen from the shared
	 * selection.
	 */
	public ArrayList<ImageItem> tempBitmap = new ArrayList<ImageItem>();
	private GridView gridView;
	private AlbumGridViewAdapter gridImageAdapter;
	private Button bt_album;
	private AlbumHelper helper;
	/**
	 * Static placeholder image, replaced each time createJkxLayout runs.
	 */
	public static Bitmap bitmap;
	private Button okButton, cancel;
	private Button preview;
	private TextView tv;
	private  ArrayList<ImageItem> dataList;

	public JkxHealthFileInputAlbumView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {

		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.plugin_camera_album, null);
		// The cast requires mContext to be an Activity, or it throws ClassCastException.
		PublicWay.activityList.add((Activity) mContext);

		bitmap = BitmapFactory.decodeResource(
				mContext.getResources(),
				Res.getDrawableID("plugin_camera_no_pictures"));
	}

	@Override
	protected void initJkxData() {

		helper = AlbumHelper.getHelper();
		helper.init(mContext);

		// All buckets are joined in order into dataList, so a grid position indexes across every
		// album; for example, with buckets of 3 and 5 images, position 4 is the second image of
		// the second bucket.
		Bimp.contentList = helper.getImagesBucketList(true);
		dataList = new ArrayList<ImageItem>();
		for (int i = 0; i < Bimp.contentList.size(); i++) {
			dataList.addAll(Bimp.contentList.get(i).imageList);
		}

		bt_album = (Button) mJkxView.findViewById(R.id.bt_album);
		cancel = (Button) mJkxView.findViewById(R.id.cancel);
		cancel.setOnClickListener(this);
		bt_album.setOnClickListener(this);
		preview = (Button) mJkxView.findViewById(R.id.preview);
		preview.setOnClickListener(this);
		gridView = (GridView) mJkxView.findViewById(R.id.myGrid);
		// The adapter gets the shared selection list itself, so items chosen on other screens show
		// as selected here.
		gridImageAdapter = new AlbumGridViewAdapter(mContext, dataList,Bimp.tempSelectBitmap);
		gridView.setAdapter(gridImageAdapter);
		tv = (TextView) mJkxView.findViewById(R.id.myText);
		gridView.setEmptyView(tv);
		okButton = (Button) mJkxView.findViewById(R.id.ok_button);

		// With 3 items selected and a cap of 9, the label ends in "(3/9)".
		okButton.setText(Res.getString("finish") + "("
				+ Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");

		initListener();
		
		isShowOkBt();

	}
	
	/**
	 * Redraws the grid and resyncs the buttons after the shared selection changes.
	 */
	public void updateAdapter(){
		gridImageAdapter.notifyDataSetChanged();
		isShowOkBt();
	}

	private void initListener() {
		gridImageAdapter
				.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(final ToggleButton toggleButton,
							int position, boolean isChecked, Button chooseBt) {

						// The size check runs first, so an oversized image is never counted
						// against the cap.
						if (dataList.get(position).getImageSize() > 10F) {
							toggleButton.setChecked(false);
							ToastUtil.showToast(mContext, "不允许选择超过10M的图片", Toast.LENGTH_SHORT);  
							return;
						}						
						// At the cap, tapping an item that is already selected removes it through
						// removeOneData, and tapping an unselected item shows the limit message
						// instead.
						if (Bimp.tempSelectBitmap.size() >= PublicWay.num) {
							toggleButton.setChecked(false);
							chooseBt.setVisibility(View.GONE);
							if (!removeOneData(dataList.get(position))) {
								Toast.makeText(mContext,
										R.string.only_choose_num,
										200).show();
							}
							return;
						}
						if (isChecked) {
							chooseBt.setVisibility(View.VISIBLE);
							Bimp.tempSelectBitmap.add(dataList.get(position));
							tempBitmap.add(dataList.get(position));
							okButton.setText("2131361809(" + Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");
						} else {
							Bimp.tempSelectBitmap.remove(dataList.get(position));
							tempBitmap.remove(dataList.get(position));
							Bimp.max--;
							chooseBt.setVisibility(View.GONE);
							okButton.setText("2131361809(" + Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");
						}
						// isShowOkBt rewrites the finish label from Res.getString, replacing the
						// text set in the branches above.
						isShowOkBt();
					}
				});
		
		okButton.setOnClickListener(this);
	}

	/**
	 * Returns true only if the item was in the shared selection; it never changes tempBitmap.
	 */
	private boolean removeOneData(ImageItem imageItem) {
		if (Bimp.tempSelectBitmap.contains(imageItem)) {
			Bimp.tempSelectBitmap.remove(imageItem);
			okButton.setText(Res.getString("finish") + "("
					+ Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");
			return true;
		}
		return false;
	}
	
	/**
	 * Removes each of this screen's picks from the shared list, but tempBitmap keeps its entries.
	 */
	private void clearTempItem(){
		for(int i = 0 ; i < tempBitmap.size() ; i ++){
			removeOneData(tempBitmap.get(i));
		}
	}

	/**
	 * A non-empty selection enables preview and finish with white text, and an empty one makes
	 * them unclickable with #E1E0DE text.
	 */
	private void isShowOkBt() {
		if (Bimp.tempSelectBitmap.size() > 0) {
			okButton.setText(Res.getString("finish") + "("
					+ Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");
			preview.setPressed(true);
			okButton.setPressed(true);
			preview.setClickable(true);
			okButton.setClickable(true);
			okButton.setTextColor(Color.WHITE);
			preview.setTextColor(Color.WHITE);
		} else {
			okButton.setText(Res.getString("finish") + "("
					+ Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");
			preview.setPressed(false);
			preview.setClickable(false);
			okButton.setPressed(false);
			okButton.setClickable(false);
			okButton.setTextColor(Color.parseColor("#E1E0DE"));
			preview.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Left empty; grid taps are handled by the adapter's own toggle listener set in initListener.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			clearTempItem();
			mEventCallBack.EventClick(3, null);
			break;

		case R.id.bt_album:
			clearTempItem();
			mEventCallBack.EventClick(2, null);
			break;
			
		case R.id.preview:
			// Checked again here as well as through clickability, so code 4 is sent only when
			// something is selected.
			if (Bimp.tempSelectBitmap.size() > 0) {
				mEventCallBack.EventClick(4, null);
			}
			break;
			
		case R.id.ok_button:
			((Activity) mContext).overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
			mEventCallBack.EventClick(1, null);
			break;

		default:
			break;
		}
	}

	

}
