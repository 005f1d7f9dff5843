/*
 * Shows six news categories as a row of tab buttons above a pager of six pull-to-refresh lists. It
 * asks for each category's articles through the event callback and displays the replies passed to
 * nodifyData. Menu taps, tab checks and page swipes all lead to the same place: a menu tap clicks
 * a tab, a tab check moves the pager, and selecting a page recolours the tabs and loads data.
 * Every page shares one adapter backed by mCurrentNewInfo, while mNewDataSource caches each
 * category's latest list by page index. isRefresh and PAGE_No carry the request mode and page
 * number forward to nodifyData.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxQueryNewsRequest;
import com.welritro.client.rsp.obj.JkxQueryNewInfoResponse;
import com.welritro.client.tool.Tool;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxNewsView extends JkxUiFrameModel implements
        RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {
    /**
     * Parallel arrays: tab title i goes with category id i. Their shared length of six sets the
     * number of tabs, pages, menu entries and cache slots.
     */
    private String[] mArticleTitle;
    private String[] mCateId;
    private RadioGroup mRadioGroup;
    private ImageView mImageView;
    private HorizontalScrollView mHorizontalScrollView;
    /**
     * X offset of the indicator image. It is the checked tab index times the tab width, and each
     * tab animation starts from this value.
     */
    private float mCurrentCheckedRadioLeft;
    private ViewPager mViewPager;
    private ArrayList<View> mViews;
    private PopupWindow mPopupWindow;
    /**
     * Rows of the selected category, read by the shared adapter. Null until the first reply, and
     * set to null again when a page with no cached data is selected.
     */
    private List<JkxQueryNewInfoResponse> mCurrentNewInfo;
    private JkxAdapterListPage mListAdapter;
    private MenuClick mMenuClick;
    private int mCurrentIndexPage;
    /**
     * True for a first-page load and false for a load-more. nodifyData reads it to choose between
     * replacing and appending rows, then resets it to true.
     */
    private boolean isRefresh = true;
    /**
     * One slot per category, indexed like the tabs. Each slot holds that category's last received
     * list, or null if nothing has arrived yet.
     */
    private Object[] mNewDataSource;

    public JkxNewsView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    /**
     * 创建view视图布局
     */
    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_news_view, null);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initJkxData() {
        // The order matters: titles must exist before the tabs are built, and the pager must be
        // found before the page adapter is attached.
        initData();
        iniController();
        iniVariable();
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        mViewPager.setCurrentItem(0);
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
        // Requests the first page of category 0 with event code 2.
        createQueryNewsInit(0, false);
    }

    private void initData() {
        mArticleTitle = new String[]{"健康教育", "预防接种"
                , "儿童健康", "孕产妇健康", "老年保健", "慢性病",};
        mCateId = new String[]{"ah0201", "ah0202", "ah0203", "ah0204", "ah0205", "ah0206"};
        mNewDataSource = new Object[6];

        ((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(R.string.public_title_new);
    }

    /**
     * Returns the checked tab's index times the tab width, or 0 when no tab is checked. For
     * example, index 2 with width W gives 2W.
     */
    private float getCurrentCheckedRadioLeft() {
        int lChildCount = mRadioGroup.getChildCount();
        for (int i = 0; i < lChildCount; i++) {
            RadioButton lRadioBtn = (RadioButton) mRadioGroup.getChildAt(i);
            if (lRadioBtn.isChecked()) {
                return mContext.getResources().getDimension(R.dimen.new_radio_btn_width) * i;
            }
        }

        return 0;
    }

    /**
     * Builds one fixed-width tab per title. Each tab's id is its index, so checkedId in
     * onCheckedChanged and view ids in MenuClick can be used directly as page indexes.
     */
    private void iniController() {
        mRadioGroup = (RadioGroup) mJkxView.findViewById(R.id.radioGroup);
        for (int i = 0; i < mArticleTitle.length; i++) {
            RadioButton lRadioBtn = new RadioButton(mContext);
            lRadioBtn.setId(i);
            lRadioBtn.setLayoutParams(new LinearLayout.LayoutParams((int) mContext.getResources()
                    .getDimension(R.dimen.new_radio_btn_width), ViewGroup.LayoutParams.MATCH_PARENT));
            lRadioBtn.setPadding(10, 10, 10, 10);
            lRadioBtn.setGravity(Gravity.CENTER);
            lRadioBtn.setBackgroundColor(mContext.getResources().getColor(R.color.bg_news_dh));
            // A transparent button drawable hides the radio circle, leaving only the text and
            // background.
            lRadioBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT)); //默认径向按钮
            lRadioBtn.setText(mArticleTitle[i]);
            lRadioBtn.setTextColor(mContext.getResources().getColor(R.color.bg_black));
            mRadioGroup.addView(lRadioBtn);
        }

        mRadioGroup.setOnCheckedChangeListener(this);

        mImageView = (ImageView) mJkxView.findViewById(R.id.jkx_line_img);
        mHorizontalScrollView = (HorizontalScrollView) mJkxView.findViewById(R.id.jkx_horizontalScrollView);
        mViewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
        ImageButton lMenu = (ImageButton) mJkxView.findViewById(R.id.jkx_open_news_menu);
        mMenuClick = new MenuClick();
        lMenu.setOnClickListener(mMenuClick);
    }

    /**
     * Takes a reply for the current page; null data is ignored and leaves isRefresh unchanged. On
     * refresh, the cache slot stores the received list itself and the displayed list is refilled
     * from it. On load-more, the expected total is PAGE_No × 20 plus the reply size, and anything
     * above the current row count is appended.
     */
    public void nodifyData(List<JkxQueryNewInfoResponse> data) {
        if (data != null) {
            if (mCurrentNewInfo == null) {
                mCurrentNewInfo = new ArrayList<>();
            }

            if (isRefresh) {
                mNewDataSource[mCurrentIndexPage] = data;
                mCurrentNewInfo.clear();
                mCurrentNewInfo.addAll(data);
            } else {
                // Example: with 45 rows shown, onLoadMore sent PAGE_No "2". A 20-item reply gives
                // 40 + 20 = 60 expected, so 15 rows are new.
                int lCountData = (Integer.parseInt(PAGE_No) * Integer.parseInt("20")) + data.size();
                int lNewData = lCountData - mListAdapter.getCount();
                if (lNewData > 0) {
                    int lDataLength = data.size();
                    // Takes the last lNewData items of data, appending them in their received
                    // order.
                    for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
                        mCurrentNewInfo.add(data.get(i));
                    }
                    // After load-more the cache slot holds a copy of the displayed list.
                    mNewDataSource[mCurrentIndexPage] = new ArrayList<>(mCurrentNewInfo);
                }
            }
            if (mListAdapter != null) {
                mListAdapter.notifyDataSetChanged();
            }
            isRefresh = true;
        }
    }

    /**
     * Drops the per-category cache array; onPageSelected and nodifyData both index into it.
     */
    public void freeResource() {
        mNewDataSource = null;
    }

    /**
     * Each of the six pages has its own DragListView, but all of them use the same adapter.
     * Switching pages therefore works by changing mCurrentNewInfo, not by swapping adapters.
     */
    private void iniVariable() {
        mViews = new ArrayList<>();
        for (int i = 0; i < mArticleTitle.length; i++) {
            View lChildView = LayoutInflater.from(mContext).inflate(R.layout.jkx_list, null);
            DragListView lList = (DragListView) lChildView.findViewById(R.id.Jkx_drag_listview);

            // 所有页面共用同一个adapter
            if (mListAdapter == null) {
                mListAdapter = new JkxAdapterListPage();
            }
            lList.setAdapter(mListAdapter);
            lList.setOnRefreshListener(this);
            lList.setOnItemClickListener(this);
            mViews.add(lChildView);
        }
        mViewPager.setAdapter(new MyPagerAdapter());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AnimationSet _AnimationSet = new AnimationSet(true);
        TranslateAnimation _TranslateAnimation =
                new TranslateAnimation(mCurrentCheckedRadioLeft,
                        mContext.getResources().getDimension(R.dimen.new_radio_btn_width) * checkedId,
                        0f, 0f);
        _AnimationSet.addAnimation(_TranslateAnimation);
        _AnimationSet.setFillBefore(false);
        // Fill-after keeps the indicator at its end position once the 100 ms animation finishes.
        _AnimationSet.setFillAfter(true);
        _AnimationSet.setDuration(100);
        mImageView.startAnimation(_AnimationSet);
        mViewPager.setCurrentItem(checkedId);
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
        mHorizontalScrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft - (int)
                mContext.getResources().getDimension(R.dimen.new_radio_btn_width), 0);
    }

    /**
     * Ends the current page's pull indicator, choosing refresh or load-more by isRefresh. Because
     * nodifyData resets that flag, the result depends on whether this runs before or after
     * nodifyData.
     */
    public void closeView() {
        if (mViews != null) {
            DragListView lList = (DragListView) mViews.get(mCurrentIndexPage).findViewById(R.id.Jkx_drag_listview);
            if (isRefresh) {
                lList.onRefreshComplete(true);
            } else {
                lList.onLoadMoreComplete(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        createQueryNewsInit(mCurrentIndexPage, true);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        JkxQueryNewsRequest lRequest = new JkxQueryNewsRequest();
        lRequest.setCATE_ID(mCateId[mCurrentIndexPage]);
        lRequest.setKEYWORD("");
        if (mListAdapter == null) {
            lRequest.setPAGE_NO("0");
        } else {
            int lPageNo = (mListAdapter.getCount() / Integer.parseInt("20"));
            PAGE_No = String.valueOf(lPageNo);
            lRequest.setPAGE_NO(PAGE_No);
        }
        lRequest.setPAGE_SIZE("20");
        mEventCallBack.EventClick(3, lRequest);
    }

    /**
     * Resets PAGE_No to "0" and requests the first 20 items of the category at position. It uses
     * event code 3 when anim is true and 2 otherwise.
     */
    private void createQueryNewsInit(int position, boolean anim) {
        PAGE_No = "0";
        JkxQueryNewsRequest lRequest = new JkxQueryNewsRequest();
        lRequest.setCATE_ID(mCateId[position]);
        lRequest.setKEYWORD("");
        lRequest.setPAGE_SIZE("20");
        lRequest.setPAGE_NO(PAGE_No);
        mEventCallBack.EventClick(anim ? 3 : 2, lRequest);
    }

    /**
     * Builds the category menu on first use and reuses the same window afterwards. Entries go into
     * three columns by index mod 3: indexes 0 and 3 on the left, 1 and 4 in the middle, 2 and 5 on
     * the right.
     */
    private void openNewsMenu() {
        if (mPopupWindow == null) {
            View lMenu = LayoutInflater.from(mContext).inflate(R.layout.jkx_news_menu, null);
            LinearLayout lLeft = (LinearLayout) lMenu.findViewById(R.id.jkx_news_menu_left);
            LinearLayout lMid = (LinearLayout) lMenu.findViewById(R.id.jkx_news_menu_mid);
            LinearLayout lRight = (LinearLayout) lMenu.findViewById(R.id.jkx_news_menu_right);

            int lDataCount = mArticleTitle.length;
            for (int i = 0; i < lDataCount; i++) {
                TextView lDataTextView = new TextView(mContext);
                // The id equals the category index, which MenuClick uses to find the matching tab.
                lDataTextView.setId(i);
                LinearLayout.LayoutParams lParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                lParms.gravity = Gravity.CENTER;
                lParms.setMargins(5, 5, 5, 5);
                lDataTextView.setLayoutParams(lParms);
                lDataTextView.setText(mArticleTitle[i]);
                lDataTextView.setTextColor(mContext.getResources().getColor(R.color.bg_black));
                lDataTextView.setOnClickListener(mMenuClick);
                int lPost = (i % 3);
                switch (lPost) {
                    case 0:
                        lLeft.addView(lDataTextView);
                        break;
                    case 1:
                        lMid.addView(lDataTextView);
                        break;
                    case 2:
                        lRight.addView(lDataTextView);
                        break;
                }
            }

            mPopupWindow = new PopupWindow(lMenu, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // The background drawable, together with the focusable and outside-touchable flags,
            // lets a touch outside the window dismiss it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.showAsDropDown(mHorizontalScrollView);
        } else {
            mPopupWindow.showAsDropDown(mHorizontalScrollView);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCurrentNewInfo != null) {
            JkxQueryNewInfoResponse lData = mListAdapter.getItem(position - 1);
            Bundle lBundle = new Bundle();
            lBundle.putString("title", "新闻资讯");
            lBundle.putString("url", lData.getARTICLE_URL());
            mEventCallBack.EventClick(1, lBundle);
        }
    }


    /**
     * Shown rows come from mCurrentNewInfo, and the count is zero while it is null.
     */
    class JkxAdapterListPage extends BaseAdapter {
        @Override
        public int getCount() {
            return mCurrentNewInfo == null ? 0 : mCurrentNewInfo.size();
        }

        @Override
        public JkxQueryNewInfoResponse getItem(int position) {
            return mCurrentNewInfo == null ? null : mCurrentNewInfo.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_newslist_item, null);
            }
            JkxQueryNewInfoResponse data = getItem(position);
            convertView.setTag(data);
            TextView textView = (TextView) convertView.findViewById(R.id.item_name);
            textView.setText(data.getARTICLE_TITLE());
            textView = (TextView) convertView.findViewById(R.id.item_time);
            String time = data.getARTICLE_CTIME();
            // The creation time string is parsed as a long and multiplied by 1000 before
            // formatting. For example, "1500000000" becomes 1500000000000.
            textView.setText(Tool.getDay(Long.parseLong(time) * 1000));
            textView = (TextView) convertView.findViewById(R.id.item_desc);
            textView.setText(data.getARTICLE_DESC());
            return convertView;
        }
    }

    /**
     * Shared by the menu button and every menu entry. The button's id opens the popup; any other
     * id from 0 to 5 selects that category.
     */
    class MenuClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.jkx_open_news_menu:
                    openNewsMenu();
                    break;
                default:
                    int lDataCount = mArticleTitle.length;
                    boolean isFond = false;
                    int i = 0;
                    for (; i < lDataCount; i++) {
                        if (v.getId() == i) {
                            isFond = true;
                            break;
                        }
                    }

                    if (isFond) {
                        int lChildCount = mRadioGroup.getChildCount();
                        for (int j = 0; j < lChildCount; j++) {
                            RadioButton lRadioBtn = (RadioButton) mRadioGroup.getChildAt(j);
                            // Highlights the chosen tab and clicks it, which runs onCheckedChanged
                            // and moves the pager. The popup is closed after the matching tab is
                            // found.
                            if (i == j) {
                                lRadioBtn.setTextColor(mContext.getResources().getColor(R.color.bg_news_menu_font));
                                lRadioBtn.performClick();
                            } else {
                                lRadioBtn.setTextColor(mContext.getResources().getColor(R.color.bg_black));
                            }
                        }
                        mPopupWindow.dismiss();
                    }

                    break;

            }
        }
    }

    /**
     * Serves the six page views built in iniVariable. Pages are added and removed by position, and
     * each page object is its own view.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(mViews.get(position));
            return mViews.get(position);
        }
    }

    class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            //通知事件
            // 更新adapter
            mCurrentIndexPage = position;
            int lChildCount = mRadioGroup.getChildCount();
            for (int i = 0; i < lChildCount; i++) {
                RadioButton lRadioBtn = (RadioButton) mRadioGroup.getChildAt(i);
                if (i == position) {
                    lRadioBtn.setTextColor(mContext.getResources().getColor(R.color.bg_news_menu_font));
                    // When this tab is already checked, clicking it does not fire onCheckedChanged
                    // again, so the tab and pager do not keep triggering each other.
                    lRadioBtn.performClick();
                } else {
                    lRadioBtn.setTextColor(mContext.getResources().getColor(R.color.bg_black));
                }
            }

            if (mEventCallBack != null) {
                if (mNewDataSource[mCurrentIndexPage] != null) {
                    ArrayList<JkxQueryNewInfoResponse> lData =
                            (ArrayList<JkxQueryNewInfoResponse>) mNewDataSource[mCurrentIndexPage];
                    // Forces replace mode, so the cached list is copied into the displayed rows.
                    isRefresh = true;
                    nodifyData(lData);
                } else {
                    if (mCurrentNewInfo != null) {
                        // The slot is null in this branch, so this sets mCurrentNewInfo to null
                        // and the adapter reports zero rows. nodifyData makes a new list when the
                        // reply arrives.
                        mCurrentNewInfo = (List<JkxQueryNewInfoResponse>) mNewDataSource[mCurrentIndexPage];
                        mListAdapter.notifyDataSetChanged();
                    }
                    createQueryNewsInit(position, false);
                }
            }
        }

    }
}
