// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.data.BarDataSet: one bar series of a BarChart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
