// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.formatter.ValueFormatter:
// turns a value into the text written on the chart.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {

    String getFormattedValue(float value);
}
