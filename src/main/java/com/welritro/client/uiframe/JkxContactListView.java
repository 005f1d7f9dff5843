/*
 * Displays a paged, letter-sectioned contact list and reports the user's actions through the
 * inherited event callback, using numeric event codes with a request, Bundle or null. initJkxData
 * wires the title bar, search box, list, letter index bar and touch handlers. getContactList sends
 * a paging request, and the caller passes the response back into nodifyData and then closeView.
 * The isRefresh flag, set by onRefresh or onLoadMore, decides whether incoming data replaces the
 * list or is appended to it. The same mContentList feeds both the main ContactAdapter and each
 * SearchCityAdapter built while typing.
 */
package com.welritro.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.MessageData;
import com.welritro.client.db.SaveTask;
import com.welritro.client.rqt.obj.JkxContactRequest;
import com.welritro.client.rqt.obj.JkxSignPatientAppRequest;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.tool.Tool;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.ClearEditText;
import com.welritro.client.view.DragListView;
import com.welritro.client.view.MyLetterSortView;
import com.welritro.client.view.swipeMenulistview.SwipeMenu;
import com.welritro.client.view.swipeMenulistview.SwipeMenuCreator;
import com.welritro.client.view.swipeMenulistview.SwipeMenuItem;
import com.welritro.client.view.swipeMenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own item-click, refresh/load-more and click listener, so the event routing for all
 * three lives in the methods below.
 */
