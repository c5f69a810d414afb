/*
 * Tests Timer's state rules and TimerController. The controller pairs a timer with a TimerStore
 * and keeps the AlarmManager in step as it starts, pauses, resets or deletes the timer. Time is
 * moved with ShadowSystemClock, and alarm times are checked against SystemClock.elapsedRealtime(),
 * so no test waits in real time.
 */
package com.soltavik.tools.modules.clock.timers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

import com.soltavik.tools.modules.clock.timers.data.TimerStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    @Test
    public void remainingTimeNeverGoesBelowZeroAndResetRestoresIt() {
        // The 90000 ms checked below is 0 h 1 min 30 s, so these three numbers are read as hours,
        // minutes and seconds.
        Timer timer = Timer.create(0, 1, 30, "", "Tea");
        timer.start();
        // Two minutes pass on a 90 s timer; the remaining time must stop at 0 rather than reach
        // -30000.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertEquals(0, timer.getTimeRemaining());
        timer.reset();
        assertFalse(timer.hasStarted());
        assertEquals(90000, timer.getTimeRemaining());
    }

    @Test
    public void changesOutOfTurnAreRefused() {
        Timer timer = Timer.create(0, 0, 10, "", "");
        // Before start(), pause, resume and addOneMinute throw IllegalStateException.
        assertThrows(IllegalStateException.class, timer::pause);
        assertThrows(IllegalStateException.class, timer::resume);
        assertThrows(IllegalStateException.class, timer::addOneMinute);
        timer.start();
        // Once running, a second start or a resume is refused as well.
        assertThrows(IllegalStateException.class, timer::start);
        assertThrows(IllegalStateException.class, timer::resume);
    }

    @Test
    public void newLabelKeepsIdAndRunningState() {
        TimerStore store = new TimerStore(RuntimeEnvironment.getApplication());
        Timer timer = Timer.create(1, 0, 0, "", "Tea");
        store.add(timer);
        // A new controller is used for each call, so the running state reaches the rename only
        // through the timer and the store.
        new TimerController(timer, store).toggle();
        new TimerController(timer, store).setLabel("Eggs");
        Timer renamed = store.get(timer.getId());
        assertEquals("Eggs", renamed.label());
        assertTrue(renamed.hasStarted());
        // The clock is not advanced between the two reads, so the renamed timer's remaining time
        // must equal the original's.
        assertEquals(timer.getTimeRemaining(), renamed.getTimeRemaining());
    }

    @Test
    public void alarmIsSetOnlyWhileTheTimerRuns() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        TimerStore store = new TimerStore(context);
        Timer timer = Timer.create(0, 2, 0, "", "");
        store.add(timer);
        TimerController controller = new TimerController(timer, store);
        assertNull(alarms.peekNextScheduledAlarm());
        controller.toggle();
        // A 2-minute timer started now should trigger at elapsedRealtime + 120000 ms.
        assertEquals(SystemClock.elapsedRealtime() + 120000, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        // Toggling a running timer pauses it and cancels its alarm.
        controller.toggle();
        assertNull(alarms.peekNextScheduledAlarm());
        controller.toggle();
        // Reset and delete also cancel the alarm, and delete removes the timer from the store.
        controller.reset();
        assertNull(alarms.peekNextScheduledAlarm());
        controller.toggle();
        controller.delete();
        assertNull(alarms.peekNextScheduledAlarm());
        assertTrue(store.getAll().isEmpty());
    }
}
