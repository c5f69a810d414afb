/*
 * Flashes a light on and off at an adjustable interval using a Handler message loop. Each tick
 * calls turnOn or turnOff according to lit, flips lit, and schedules the next tick after the
 * current interval. One full on-off cycle therefore lasts twice the interval, for example 600 ms
 * at 300 ms. start resets lit so the first tick turns the light off, and stop removes pending
 * ticks and clears running.
 */
package com.soltavik.tools.modules.flashlight.utils;

import android.os.Handler;
import android.os.Message;

public class StrobeTimer {
    private TorchListener listener;
    private boolean running = false;
    private boolean lit = false;
    private long interval = 0;
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The running check drops a tick that was already being dispatched when stop was
            // called.
            if (running) {
                synchronized (StrobeTimer.this) {
                    long interval = getInterval();
                    // A negative interval is clamped to 0, so the next tick is queued for
                    // immediate delivery.
                    if (interval < 0) {
                        interval = 0;
                    }

                    if (lit) {
                        if (listener != null) listener.turnOn();
                    } else {
                        if (listener != null) listener.turnOff();
                    }
                    lit = !lit;
                    sendMessageDelayed(obtainMessage(1), interval);
                }
            }
            super.handleMessage(msg);
        }
    };


    public StrobeTimer(long interval, TorchListener listener) {
        super();
        this.interval = interval;
        this.listener = listener;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public synchronized void start() {
        running = true;
        lit = false;
        handler.sendMessage(handler.obtainMessage(1));
    }


    public void stop() {
        handler.removeMessages(1);
        running = false;
        lit = false;
    }

}
