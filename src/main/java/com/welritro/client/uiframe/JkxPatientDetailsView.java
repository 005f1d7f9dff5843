/*
 * Lists the patients under one tag in a grid and reports taps to the JkxEventCallBack owner.
 * getPatientDetailsListRequest sends a paged request for a label ID. The host passes the reply to
 * initGridView, which adds it to mListContent and sets a new GridViewAdapter that reads that same
 * list. Tapping a cell sends that patient's resident ID in a Bundle. initTitle must run before
 * initGridView because it looks up the grid.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxPatientDetailsRequest;
import com.welritro.client.rsp.obj.JkxPatientDetailsTagResponse;
import com.welritro.client.tool.ToolUtil;

import java.util.ArrayList;

public class JkxPatientDetailsView extends JkxUiFrameModel implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView jkx_title_center;
    private GridView mPatientGrid;
    /**
     * Created on first use by initGridView and shared with the adapter and the item click handler;
     * it grows across calls until a null list clears it.
     */
    private ArrayList<JkxPatientDetailsTagResponse> mListContent;

    public JkxPatientDetailsView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_patient_details_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitle();
    }

    /**
     * Besides setting the title, this finds the grid and registers the item click listener, which
     * initGridView relies on.
     */
    public void initTitle() {
        Button jkx_title_left_btn = (Button) mJkxView
                .findViewById(R.id.jkx_title_left_btn);
        jkx_title_left_btn.setVisibility(View.VISIBLE);
        jkx_title_left_btn.setOnClickListener(this);
        TextView jkx_title_center = (TextView) mJkxView
                .findViewById(R.id.jkx_title_center);
        jkx_title_center.setText("患者详情");
        mPatientGrid = (GridView) mJkxView.findViewById(R.id.Patientgrid);
        mPatientGrid.setOnItemClickListener(this);
    }

    public void checkViewDraw(Handler mHandler) {
        ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
                mHandler);
    }

    /**
     * The page number comes from the inherited PAGE_No string, which this class never changes, and
     * the page size is fixed at 20.
     */
    public void getPatientDetailsListRequest(String tagId) {
        JkxPatientDetailsRequest lRequest = new JkxPatientDetailsRequest();
        lRequest.setPAGE_NO(PAGE_No);
        lRequest.setPAGE_SIZE("20");
        lRequest.setLABEL_ID(tagId);
        mEventCallBack.EventClick(2, lRequest);
    }

    /**
     * A non-null list is appended, so passing the same page twice shows its rows twice, while null
     * empties the list. Each call sets a new adapter, so the grid redraws from the whole list.
     */
    public void initGridView(ArrayList<JkxPatientDetailsTagResponse> data) {
        if (mListContent == null) {
            mListContent = new ArrayList<JkxPatientDetailsTagResponse>();
        }
        if (data == null) {
            mListContent.clear();
        } else {

            mListContent.addAll(data);
        }
        GridViewAdapter adapter = new GridViewAdapter();
        mPatientGrid.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.EventClick(1, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The grid position indexes mListContent directly, and the Bundle key "userId" holds the
        // resident ID.
        JkxPatientDetailsTagResponse lJRps = mListContent.get(position);
        Bundle lBundle = new Bundle();
        lBundle.putString("userId", lJRps.getRESIDENT_ID());
        mEventCallBack.EventClick(4, lBundle);
    }

    public class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListContent.size();
        }

        @Override
        public Object getItem(int position) {
            return mListContent.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are reused through convertView with a ViewHolder stored as the view's tag, and only
         * the resident name is written into each row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            View lJkxTagItemView;
            if (convertView == null) {
                holder = new ViewHolder();
                lJkxTagItemView = LayoutInflater.from(mContext).inflate(
                        R.layout.jkx_patient_tag_details_item, null);

                holder.user_icon = (ImageView) lJkxTagItemView
                        .findViewById(R.id.ItemImage);
                holder.user_name = (TextView) lJkxTagItemView
                        .findViewById(R.id.user_tag_name);
                lJkxTagItemView.setTag(holder);
            } else {

                lJkxTagItemView = convertView;
                holder = (ViewHolder) lJkxTagItemView.getTag();
            }

            JkxPatientDetailsTagResponse lJkxTagResponse = mListContent
                    .get(position);

            holder.user_name.setText(lJkxTagResponse.getRESIDENT_NAME());

            return lJkxTagItemView;

        }

        class ViewHolder {
            TextView user_name;
            ImageView user_icon;
        }

    }

}
