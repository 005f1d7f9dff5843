// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.data.DataSet: a labelled list of entries
// with its colours (repeated in order when there are more entries than colours).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    private static final int DEFAULT_COLOR = Color.rgb(100, 170, 230);

    private final List<T> yVals;
    private final String label;
    private final List<Integer> colors = new ArrayList<Integer>();
    private boolean drawValues = true;

    public DataSet(List<T> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<T>() : yVals;
        // A null label becomes an empty string in this stub, where MPAndroidChart keeps the null.
        this.label = label == null ? "" : label;
        colors.add(DEFAULT_COLOR);
    }

    public List<T> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return yVals.size();
    }

    public T getEntryForXIndex(int xIndex) {
        for (T e : yVals) {
            if (e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }

    public float getYValueSum() {
        float sum = 0f;
        for (T e : yVals) {
            sum += e.getVal();
        }
        return sum;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int[] newColors) {
        colors.clear();
        for (int c : newColors) {
            colors.add(c);
        }
    }

    public int getColor(int index) {
        // An empty colour list gives the default colour here, where MPAndroidChart divides by
        // zero.
        return colors.isEmpty() ? DEFAULT_COLOR : colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
