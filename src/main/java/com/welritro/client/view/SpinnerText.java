/*
 * Shows one chosen entry of a string array and lets the user pick another from a single-choice
 * dialog. init reads the array id from the string_array attribute, inflates the layout that holds
 * the value TextView, installs the tap handler and selects code 1. The dialog works with 0-based
 * indexes, while mPosition, which setSpinnerDes and getCurrentSpinnerPos share, holds the 1-based
 * code.
 */
package com.welritro.client.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;

/**
 * Text field that picks one entry of the string-array named by the XML attribute string_array
 * (layout jkx_view_spinner_text). Positions are 1-based codes, as stored in the follow-up
 * record; a tap opens the choice list.
 */
public class SpinnerText extends LinearLayout {

    /**
     * Stays empty unless the attribute names an array, so a view built in code shows blank text
     * and an empty dialog.
     */
    private String[] mEntries = new String[0];
    private TextView mText;
    private int mPosition = 1;

    public SpinnerText(Context context) {
        super(context);
        init(context, null);
    }

    public SpinnerText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SpinnerText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] { R.attr.string_array });
            // Only one attribute is requested, at index 0; a result of 0 means it was absent.
            int arrayId = a.getResourceId(0, 0);
            a.recycle();
            if (arrayId != 0) {
                mEntries = getResources().getStringArray(arrayId);
            }
        }
        LayoutInflater.from(context).inflate(R.layout.jkx_view_spinner_text, this, true);
        mText = (TextView) findViewById(R.id.value);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, mPosition 3 preselects dialog index 2, and tapping index 0 stores
                // code 1.
                new AlertDialog.Builder(getContext()).setSingleChoiceItems(mEntries,
                        mPosition - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setSpinnerDes(which + 1);
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        // This call must come after mText is found, because setSpinnerDes writes to it.
        setSpinnerDes(1);
    }

    /** Shows entry pos (1-based); a code outside the array is kept but shows no text. */
    public void setSpinnerDes(int pos) {
        mPosition = pos;
        mText.setText(pos >= 1 && pos <= mEntries.length ? mEntries[pos - 1] : "");
    }

    public int getCurrentSpinnerPos() {
        return mPosition;
    }
}
