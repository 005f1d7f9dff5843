/*
 * FolderAdapter reads the folders from Bimp.contentList and fills recycled rows with a name, a
 * count and a cover picture. A tap copies the folder's pictures into
 * JkxHealthFileInputSelectFileImageView.dataList before sending event 2, so the next screen must
 * read dataList after that event. The grid shows nothing when the scan list is null.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.tool.Bimp;
import com.welritro.client.tool.ImageBucket;
import com.welritro.client.tool.ImageItem;
import com.welritro.client.tool.Res;

import java.util.ArrayList;

/**
 * The album folders found by the last scan (Bimp.contentList), each with its first picture and
 * its count. Tapping a folder hands its pictures to the folder screen and sends event 2 with
 * "folderName"; the cancel button sends event 1.
 */
public class JkxHealthFileInputImageFileView extends JkxUiFrameModel implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	public JkxHealthFileInputImageFileView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.plugin_camera_image_file, null);
	}

	@Override
	protected void initJkxData() {
		((TextView) mJkxView.findViewById(R.id.headerTitle)).setText("相册");
		mJkxView.findViewById(R.id.cancel).setOnClickListener(this);
		GridView lGrid = (GridView) mJkxView.findViewById(R.id.fileGridView);
		lGrid.setAdapter(new FolderAdapter());
		lGrid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageBucket lBucket = Bimp.contentList.get(position);
		// A copy, so changes to dataList leave the scan's list untouched; a null list becomes an
		// empty one.
		JkxHealthFileInputSelectFileImageView.dataList = lBucket.imageList == null
				? new ArrayList<ImageItem>() : new ArrayList<ImageItem>(lBucket.imageList);
		Bundle lBundle = new Bundle();
		lBundle.putString("folderName", lBucket.bucketName);
		mEventCallBack.EventClick(2, lBundle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			mEventCallBack.EventClick(1, null);
			break;
		default:
			break;
		}
	}

	class FolderAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// A null list gives an empty grid, so getItem and getView are never called on it.
			return Bimp.contentList == null ? 0 : Bimp.contentList.size();
		}

		@Override
		public Object getItem(int position) {
			return Bimp.contentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id; rows have no stable ids.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated only when there is no recycled view; the holder in its tag spares
			// later lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.plugin_camera_select_folder, parent, false);
				holder.file_image = (ImageView) convertView.findViewById(R.id.file_image);
				holder.file = (TextView) convertView.findViewById(R.id.file);
				holder.filenum = (TextView) convertView.findViewById(R.id.filenum);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Every field is set on each call, since a recycled row still shows its previous
			// folder.
			ImageBucket lBucket = Bimp.contentList.get(position);
			int lCount = lBucket.imageList == null ? 0 : lBucket.imageList.size();
			holder.file.setText(lBucket.bucketName);
			holder.filenum.setText(String.valueOf(lCount));
			// The cover is the first picture, decoded once and then kept on its ImageItem for
			// later calls.
			Bitmap lCover = lCount > 0 ? lBucket.imageList.get(0).getBitmap() : null;
			if (lCover != null) {
				holder.file_image.setImageBitmap(lCover);
			} else {
				// Looked up by name through Res, which needs Res.init to have run.
				holder.file_image.setImageResource(Res.getDrawableID("plugin_camera_no_pictures"));
			}
			return convertView;
		}

		/**
		 * The three views of one row, found once when the row is inflated.
		 */
		class ViewHolder {
			ImageView file_image;
			TextView file;
			TextView filenum;
		}
	}
}
