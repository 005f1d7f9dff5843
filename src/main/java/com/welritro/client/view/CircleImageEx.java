/*
 * A second name for the round image view, whose constructors pass straight through, so its drawing
 * is the parent's.
 */
package com.welritro.client.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same round image as CircleImageView, under the name the doctor-details layout uses.
 */
public class CircleImageEx extends CircleImageView {

    public CircleImageEx(Context context) {
        super(context);
    }

    public CircleImageEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
