/*
 * Shows a selectable list of hospital levels inside a panel. Labels in items and codes in
 * itemsVaule are matched by index, so entry i displays items[i] and reports itemsVaule[i]. Every
 * constructor ends in init, which inflates the layout and builds the adapter from the arrays.
 * Tapping an entry stores its label as showText and passes the code and label to the registered
 * OnSelectListener.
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

public class JkxHospitalLevelView extends RelativeLayout implements
		JkxBaseActionView {

	private String[] items = new String[] { "全部", "三级甲等", "三级乙等",
			"二级甲等", "二级乙等", "一级", "未定级" };
	/**
	 * Parallel to items: index 0 pairs the first label with "1", and so on, so both arrays need
	 * the same length.
	 */
	private String[] itemsVaule = new String[] { "1", "2", "3", "4", "5", "6",
		"7" };

	private TextAdapter adapter;
	/**
	 * Header text shown before any choice; it becomes the label of the last entry reported to a
	 * listener.
	 */
	private String showText = "医院级别";
	private String mDistance;

	public String getShowText() {
		return showText;
	}

	private Context mContext;

	private ListView mListView;

	public JkxHospitalLevelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public JkxHospitalLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public JkxHospitalLevelView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * A list of other entries: their labels, the codes parallel to them and the tab's text.
	 */
	protected JkxHospitalLevelView(Context context, String[] items, String[] itemsVaule, String showText) {
		super(context);
		// The arrays and text are replaced before init, because init builds the adapter from items
		// and may scan itemsVaule.
		this.items = items;
		this.itemsVaule = itemsVaule;
		this.showText = showText;
		init(context);
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	/**
	 * Without a listener, taps are not reported and showText keeps its previous value.
	 */
	private OnSelectListener mOnSelectListener;

	public interface OnSelectListener {
		public void getValue(String distance, String showText);
	}

	private void init(Context context) {
		mContext = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.jkx_hospitallevel_list, this, true);
		setBackgroundDrawable(getResources().getDrawable(
				R.drawable.choosearea_bg_left));
		mListView = (ListView) findViewById(R.id.listView);
		adapter = new TextAdapter(mContext, items, R.drawable.choose_item_right,R.drawable.jkx_hospitallevel_item_selector);
		// If mDistance matches a code, that entry is selected without notifying the adapter, and
		// its label becomes showText.
		if(mDistance!=null){
			for(int i=0;i<itemsVaule.length;i++){
				if(itemsVaule[i].equals(mDistance)){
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
				if (mOnSelectListener != null) {
					// The label is stored before the listener runs, so getShowText already returns
					// the new label inside getValue.
					showText = items[position];
					mOnSelectListener.getValue(itemsVaule[position], items[position]);
				}
			}
		});

	}
	@Override
	public void hide() {

	}

	@Override
	public void show() {

	}
}
