package com.welritro.client.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.welritro.client.R;
import com.welritro.client.view.TextAdapter;

/**
 * Drop-down list of institution types. On selection it reports the type's code and its display
 * label to the registered listener.
 */
public class JkxHospitalTypeView extends RelativeLayout implements
		JkxBaseActionView {

	private String[] items = new String[] { "全部", "综合医院", "中医医院",
			"专科医院", "社区卫生服务中心", "乡镇卫生院" };
	/**
	 * Parallel to items: the entry at index i is the code for the label at index i. Both arrays
	 * must keep the same length and order.
	 */
	private String[] itemsVaule = new String[] { "1", "2", "3", "4", "5", "6" };

	private TextAdapter adapter;
	private String showText = "机构类型";
	private String mDistance;

	public String getShowText() {
		return showText;
	}

	private Context mContext;

	private ListView mListView;

	public JkxHospitalTypeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public JkxHospitalTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public JkxHospitalTypeView(Context context) {
		super(context);
		init(context);
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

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
		// The list uses 17 as its text size and a selector background for items.
		adapter = new TextAdapter(mContext, items, R.drawable.choose_item_right,R.drawable.jkx_hospitallevel_item_selector);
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
				// showText is only updated when a listener is registered, so without one
				// getShowText keeps its previous value.
				if (mOnSelectListener != null) {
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
