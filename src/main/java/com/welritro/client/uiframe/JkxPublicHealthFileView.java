/*
 * Shows a paged list of health archive entries for one SFCODE, with pull-to-refresh and load-more
 * on a DragListView. A single request object, lRequest, is reused: each send rewrites its page
 * number, page size and refresh flag, then passes it to the event callback with a code for first
 * query, refresh or load-more. Responses come back through nodifyData, which replaces or appends
 * according to isRefresh, and closeView then ends the matching list animation and resets
 * isRefresh. Tapping a row sends that entry's name and URL in a Bundle.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxHealthBrowserRequest;
import com.welritro.client.tool.Tool;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 公共健康文件
 */
public class JkxPublicHealthFileView extends JkxUiFrameModel implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        DragListView.OnRefreshLoadingMoreListener {

    // 每页数据个数
    protected final String PAGE_SIZES = "20";
    private DrugSearchListAdapter mAdapter;
    private DragListView mDragList;
    private List<JkxQueryBrChildResponse> mListContent;
    /**
     * Empty until setSFCODE is called, and copied into the request only in
     * getDrugQueryListRequest.
     */
    private String SFCODE = "";
    private boolean isRefresh = true;
    /**
     * Shared by all sends, so SFCODE and TYPE set by the first query carry over into refresh and
     * load-more, which only change paging and the flag.
     */
    private JkxHealthBrowserRequest lRequest = new JkxHealthBrowserRequest();

