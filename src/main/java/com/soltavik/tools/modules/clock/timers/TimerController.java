package com.soltavik.tools.modules.clock.timers;

import android.util.Log;

import com.soltavik.tools.modules.clock.timers.data.TimerStore;

/**
 * Applies changes to the held timer, then writes it to the store under timer.getId().
 */
public class TimerController {
    private final Timer timer;
    private final TimerStore store;

    /**
     * Create a controller to process changes to a timer
     *
     * @param timer timer
     * @param store TimerStore
     */
    public TimerController(Timer timer, TimerStore store) {
        this.timer = timer;
        this.store = store;
    }

    /**
     * Update our store with changes to our internal timer
     */
    private void publishChange() {
        // The timer must already have its id set, because the store entry is keyed by it.
        store.update(timer.getId(), timer);
    }

    /**
     * Pause or resume the timer
     */
    public void toggle() {
        // Not started leads to start, started and paused leads to resume, and started and running
        // leads to pause.
        if (timer.hasStarted()) {
            // pause and resume
            if (timer.isPaused()) {
                //RESUME: if it's paused.
                timer.resume();
            } else {
                //PAUSE: if it's started
                timer.pause();
            }
        } else {
            //PLAY: if it's stopped
            timer.start();
        }
        // let stores know about the new state of the timer
        publishChange();
    }

    /**
     * Set a new label for the timer.
     *
     * @param name new name of timer
     */
    public void setLabel(String name) {
        Log.d("TimerController", "Updating Timer with label = " + name);
        // The label cannot be changed in place, so a new Timer is built from the same duration and
        // group. copyStateTo carries over the running state. Only the store receives it; this
        // controller keeps the old instance.
        Timer updatedTimer = Timer.create(timer.hour(), timer.minute(),
                timer.second(), timer.group(), name);
        timer.copyStateTo(updatedTimer);
        store.update(timer.getId(), updatedTimer);
    }


    /**
     * Reset the timer to its initial state.
     */
    public void reset() {
        // reset internal state of timer
        timer.reset();
        // let store know about new state of timer
        publishChange();
    }

    /**
     * Stop timer
     */
    public void stop() {
        timer.stop();
        // let store know about new state of timer
        publishChange();
    }

    /**
     * Delete timer from store
     */
    public void delete() {
        // No publishChange here: the timer is removed rather than updated.
        store.delete(timer);
    }
}
