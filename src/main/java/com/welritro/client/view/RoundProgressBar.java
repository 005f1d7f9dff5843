/*
 * Draws a circular progress ring, centred in the view and sized to its smaller side. setProgress
 * clamps the value and asks for a redraw. onDraw paints a background circle, the progress arc and
 * the centred percentage with one shared Paint, resetting its style and colour before each part.
 */
package com.welritro.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress out of 100: a grey ring, the progress arc over it from the top clockwise, and
 * the percentage in the middle.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Clamped to 0..100. */
    public void setProgress(int progress) {
        // For example, 130 becomes 100 and -5 becomes 0, so the sweep in onDraw stays within
        // 0..360 degrees.
        mProgress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the smaller side, at least one pixel: a 240-pixel view gets
        // 20.
        float ring = Math.max(size / 12f, 1f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is taken off so its outer edge touches the view edge: 240/2 - 20/2 =
        // 110.
        float radius = size / 2f - ring / 2f;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ring);
        mPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawCircle(cx, cy, radius, mPaint);

        mPaint.setColor(Color.rgb(0x2B, 0xA2, 0x45));
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees starts the arc at the top; progress 25 sweeps 360*25/100 = 90 degrees
        // clockwise.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(size / 4f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent + ascent lowers the baseline until
        // the text is vertically centred on cy.
        canvas.drawText(mProgress + "%", cx, cy - (mPaint.descent() + mPaint.ascent()) / 2,
                mPaint);
    }
}
