/*
 * Turns a press-and-hold on a view into repeated clicks: touching down clicks once straight away
 * and, after initialDelay milliseconds, a self-rescheduling runnable clicks again every
 * repeatInterval milliseconds until the finger lifts or the gesture is cancelled. The handler, the
 * runnable and the held view are shared between onTouch and the runnable.
 */
package com.soltavik.converter.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

@SuppressWarnings({"UnusedDeclaration"})
public class RepeatTouchListener implements View.OnTouchListener {
    private final int repeatInterval;
    private final View.OnClickListener clickListener;
    private View view;
    private int initialDelay;
    private Handler handler = new Handler();
    private Runnable repeatRunnable = new RepeatRunnable();

    public RepeatTouchListener(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
        if (clickListener == null)
            throw new IllegalArgumentException("null runnable");
        if (initialDelay < 0 || repeatInterval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dropping any pending repeat first keeps a second touch-down from starting a
                // second chain.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                this.view = view;
                this.view.setPressed(true);
                clickListener.onClick(view);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                this.view.setPressed(false);
                this.view = null;
                return true;
        }

        return false;
    }

    class RepeatRunnable implements Runnable {
        public void run() {
            // Rescheduling before clicking keeps the chain alive; with initialDelay 400 and
            // repeatInterval 100, a 650 ms hold clicks at 0, 400, 500 and 600 ms.
            handler.postDelayed(this, repeatInterval);
            clickListener.onClick(view);
        }
    }

}
