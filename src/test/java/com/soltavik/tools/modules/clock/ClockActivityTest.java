/*
 * Launches ClockActivity with the intents built by createClockTool and createStopwatchTool. It
 * checks which page of the pager opens and what the clock and stopwatch texts show. Stopwatch time
 * moves only when the main looper is idled for a given span, which advances Robolectric's
 * simulated clock.
 */
package com.soltavik.tools.modules.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.soltavik.converter.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void clockTileShowsTheTime() {
        // The time is formatted both before and after launch so the check still passes if the
        // minute turns over during setup.
        String before = DateFormat.getTimeFormat(context).format(new Date());
        Activity activity = Robolectric.buildActivity(ClockActivity.class,
                ClockActivity.createClockTool(context).resolve(context)).setup().get();
        String after = DateFormat.getTimeFormat(context).format(new Date());

        assertEquals(ClockActivity.PAGE_CLOCK, ((ViewPager) activity.findViewById(R.id.clock_pager)).getCurrentItem());
        String shown = text(activity, R.id.clock_time);
        assertTrue(shown, shown.equals(before) || shown.equals(after));
    }

    @Test
    public void stopwatchTileRunsPausesAndResets() {
        Activity activity = Robolectric.buildActivity(ClockActivity.class,
                ClockActivity.createStopwatchTool(context).resolve(context)).setup().get();
        assertEquals(ClockActivity.PAGE_STOPWATCH, ((ViewPager) activity.findViewById(R.id.clock_pager)).getCurrentItem());
        // The stopwatch text has the form minutes:seconds.tenths.
        assertEquals("00:00.0", text(activity, R.id.stopwatch_time));

        activity.findViewById(R.id.stopwatch_start_pause).performClick();
        // After 1550 ms, only the "00:01." prefix is checked, so the tenths digit is left free.
        shadowOf(Looper.getMainLooper()).idleFor(1550, TimeUnit.MILLISECONDS);
        assertTrue(text(activity, R.id.stopwatch_time).startsWith("00:01."));
        assertEquals("Pause", text(activity, R.id.stopwatch_start_pause));
        // 1550 + 63450 = 65000 ms, which shows as 01:05.0 once paused.
        shadowOf(Looper.getMainLooper()).idleFor(63450, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.stopwatch_start_pause).performClick();
        assertEquals("01:05.0", text(activity, R.id.stopwatch_time));

        // Three seconds spent paused must not be counted.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("01:05.0", text(activity, R.id.stopwatch_time));
        activity.findViewById(R.id.stopwatch_start_pause).performClick();
        // Resuming for 1500 ms more gives 65000 + 1500 = 66500 ms, shown as 01:06.5.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.stopwatch_start_pause).performClick();
        assertEquals("01:06.5", text(activity, R.id.stopwatch_time));

        // Reset returns both the time and the button label to their starting values.
        activity.findViewById(R.id.stopwatch_reset).performClick();
        assertEquals("00:00.0", text(activity, R.id.stopwatch_time));
        assertEquals("Start", text(activity, R.id.stopwatch_start_pause));
    }
}
