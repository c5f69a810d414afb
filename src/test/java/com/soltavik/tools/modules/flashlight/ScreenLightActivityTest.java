/*
 * These tests cover the full-screen colour light. setUp saves CHOSEN as "screen_color" before the
 * activity is built, so the screen reads that colour when it is created, and the overlay's
 * ColorDrawable shows what the screen displays. Strobe and pulse are timed through the main
 * looper, so the tests move Robolectric's clock forward with idleFor instead of sleeping. Touch
 * and the close button are checked on the same overlay.
 */
package com.soltavik.tools.modules.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.soltavik.converter.R;
import com.soltavik.tools.modules.flashlight.views.VerticalSeekBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenLightActivityTest {
    /**
     * An opaque colour unlike both white and black, so that a reading tells apart the chosen
     * colour, the fallback and the dark phase.
     */
    private static final int CHOSEN = 0xFFFEBB22;
    private ScreenLightActivity activity;
    private View overlay;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("share", 0).edit()
                .putInt("screen_color", CHOSEN).commit();
        // The screen is built after the commit, because it reads the colour while it is being
        // created.
        activity = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        overlay = activity.findViewById(R.id.area_overlay);
    }

    private int overlayColor() {
        return ((ColorDrawable) overlay.getBackground()).getColor();
    }

    @Test
    public void showsTheChosenColourWithItsBrightnessAndCloses() {
        assertEquals(CHOSEN, overlayColor());
        // The window starts at full brightness, 1.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        ((VerticalSeekBar) activity.findViewById(R.id.bar_brightness)).setProgress(0);
        // Moving the bar to 0 sets the window brightness to 0.3, not 0, so the bar's bottom still
        // leaves the screen lit.
        assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        activity.findViewById(R.id.button_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoSavedColourTheScreenIsWhite() {
        // Clearing the file removes screen_color, and a new activity is built to read the empty
        // file.
        RuntimeEnvironment.getApplication().getSharedPreferences("share", 0).edit().clear().commit();
        overlay = Robolectric.buildActivity(ScreenLightActivity.class).setup().get().findViewById(R.id.area_overlay);
        assertEquals(Color.WHITE, overlayColor());
    }

    @Test
    public void strobePulseAndHold() {
        View strobe = activity.findViewById(R.id.button_strobe);
        strobe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The strobe starts in its dark phase.
        assertEquals(Color.BLACK, overlayColor());
        // the speed bar starts at 0: 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(CHOSEN, overlayColor());
        // A tap on the overlay stops the strobe, and the strobe button shows this by losing its
        // selected state.
        overlay.performClick();
        assertFalse(strobe.isSelected());

        activity.findViewById(R.id.button_pulse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLACK, overlayColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After 300 ms the pulse has moved the overlay to this exact colour, so the pulse's timing
        // and colour steps are fixed.
        assertEquals(0xFF0000FD, overlayColor());

        activity.findViewById(R.id.button_screen).performClick();
        // Screen mode starts dark and lights only while the overlay is touched.
        assertEquals(Color.BLACK, overlayColor());
        // The arguments are downTime 0, eventTime 0, ACTION_DOWN, x 1, y 1 and meta state 0. A
        // press alone is enough to light the chosen colour.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(CHOSEN, overlayColor());
    }
}
