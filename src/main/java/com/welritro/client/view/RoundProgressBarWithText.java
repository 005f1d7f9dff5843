/*
 * Adds no behaviour of its own: each constructor passes straight to RoundProgressBar, so it draws
 * the same ring and percentage and takes the same setProgress calls.
 */
package com.welritro.client.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ring-with-percentage of RoundProgressBar, under the name the follow-up rows use.
 */
public class RoundProgressBarWithText extends RoundProgressBar {

    public RoundProgressBarWithText(Context context) {
        super(context);
    }

    public RoundProgressBarWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBarWithText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
