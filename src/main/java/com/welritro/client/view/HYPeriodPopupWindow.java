/*
 * Inflates the popup, finds its list and cancel button, and fills the list with project names in
 * setAdapter. The names list is built in the same order as projects, so a row position picks the
 * matching project whose id goes to the callback. The receiver has to be set with setTransmitData
 * before a tap for it to be told.
 */
package com.welritro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welritro.client.R;
import com.welritro.client.rsp.obj.JkxPROJECTResponse;

import java.util.ArrayList;

/**
 * Bottom popup (layout jkx_service_selected__popup) listing the selected service projects; a tap
 * on a project hands its id to TransmitData and closes the popup.
 */
public class HYPeriodPopupWindow extends PopupWindow {

    public interface TransmitData {
        void TransmitStringData(String itemId);
    }

    private final Context mContext;
    private final ListView mListView;
    private TransmitData mTransmitData;

    public HYPeriodPopupWindow(Context context) {
        // The last argument makes the window focusable, so it takes input focus while shown.
        super(LayoutInflater.from(context).inflate(R.layout.jkx_service_selected__popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mContext = context;
        // A background together with outside-touchable lets a touch outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        mListView = (ListView) getContentView().findViewById(R.id.listView);
        getContentView().findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }

    public void setTransmitData(TransmitData transmitData) {
        mTransmitData = transmitData;
    }

    /**
     * projects must not be null. Each call replaces both the adapter and the click listener, which
     * keeps this list.
     */
    public void setAdapter(final ArrayList<JkxPROJECTResponse> projects) {
        ArrayList<String> names = new ArrayList<String>();
        for (JkxPROJECTResponse project : projects) {
            names.add(project.getNAME());
        }
        mListView.setAdapter(new ArrayAdapter<String>(mContext,
                android.R.layout.simple_list_item_1, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the id is passed on. With no receiver set, a tap only closes
                // the popup.
                dismiss();
                if (mTransmitData != null) {
                    mTransmitData.TransmitStringData(projects.get(position).getID());
                }
            }
        });
    }
}
