package com.soltavik.tools.modules.clock.timers.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.app.AlarmManagerCompat;

import com.soltavik.tools.modules.clock.ringtone.RingtoneActivity;
import com.soltavik.tools.modules.clock.timers.Timer;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the timers, with their running state, as a JSON list in SharedPreferences, so they outlive
 * the screen. Each write also sets the timer's end alarm (which opens RingtoneActivity) while it
 * runs, and cancels it otherwise.
 */
public class TimerStore {
    private static final String PREFS_NAME = "timers";
    private static final String KEY_TIMERS = "timers";
    private static final String KEY_NEXT_ID = "next_id";

    private final Context context;
    private final SharedPreferences prefs;

    public TimerStore(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * In the order they were added.
     */
    public List<Timer> getAll() {
        List<Timer> timers = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_TIMERS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                timers.add(Timer.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return timers;
    }

    /**
     * Null when no timer has that id.
     */
    public Timer get(long id) {
        for (Timer timer : getAll()) {
            if (timer.getId() == id) {
                return timer;
            }
        }
        return null;
    }

    /**
     * Gives the timer a new id and keeps it.
     */
    public void add(Timer timer) {
        long id = prefs.getLong(KEY_NEXT_ID, 1);
        prefs.edit().putLong(KEY_NEXT_ID, id + 1).apply();
        timer.setId(id);
        List<Timer> timers = getAll();
        timers.add(timer);
        save(timers);
        scheduleAlarm(timer);
    }

    /**
     * Replaces the timer kept under id; an unknown id changes nothing.
     */
    public void update(long id, Timer timer) {
        List<Timer> timers = getAll();
        for (int i = 0; i < timers.size(); i++) {
            if (timers.get(i).getId() == id) {
                timer.setId(id);
                timers.set(i, timer);
                save(timers);
                scheduleAlarm(timer);
                return;
            }
        }
    }

    public void delete(Timer timer) {
        List<Timer> timers = getAll();
        for (int i = 0; i < timers.size(); i++) {
            if (timers.get(i).getId() == timer.getId()) {
                timers.remove(i);
                break;
            }
        }
        save(timers);
        alarmManager().cancel(alarmIntent(timer.getId()));
    }

    private void save(List<Timer> timers) {
        JSONArray array = new JSONArray();
        try {
            for (Timer timer : timers) {
                array.put(timer.toJson());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(KEY_TIMERS, array.toString()).apply();
    }

    private void scheduleAlarm(Timer timer) {
        PendingIntent alarm = alarmIntent(timer.getId());
        if (timer.hasStarted() && !timer.isPaused()) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager(), AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + timer.getTimeRemaining(), alarm);
        } else {
            alarmManager().cancel(alarm);
        }
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * One per timer (its id is the request code), so setting it again replaces the old alarm.
     */
    private PendingIntent alarmIntent(long id) {
        return PendingIntent.getActivity(context, (int) id, RingtoneActivity.newIntent(context, id),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
