/*
 * Shows every image of one album folder in a grid and lets the user pick images into the shared
 * selection list Bimp.tempSelectBitmap, which the grid adapter also reads to draw check states.
 * Picks made on this screen are also recorded in tempBitmap, so Back and Cancel can take just
 * those back out of the shared list before reporting to the callback. The static dataList and
 * folderName must be filled before the frame builds its views, since initJkxData reads both. Every
 * selection change rewrites the Finish label as count/PublicWay.num, and isShowOkBt enables or
 * greys out Finish and Preview.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.welritro.client.R;
import com.welritro.client.activity.AlbumGridViewAdapter;
import com.welritro.client.tool.Bimp;
import com.welritro.client.tool.ImageItem;
import com.welritro.client.tool.PublicWay;
import com.welritro.client.tool.Res;
import com.welritro.client.tool.ToastUtil;

import java.util.ArrayList;

public class JkxHealthFileInputSelectFileImageView extends JkxUiFrameModel{

	/**
	 * Static and shared: the adapter is built on this same list and item clicks index it by grid
	 * position, so after it changes, call updateAdapter.
	 */
	public static ArrayList<ImageItem> dataList = new ArrayList<ImageItem>();//所有的图片
	public static String folderName; //文件夹名称
	
	private Button back, cancel, preview, okButton;
	private TextView headTitle;
	private ProgressBar progressBar;
	private GridView gridView;
	private AlbumGridViewAdapter gridImageAdapter;
	
    /**
     * Images checked on this screen only; unchecking removes them again, and clearTempItem uses
     * this list to undo them in the shared selection.
     */
    public ArrayList<ImageItem > tempBitmap = new ArrayList<>();
	
	public JkxHealthFileInputSelectFileImageView(Context cxt,JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.plugin_camera_show_all_photo, null);
	}

	@Override
	protected void initJkxData() {
		back = (Button) mJkxView.findViewById(R.id.showallphoto_back);
		cancel = (Button) mJkxView.findViewById(R.id.showallphoto_cancel);
		preview = (Button) mJkxView.findViewById(R.id.showallphoto_preview);
		okButton = (Button) mJkxView.findViewById(R.id.showallphoto_ok_button);
		headTitle = (TextView) mJkxView.findViewById(R.id.showallphoto_headtitle);
		// Shortens long folder names for the title bar: a 12-character name becomes its first 9
		// characters followed by "...". Throws if folderName was never set.
		if (folderName.length() > 8) {
			folderName = folderName.substring(0, 9) + "...";
		}
		headTitle.setText(folderName);
		
		cancel.setOnClickListener(new CancelListener());
		back.setOnClickListener(new BackListener());
		preview.setOnClickListener(new PreviewListener());
		// init must run before initListener, which attaches its listener to the adapter that init
		// creates.
		init();
		initListener();            	 
		isShowOkBt();
	}
	
	/**
	 * Call after dataList or the shared selection has changed elsewhere, so the check marks and
	 * the Finish button state catch up.
	 */
	public void updateAdapter() {
    	gridImageAdapter.notifyDataSetChanged();
    	isShowOkBt();	             	 
    }
	
	// 取消按钮监听
	private class CancelListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			// Rolls back this screen's picks before reporting cancel as event 2.
			clearTempItem();
			mEventCallBack.EventClick(2, null);
		}

	}
	// 返回按钮监听
	private class BackListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			// Rolls back this screen's picks before reporting back as event 1.
			clearTempItem();
			mEventCallBack.EventClick(1, null);
		}

	}
	/**
	 * Removes one item from the shared selection if it is present and refreshes the Finish count,
	 * returning whether anything was removed; only tempBitmap entries are passed in, so selections
	 * made before this screen stay.
	 */
	private boolean removeOneData(ImageItem imageItem)
    {
        boolean result = false;
        if (Bimp.tempSelectBitmap.contains(imageItem))
        {
            Bimp.tempSelectBitmap.remove(imageItem);
            okButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");
            result = true;
        }        
        return result;
    }
	private void clearTempItem(){
		for(int i = 0;i < tempBitmap.size();i ++){
			removeOneData(tempBitmap.get(i));
		}
	}
	private void init() {
		new IntentFilter("data.broadcast.action");

		progressBar = (ProgressBar) mJkxView.findViewById(R.id.showallphoto_progressbar);
		progressBar.setVisibility(View.GONE);
		gridView = (GridView) mJkxView.findViewById(R.id.showallphoto_myGrid);
		// The adapter gets the shared selection list, so images selected before this screen opened
		// show as checked.
		gridImageAdapter = new AlbumGridViewAdapter(mContext, dataList, Bimp.tempSelectBitmap);
		
		gridView.setAdapter(gridImageAdapter);
		okButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size() + "/" + PublicWay.num + ")");
	}

	private void initListener() {
		gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt) {
				
				// Oversized images are refused first: the toggle is reverted and a toast is shown,
				// so neither list changes.
				if (dataList.get(position).getImageSize() > 10) {
					toggleButton.setChecked(false);
					ToastUtil.showToast(mContext, "不允许选择超过10M的图片", 0);
					return;
				}
				
				// Caps new picks only, and unchecking is never blocked; with PublicWay.num at 9
				// and 9 already selected, checking a tenth reverts the toggle and shows the limit
				// message.
				if (Bimp.tempSelectBitmap.size() >= PublicWay.num && isChecked) {
					chooseBt.setVisibility(View.GONE);
					toggleButton.setChecked(false);
					Toast.makeText(mContext, R.string.only_choose_num, 200)
							.show();
					return;
				}
				
				// Both lists are updated together, so tempBitmap stays a subset of the shared
				// selection.
				if (isChecked) {
					chooseBt.setVisibility(View.VISIBLE);
					Bimp.tempSelectBitmap.add(dataList.get(position));
					tempBitmap.add(dataList.get(position));
					okButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size()
							+ "/" + PublicWay.num + ")");
				} else {
					chooseBt.setVisibility(View.GONE);
					Bimp.tempSelectBitmap.remove(dataList.get(position));
					tempBitmap.remove(dataList.get(position));
					okButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size()
							+ "/" + PublicWay.num + ")");//修改完成按钮上选中图片的数量
				}
				isShowOkBt();
			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Disabled at once so repeated taps do not report event 3 again; isShowOkBt makes
				// it clickable again while the selection is non-empty.
				okButton.setClickable(false);
				mEventCallBack.EventClick(3, null);
			}
		});

	}

	/**
	 * Finish and Preview are active only while at least one image is selected; otherwise both are
	 * made unclickable and drawn in grey, and the label is rewritten in both branches.
	 */
	public void isShowOkBt() {
		if (Bimp.tempSelectBitmap.size() > 0) {
			okButton.setText(Res.getString("finish") + "(" +
					Bimp.tempSelectBitmap.size() + "/" + PublicWay.num +")");
			preview.setPressed(true);
			okButton.setPressed(true);
			preview.setClickable(true);
			okButton.setClickable(true);
			okButton.setTextColor(Color.WHITE);
			preview.setTextColor(Color.WHITE);
		} else {
			okButton.setText(Res.getString("finish") + "(" +
					Bimp.tempSelectBitmap.size() + "/" + PublicWay.num +")");
			preview.setPressed(false);
			preview.setClickable(false);
			okButton.setPressed(false);
			okButton.setClickable(false);
			okButton.setTextColor(Color.parseColor("#E1E0DE"));
			preview.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}
	
	private class PreviewListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			// Preview is reported as event 4 only when something is selected, matching the state
			// isShowOkBt sets.
			if(Bimp.tempSelectBitmap.size() > 0)
			{
				mEventCallBack.EventClick(4, null);
			}
		}
	}
}
