/*
 * Runs the timer UI end to end: entry on CreateTimerActivity's keypad, the row on ClockActivity's
 * timers page, and RingtoneActivity when a timer's alarm fires. Each test shares one TimerStore
 * and the shadow AlarmManager through its fields. @Before gives every media source a known length
 * so the ringtone can play, and records the MediaPlayer the app creates. ring() sets up the
 * ringing screen for the three ringing tests: it stores and starts a timer, lets its time pass,
 * fires the alarm and builds RingtoneActivity from the intent that was started.
 */
package com.soltavik.tools.modules.clock.timers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.tools.modules.clock.ClockActivity;
import com.soltavik.tools.modules.clock.ringtone.RingtoneActivity;
import com.soltavik.tools.modules.clock.timers.data.TimerStore;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TimerStore store = new TimerStore(context);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private MediaPlayer player;

    @Before
    public void ringtoneIsKnown() {
        // MediaInfo(3600000, 0) reports a one-hour duration with no preparation delay for any
        // source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // player holds the most recently created MediaPlayer, which the ringing tests take to be
        // the ringtone's.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    /** ButterKnife's debouncing listener takes the next click only after the looper has run. */
    private static void click(View view) {
        // Idling after each click lets the next click through.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void timerMadeOnTheKeypadCountsDownInTheList() {
        Activity create = Robolectric.buildActivity(CreateTimerActivity.class).setup().get();
        View delete = create.findViewById(R.id.btn_del);
        // Three 5s and then two deletes leave only "5" in the hour field.
        for (int key : new int[]{R.id.btn_num_5, R.id.btn_num_5, R.id.btn_num_5}) {
            click(create.findViewById(key));
        }
        click(delete);
        click(delete);
        assertEquals("5", text(create.findViewById(R.id.et_timer_hour)));
        // A long press on delete clears the entry; the hour field is empty below.
        delete.performLongClick();
        EditText minutes = create.findViewById(R.id.et_timer_min);
        // Touching the minute field moves keypad input there.
        minutes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // As the checks below show, 0 and 1 fill the minutes as "01" and the next two digits, 3
        // and 0, land in the seconds as "30".
        for (int key : new int[]{R.id.btn_num_0, R.id.btn_num_1, R.id.btn_num_3, R.id.btn_num_0}) {
            click(create.findViewById(key));
        }
        assertEquals("", text(create.findViewById(R.id.et_timer_hour)));
        assertEquals("01", minutes.getText().toString());
        assertEquals("30", text(create.findViewById(R.id.et_timer_sec)));
        // A toolbar tap opens the label dialog; android.R.id.button1 is its positive button.
        click(create.findViewById(R.id.toolbar));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.timer_label_input)).setText("Tea");
        click(dialog.findViewById(android.R.id.button1));
        click(create.findViewById(R.id.btn_start));
        // Start saves the timer and closes the entry screen.
        assertTrue(create.isFinishing());

        // EXTRA_PAGE opens ClockActivity directly on the timers page, where the saved timer is the
        // first row.
        Intent page = new Intent(context, ClockActivity.class).putExtra(ClockActivity.EXTRA_PAGE, ClockActivity.PAGE_TIMERS);
        Activity clock = Robolectric.buildActivity(ClockActivity.class, page).setup().get();
        RecyclerView list = clock.findViewById(R.id.timers_list);
        View row = list.getChildAt(0);
        assertEquals("Tea", text(row.findViewById(R.id.timer_label)));
        assertEquals("01:30", text(row.findViewById(R.id.timer_time)));

        // After 10.5 s, about 79.5 s remain and the row reads 01:20.
        shadowOf(Looper.getMainLooper()).idleFor(10500, TimeUnit.MILLISECONDS);
        assertEquals("01:20", text(row.findViewById(R.id.timer_time)));
        click(row.findViewById(R.id.timer_toggle));
        assertEquals("Resume", text(row.findViewById(R.id.timer_toggle)));
        // While paused, five seconds pass without changing the display.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("01:20", text(row.findViewById(R.id.timer_time)));
        click(row.findViewById(R.id.timer_toggle));
        // After resuming, five more seconds bring it down to 01:15.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("01:15", text(row.findViewById(R.id.timer_time)));
        assertEquals("Pause", text(row.findViewById(R.id.timer_toggle)));
    }

    /** Starts a timer, lets its time pass and fires its alarm: the ringing screen it opens. */
    private ActivityController<RingtoneActivity> ring(Timer timer) {
        store.add(timer);
        new TimerController(timer, store).toggle();
        // Idling for the timer's full length brings it to its end, and the alarm is then fired by
        // hand so the app reacts to it.
        shadowOf(Looper.getMainLooper()).idleFor(timer.length(), TimeUnit.MILLISECONDS);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The started intent is read from the application's shadow because the alarm does not
        // start the screen from an activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<RingtoneActivity> ringing = Robolectric.buildActivity(RingtoneActivity.class, started).setup();
        // The ringtone must be playing and looping once the ringing screen is set up.
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        return ringing;
    }

    @Test
    public void stopEndsTheRinging() {
        ActivityController<RingtoneActivity> ringing = ring(Timer.create(0, 1, 30, "", "Tea"));
        assertEquals("Tea", text(ringing.get().findViewById(R.id.title)));
        // The right-hand button stops the ringing; destroying the activity must release the player
        // to END and leave the timer stopped.
        click(ringing.get().findViewById(R.id.btn_right_container));
        assertTrue(ringing.get().isFinishing());
        ringing.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(store.getAll().get(0).hasStarted());
    }

    @Test
    public void oneMoreMinuteSetsTheAlarmAgain() {
        ActivityController<RingtoneActivity> ringing = ring(Timer.create(0, 0, 5, "", ""));
        // A timer with an empty label shows "Time's up" as its title.
        assertEquals("Time's up", text(ringing.get().findViewById(R.id.title)));
        // The left-hand button adds one minute, so 60000 ms remain and a new alarm is set 60000 ms
        // from now.
        click(ringing.get().findViewById(R.id.btn_left_container));
        assertTrue(ringing.get().isFinishing());
        assertEquals(60000, store.getAll().get(0).getTimeRemaining());
        assertEquals(SystemClock.elapsedRealtime() + 60000, alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void unansweredRingingSilencesItself() {
        ActivityController<RingtoneActivity> ringing = ring(Timer.create(0, 0, 5, "", ""));
        // After ten minutes with no answer, the player is released, the buttons are hidden, the
        // silenced notice shows and the timer stops.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MINUTES);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(View.GONE, ringing.get().findViewById(R.id.buttons_container).getVisibility());
        assertEquals(View.VISIBLE, ringing.get().findViewById(R.id.auto_silenced_container).getVisibility());
        assertEquals("Silenced after 10 minutes", text(ringing.get().findViewById(R.id.auto_silenced)));
        assertFalse(store.getAll().get(0).hasStarted());
        click(ringing.get().findViewById(R.id.ok_button));
        assertTrue(ringing.get().isFinishing());
    }
}
