// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.charts.BarChart: draws each x slot's bars
// side by side (one per BarDataSet), from zero, with optional shadows and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** True writes each value above its bar, false inside the bar's top. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected boolean startAtZero() {
        return true;
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF content) {
        int sets = mData.getDataSetCount();
        // The bars of one slot always fill 80% of it, with a fixed 10% gap at each side.
        // MPAndroidChart instead sizes bars from the data set's bar space and the data's group
        // space.
        float barWidth = mSlot * 0.8f / sets;
        float zero = yPos(0f);
        boolean values = mData.getYValCount() <= mMaxVisibleValueCount;
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < sets; s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            List<BarEntry> entries = set.getYVals();
            int shown = (int) Math.ceil(entries.size() * mPhaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = entries.get(i);
                float left = content.left + e.getXIndex() * mSlot + mSlot * 0.1f + s * barWidth;
                float top = yPos(animated(e.getVal()));
                if (drawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, left + barWidth, content.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zero), left + barWidth, Math.max(top, zero), mPaint);
                if (values && set.isDrawValuesEnabled()) {
                    useValueText();
                    float y = drawValueAboveBar ? top - dp(3f) : top + mTextPaint.getTextSize() + dp(2f);
                    canvas.drawText(formatValue(e.getVal()), left + barWidth / 2f, y, mTextPaint);
                }
            }
        }
    }
}
