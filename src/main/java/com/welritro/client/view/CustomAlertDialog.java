/*
 * Builds a fresh Dialog from custom_alert_dialog on every call, fills in its title, message and
 * button labels, and wires both buttons so each one dismisses the dialog and then reports the
 * caller's type. Nothing is kept between calls.
 */
package com.welritro.client.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welritro.client.R;

/**
 * Confirm dialog (layout custom_alert_dialog): title, message, and buttons[0] (confirm) and
 * buttons[1] (cancel, hidden when only one label is given). The type is handed back to the
 * callback so one callback can serve several dialogs.
 */
public class CustomAlertDialog {

    public interface UzCustomAlertDialogCallBack {
        void onClickConfirm(int type);

        void onClickCancel(int type);
    }

    public static void show(Context context, final int type, String message, String title,
            String[] buttons, final UzCustomAlertDialogCallBack callBack) {
        final Dialog dialog = new Dialog(context);
        // The title feature is dropped before setContentView, because Android refuses window
        // features once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog);
        ((TextView) dialog.findViewById(R.id.uz_alert_dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.uz_alert_dialog_content)).setText(message);
        TextView confirm = (TextView) dialog.findViewById(R.id.uz_double_btn1);
        TextView cancel = (TextView) dialog.findViewById(R.id.uz_double_btn2);
        // With buttons null, both buttons keep the labels from the layout and cancel stays
        // visible. With an empty array, both keep the layout labels but cancel is hidden by the
        // else branch below.
        if (buttons != null && buttons.length > 0) {
            confirm.setText(buttons[0]);
        }
        if (buttons != null && buttons.length > 1) {
            cancel.setText(buttons[1]);
        } else if (buttons != null) {
            cancel.setVisibility(View.GONE);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already gone when the callback runs. With callBack null, a tap
                // only closes the dialog.
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onClickConfirm(type);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onClickCancel(type);
                }
            }
        });
        dialog.show();
    }
}
