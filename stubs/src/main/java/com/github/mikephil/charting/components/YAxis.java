// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.components.YAxis: how many value labels
// the axis shows (force=false: about that many, on rounded steps).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private int labelCount = 6;
    private boolean forceLabels;

    public void setLabelCount(int count, boolean force) {
        // Not clamped here; the library limits count to 2 to 25.
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }
}
