/*
 * Adds only constructors, so all of its measuring comes from NoScrollListView and it behaves
 * exactly like it.
 */
package com.welritro.client.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same full-height list as NoScrollListView, under the name some layouts use.
 */
public class ListViewForScrollView extends NoScrollListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
