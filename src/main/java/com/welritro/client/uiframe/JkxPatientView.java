/*
 * Shows patient tags in a pull-to-refresh list and passes requests and taps to the
 * JkxEventCallBack owner. onRefresh and onLoadMore set the isRefresh mode and the inherited
 * PAGE_No string, then getPatientListRequest sends event 2 with a 20-row page request. The host
 * hands the reply to nodifyData, which replaces or extends the mListContent that the inner adapter
 * reads, and then calls closeView, which ends the refresh or load-more state matching that mode.
 * initTitle resets PAGE_No to "0" and must run before any of these.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxPatientTagResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxPatientView extends JkxUiFrameModel implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        DragListView.OnRefreshLoadingMoreListener {

    private DragListView mIndexList;
    private JkxAdapterHealthIndexPage mAdapterHealthIndexPage;
    private ArrayList<JkxPatientTagResponse> mListContent;
    /**
     * Starts true, so the first load before any pull is treated as a refresh and closes with
     * onRefreshComplete.
     */
    private boolean isRefresh = true;

    public JkxPatientView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_patient_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitle();
    }

    public void initTitle() {
        Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        jkx_title_left_btn.setVisibility(View.VISIBLE);
        jkx_title_left_btn.setOnClickListener(this);
        TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        jkx_title_center.setText(R.string.me_patient_tag);
        mIndexList = (DragListView) mJkxView.findViewById(R.id.patient_list_view);
        mIndexList.setOnItemClickListener(this);
        mAdapterHealthIndexPage = new JkxAdapterHealthIndexPage();
        mIndexList.setAdapter(mAdapterHealthIndexPage);
        // Paging starts at page 0, so page N covers rows N*20 to N*20+19.
        PAGE_No = "0";
        mIndexList.setOnRefreshListener(this);
    }

    public void checkViewDraw(Handler mHandler) {
        ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
                mHandler);
    }

    public void getPatientListRequest() {
        JkxRequsetBase lRequest = new JkxRequsetBase();
        lRequest.setPAGE_NO(PAGE_No);
        lRequest.setPAGE_SIZE("20");
        mEventCallBack.EventClick(2, lRequest);
    }

    /**
     * If the reply has no data and nothing has ever loaded, event 3 is raised and the adapter is
     * not notified. A refresh replaces all rows, and a null refresh reply just empties the list.
     */
    public void nodifyData(List<JkxPatientTagResponse> data) {
        if (data == null && mListContent == null) {
            mEventCallBack.EventClick(3, null);
        } else {
            if (mListContent == null) {
                mListContent = new ArrayList<JkxPatientTagResponse>();
            }
            if (isRefresh) {
                mListContent.clear();
                if (data != null)
                    mListContent.addAll(data);
            } else {
                if (data != null) {
                    // Only append the items of this page that are not shown yet
                    int lCountData = (Integer.parseInt(PAGE_No) * Integer.parseInt("20"))
                            + data.size();
                    // For example, PAGE_No "2" with 20 rows returned gives lCountData 60. With 45
                    // rows already shown, lNewData is 15 and the loop copies indexes 5 to 19. A
                    // result of zero or less adds nothing.
                    int lNewData = lCountData - mAdapterHealthIndexPage.getCount();
                    if (lNewData > 0) {
                        int lDataLength = data.size();
                        // The loop appends the last lNewData rows of the page,
                        // keeping their original order.
                        for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
                            mListContent.add(data.get(i));
                        }
                    }
                }
            }
            // Runs in both modes, including a load-more that added no rows.
            mAdapterHealthIndexPage.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
        // The adapter index is one less than the position the list reports, and the chosen
        // JkxPatientTagResponse itself is passed with event 4.
        mEventCallBack.EventClick(4, mAdapterHealthIndexPage.getItem(position - 1));
    }


    /**
     * Must follow the request that set isRefresh, because it picks the completion call from that
     * flag.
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
        getPatientListRequest();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // PAGE_No is stored as text, so it is parsed, incremented and turned back into a string.
        PAGE_No = String.valueOf(Integer.parseInt(PAGE_No) + 1);
        getPatientListRequest();
    }

    class JkxAdapterHealthIndexPage extends BaseAdapter {


        @Override
        public int getCount() {
            // Both methods treat a list not yet created as empty, so initTitle can attach the
            // adapter before any data arrives.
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
                        R.layout.jkx_patient_tag_item, null);
                holder.crowd_Name = (TextView) convertView.findViewById(R.id.crowd_Name);
                holder.crowd_Count= (TextView) convertView.findViewById(R.id.crowd_Count);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JkxPatientTagResponse lSpecial = (JkxPatientTagResponse) getItem(position);
            holder.crowd_Name.setText(lSpecial.getLABEL_NAME());
            // The signed count is shown in parentheses; for example, 12 becomes "(12)".
            holder.crowd_Count.setText("("+lSpecial.getSIGNED_NUM()+")");

            return convertView;
        }

        class ViewHolder {
            TextView crowd_Name;
            TextView crowd_Count;
        }

    }
}
