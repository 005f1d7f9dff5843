/*
 * Drop-down panel listing three label filters, where each display name shares its index with a
 * code string. Every constructor runs init, which inflates the list layout into this view and
 * wires a TextAdapter. Tapping a row with a listener attached stores the name as showText and
 * reports code and name through getValue.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.welritro.client.R;
import com.welritro.client.view.TextAdapter;

public class JkxFileLabelView extends RelativeLayout implements
		JkxBaseActionView {
	private Context mContext;
	private OnSelectListener mOnSelectListener;
	private ListView mListView;
	private TextAdapter adapter;
	private String mDistance;
	private String showText = "标签";
	private String[] items = { "全部", "糖尿病", "高血压", };
	/**
	 * Parallel to items by index: position 1 sends "1" with the second name, so the arrays must
	 * stay the same length and order.
	 */
	private String[] itemsVaule = { "0", "1", "2" };

	public JkxFileLabelView(Context context) {
		super(context);
		init(context);
	}

	public JkxFileLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public JkxFileLabelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Gives the default heading until a tap is handled by a listener.
	 */
	public String getShowText() {
		return showText;
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}


	private void init(Context context) {
		mContext = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jkx_hospitallevel_list, this, true);
		setBackgroundDrawable(getResources().getDrawable(
				R.drawable.choosearea_bg_right));
		mListView = (ListView) findViewById(R.id.listView);
		adapter = new TextAdapter(mContext, items, R.drawable.choose_item_right,
				R.drawable.jkx_hospitallevel_item_selector);
		// A matching mDistance preselects its row without notifying the adapter and copies that
		// row's name into showText.
		if (mDistance != null) {
			for (int i = 0; i < itemsVaule.length; i++) {
				if (itemsVaule[i].equals(mDistance)) {
					adapter.setSelectedPositionNoNotify(i);
					showText = items[i];
					break;
				}
			}
		}
		adapter.setTextSize(17);
		mListView.setAdapter(adapter);
		adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {
				// The name is stored only when a listener exists, so without one a tap leaves
				// showText unchanged.
				if (mOnSelectListener != null) {
					showText = items[position];
					mOnSelectListener.getValue(itemsVaule[position],
							items[position]);
				}

			}
		});
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	public interface OnSelectListener {
		public void getValue(String lLabel,String inspectionName);
	}
}
