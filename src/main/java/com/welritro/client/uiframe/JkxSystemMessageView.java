/*
 * Shows system messages in a pull-to-refresh list, fetching twenty at a time through the event
 * callback with event code 2. Paging uses a time cursor rather than a page number. A refresh sends
 * an empty start time, and load-more sends one less than the converted creation time of the last
 * message shown. The caller hands results to nodifyData and then calls closeView; both branch on
 * isRefresh, which the two gesture handlers set before sending. Clicks on rows and on the title's
 * left button are forwarded through the callback with codes 5 and 1.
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
import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rqt.obj.JkxSystemMessageRequest;
import com.welritro.client.rsp.obj.JkxSystemMessageResponse;
import com.welritro.client.tool.Tool;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxSystemMessageView extends JkxUiFrameModel implements
        View.OnClickListener, DragListView.OnRefreshLoadingMoreListener, AdapterView.OnItemClickListener {

    /**
     * Null until the first non-null response, and the adapter reports zero rows meanwhile.
     * onLoadMore needs it to hold at least one message.
     */
    private List<JkxSystemMessageResponse> mListContent;
    private JkxAdapterSystemMessage mAdapter;
    private DragListView mSyetemMessageList;

    private boolean isRefresh=true;
    
    public JkxSystemMessageView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_system_message_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitle();
        initWidget();
        // Resets isRefresh after the widgets are set up, so the first response replaces the list
        // rather than appending to it.
        isRefresh=true;
    }
    
    public void checkViewDraw(Handler handler){
        View layout= mJkxView.findViewById(R.id.jkx_title_center);
        ToolUtil.chechLoadOver(layout, handler);
    }

    private void initWidget() {
        mSyetemMessageList = (DragListView) mJkxView
                .findViewById(R.id.system_list_view);
        // The limit of 20 matches the PAGE_SIZE sent with each request.
        mSyetemMessageList.setLimitPage("20");
        mSyetemMessageList.setOnRefreshListener(this);
        mSyetemMessageList.setOnItemClickListener(this);
        mAdapter = new JkxAdapterSystemMessage();
        mSyetemMessageList.setAdapter(mAdapter);
    }

    public void closeView() {
        if (isRefresh) {
            mSyetemMessageList.onRefreshComplete(true);
        } else {
            mSyetemMessageList.onLoadMoreComplete(true);
        }
    }

    public void nodifyData(List<JkxSystemMessageResponse> data) {
        // A null response changes nothing, not even an existing list, and the adapter is not
        // notified.
        if (data != null) {
            if (mListContent == null) {
                mListContent = new ArrayList<JkxSystemMessageResponse>();
            }
            if (isRefresh) {
                mListContent.clear();
                if(data!=null){
                    mListContent.addAll(data);
                }
            } else {
                // On load-more an empty page appends nothing, but the adapter is still notified.
                if (data != null&&data.size()>0) {
                    mListContent.addAll(data);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * time is the MSG_STIME cursor: empty for the newest messages, or a numeric value from
     * onLoadMore. isLoading is copied into the request's refresh-or-load-more flag.
     */
    public void getSystemMessageListAnimRequest(String time,boolean isLoading) {
        JkxSystemMessageRequest lRequest = new JkxSystemMessageRequest();
        lRequest.setMSG_TYPE("");
        lRequest.setMSG_STIME(time);
        lRequest.setPAGE_SIZE("20");
        lRequest.setmRefreshOrLoadMore(isLoading);
        mEventCallBack.EventClick(2, lRequest);
    }

    public void initTitle() {
        Button jkx_title_left_btn = (Button) mJkxView
                .findViewById(R.id.jkx_title_left_btn);
        jkx_title_left_btn.setVisibility(View.VISIBLE);
        jkx_title_left_btn.setOnClickListener(this);

        TextView jkx_title_center = (TextView) mJkxView
                .findViewById(R.id.jkx_title_center);
        jkx_title_center.setText(R.string.me_my_message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.jkx_title_left_btn:
            mEventCallBack.EventClick(1, null);
            break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        getSystemMessageListAnimRequest("",true);
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        // request messages older than the last one shown
        int lLastCount = mListContent.size();
        JkxSystemMessageResponse lResponse = mListContent.get(lLastCount - 1);
        Long lLastTime = Tool.getDateToLoing(lResponse.getMSG_CTIME());
        // Subtracting one keeps the last shown message out of the next page: if its time converts
        // to 1000, the request carries "999".
        getSystemMessageListAnimRequest(String.valueOf(lLastTime - 1),true);
    }

    /**
     * Forwards the given login request unchanged with event code 4.
     */
    public void setRepeatLogin(JkxLoginAppRequest request) {
        mEventCallBack.EventClick(4, request);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Shifts the position down by one before reading the adapter, so position 1 sends the
        // first message object.
        mEventCallBack.EventClick(5, mAdapter.getItem(position-1));
    }

    class JkxAdapterSystemMessage extends BaseAdapter {

        public int getCount() {
            return mListContent == null ? 0 : mListContent.size();
        }

        public Object getItem(int position) {
            return mListContent == null ? null : (JkxSystemMessageResponse) mListContent
                    .get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.jkx_system_message_item, null);
                holder.message_type = (TextView) convertView
                        .findViewById(R.id.message_type);
                holder.message_time = (TextView) convertView
                        .findViewById(R.id.message_time);
                holder.message_content = (TextView) convertView
                        .findViewById(R.id.message_content);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JkxSystemMessageResponse lMessage = (JkxSystemMessageResponse) getItem(position);
            // MSG_TYPE must parse as an integer. Types 1 to 8 each get their own fixed label, and
            // any other value falls to the default, which shows the same label as type 5.
            switch (Integer.parseInt(lMessage.getMSG_TYPE())) {
            case 1:
                holder.message_type.setText("新闻资讯");
                break;
            case 2:
                holder.message_type.setText("健康档案");
                break;
            case 3:
                holder.message_type.setText("交流");
                break;
            case 4:
                holder.message_type.setText("预约信息");
                break;
            case 5:
                holder.message_type.setText("系统消息");
                break;
            case 6:
                holder.message_type.setText("图文消息");
                break;
            case 7:
                holder.message_type.setText("评价提醒");
                break;
            case 8:
                holder.message_type.setText("就诊提醒");
                break;
            default:
                holder.message_type.setText("系统消息");
                break;
            }
            // The creation time string is shown as received; it is the same value onLoadMore
            // converts for its cursor.
            holder.message_time.setText(lMessage.getMSG_CTIME());
            holder.message_content.setText(lMessage.getMSG_TEXT());

            return convertView;
        }

        class ViewHolder {
            TextView message_type;
            TextView message_time;
            TextView message_content;

        }
    }
}
