// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.data.BarData: x labels plus the bar series.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
