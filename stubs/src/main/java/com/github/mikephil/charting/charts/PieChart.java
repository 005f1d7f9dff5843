// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.charts.PieChart: draws the PieDataSet as
// slices from 12 o'clock clockwise, a hole with centre text, and value labels (as shares of the total when
// percent values are on). A tapped slice is selected and moves out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {

    /**
     * The start angle is fixed here; the library also starts at 270 but lets setRotationAngle and
     * dragging turn the pie.
     */
    private static final float START_ANGLE = 270f;

    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private boolean drawSliceText = true;
    private boolean usePercentValues;
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** Centre and radius of the last drawn pie, for taps. */
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the half-transparent ring round the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    /** True writes each slice's value as its share of the total in percent. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    @Override
    protected boolean legendPerXValue() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        List<Entry> entries = set.getYVals();
        float sum = set.getYValueSum();
        float shift = dp(set.getSelectionShift());
        centerX = content.centerX();
        centerY = content.centerY();
        radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        if (sum <= 0f || radius == 0f) {
            return;
        }
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        RectF shifted = new RectF(oval);
        shifted.inset(-shift, -shift);
        mPaint.setStyle(Paint.Style.FILL);
        float angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = e.getVal() / sum * 360f * mPhaseY;
            float space = Math.min(set.getSliceSpace(), sweep / 2f);
            boolean selected = mHighlighted != null && mHighlighted.getXIndex() == e.getXIndex();
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(selected ? shifted : oval, angle + space / 2f, sweep - space, true, mPaint);
            angle += sweep;
        }
        mPaint.setColor(Color.argb(100, 255, 255, 255));
        canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, mPaint);

        float labelRadius = radius * (1f + holeRadius / 100f) / 2f;
        angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = e.getVal() / sum * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = centerX + labelRadius * (float) Math.cos(mid);
            float y = centerY + labelRadius * (float) Math.sin(mid);
            useValueText();
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? e.getVal() / sum * 100f : e.getVal();
                canvas.drawText(formatValue(value), x, y, mTextPaint);
            }
            if (drawSliceText && e.getXIndex() >= 0 && e.getXIndex() < mData.getXValCount()) {
                canvas.drawText(String.valueOf(mData.getXVals().get(e.getXIndex())), x,
                        y + mTextPaint.getTextSize() + dp(2f), mTextPaint);
            }
            angle += sweep;
        }
        drawCenterText(canvas);
    }

    private void drawCenterText(Canvas canvas) {
        int width = (int) (radius * holeRadius / 100f * 1.6f);
        if (centerText.length() == 0 || width <= 0) {
            return;
        }
        centerPaint.setTextSize(dp(centerTextSize));
        centerPaint.setColor(Color.BLACK);
        StaticLayout layout = new StaticLayout(centerText, centerPaint, width, Layout.Alignment.ALIGN_CENTER,
                1f, 0f, false);
        canvas.save();
        canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    /** The slice under the tap; taps in the hole or outside the pie select nothing. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float sum = set.getYValueSum();
        double distance = Math.hypot(x - centerX, y - centerY);
        if (sum <= 0f || distance > radius + dp(set.getSelectionShift())
                || distance < radius * holeRadius / 100f) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        angle = ((angle - START_ANGLE) % 360 + 360) % 360;
        float end = 0f;
        for (Entry e : set.getYVals()) {
            end += e.getVal() / sum * 360f;
            if (angle < end) {
                return new Highlight(e.getXIndex(), 0);
            }
        }
        return null;
    }

    /** A pie shows no marker. */
    @Override
    protected PointF getMarkerPosition(Highlight h) {
        // This always gives null, so a pie never shows a marker; the library's PieChart returns a
        // point on the selected slice.
        return null;
    }
}
