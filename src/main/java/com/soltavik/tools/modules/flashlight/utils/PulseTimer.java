/*
 * Drives a repeating flash pattern from Handler messages over a 12-step cycle. Steps 0 and 6 keep
 * the light off for 300 ms, odd steps turn it on for 100 ms, and other even steps turn it off for
 * 100 ms. That gives three short flashes, a pause, and three more, repeating every 1600 ms. The
 * listener can read getStep during turnOn to tell the two halves apart.
 */
package com.soltavik.tools.modules.flashlight.utils;

import android.os.Handler;
import android.os.Message;

public class PulseTimer {
    private TorchListener listener;
    private int step = 0;

    /**
     * A no-argument Handler binds to the looper of the thread that creates the timer, so callbacks
     * run on that thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int interval = 100;
            step = step % 12;
            if (step == 0 || step == 6) {
                if (listener != null) listener.turnOff();
                interval = 300;
            } else if (step % 2 == 1) {
                if (listener != null) listener.turnOn();
            } else {
                if (listener != null) listener.turnOff();
            }

            sendMessageDelayed(obtainMessage(1), interval);
            step++;
        }
    };


    public PulseTimer(TorchListener listener) {
        super();
        this.listener = listener;
    }

    public int getStep() {
        return step;
    }

    public synchronized void start() {
        step = 0;
        handler.sendMessage(handler.obtainMessage(1));
    }

    public void stop() {
        handler.removeMessages(1);
        step = 0;
    }

}
