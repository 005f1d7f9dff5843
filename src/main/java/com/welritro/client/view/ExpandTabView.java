/*
 * Builds a horizontal bar of equal-width text tabs, each paired with a panel that is shown in a
 * PopupWindow dropped below the whole bar. Tabs, panels and popups sit in three lists kept
 * parallel by index, and mOpenIndex records which popup is open. Opening goes through open, and
 * every close ends in closed, either directly or through the popup's dismiss listener, so tab
 * colour and panel show/hide stay in step. setValue must run before getTitle or setTitle, which
 * index the tab list.
 */
package com.welritro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welritro.client.uiframe.JkxBaseActionView;

import java.util.ArrayList;

/**
 * Drop-down filter bar: one tab per title; a tap on a tab opens its panel below the bar, a second
 * tap (or onPressBack) closes it. Panels that implement JkxBaseActionView are told show/hide.
 */
public class ExpandTabView extends LinearLayout {

    /**
     * These three lists always have the same size, and one index names one tab; mPopups holds null
     * for a tab until it is first opened.
     */
    private final ArrayList<TextView> mTabs = new ArrayList<TextView>();
    private final ArrayList<View> mPanels = new ArrayList<View>();
    private final ArrayList<PopupWindow> mPopups = new ArrayList<PopupWindow>();
    /**
     * Index of the tab whose popup is open, or -1 when none is.
     */
    private int mOpenIndex = -1;

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
    }

    /** titles[i] is the tab shown above panels[i]. */
    public void setValue(ArrayList<String> titles, ArrayList<View> panels) {
        // Any open popup is closed before the lists are cleared, so its dismiss listener cannot
        // later call closed with an index into the new lists.
        onPressBack();
        removeAllViews();
        mTabs.clear();
        mPanels.clear();
        mPopups.clear();
        // Unmatched titles or panels are dropped: 3 titles and 2 panels give 2 tabs.
        for (int i = 0; i < titles.size() && i < panels.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setTextColor(Color.DKGRAY);
            tab.setSingleLine(true);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before onPressBack resets mOpenIndex: a tap on the open tab only closes
                    // it, while a tap on another tab closes the open one and opens the tapped one.
                    boolean wasOpen = mOpenIndex == index;
                    onPressBack();
                    if (!wasOpen) {
                        open(index);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
            mPanels.add(panels.get(i));
            // The null placeholder keeps mPopups aligned with the other lists.
            mPopups.add(null);
        }
    }

    private void open(final int index) {
        PopupWindow popup = mPopups.get(index);
        // The popup is built once per tab and reused on later opens.
        if (popup == null) {
            popup = new PopupWindow(mPanels.get(index), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            popup.setFocusable(true); // takes the touch outside, so a tap on the open tab only closes it
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    closed(index);
                }
            });
            mPopups.set(index, popup);
        }
        // Set before showing, so a dismiss can find this index.
        mOpenIndex = index;
        mTabs.get(index).setTextColor(Color.rgb(0x2B, 0xA2, 0x45));
        if (mPanels.get(index) instanceof JkxBaseActionView) {
            ((JkxBaseActionView) mPanels.get(index)).show();
        }
        popup.showAsDropDown(this);
    }

    private void closed(int index) {
        // Only the recorded open tab clears the index, so closing some other tab leaves it alone.
        if (mOpenIndex == index) {
            mOpenIndex = -1;
        }
        mTabs.get(index).setTextColor(Color.DKGRAY);
        if (mPanels.get(index) instanceof JkxBaseActionView) {
            ((JkxBaseActionView) mPanels.get(index)).hide();
        }
    }

    /** Closes the open panel; false when none was open. */
    public boolean onPressBack() {
        if (mOpenIndex < 0) {
            return false;
        }
        int index = mOpenIndex;
        PopupWindow popup = mPopups.get(index);
        if (popup != null && popup.isShowing()) {
            popup.dismiss(); // the dismiss listener calls closed(index)
        } else {
            closed(index);
        }
        return true;
    }

    public String getTitle(int position) {
        // Throws for a position outside the built tabs.
        return mTabs.get(position).getText().toString();
    }

    public void setTitle(String title, int position) {
        mTabs.get(position).setText(title);
    }
}
