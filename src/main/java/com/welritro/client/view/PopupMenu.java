/*
 * Shows a focusable popup, sized to its content, with three tappable views, and reports which one
 * was tapped. The constructor inflates the layout and registers the popup as the click listener of
 * each id in ITEM_IDS. onClick finds the index of the tapped view's id in ITEM_IDS, picks the
 * MENUITEM constant with that ordinal, and passes it on together with the view's text.
 */
package com.welritro.client.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welritro.client.R;

/**
 * Device filter drop-down (layout popup_menu): ITEM1 all devices, ITEM2 blood-glucose meters,
 * ITEM3 blood-pressure monitors. The listener gets the item and its label.
 */
public class PopupMenu extends PopupWindow implements View.OnClickListener {

    public enum MENUITEM {
        ITEM1, ITEM2, ITEM3
    }

    public interface PopupOnItemClickListener {
        void onClick(MENUITEM item, String device);
    }

    /**
     * The order here must match MENUITEM: index i in this array maps onto ordinal i in onClick.
     */
    private static final int[] ITEM_IDS = { R.id.RadioButton1, R.id.RadioButton2,
            R.id.RadioButton3 };

    private PopupOnItemClickListener mListener;

    public PopupMenu(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        for (int id : ITEM_IDS) {
            getContentView().findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnItemClickListener(PopupOnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the lookup, so it closes even when no listener is set or
        // the id matches none of ITEM_IDS.
        dismiss();
        for (int i = 0; i < ITEM_IDS.length; i++) {
            if (ITEM_IDS[i] == v.getId() && mListener != null) {
                // The cast assumes every id in ITEM_IDS is a TextView, because its label becomes
                // the device string.
                mListener.onClick(MENUITEM.values()[i], ((TextView) v).getText().toString());
            }
        }
    }
}
