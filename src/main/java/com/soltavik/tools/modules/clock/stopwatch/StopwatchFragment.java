/*
 * Start/pause and reset share one long, base, read in two ways, and toggle flips its meaning by
 * subtracting it from elapsedRealtime. A Handler runnable redraws every 100 ms while running;
 * pausing removes it, and so does onDestroyView. elapsedRealtime keeps counting through device
 * sleep, so a running stopwatch does too.
 */
package com.soltavik.tools.modules.clock.stopwatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soltavik.converter.R;

import java.util.Locale;

/**
 * Start/pause and reset; the elapsed time (minutes:seconds.tenths) ticks every tenth of a second
 * while running.
 */
public class StopwatchFragment extends Fragment {
    private final Handler handler = new Handler();
    private TextView time;
    private Button startPause;
    private boolean running;
    /**
     * While running: the elapsedRealtime the count started from; else the time counted so far.
     */
    private long base;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime();
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stopwatch, container, false);
        time = (TextView) view.findViewById(R.id.stopwatch_time);
        startPause = (Button) view.findViewById(R.id.stopwatch_start_pause);
        startPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        view.findViewById(R.id.stopwatch_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        showTime();
        return view;
    }

    private void toggle() {
        running = !running;
        // The same formula works both ways. Starting from a paused total of 5000 at now 20000
        // gives the start point 15000. Pausing that at 27000 gives 12000 counted.
        base = SystemClock.elapsedRealtime() - base;
        if (running) {
            tick.run();
        } else {
            handler.removeCallbacks(tick);
            showTime();
        }
        startPause.setText(running ? R.string.stopwatch_pause : R.string.stopwatch_start);
    }

    private void reset() {
        if (running) {
            // Pausing first turns base into a total, which is then zeroed; this also sets the
            // button back to start.
            toggle();
        }
        base = 0;
        showTime();
    }

    private long elapsed() {
        return running ? SystemClock.elapsedRealtime() - base : base;
    }

    private void showTime() {
        // For example, 83456 ms is 834 tenths and shows as 01:23.4. Minutes do not wrap, so past
        // 99 they take more digits.
        long tenths = elapsed() / 100;
        time.setText(String.format(Locale.getDefault(), "%02d:%02d.%d", tenths / 600, tenths / 10 % 60, tenths % 10));
    }

    @Override
    public void onDestroyView() {
        // The views go away after this, so the tick must not reach time again.
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }
}
