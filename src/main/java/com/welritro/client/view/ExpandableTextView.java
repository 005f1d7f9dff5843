/*
 * Stores the text given to setText and re-renders it through showText, which cuts long text to
 * TRIM_LENGTH characters plus "..." unless mExpanded is set. openOrCloseText flips the flag and
 * renders again from the stored text.
 */
package com.welritro.client.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows only the first TRIM_LENGTH characters (plus "...") until opened;
 * openOrCloseText() switches between the trimmed and the full text.
 */
public class ExpandableTextView extends TextView {

    private static final int TRIM_LENGTH = 100;

    private CharSequence mOriginalText;
    private BufferType mBufferType;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The full text is kept here, so getText returns only what is currently shown.
        mOriginalText = text;
        mBufferType = type == null ? BufferType.NORMAL : type;
        showText();
    }

    private void showText() {
        CharSequence text = mOriginalText;
        // Example: a 150-character text shows its first 100 characters and "...". A text of
        // exactly 100 characters is shown whole.
        if (!mExpanded && text != null && text.length() > TRIM_LENGTH) {
            // SpannableStringBuilder keeps any spans that fall within the first 100 characters.
            text = new SpannableStringBuilder(text, 0, TRIM_LENGTH).append("...");
        }
        super.setText(text, mBufferType);
    }

    /** True while the text is trimmed, i.e. the next openOrCloseText() opens it. */
    public boolean isOpen() {
        return !mExpanded;
    }

    public void openOrCloseText() {
        mExpanded = !mExpanded;
        showText();
    }
}
