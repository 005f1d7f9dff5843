// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.charts.BarLineChartBase: the base of the
// line and bar charts. Draws the grid, the y labels (left/right axis) and the x labels (one slot per x index,
// labelled from the chart data's x values) and maps values to the screen; drag/scale/zoom are only recorded.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final DecimalFormat axisFormat = new DecimalFormat("0.##");
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    protected int mMaxVisibleValueCount = 100;

    /** Value range shown, the value bars and animations start from, and the width of one x slot. */
    protected float mYMin;
    protected float mYMax;
    protected float mBase;
    protected float mSlot;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Values are written on the chart only while it holds at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** True when the value axis must include zero (bars grow from it). */
    protected abstract boolean startAtZero();

    /** Draws the data sets with xPos/yPos once the axes are in place. */
    protected abstract void drawSeries(Canvas canvas, RectF content);

    /** Centre of slot xIndex. */
    protected float xPos(int xIndex) {
        return mContent.left + (xIndex + 0.5f) * mSlot;
    }

    protected float yPos(float value) {
        return mContent.bottom - (value - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** The value as drawn at the current animation phase. */
    protected float animated(float value) {
        return mBase + (value - mBase) * mPhaseY;
    }

    @Override
    protected void drawData(Canvas canvas, RectF r) {
        float min = mData.getYMin();
        float max = mData.getYMax();
        if (startAtZero()) {
            min = Math.min(0f, min);
            max = Math.max(0f, max);
        }
        if (max <= min) {
            max += 1f;
            min -= 1f;
        }
        // Both y axes share this one range, built from the left axis's label count and force flag.
        // MPAndroidChart gives the right axis its own range for the data sets that depend on it.
        int steps = Math.max(1, axisLeft.getLabelCount() - 1);
        float step = (max - min) / steps;
        if (!axisLeft.isForceLabelsEnabled()) {
            step = roundStep(step);
            min = (float) (Math.floor(min / step) * step);
            max = (float) (Math.ceil(max / step) * step);
            steps = Math.round((max - min) / step);
        }
        mYMin = min;
        mYMax = max;
        mBase = startAtZero() ? 0f : min;

        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.DKGRAY);
        float textSize = mTextPaint.getTextSize();
        float labelWidth = Math.max(mTextPaint.measureText(axisFormat.format(min)),
                mTextPaint.measureText(axisFormat.format(max))) + dp(6f);
        if (axisLeft.isEnabled()) {
            r.left += labelWidth;
        }
        if (axisRight.isEnabled()) {
            r.right -= labelWidth;
        }
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isEnabled()) {
            if (xBottom) {
                r.bottom -= textSize + dp(4f);
            } else {
                r.top += textSize + dp(4f);
            }
        }
        r.top += textSize / 2f;
        int slots = mData.getXValCount();
        for (DataSet<?> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                slots = Math.max(slots, e.getXIndex() + 1);
            }
        }
        mSlot = r.width() / Math.max(1, slots);

        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.LTGRAY);
        for (int i = 0; i <= steps; i++) {
            float value = min + i * step;
            float y = yPos(value);
            String label = axisFormat.format(value);
            if ((axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled())
                    || (axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled())) {
                mPaint.setStrokeWidth(dp(axisLeft.getGridLineWidth()));
                canvas.drawLine(r.left, y, r.right, y, mPaint);
            }
            if (axisLeft.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, r.left - dp(3f), y + textSize / 3f, mTextPaint);
            }
            if (axisRight.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, r.right + dp(3f), y + textSize / 3f, mTextPaint);
            }
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas, r, slots, xBottom);
        }
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(dp(1f));
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(r.left, r.top, r.left, r.bottom, mPaint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(r.right, r.top, r.right, r.bottom, mPaint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xBottom ? r.bottom : r.top;
            canvas.drawLine(r.left, y, r.right, y, mPaint);
        }
        drawSeries(canvas, r);
    }

    /** Labels every n-th slot so that labels keep the configured room between them. */
    private void drawXAxis(Canvas canvas, RectF r, int slots, boolean bottom) {
        float widest = 0f;
        for (String label : mData.getXVals()) {
            widest = Math.max(widest, mTextPaint.measureText(String.valueOf(label)));
        }
        widest += xAxis.getSpaceBetweenLabels() * mTextPaint.measureText("h");
        int every = Math.max(1, (int) Math.ceil(widest / mSlot));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
        for (int i = 0; i < slots; i += every) {
            float x = xPos(i);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, r.top, x, r.bottom, mPaint);
            }
            if (i < mData.getXValCount()) {
                float y = bottom ? r.bottom + mTextPaint.getTextSize() + dp(2f) : r.top - dp(4f);
                canvas.drawText(String.valueOf(mData.getXVals().get(i)), x, y, mTextPaint);
            }
        }
    }

    private static float roundStep(float raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / magnitude;
        f = f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10;
        return (float) (f * magnitude);
    }

    /** The entry in the tapped slot whose point lies nearest the tap. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mContent.contains(x, y)) {
            return null;
        }
        int xIndex = (int) ((x - mContent.left) / mSlot);
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Entry e = mData.getDataSetByIndex(i).getEntryForXIndex(xIndex);
            if (e != null && Math.abs(yPos(e.getVal()) - y) < bestDistance) {
                bestDistance = Math.abs(yPos(e.getVal()) - y);
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    @Override
    protected PointF getMarkerPosition(Highlight h) {
        Entry e = mData.getEntryForHighlight(h);
        return new PointF(xPos(h.getXIndex()), yPos(e.getVal()));
    }
}
