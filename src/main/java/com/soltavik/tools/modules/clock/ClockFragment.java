/*
 * Shows the time through a Runnable that posts itself again on a Handler every second. onResume
 * runs it at once and onPause removes the pending run, so it ticks only while visible. Each run
 * formats a new Date with the device's 12- or 24-hour time format.
 */
package com.soltavik.tools.modules.clock;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.converter.R;

import java.util.Date;

/**
 * The current time in the device's time format, looked at again every second while shown.
 */
public class ClockFragment extends Fragment {
    private final Handler handler = new Handler();
    private TextView time;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time.setText(DateFormat.getTimeFormat(getActivity()).format(new Date()));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clock, container, false);
        time = (TextView) view.findViewById(R.id.clock_time);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tick.run();
    }

    @Override
    public void onPause() {
        // Without this the runnable would keep posting itself, and updating the text, while the
        // fragment is hidden.
        handler.removeCallbacks(tick);
        super.onPause();
    }
}
