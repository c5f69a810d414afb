/*
 * Inflates the label layout, fills its input with the current label and shows an AlertDialog. The
 * listener is called only on OK, with the trimmed text. Cancel has no listener, so nothing is
 * reported.
 */
package com.soltavik.tools.modules.clock.timers;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.soltavik.converter.R;

/**
 * Asks for a timer's label; OK hands the text to the listener, cancel drops it.
 */
class LabelDialog {

    interface OnLabelSetListener {
        void onLabelSet(String label);
    }

    static void show(Context context, String label, final OnLabelSetListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_timer_label, null);
        final EditText input = (EditText) view.findViewById(R.id.timer_label_input);
        input.setText(label);
        new AlertDialog.Builder(context)
                .setTitle(R.string.timer_label)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming turns input of only spaces into an empty label, which
                        // CreateTimerActivity shows as its add-label placeholder.
                        listener.onLabelSet(input.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
