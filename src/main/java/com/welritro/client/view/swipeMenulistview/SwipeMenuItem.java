/*
 * Holds one swipe button's background, width in pixels, icon resource and title. Public setters
 * fill it in, and package getters let SwipeMenuListView build the button from it. An icon of 0
 * means no icon is shown, and the constructor keeps nothing from its context.
 */
package com.welritro.client.view.swipeMenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a SwipeMenu: background, width in pixels, icon and the word it shows.
 */
public class SwipeMenuItem {

    private Drawable mBackground;
    private int mWidth;
    private int mIcon;
    private String mTitle;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setIcon(int resId) {
        mIcon = resId;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    Drawable getBackground() {
        return mBackground;
    }

    int getWidth() {
        return mWidth;
    }

    int getIcon() {
        return mIcon;
    }

    String getTitle() {
        return mTitle;
    }
}
