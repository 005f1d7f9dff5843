/*
 * Writes the highlighted chart entry's value into its TextView and supplies offsets that place the
 * marker relative to the point.
 */
package com.welritro.client.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.welritro.client.R;

/**
 * Chart marker (layout custom_marker_view) that shows the tapped value, centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView mContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContent = (TextView) findViewById(R.id.value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float val = e.getVal();
        // Whole values drop the decimal part: 12.0 shows "12", while 12.5 shows "12.5".
        mContent.setText(val == (int) val ? String.valueOf((int) val) : String.valueOf(val));
    }

    /**
     * Minus half the width centres the marker horizontally on the point, and minus the full height
     * puts its bottom edge at the point.
     */
    public int getXOffset() {
        return -(getWidth() / 2);
    }

    public int getYOffset() {
        return -getHeight();
    }
}
