// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.formatter.PercentFormatter:
// writes the value with one decimal and a "%" sign (it does not compute the share itself).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter implements ValueFormatter {

    /**
     * Unlike MPAndroidChart's PercentFormatter, this pattern does not group thousands.
     */
    private final DecimalFormat format = new DecimalFormat("0.0");

    public PercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