    public JkxPublicHealthFileView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_health_browser_child_view, null);
    }

    public void checkViewDraw(Handler handler) {
        ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
                handler);
    }

    public void setSFCODE(String code) {
        SFCODE = code;
    }

    @Override
    protected void initJkxData() {
        findView();
    }

    public void findView() {
        mDragList = (DragListView) mJkxView
                .findViewById(R.id.browser_search_list);
        mDragList.setLimitPage(PAGE_SIZES);
        mDragList.setOnItemClickListener(this);
        mDragList.setOnRefreshListener(this);
        mAdapter = new DrugSearchListAdapter();
        mDragList.setAdapter(mAdapter);

    }

    // 设置ListView无数据的时的show
    private void setEmptyView() {
        // Each call inflates another empty view and adds it to the list's parent, so every null
        // refresh adds one more.
        View emptyview = LayoutInflater.from(mContext).inflate(
                R.layout.empty_view, null, false);
        ((ViewGroup) mDragList.getParent()).addView(emptyview);
        mDragList.setEmptyView(emptyview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.EventClick(1, null);// 返回上一层
                break;

            default:
                break;
        }
    }

    /**
     * Starts from page 0 with the refresh/load-more flag false and sends event code 1.
     */
    public void getDrugQueryListRequest(String drugID, String drugName) {
        PAGE_No = "0";
        lRequest.setmRefreshOrLoadMore(false);
        lRequest.setPAGE_NO(PAGE_No);
        lRequest.setPAGE_SIZE(PAGE_SIZES);
        lRequest.setSFCODE(SFCODE);
        lRequest.setTYPE("2");
        mEventCallBack.EventClick(1, lRequest);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list position is shifted down by one before indexing, so row 1 maps to the first
        // entry.
        JkxQueryBrChildResponse response = mListContent.get(position - 1);
        Bundle lBundles = new Bundle();
        lBundles.putString("title", response.getARCHIVES_NAME());
        lBundles.putString("url", response.getURL());
        mEventCallBack.EventClick(2, lBundles);
    }

    @SuppressLint("InflateParams")
    class DrugSearchListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListContent == null ? 0 : mListContent.size();
        }

        @Override
        public Object getItem(int position) {
            return mListContent == null ? null : mListContent.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.jkx_item, null);
                holder.tv_Date = (TextView) convertView
                        .findViewById(R.id.tv_Date);
                holder.tv_hospital_name = (TextView) convertView
                        .findViewById(R.id.tv_hosp_name);
                holder.tv_dep_name = (TextView) convertView
                        .findViewById(R.id.tv_dep_name);
                holder.iv_case = (TextView) convertView
                        .findViewById(R.id.iv_case);
                holder.tv_hosp = (TextView) convertView
                        .findViewById(R.id.tv_hosp);
                holder.tv_keshi = (TextView) convertView
                        .findViewById(R.id.tv_keshi);
                holder.tv_title = (TextView) convertView
                        .findViewById(R.id.lv_titles);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reads mListContent directly; getView runs only when getCount is above 0, and by then
            // the list is non-null.
            JkxQueryBrChildResponse data = mListContent.get(position);
            String lDrugName = data.getARCHIVES_NAME();
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(lDrugName);
            holder.tv_hospital_name.setText(Tool
                    .getCutString(data.getHospital()));
            holder.tv_dep_name.setText(Tool.getCutString(data.getDepartment()));
            // "0" labels the row as an organisation entry and "1" as a hospital entry; any other
            // value leaves the labels a recycled row already had.
            if (data.getSOURCE() != null) {// 0为机构，1为医院
                if (data.getSOURCE().equals("0")) {
                    holder.tv_hosp.setText("机构:");
                    holder.tv_keshi.setText("类型:");
                }
                if (data.getSOURCE().equals("1")) {
                    holder.tv_hosp.setText("医院:");
                    holder.tv_keshi.setText("科室:");
                }
            }

            if (position != 0) {
                JkxQueryBrChildResponse pre = mListContent.get(position - 1);

                pre.getARCHIVES_DATE().equals(data.getARCHIVES_DATE());
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_Date;
            TextView tv_Date_right;
            TextView iv_case;
            TextView tv_hospital_name;
            TextView tv_dep_name;
            TextView tv_hosp;
            TextView tv_keshi;
            TextView tv_title;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 0, sets the flag true and sends event code 4.
        isRefresh = true;
        PAGE_No = "0";
        lRequest.setPAGE_SIZE(PAGE_SIZES);
        lRequest.setPAGE_NO(PAGE_No);
        lRequest.setmRefreshOrLoadMore(true);
        mEventCallBack.EventClick(4, lRequest); // 刷新
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (mAdapter == null) {
            PAGE_No = "0";
        } else {
            // For example, 40 loaded rows give page "2"; integer division means 35 rows give page
            // "1".
            int lPageNo = mAdapter.getCount() / Integer.parseInt(PAGE_SIZES);
            PAGE_No = String.valueOf(lPageNo);
        }
        lRequest.setPAGE_NO(PAGE_No);
        lRequest.setPAGE_SIZE(PAGE_SIZES);
        lRequest.setmRefreshOrLoadMore(true);
        // Load-more sends event code 5.
        mEventCallBack.EventClick(5, lRequest); // 加载
    }

    public void closeView() {
        if (isRefresh) {
            mDragList.onRefreshComplete(true);
        } else {
            mDragList.onLoadMoreComplete(true);
        }
        // Returns to replace mode, so the next delivery is treated as a refresh unless onLoadMore
        // runs first.
        isRefresh = true;
    }

    public void nodifyData(List<JkxQueryBrChildResponse> data) {
        if (mListContent == null) {
            mListContent = new ArrayList<JkxQueryBrChildResponse>();
        }
        // A refresh clears the old rows first; a null response leaves the list empty and shows the
        // empty view.
        if (isRefresh) {
            mListContent.clear();
            if (data != null) {
                mListContent.addAll(data);
            } else {
                setEmptyView();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            if (data != null) {
                // Worked example: PAGE_No "2" and 20 rows give 60 expected; with 50 shown, the
                // last 10 response rows are added.
                int lCountData = Integer.parseInt(PAGE_No)
                        * Integer.parseInt(PAGE_SIZES) + data.size();
                int lNewData = lCountData - mAdapter.getCount();
                if (lNewData > 0) {
                    int lDataLength = data.size();
                    // Takes only the last lNewData entries of the response, adding them in their
                    // original order. A null response on load-more changes nothing.
                    for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
                        mListContent.add(data.get(i));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
