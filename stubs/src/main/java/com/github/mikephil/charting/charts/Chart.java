// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.charts.Chart: the base chart view. It holds
// the data, legend, description, marker and selection listener, draws the legend and description, turns taps
// into selections, and leaves the data drawing to its subclasses. A plain renderer, not the real library.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    /** Area left for the data once legend, description and offsets are taken off; set on each draw. */
    protected RectF mContent;
    protected Highlight mHighlighted;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private String description = "Description";
    private boolean touchEnabled = true;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setDescription(String desc) {
        description = desc == null ? "" : desc;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMarkerView(MarkerView v) {
        marker = v;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    /** Extra room (dp) kept free at the left, top, right and bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animatePhase(true, durationMillis);
    }

    public void animateY(int durationMillis) {
        animatePhase(false, durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(true, durationMillisX);
        animatePhase(false, durationMillisY);
    }

    private void animatePhase(final boolean x, int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    /** Draws the data sets inside content (which the subclass may narrow for its axes). */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** The entry under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker for h points to, or null for no marker. */
    protected abstract PointF getMarkerPosition(Highlight h);

    /** True when the legend names each x value (pie slices) rather than each data set. */
    protected boolean legendPerXValue() {
        return false;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String formatValue(float value) {
        return mData.getValueFormatter().getFormattedValue(value);
    }

    /** Sets mTextPaint up for value labels of the current data. */
    protected void useValueText() {
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setColor(mData.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.DKGRAY);
        if (mData == null || mData.getYValCount() == 0) {
            mContent = null;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // The message is fixed here; the library's chart lets setNoDataText change it.
            canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        if (description.length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, content.right, content.bottom - dp(2f), mTextPaint);
            content.bottom -= mTextPaint.getTextSize() + dp(4f);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, content);
        }
        mContent = content;
        drawData(canvas, content);
        if (marker != null && mHighlighted != null) {
            drawMarker(canvas);
        }
    }

    private void drawLegend(Canvas canvas, RectF content) {
        List<String> labels = new ArrayList<String>();
        List<Integer> colors = new ArrayList<Integer>();
        if (legendPerXValue()) {
            DataSet<?> set = mData.getDataSetByIndex(0);
            for (int i = 0; i < mData.getXValCount(); i++) {
                labels.add(mData.getXVals().get(i));
                colors.add(set.getColor(i));
            }
        } else {
            for (DataSet<?> set : mData.getDataSets()) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        float lineHeight = Math.max(form, mTextPaint.getTextSize());
        float gap = dp(4f);
        if (legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART) {
            float widest = 0f;
            for (String label : labels) {
                widest = Math.max(widest, mTextPaint.measureText(String.valueOf(label)));
            }
            float x = content.right - (form + gap + widest + gap);
            content.right = x - gap;
            float step = lineHeight + dp(legend.getYEntrySpace());
            float y = content.centerY() - step * labels.size() / 2f + dp(legend.getYOffset());
            for (int i = 0; i < labels.size(); i++) {
                drawLegendEntry(canvas, x, y, form, lineHeight, colors.get(i), labels.get(i));
                y += step;
            }
        } else {
            float y = content.bottom - lineHeight - dp(legend.getYOffset());
            content.bottom = y - gap;
            float x = content.left;
            for (int i = 0; i < labels.size(); i++) {
                x = drawLegendEntry(canvas, x, y, form, lineHeight, colors.get(i), labels.get(i))
                        + dp(legend.getXEntrySpace());
            }
        }
    }

    /** Draws one colour mark and its label with the top at y; returns where the label ends. */
    private float drawLegendEntry(Canvas canvas, float x, float y, float form, float lineHeight,
            int color, String label) {
        float centerY = y + lineHeight / 2f;
        mPaint.setColor(color);
        if (legend.getForm() == Legend.LegendForm.LINE) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(2f));
            canvas.drawLine(x, centerY, x + form, centerY, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
        }
        String text = String.valueOf(label);
        float textX = x + form + dp(4f);
        canvas.drawText(text, textX, centerY + mTextPaint.getTextSize() / 3f, mTextPaint);
        return textX + mTextPaint.measureText(text);
    }

    private void drawMarker(Canvas canvas) {
        Entry e = mData.getEntryForHighlight(mHighlighted);
        PointF at = e == null ? null : getMarkerPosition(mHighlighted);
        if (at == null) {
            return;
        }
        marker.refreshContent(e, mHighlighted);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        marker.measure(unspecified, unspecified);
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        canvas.save();
        // The marker is centred above the point here; the library places it by the offsets the
        // MarkerView subclass supplies.
        canvas.translate(at.x - marker.getMeasuredWidth() / 2f, at.y - marker.getMeasuredHeight());
        marker.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null || mContent == null) {
            return super.onTouchEvent(event);
        }
        // Every lift of a finger counts as a tap here, even after a drag; the library tells taps
        // from drags with a gesture detector and also handles dragging and zooming.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Entry e = h == null ? null : mData.getEntryForHighlight(h);
            boolean sameAsBefore = e != null && mHighlighted != null
                    && mHighlighted.getXIndex() == h.getXIndex()
                    && mHighlighted.getDataSetIndex() == h.getDataSetIndex();
            if (e == null || sameAsBefore) {
                mHighlighted = null;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            } else {
                mHighlighted = h;
                if (selectionListener != null) {
                    selectionListener.onValueSelected(e, h.getDataSetIndex(), h);
                }
            }
            invalidate();
        }
        return true;
    }
}
