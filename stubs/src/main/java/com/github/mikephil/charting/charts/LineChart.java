// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.charts.LineChart: draws each LineDataSet
// as a (optionally smoothed) line with optional point circles and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean startAtZero() {
        return false;
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF content) {
        if (mHighlighted != null && mData.getEntryForHighlight(mHighlighted) != null) {
            LineDataSet set = mData.getDataSetByIndex(mHighlighted.getDataSetIndex());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(set.getHighLightColor());
            float x = xPos(mHighlighted.getXIndex());
            canvas.drawLine(x, content.top, x, content.bottom, mPaint);
        }
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getYVals();
            int shown = (int) Math.ceil(entries.size() * mPhaseX);
            Path path = new Path();
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float x = xPos(e.getXIndex());
                float y = yPos(animated(e.getVal()));
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.isDrawCubicEnabled()) {
                    // The control points here only reach out horizontally, by intensity times the
                    // gap; the library's curve also weighs the neighbouring points.
                    float dx = (x - prevX) * set.getCubicIntensity();
                    path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);

            boolean values = set.isDrawValuesEnabled() && mData.getYValCount() <= mMaxVisibleValueCount;
            useValueText();
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float x = xPos(e.getXIndex());
                float y = yPos(animated(e.getVal()));
                if (set.isDrawCirclesEnabled()) {
                    // Circles here are solid and take the line's colour; the library draws them in
                    // the set's circle colours, with a hole by default.
                    canvas.drawCircle(x, y, dp(set.getCircleSize()), mPaint);
                }
                if (values) {
                    canvas.drawText(formatValue(e.getVal()), x, y - dp(set.getCircleSize() + 3f), mTextPaint);
                }
            }
        }
    }
}
