/*
 * Shows a pull-to-refresh list of special-attention residents and pages it twenty at a time
 * through the event callback. The DragListView listener calls onRefresh or onLoadMore, which set
 * isRefresh and PAGE_No and send a request with event code 3. The caller then passes the result to
 * nodifyData and calls closeView. Both of those read isRefresh, so they must run after the gesture
 * that started the request. The inner adapter reads mListContent directly, so it shows whatever
 * nodifyData leaves there once notifyDataSetChanged runs.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxSpecialAttentResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxSpecialAttentView extends JkxUiFrameModel implements
        View.OnClickListener, DragListView.OnRefreshLoadingMoreListener, AdapterView.OnItemClickListener {

    /**
     * Created on the first nodifyData call with non-null data; until then the adapter reports zero
     * rows.
     */
    private ArrayList<JkxSpecialAttentResponse> mListContent;

    private DragListView mIndexList;

    private JkxAdapterHealthIndexPage mAdapterHealthIndexPage;

    private boolean isWifi;

    /**
     * Starts true so the first response is treated as a refresh; onRefresh and onLoadMore switch
     * it, and nodifyData and closeView branch on it.
     */
    private boolean isRefresh=true;

    public JkxSpecialAttentView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);

    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_special_attent_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitle();
    }

    public void initTitle() {
        Button jkx_title_left_btn = (Button) mJkxView
                .findViewById(R.id.jkx_title_left_btn);
        jkx_title_left_btn.setVisibility(View.VISIBLE);
        jkx_title_left_btn.setOnClickListener(this);

        TextView jkx_title_center = (TextView) mJkxView
                .findViewById(R.id.jkx_title_center);
        jkx_title_center.setText(R.string.me_specialattent);

        mIndexList = (DragListView) mJkxView
                .findViewById(R.id.special_attent_list_view);
        mIndexList.setOnItemClickListener(this);
        mAdapterHealthIndexPage = new JkxAdapterHealthIndexPage();
        mIndexList.setAdapter(mAdapterHealthIndexPage);
        // Resets the page counter so the first request asks for page 0, and does so before the
        // refresh listener is registered.
        PAGE_No = "0";
        mIndexList.setOnRefreshListener(this);
    }
    
    public void checkViewDraw(Handler handler){
        View layout= mJkxView.findViewById(R.id.jkx_title_center);
        ToolUtil.chechLoadOver(layout, handler);
    }

    public void getSpecialAttentListRequest() {
        JkxRequsetBase lRequest = new JkxRequsetBase();
        lRequest.setPAGE_NO(PAGE_No);
        // The page size 20 must match the 20 used in nodifyData to work out how many rows are new.
        lRequest.setPAGE_SIZE("20");
        mEventCallBack.EventClick(3, lRequest);
    }

    public void nodifyData(List<JkxSpecialAttentResponse> data) {
        // With nothing loaded and no data, event 2 is raised and the list is left alone. Once a
        // list exists, null data on refresh empties it, and on load-more it leaves the list as is
        // and steps PAGE_No back.
        if (data == null&&mListContent==null) {
            mEventCallBack.EventClick(2, null);
        }else{
            if (mListContent == null) {
                mListContent = new ArrayList<JkxSpecialAttentResponse>();
            }
            if (isRefresh) {
                mListContent.clear();
                if(data!=null){
                    mListContent.addAll(data);
                }
            } else {
                if(data!=null){
                    // only append the items that are not shown yet
                    int lCountData=Integer.parseInt(PAGE_No)*Integer.parseInt("20")+data.size();
                    int lNewData=lCountData-mAdapterHealthIndexPage.getCount();
                    if(lNewData>0){
                        int lDataLength=data.size();
                        // Items are taken from the end of the page, so at most lNewData are
                        // appended, and they keep their page order.
                        for (int i = Math.max(0, lDataLength-lNewData); i<lDataLength; i++) {
                            mListContent.add(data.get(i));
                        }
                    }
                } else {
                    // A load-more with no data undoes the increment from onLoadMore, so the next
                    // attempt asks for the same page again.
                    PAGE_No = String.valueOf(Integer.parseInt(PAGE_No) - 1);
                }
            }
            mAdapterHealthIndexPage.notifyDataSetChanged();
        }
    }

    public void setWifi(boolean is) {
        isWifi = is;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.jkx_title_left_btn:
            mEventCallBack.EventClick(1, null);
            break;
        }
    }

    /**
     * Ends whichever indicator the last gesture started, using isRefresh as set by onRefresh or
     * onLoadMore.
     */
    public void closeView() {
        if (isRefresh) {
            mIndexList.onRefreshComplete(true);
        } else {
            mIndexList.onLoadMoreComplete(true);
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        PAGE_No = "0";
        getSpecialAttentListRequest();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Advances the page before sending; nodifyData steps it back if the page comes back null.
        PAGE_No = String.valueOf(Integer.parseInt(PAGE_No) + 1);
        getSpecialAttentListRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The click position is shifted down by one before indexing, so position 1 maps to the
        // first stored item.
        JkxSpecialAttentResponse response=mListContent.get(position-1);
        Bundle bundle=new Bundle();
        bundle.putString("userId", response.getRESIDENT_ID());
        mEventCallBack.EventClick(5,bundle);

    }

    class JkxAdapterHealthIndexPage extends BaseAdapter {

        public int getCount() {
            return mListContent == null ? 0 : mListContent.size();
        }

        public Object getItem(int position) {
            return mListContent == null ? null : (JkxSpecialAttentResponse) mListContent
                    .get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            final ViewHolder holder;
            // Inflates the row and caches its child lookups only for a new row; a recycled
            // convertView brings its ViewHolder back through the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.jkx_special_attent_item, null);
                holder.special_img = (ImageView) convertView
                        .findViewById(R.id.user_head_img);
                holder.special_name = (TextView) convertView
                        .findViewById(R.id.user_name);
                holder.special_phone = (TextView) convertView
                        .findViewById(R.id.user_mobile_phone);
                holder.special_tag = (ImageView) convertView
                        .findViewById(R.id.user_tag);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Binds the resident name and mobile number from the item at this position onto the
            // new or recycled row.
            JkxSpecialAttentResponse lSpecial = (JkxSpecialAttentResponse) getItem(position);
            holder.special_name.setText(lSpecial.getRESIDENT_NAME());
            holder.special_phone.setText(lSpecial.getRESIDENT_MOBILE());

            return convertView;
        }

        class ViewHolder {

            ImageView special_img;
            TextView special_name;
            TextView special_phone;
            ImageView special_tag;

        }
    }
}
