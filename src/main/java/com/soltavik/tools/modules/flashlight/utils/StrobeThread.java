/*
 * Runs a fixed flash pattern on its own daemon thread and calls the listener from that thread, not
 * the UI thread. An 18-step cycle turns the light off on even steps and on on odd steps. Step 0
 * pauses 1300 ms, steps 6 and 12 pause 500 ms, steps 7, 9 and 11 stay lit 400 ms, and all other
 * steps last 200 ms. That yields three short flashes, three long ones and three short ones,
 * repeating every 5900 ms.
 */
package com.soltavik.tools.modules.flashlight.utils;

import com.soltavik.common.utils.Logger;

public class StrobeThread extends Thread {
    private volatile boolean running = true;
    private TorchListener listener;

    public StrobeThread(TorchListener listener) {
        super(StrobeThread.class.getSimpleName());
        setDaemon(true);
        this.listener = listener;
    }

    /**
     * Only clears the flag, so the loop ends after its current sleep, up to 1300 ms later.
     * Interrupting the thread ends it at once through the catch.
     */
    public void terminate() {
        running = false;
    }

    @Override
    public void run() {
        super.run();

        int time = 0;
        while (running) {
            try {
                time = time % 18;
                Logger.log("time:" + time);
                if (time % 2 == 0) {
                    if (listener != null) listener.turnOff();
                } else {
                    if (listener != null) listener.turnOn();
                }
                if (time == 0) {
                    Logger.log("sleep:" + 1300);
                    sleep(1300);
                } else if (time != 6 && time != 12) {
                    if (time == 7 || time == 9 || time == 11) {
                        Logger.log("sleep:" + 400);
                        sleep(400);
                    } else {
                        Logger.log("sleep:" + 200);
                        sleep(200);
                    }
                } else {
                    Logger.log("sleep:" + 500);
                    sleep(500);
                }
                time++;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
