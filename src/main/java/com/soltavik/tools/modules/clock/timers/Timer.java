package com.soltavik.tools.modules.clock.timers;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A countdown of hour:minute:second with a group and a label. Those five values are fixed and are
 * all that equals compares (AutoValue_Timer); the id and the running state live here and change
 * in place. Times are SystemClock.elapsedRealtime(), the clock the end-of-timer alarm uses.
 */
public abstract class Timer {
    private long id;
    private boolean started;
    private boolean paused;
    /**
     * While running: the elapsedRealtime at which the timer reaches zero.
     */
    private long endTime;
    /**
     * While paused: the time that was left.
     */
    private long remaining;

    public abstract int hour();

    public abstract int minute();

    public abstract int second();

    public abstract String group();

    public abstract String label();

    public static Timer create(int hour, int minute, int second, String group, String label) {
        return new AutoValue_Timer(hour, minute, second, group, label);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long length() {
        return ((hour() * 60L + minute()) * 60L + second()) * 1000L;
    }

    public boolean hasStarted() {
        return started;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * The full length until started, the frozen rest while paused, else the time to the end; never
     * below zero.
     */
    public long getTimeRemaining() {
        if (!started) {
            return length();
        }
        if (paused) {
            return remaining;
        }
        return Math.max(0, endTime - SystemClock.elapsedRealtime());
    }

    public void start() {
        if (started) {
            throw new IllegalStateException("Timer already started");
        }
        started = true;
        paused = false;
        endTime = SystemClock.elapsedRealtime() + length();
    }

    public void pause() {
        if (!started || paused) {
            throw new IllegalStateException("Timer is not running");
        }
        remaining = getTimeRemaining();
        paused = true;
    }

    public void resume() {
        if (!paused) {
            throw new IllegalStateException("Timer is not paused");
        }
        endTime = SystemClock.elapsedRealtime() + remaining;
        paused = false;
    }

    /**
     * Back to the full length, not started.
     */
    public void reset() {
        started = false;
        paused = false;
    }

    /**
     * Ends a timer (one that has rung, say): it goes back to its full length, not started.
     */
    public void stop() {
        reset();
    }

    /**
     * One more minute on a started timer; one that has run out counts a minute from now.
     */
    public void addOneMinute() {
        if (!started) {
            throw new IllegalStateException("Timer not started");
        }
        if (paused) {
            remaining += 60000L;
        } else {
            endTime = Math.max(endTime, SystemClock.elapsedRealtime()) + 60000L;
        }
    }

    /**
     * Gives other the id and running state of this timer.
     */
    public void copyStateTo(Timer other) {
        other.id = id;
        other.started = started;
        other.paused = paused;
        other.endTime = endTime;
        other.remaining = remaining;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("id", id)
                .put("hour", hour())
                .put("minute", minute())
                .put("second", second())
                .put("group", group())
                .put("label", label())
                .put("started", started)
                .put("paused", paused)
                .put("endTime", endTime)
                .put("remaining", remaining);
    }

    public static Timer fromJson(JSONObject json) throws JSONException {
        Timer timer = create(json.getInt("hour"), json.getInt("minute"), json.getInt("second"),
                json.getString("group"), json.getString("label"));
        timer.id = json.getLong("id");
        timer.started = json.getBoolean("started");
        timer.paused = json.getBoolean("paused");
        timer.endTime = json.getLong("endTime");
        timer.remaining = json.getLong("remaining");
        return timer;
    }
}