public class JkxContactListView extends JkxUiFrameModel implements AdapterView.OnItemClickListener,
        DragListView.OnRefreshLoadingMoreListener, View.OnClickListener {

    /**
     * Starts true, so a response that arrives before any pull or scroll gesture is treated as a
     * full replacement rather than an append.
     */
    private boolean isRefresh = true;

    /**
     * Main contact list; it carries a header row, so its click and letter-jump positions are
     * offset by one from adapter indexes.
     */
    private SwipeMenuListView mContactList;

    /**
     * Backing data for the main adapter, created lazily on the first nodifyData call;
     * SearchCityAdapter keeps a reference to this same list, not a copy.
     */
    private List<JkxContactResponse> mContentList;

    /**
     * Reads mContentList directly, so after any change to the list notifyDataSetChanged must be
     * called for the rows to update.
     */
    private ContactAdapter mContactAdapter;

    private RelativeLayout jkx_title_layout;

    // 通讯录操作类型
    private String TYPE;

    /**
     * Shown only when a refresh returns null data.
     */
    private TextView no_data_des;

    /**
     * Every text change rebuilds the search adapter and re-runs the filter.
     */
    private ClearEditText search_edit;

    // 搜索结果的数据源
    private SearchCityAdapter mSearchCityAdapter;

    /**
     * Has an empty view attached, so a filter with no matches shows that view instead of a blank
     * list.
     */
    private ListView mSearchListView;

    /**
     * Toggled against mCityContainer, so at any time only one of the search results and the full
     * list is visible.
     */
    private FrameLayout mSearchContainer;

    // 监护打开类型
    private String mGhOpenType;

    // 通讯录列表的容器
    private View mCityContainer;

    // 搜索的一些参数字段
    private JkxContactRequest request = new JkxContactRequest();

    // 主页rqs等请求入口
    private LinearLayout sign_rqs;
    private LinearLayout patient_lab;
    private LinearLayout special_attent;
    private LinearLayout my_peer;
    private LinearLayout layout_title_label;

    // 通讯录排序分类相关
    private MyLetterSortView right_letter;
    private TextView tv_mid_letter;
    private InputMethodManager inputMethodManager;

    // 菜单长按
    private int mPositionLongClick = -1;

    /**
     * The views are not available here; they exist only after createJkxLayout and initJkxData have
     * run.
     */
    public JkxContactListView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    /**
     * Inflated with a null parent, so the root layout's own layout parameters are not applied by
     * the inflater.
     */
    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_fragment_contact_list, null);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initJkxData() {
        // Order matters: initTitle fills mJkxView-based fields, findView creates mContactList and
        // right_letter, and initListener attaches handlers to those two, which would be null if it
        // ran first.
        initTitle();
        findView();
        initListener();
    }

    // 设置签约请求过来时的一个提示
    public void showAlertMessageCount(int count) {
        // The count only switches the badge on or off; its value is not shown here, for example 0
        // hides it and 3 shows it.
        Button lCount = (Button) mJkxView.findViewById(R.id.contact_message_alert);

        // Any count below one, including negative values, hides the badge.
        if (count < 1) {
            lCount.setVisibility(View.GONE);
        } else {
            lCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏提示数量
     */
    private void hiddenMessageCount() {
        // Called when the signing-request entry is opened, so the badge stays hidden until
        // showAlertMessageCount is called again with a positive count.
        Button lCount = (Button) mJkxView.findViewById(R.id.contact_message_alert);
        lCount.setVisibility(View.GONE);

        // 隐藏后改变其数据库的数值
        SaveTask saveTask = new SaveTask();
        // Queues a save under the key "key_sign" with a message size of zero, so the stored unread
        // count matches the hidden badge.
        saveTask.setmTaskKey("key_sign");
        MessageData lMsgData = new MessageData();
        lMsgData.setmMessageSize(0);
        saveTask.setmData(lMsgData);
        DataSaveManager.getInstance(mContext).addSaveTask(saveTask);
    }

    /**
     * Besides the title, this sets up the search box, the search list and the four entry rows, and
     * routes all their clicks to onClick.
     */
    private void initTitle() {
        TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        jkx_title_center.setText(R.string.public_title_contact);
        jkx_title_center.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
        search_edit = (ClearEditText) mJkxView.findViewById(R.id.et_msg_search);

        // Only onTextChanged does work; the before and after callbacks are left empty.
        search_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, including when the text becomes empty, which is how the
                // full list comes back.
                filterContacts(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The field is assigned here but not read anywhere else in this class.
        jkx_title_layout = (RelativeLayout) mJkxView.findViewById(R.id.jkx_title_layout);
        mCityContainer = mJkxView.findViewById(R.id.city_content_container);
        mSearchContainer = (FrameLayout) mJkxView.findViewById(R.id.search_content_container);
        mSearchListView = (ListView) mJkxView.findViewById(R.id.search_list);
        mSearchListView.setEmptyView(mJkxView.findViewById(R.id.search_empty));
        // Search results start hidden so the full contact list is what shows first.
        mSearchContainer.setVisibility(View.GONE);
        TextView jkx_title_right = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
        jkx_title_right.setVisibility(View.VISIBLE);
        jkx_title_right.setBackgroundResource(R.drawable.icon_search_w);
        jkx_title_right.setOnClickListener(this);

        // Search rows have no header, so the clicked position indexes the filtered results
        // directly, unlike the main list.
        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 搜索列表没有头部，position即为数据下标
                JkxContactResponse response = mSearchCityAdapter.getItem(position);
                // The Bundle carries the resident id, name and R_ID, the same keys onItemClick
                // builds for the main list.
                Bundle bundle = new Bundle();
                bundle.putString("userId", response.getmResident_Id());
                bundle.putString("userName", response.getmResident_Name());
                bundle.putString("R_ID", response.getR_ID());
                // Sends event code 3, the same code the main list uses for a normal row tap.
                mEventCallBack.EventClick(3, bundle);
            }
        });

        no_data_des = (TextView) mJkxView.findViewById(R.id.no_data_des);
        sign_rqs = (LinearLayout) mJkxView.findViewById(R.id.sign_rqs);
        patient_lab = (LinearLayout) mJkxView.findViewById(R.id.patient_lab);
        special_attent = (LinearLayout) mJkxView.findViewById(R.id.special_attent);
        my_peer = (LinearLayout) mJkxView.findViewById(R.id.my_peer);

        sign_rqs.setOnClickListener(this);
        patient_lab.setOnClickListener(this);
        special_attent.setOnClickListener(this);
        my_peer.setOnClickListener(this);
    }

    /**
     * Sets up the main list, its adapter, the starting page number and the letter index bar with
     * its center letter preview.
     */
    private void findView() {

        mContactList = (SwipeMenuListView) mJkxView.findViewById(R.id.contact_list);
        layout_title_label = (LinearLayout) mJkxView.findViewById(R.id.layout_title_label);
        mContactList.setOnRefreshListener(this);

        mContactAdapter = new ContactAdapter();
        mContactList.setAdapter(mContactAdapter);
        // Page numbering starts at zero; onLoadMore increments this string, and nodifyData
        // multiplies it by the page size.
        PAGE_No = "0";
        mContactList.setOnRefreshListener(this);

        // 通讯录右部分界面
        right_letter = (MyLetterSortView) mJkxView.findViewById(R.id.right_letter);
        tv_mid_letter = (TextView) mJkxView.findViewById(R.id.tv_mid_letter);
        // Connects the letter bar to the center TextView so the touched letter can be shown in the
        // middle of the screen.
        right_letter.setTextView(tv_mid_letter);
        inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    // 通讯录搜索
    private void filterContacts(String filterStr) {
        // A new adapter over the current mContentList is created on each call, so results always
        // come from the latest loaded contacts.
        mSearchCityAdapter = new SearchCityAdapter(mContext, mContentList);
        mSearchListView.setAdapter(mSearchCityAdapter);
        mSearchListView.setTextFilterEnabled(true);
        // Search mode needs both a non-empty contact list and non-empty text; an empty box or a
        // list that is not yet loaded falls back to the full list.
        if (mContentList != null && mContentList.size() >= 1 && !TextUtils.isEmpty(filterStr)) {
            mCityContainer.setVisibility(View.INVISIBLE);
            mSearchContainer.setVisibility(View.VISIBLE);
            // Filtering runs in the background through Android's Filter, and the results reach the
            // adapter later in publishResults.
            mSearchCityAdapter.getFilter().filter(filterStr);
        } else {
            // The search container is set INVISIBLE here but GONE in initTitle; both hide it.
            mCityContainer.setVisibility(View.VISIBLE);
            mSearchContainer.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 添加listeners
     */
    private void initListener() {
        // 提供OnItemClickListener事件
        mContactList.setOnItemClickListener(this);

        // 通讯录右部分的Letter滚动查询
        right_letter
                .setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {

                    // Maps a touched index letter to the first contact in that section.
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // The character code of the touched letter is used as the section key; for
                        // "B" that is 66, matched against each contact's upper-cased first letter.
                        int position = mContactAdapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            // Adds one to skip the list header, so adapter index 4 scrolls to list
                            // row 5; -1, meaning no contact with that letter, leaves the list
                            // where it is.
                            mContactList.setSelection(position + 1);// 跳过listview头部
                        }
                    }
                });

        // Hides the soft keyboard as soon as the list is touched, so it does not stay open over
        // the contacts after a search.
        mContactList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only when the window's soft input mode is not the hidden state and some
                // view has focus, since the window token comes from the focused view.
                if (((Activity) mContext).getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (((Activity) mContext).getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(((Activity) mContext)
                                .getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the touch unconsumed, so scrolling, clicks and swipe
                // menus on the list still work.
                return false;
            }
        });
    }

    // 获取通信录人群列表
    public void getContactList() {
        // 添加请求列表参数
        request.setPAGE_NO(PAGE_No);
        // The page size "20" must match the literal 20 used in nodifyData, which uses it to work
        // out how many contacts should already be loaded.
        request.setPAGE_SIZE("20");
        // 发起请求
        mEventCallBack.EventClick(2, request);
    }

    /**
     * 获取当前菜单的一个数据
     */
    public JkxContactResponse getCurrentClickData() {
        // Holds the index chosen by the swipe delete menu or by a selection-mode tap; -1 means
        // nothing has been chosen, and null is returned then.
        return mPositionLongClick == -1 ? null : (JkxContactResponse) mContactAdapter
                .getItem(mPositionLongClick);
    }

    /**
     * 设置通讯录的操作类型(TYPE为1时就是通讯录的选择)
     */

    public void setType(String TYPE) {
        // A null type is turned into the empty string so the equals checks below never run on
        // null; any value other than "1" or "2" leaves the title bar as it is.
        this.TYPE = TYPE;
        if (this.TYPE == null) {
            this.TYPE = "";
        }
        // Type "1" is the picker layout: back button, confirm button in place of the search icon,
        // and the entry rows hidden.
        if (this.TYPE.equals("1")) {
            Button jkx_title_left_btn = (Button) mJkxView
                    .findViewById(R.id.jkx_title_left_btn);
            jkx_title_left_btn.setVisibility(View.VISIBLE);
            jkx_title_left_btn.setOnClickListener(this);
            TextView jkx_title_right = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
            jkx_title_right.setVisibility(View.GONE);
            Button jkx_title_right_btn = (Button) mJkxView
                    .findViewById(R.id.jkx_title_right_btn);
            jkx_title_right_btn.setVisibility(View.VISIBLE);
            jkx_title_right_btn.setOnClickListener(this);
            layout_title_label.setVisibility(View.GONE);
        } else {
            // Type "2" only adds the back button and keeps the search icon and the entry rows.
            if (this.TYPE.equals("2")) {
                Button jkx_title_left_btn = (Button) mJkxView
                        .findViewById(R.id.jkx_title_left_btn);
                jkx_title_left_btn.setVisibility(View.VISIBLE);
                jkx_title_left_btn.setOnClickListener(this);
            }
        }
    }

    /**
     * 为本fragment选择添加的朋友页面的区分type的新方法
     */
    public void setFragmentViewType(String ghOpenType) {
        // Also read by onItemClick and ContactAdapter.getView, so this choice controls both the
        // title bar and how taps and rows behave.
        this.mGhOpenType = ghOpenType;
        if (this.mGhOpenType == null) {
            this.mGhOpenType = "";
        }
        // Mode "1" turns on single selection: the right button reads "确定", the search icon and the
        // entry rows are hidden, and taps toggle a tick instead of opening a contact.
        if (mGhOpenType.equals("1")) {
            Button jkx_title_left_btn = (Button) mJkxView
                    .findViewById(R.id.jkx_title_left_btn);
            jkx_title_left_btn.setVisibility(View.VISIBLE);
            jkx_title_left_btn.setOnClickListener(this);
            TextView jkx_title_right = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
            jkx_title_right.setVisibility(View.GONE);
            Button jkx_title_right_btn = (Button) mJkxView
                    .findViewById(R.id.jkx_title_right_btn);
            jkx_title_right_btn.setText("确定");
            jkx_title_right_btn.setVisibility(View.VISIBLE);
            jkx_title_right_btn.setOnClickListener(this);
            layout_title_label.setVisibility(View.GONE);

        } else {
            // Mode "2" keeps the normal layout, but onItemClick then sends event code 5 without
            // contact data.
            if (mGhOpenType.equals("2")) { // 只显示左侧按钮
                Button jkx_title_left_btn = (Button) mJkxView
                        .findViewById(R.id.jkx_title_left_btn);
                jkx_title_left_btn.setVisibility(View.VISIBLE);
                jkx_title_left_btn.setOnClickListener(this);
            }

        }

    }

    /**
     * 检查标题view是否绘制完成
     */
    public void checkViewDraw(Handler handler) {
        // Hands the title TextView and the caller's Handler to ToolUtil.chechLoadOver, which the
        // caller uses to learn when the title has been drawn.
        ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
                handler);
    }

    /**
     * 添加删除操作，通过滑动的方式
     */

    public void addMoveDeleteView() {
        // Each row gets a single red delete item 60dp wide, converted to pixels for the current
        // screen density, so index 0 is the only menu index.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                // Color.rgb takes the red, green and blue parts separately, each from 0 to 255.
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(Tool.dipTopx(60f, mContext));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                deleteItem.setTitle("删除");
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // Must be called after findView, because mContactList is created there.
        mContactList.setMenuCreator(creator);
        // The delete only asks for removal here; the local row is removed later by
        // deleteResidentInfo, which reuses the stored position.
        mContactList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                switch (index) {
                    case 0:
                        // The menu position is used directly as the adapter index with no header
                        // offset, unlike onItemClick, which subtracts one.
                        mPositionLongClick = position;
                        JkxContactResponse lInfo = (JkxContactResponse)mContactAdapter.getItem(mPositionLongClick);
                        JkxContactRequest lRequest = new JkxContactRequest();
                        lRequest.setRESIDENT_ID(lInfo.getmResident_Id());
                        // Sends event code 7 with a request carrying only the resident id of the
                        // swiped contact.
                        mEventCallBack.EventClick(7, lRequest);

                        break;
                }
                return false;
            }
        });

    }

    // 初始化是否存在重点关注操作
    public void initAttent() {
        // Reads the attention change stored under "attention" in the shared
        // EventAction.BACK_ATTENTION map and copies its flag onto the matching contact.
        JkxSignPatientAppRequest lAttention = (JkxSignPatientAppRequest) EventAction.BACK_ATTENTION
                .get("attention");
        // Does nothing until contacts have loaded and an attention change has been stored.
        if (mContentList == null || lAttention == null) {
            return;
        }
        // Stops at the first contact whose resident id matches, so if ids repeat only the earliest
        // entry is updated.
        for (int i = 0; i < mContentList.size(); i++) {

            if (lAttention.getRESIDENT_ID().equals(
                    mContentList.get(i).getmResident_Id())) {
                mContentList.get(i).setIs_Attention(lAttention.getIS_ATTENTION());
                break;
            }

        }
        // Setting the adapter again rebinds every visible row, so the attention tag appears or
        // disappears at once.
        mContactList.setAdapter(mContactAdapter);
        mContactAdapter.notifyDataSetChanged();

    }

    /**
     * 删除当前监护人的数据
     */
    public void deleteResidentInfo() {
        // Needs a position stored by the swipe menu or a selection tap; with -1 nothing is
        // deleted.
        if (mPositionLongClick != -1) {
            // 获取对应的环信id,将单聊的环信也一起删除
            EMChatManager.getInstance().deleteConversation(
                    mContentList.get(mPositionLongClick)
                            .getmResident_Id());
            // Removing by index shifts later contacts up; mPositionLongClick keeps its value and
            // now refers to the next contact, if any.
            mContentList.remove(mPositionLongClick);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    // 刷新数据
    public void nodifyData(ArrayList<JkxContactResponse> data) {
        // ---------通讯录界面--------------
        if (mContentList == null) {
            // Created on first use so getCount and the search adapter have a list to read even
            // before any data arrives.
            mContentList = new ArrayList<JkxContactResponse>();
        }
        // A refresh replaces the whole list, while a load-more keeps what is there and appends
        // only new rows.
        if (isRefresh == true) {
            mContentList.clear();
            // A refresh with null data leaves the list empty, shows the no-data text and returns
            // before notifying, so old rows can stay drawn until the next adapter refresh.
            if (data == null) { // 没有数据
                no_data_des.setVisibility(View.VISIBLE);
                return;
            }
            no_data_des.setVisibility(View.GONE);
            mContentList.addAll(data);
        } else {
            // A failed page load returns without changes; PAGE_No was already incremented in
            // onLoadMore and is not rolled back here.
            if (data == null) { // 加载不成功
                return;
            }

            // Expected total = page number × 20 + rows in this page. For example, page 1 with 20
            // rows gives 1×20+20 = 40.
            int lCountData = Integer.parseInt(PAGE_No) * Integer.parseInt("20");

            lCountData += data.size();
            // New rows = expected total minus rows already shown. With 40 expected and 20 shown,
            // all 20 are new; with 30 already shown, only 10 are.
            int lNewData = lCountData - mContactAdapter.getCount();

            if (lNewData > 0) {
                int lDataLength = data.size();
                // Copies only the tail of the page: 20 rows with 10 new gives i from 10 to 19.
                // Math.max keeps the start at 0 when the gap is larger than the page.
                for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
                    mContentList.add(data.get(i));
                }
            }
        }
        // One notify covers both the refresh and the append paths.
        mContactAdapter.notifyDataSetChanged();
    }

    // 结束刷新或加载更多状态
    public void closeView() {
        // Uses the same isRefresh flag as nodifyData, so it must be called after the response has
        // been handled and before another refresh or load starts.
        if (isRefresh == true) {
            mContactList.onRefreshComplete(true);
        } else {
            mContactList.onLoadMoreComplete(true);
        }
    }

    // ---------------------------------OnItemClickListener--------------------------
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Normalizes a null mode, since this can run before setFragmentViewType is ever called.
        if (this.mGhOpenType == null) {
            this.mGhOpenType = "";
        }
        // Selection mode toggles the tapped row and clears all the others, so at most one contact
        // is selected.
        if (mGhOpenType.equals("1")) {
            // Subtracts one for the list header; the result is also what getCurrentClickData
            // returns.
            mPositionLongClick = position - 1;
            int lCount = mContactAdapter.getCount();
            for (int i = 0; i < lCount; i++) {
                JkxContactResponse lTemp = (JkxContactResponse) mContactAdapter
                        .getItem(i);
                // Tapping the selected row again clears it, so zero selected contacts is also
                // possible.
                if (i == mPositionLongClick) {
                    lTemp.setmSelect(!lTemp.ismSelect());
                } else {
                    lTemp.setmSelect(false);
                }
            }
            mContactAdapter.notifyDataSetChanged();
        } else {
            // 把选中的Userid传出去
            Bundle bundle = new Bundle();
            // Again position minus one to skip the header; position 1 is the first contact.
            bundle.putString("userId", mContentList.get(position - 1).getmResident_Id());
            bundle.putString("userName", mContentList.get(position - 1).getmResident_Name());
            bundle.putString("R_ID", mContentList.get(position - 1).getR_ID());

            // In picker type "1" the chosen contact's id, name, SF code and mobile are saved to
            // the "WiseBind" preferences before the event is sent.
            if (TYPE.equals("1")) {

                // Mode 0 is MODE_PRIVATE; commit writes synchronously, so the values are stored by
                // the time the event is handled.
                SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences("WiseBind", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("MEMBER_ID", mContentList.get(position - 1).getmResident_Id());
                editor.putString("NAME", mContentList.get(position - 1).getmResident_Name());
                editor.putString("SFCODE", mContentList.get(position - 1).getmSFcode());
                editor.putString("MOBILE", mContentList.get(position - 1).getmResident_Mobile());
                editor.commit();
            }
            // Mode "2" sends code 5 with no Bundle; every other mode sends code 3 with the contact
            // Bundle.
            if (mGhOpenType.equals("2")) {
                mEventCallBack.EventClick(5, null);
            } else {
                mEventCallBack.EventClick(3, bundle);
            }

        }

    }

    // ---------------------------------OnItemClickListener--------------------------

    // ---------------------------------OnRefreshLoadingMoreListener--------------------------

    @Override
    public void onRefresh() {
        // 初始化参数
        isRefresh = true;
        // Going back to page zero makes nodifyData's expected-count maths start from the first
        // page again.
        PAGE_No = "0";

        getContactList();

    }

    @Override
    public void onLoadMore() {
        // 初始化参数
        isRefresh = false;
        // Advances the page before the request, so the response is handled with the page number
        // that was requested.
        PAGE_No = String.valueOf(Integer.parseInt(PAGE_No) + 1);

        getContactList();

    }

    // ---------------------------------OnRefreshLoadingMoreListener--------------------------

    @Override
    public void onClick(View v) {
        // Each clickable id maps to one event code with a null payload; unknown ids are ignored.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.EventClick(1, null);
                break;
            case R.id.jkx_title_right:
                mEventCallBack.EventClick(12, null);
                break;
            case R.id.jkx_title_right_btn:
                mEventCallBack.EventClick(4, null);
                break;
            // The badge is cleared and its stored count reset before event code 11 opens signing
            // requests.
            case R.id.sign_rqs:
                hiddenMessageCount();
                mEventCallBack.EventClick(11, null);
                break;
            case R.id.patient_lab:
                mEventCallBack.EventClick(8, null);
                break;
            case R.id.special_attent:
                mEventCallBack.EventClick(9, null);
                break;
            case R.id.my_peer:
                mEventCallBack.EventClick(10, null);

                break;

            default:
                break;
        }

    }

    // ---------------------------------Adapter--------------------------
    class ContactAdapter extends BaseAdapter {

        /**
         * Reads mContentList on every call; null counts as an empty list.
         */
        @Override
        public int getCount() {
            return mContentList == null ? 0 : mContentList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns Object, so callers cast to JkxContactResponse; an index out of range throws.
            return mContentList == null ? null : (JkxContactResponse) mContentList
                    .get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are inflated once and then reused with their ViewHolder, so every field below
            // is set again on each bind to clear values left from the previous row.
            if (convertView == null) {
                convertView = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.jkx_contact_item,
                                null);
                holder = new ViewHolder();

                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_telephone = (TextView) convertView.findViewById(R.id.tv_teleNumber);
                holder.friends_image = (ImageView) convertView.findViewById(R.id.image_select);
                holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.ly_patient_tag = (LinearLayout) convertView.findViewById(R.id.ly_patient_tag);
                holder.tv_health = (TextView) convertView.findViewById(R.id.tv_health);
                holder.first_letter = (TextView) convertView.findViewById(R.id.Index_char);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            // 通讯录排序相关，首字母是否要显示
            int section = getSectionForPosition(position);
            // Shows the letter header only on the first contact of its section; with first letters
            // A, A, B, headers appear at positions 0 and 2.
            if ((position == getPositionForSection(section))) {
                holder.first_letter.setVisibility(View.VISIBLE);
                holder.first_letter.setText(mContentList.get(position).getFIRST_LETTER());
            } else {
                holder.first_letter.setVisibility(View.GONE);
            }

            JkxContactResponse lContactResponse = (JkxContactResponse) this.getItem(position);

            holder.tv_name.setText(lContactResponse.getmResident_Name());
            holder.tv_telephone.setText(lContactResponse.getmResident_Mobile());

            // 设置病人显示头像
            DisplayImageOptions options = new DisplayImageOptions.Builder().
                    cacheInMemory(true).cacheOnDisk(true).
                    showImageOnLoading(R.drawable.ic_patient).
                    showImageForEmptyUri(R.drawable.ic_patient).build();

            // The image is cached in memory and on disk, with the patient icon shown while loading
            // and when the image URI is empty.
            ImageLoader.getInstance().displayImage(lContactResponse.getmResident_Img(),
                    holder.iv_image, options);

            // 重点关注的显示标记
            if ("1".equals(lContactResponse.getIs_Attention())) {
                // A new TagButtonListener is attached on each bind so that a reused row forwards
                // its current contact, not an earlier one.
                holder.ly_patient_tag.setVisibility(View.VISIBLE);
                holder.ly_patient_tag.setOnClickListener(new TagButtonListener(lContactResponse));
            } else {
                holder.ly_patient_tag.setVisibility(View.GONE);
            }

            // Repeats the null check because rows can be drawn before the mode has been set.
            if (mGhOpenType == null) {
                mGhOpenType = "";
            }
            // Outside mode "1" the tick icon's visibility is not touched here and is left as it
            // is.
            if (mGhOpenType.equals("1")) {
                boolean lVis = lContactResponse.ismSelect();
                if (lVis) {
                    holder.friends_image.setVisibility(View.VISIBLE);
                    holder.friends_image.setImageResource(R.drawable.ic_choice);
                } else {
                    holder.friends_image.setVisibility(View.GONE);
                }

            }

            // The contact's TYPE text is shown as a label only when it is present and non-empty.
            String type = lContactResponse.getTYPE();
            if (type != null && type.length() > 0) { // 有类型时显示
                holder.tv_health.setVisibility(View.VISIBLE);
                holder.tv_health.setText(type);
            } else {
                holder.tv_health.setVisibility(View.GONE);

            }

            return convertView;
        }

        /**
         * Uses the character code of the first letter as the section id, or -1 when FIRST_LETTER
         * is blank; a null FIRST_LETTER throws here.
         */
        public int getSectionForPosition(int position) {

            String str = mContentList.get(position).getFIRST_LETTER();

            // The character is not upper-cased here, while getPositionForSection compares
            // upper-cased letters.
            return !str.trim().equals("") ? (int) str.charAt(0) : -1;
        }

        /**
         * A linear scan that returns the first index whose first letter matches, or -1 when no
         * contact matches or the section is -1.
         */
        public int getPositionForSection(int section) {

            if (section != -1) {
                for (int i = 0; i < getCount(); i++) {
                    String sortStr = mContentList.get(i).getFIRST_LETTER();

                    if (sortStr.equals(""))
                        continue;

                    // Upper-casing lets a lower-case "b" match section 66, the code for "B".
                    char firstChar = sortStr.toUpperCase().charAt(0);
                    if (firstChar == section) {
                        return i;
                    }

                }
                return -1;
            } else {
                return -1;
            }

        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_telephone;
            ImageView friends_image;
            ImageView iv_image;
            LinearLayout ly_patient_tag;
            TextView tv_health;
            TextView first_letter;
        }
    }

    // --------------------通讯录搜索结果填充------------------------

    public class SearchCityAdapter extends BaseAdapter implements Filterable {
        /**
         * Shadows the outer mContext; only used to get an inflater.
         */
        private Context mContext;

        /**
         * The same list instance as the outer mContentList, so the filter sees contacts loaded
         * after this adapter was created.
         */
        private List<JkxContactResponse> mAllCities;

        /**
         * Replaced whole by each publishResults call; it is empty until the first filter finishes.
         */
        private List<JkxContactResponse> mResultCities;

        private LayoutInflater mInflater;

        /**
         * Takes the list by reference and starts with no results, so the search list stays empty
         * until filtering completes.
         */
        public SearchCityAdapter(Context context, List<JkxContactResponse> allCities) {
            mContext = context;
            mAllCities = allCities;
            mResultCities = new ArrayList<JkxContactResponse>();
            mInflater = LayoutInflater.from(mContext);
        }

        /**
         * Counts filtered results, not all contacts.
         */
        public int getCount() {
            return mResultCities.size();
        }

        public JkxContactResponse getItem(int position) {
            return mResultCities.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.jkx_contact_item,
                                null);
                holder = new ViewHolder();

                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_telephone = (TextView) convertView.findViewById(R.id.tv_teleNumber);
                holder.friends_image = (ImageView) convertView.findViewById(R.id.image_select);
                holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.ly_patient_tag = (LinearLayout) convertView.findViewById(R.id.ly_patient_tag);
                holder.tv_health = (TextView) convertView.findViewById(R.id.tv_health);
                holder.first_letter = (TextView) convertView.findViewById(R.id.Index_char);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            JkxContactResponse lContactResponse = (JkxContactResponse) this.getItem(position);

            holder.tv_name.setText(lContactResponse.getmResident_Name());
            holder.tv_telephone.setText(lContactResponse.getmResident_Mobile());
            // Search rows always hide the letter header and bind only name and mobile; avatar,
            // tags and tick are left as the layout defines them.
            holder.first_letter.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // A new Filter is created on each call; filterContacts uses it once per adapter.
            Filter cityFilter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Android's Filter delivers this on the main thread, so replacing the list
                    // here is safe for the ListView reading it.
                    mResultCities = (ArrayList<JkxContactResponse>) results.values;
                    // Zero matches invalidates the data, which makes the ListView show its empty
                    // view.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                protected FilterResults performFiltering(CharSequence s) {
                    // Only the query is upper-cased; names and mobiles are matched as stored, so
                    // "ab" searches for "AB", and digits such as "138" are unaffected.
                    String str = s.toString().toUpperCase();
                    FilterResults results = new FilterResults();
                    ArrayList<JkxContactResponse> cityList = new ArrayList<JkxContactResponse>();
                    if (mAllCities != null && mAllCities.size() != 0) {
                        for (JkxContactResponse cb : mAllCities) {
                            // A substring match in either name or mobile includes the contact;
                            // each contact is added at most once, and a null name or mobile
                            // throws.
                            if ((cb.getmResident_Name().indexOf(str) > -1)
                                    || (cb.getmResident_Mobile().indexOf(str) > -1)) {
                                cityList.add(cb);
                            }
                        }
                    }
                    results.values = cityList;
                    results.count = cityList.size();
                    return results;
                }
            };
            return cityFilter;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_telephone;
            ImageView friends_image;
            ImageView iv_image;
            LinearLayout ly_patient_tag;
            TextView tv_health;
            TextView first_letter;
        }
    }

    // ---------------------------------Adapter--------------------------

    private class TagButtonListener implements View.OnClickListener {
        /**
         * The contact bound to the row when this listener was created; getView makes a new
         * listener on each bind.
         */
        JkxContactResponse ContactResponse;

        public TagButtonListener(
                JkxContactResponse patientlaboratoryItem) {
            ContactResponse = patientlaboratoryItem;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ly_patient_tag:
                    // Creates the shared forward map on first use, so the receiver always finds a
                    // map.
                    if (EventAction.FORWARD_PATIENT_DATA == null) {
                        EventAction.FORWARD_PATIENT_DATA = new HashMap<String, Object>();
                    }

                    // Stores the tapped contact under "forward_data" and then sends event code 6
                    // with no payload, so the receiver must read the map.
                    EventAction.FORWARD_PATIENT_DATA.put("forward_data", ContactResponse);
                    mEventCallBack.EventClick(6, null);
                    break;

                default:
                    break;
            }

        }

    }
}
