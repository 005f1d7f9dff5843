// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.utils.ColorTemplate: a ready-made palette
// (five pastel colours, chosen here) for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(170, 220, 130), Color.rgb(250, 230, 120), Color.rgb(250, 180, 110),
            Color.rgb(120, 200, 240), Color.rgb(240, 130, 150)
    };
}
