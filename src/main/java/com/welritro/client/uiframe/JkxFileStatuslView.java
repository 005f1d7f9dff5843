/*
 * Shows a three-entry selection list inside this RelativeLayout and reports the user's choice to
 * an OnSelectListener. init inflates the list layout, fills a TextAdapter with the labels in
 * items, and wires item clicks to the listener. Each click passes the code value at the same index
 * in itemsVaule together with the label. showText keeps the label of the last reported choice so
 * the host can read it back through getShowText. show and hide do nothing here.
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

public class JkxFileStatuslView extends RelativeLayout implements JkxBaseActionView {

    private Context mContext;
    private OnSelectListener mOnSelectListener;

    private ListView mListView;
    private TextAdapter adapter;
    /**
     * Value returned by getShowText. It starts as the header text and is replaced by
     * items[position] on each reported click.
     */
    private String showText = "档案状态";

    private String mDistance;
    /**
     * items and itemsVaule are parallel by index. Position 0 reports "0", position 1 reports
     * "false" and position 2 reports "true", each with the label at the same index.
     */
    private String[] items = {"全部", "未提档", "已提档"};
    private String[] itemsVaule = {"0", "false", "true"};

    public interface OnSelectListener {
        void getValue(String distance, String showText);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public String getShowText() {
        return showText;
    }

    public JkxFileStatuslView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public JkxFileStatuslView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JkxFileStatuslView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.jkx_hospitallevel_list, this, true);

        setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_right));
        mListView = (ListView) findViewById(R.id.listView);
        adapter = new TextAdapter(mContext, items, R.drawable.choose_item_right, R.drawable.jkx_hospitallevel_item_selector);

        // Preselects the row whose code equals mDistance and takes its label, without triggering
        // an adapter refresh. If no code matches, nothing is preselected and showText keeps the
        // header text.
        if (mDistance != null) {
            for (int i = 0; i < itemsVaule.length; i++) {
                if (itemsVaule[i].equals(mDistance)) {
                    adapter.setSelectedPositionNoNotify(i);
                    this.showText = items[i];
                    break;
                }
            }
        }

        adapter.setTextSize(17);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // showText changes only when a listener is set, so clicks made before
                // setOnSelectListener leave it untouched.
                if (mOnSelectListener != null) {
                    showText = items[position];
                    mOnSelectListener.getValue(itemsVaule[position], items[position]);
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
}
