/*
 * Adapter that shows each ImageItem of dataList in a grid cell, drawn from its file path or,
 * lacking one, from its bitmap, and marks the cells whose item is in selectedDataList. Both lists
 * are the caller's own objects, held by reference. The adapter only reads them, so after the
 * caller changes the selection it must call notifyDataSetChanged for the marks to follow.
 */
package com.welritro.client.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welritro.client.R;
import com.welritro.client.tool.ImageItem;

import java.util.ArrayList;

/**
 * Grid of pictures to pick from. A picture in the selected list shows checked with its "chosen"
 * mark; a tap on a picture toggles it and tells the OnItemClickListener, which decides.
 */
public class AlbumGridViewAdapter extends BaseAdapter {

	private final Context mContext;
	private final ArrayList<ImageItem> dataList;
	private final ArrayList<ImageItem> selectedDataList;
	private OnItemClickListener mOnItemClickListener;

	public AlbumGridViewAdapter(Context context, ArrayList<ImageItem> dataList, ArrayList<ImageItem> selectedDataList) {
		mContext = context;
		this.dataList = dataList;
		this.selectedDataList = selectedDataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.plugin_camera_select_imageview, parent, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
			holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
			holder.choosedbt = (Button) convertView.findViewById(R.id.choosedbt);
			// The holder is stored as the toggle button's tag so the single shared toggleListener
			// can get the cell's position and views from the clicked view.
			holder.toggleButton.setTag(holder);
			holder.toggleButton.setOnClickListener(toggleListener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on every bind, because a recycled cell's holder still carries the position it showed
		// before; the click listener reads it from here.
		holder.position = position;
		ImageItem item = dataList.get(position);
		if (item.imagePath != null) {
			ImageLoader.getInstance().displayImage("file://" + item.imagePath, holder.imageView);
		} else {
			holder.imageView.setImageBitmap(item.getBitmap());
		}
		// contains relies on ImageItem.equals, so selection is matched by whatever equality
		// ImageItem defines, or by identity if it defines none.
		boolean selected = selectedDataList.contains(item);
		holder.toggleButton.setChecked(selected);
		holder.choosedbt.setVisibility(selected ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private final View.OnClickListener toggleListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ViewHolder holder = (ViewHolder) v.getTag();
			if (mOnItemClickListener != null) {
				// isChecked is already the toggled state when onClick runs; the adapter never
				// changes selectedDataList or the chosen mark itself, leaving both to the
				// listener.
				mOnItemClickListener.onItemClick(holder.toggleButton, holder.position,
						holder.toggleButton.isChecked(), holder.choosedbt);
			}
		}
	};

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	private static class ViewHolder {
		ImageView imageView;
		ToggleButton toggleButton;
		Button choosedbt;
		int position;
	}

	public interface OnItemClickListener {
		void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
	}
}
