/*
 * Exercises the converter screen through its keypad. It checks calculator expressions whose value
 * is converted as they are typed, the list of all units, a repeating backspace and key vibration,
 * and the extras passed by the show-all button. It also checks when a conversion is written to the
 * history. The package-private helpers open, press and text start a weight or length screen with
 * chosen units and read its fields. History and the vibration setting come from preferences, so a
 * test's preference writes affect only the screens it starts afterwards.
 */
package com.soltavik.converter.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.Screens;
import com.soltavik.converter.activities.DisplayAllUnitsActivity;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.calculator.ExpressionCalculator;
import com.soltavik.converter.records.history.HistoryEntry;
import com.soltavik.converter.records.history.HistoryManager;
import com.soltavik.converter.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The converter screen's keypads, calculator, show-all button and history. */
@RunWith(RobolectricTestRunner.class)
public class BasicConverterFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the controller rather than the activity so a test can drive pause, resume and stop.
     */
    static ActivityController<UnitConverterActivity> open(String category, String from, String to) {
        return Screens.start(UnitConverterActivity.class, Screens.converter(category, from, to));
    }

    /** Presses the keys with these ids, in order. */
    static void press(UnitConverterActivity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    static String text(UnitConverterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
    @Test
    public void theCalculatorKeypadConvertsItsResult() {
        UnitConverterActivity activity = open("length", "meter", "centimeter").get();
        // 12+3×4 is evaluated with multiplication first, giving 24 m, already shown as 2 400 cm
        // before "=" is pressed.
        press(activity, R.id.one, R.id.two, R.id.btn_plus, R.id.three, R.id.btn_mul, R.id.four);
        assertEquals("12+3×4", text(activity, R.id.txtInput));
        assertEquals("2 400", text(activity, R.id.txtResult));
        press(activity, R.id.btn_equal);
        assertEquals("24", text(activity, R.id.txtInput));
        // 2.5 with the sign changed is -2.5 m, which is -250 cm.
        press(activity, R.id.btn_clear, R.id.two, R.id.btn_decimal, R.id.five, R.id.btn_change_sign);
        assertEquals("-2.5", text(activity, R.id.txtInput));
        assertEquals("-250", text(activity, R.id.txtResult));

        // Dividing by zero shows a toast and leaves the result empty.
        press(activity, R.id.btn_clear, R.id.five, R.id.btn_div, R.id.zero);
        assertEquals(activity.getString(R.string.msg_division_by_zero), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.txtResult));
        // a value typed into the field starts the next expression
        ((TextView) activity.findViewById(R.id.txtInput)).setText("200");
        // 200 + 10% adds 10% of 200, so 200 + 20 = 220; then 220 ÷ 8 = 27.5.
        press(activity, R.id.btn_plus, R.id.one, R.id.zero, R.id.btn_percent, R.id.btn_equal);
        assertEquals("220", text(activity, R.id.txtInput));
        press(activity, R.id.btn_div, R.id.eight, R.id.btn_equal);
        assertEquals("27.5", text(activity, R.id.txtInput));
        // the percent is a share of the signed first operand
        ((TextView) activity.findViewById(R.id.txtInput)).setText("-200");
        // 10% of -200 is -20, so -200 + 10% gives -220.
        press(activity, R.id.btn_plus, R.id.one, R.id.zero, R.id.btn_percent, R.id.btn_equal);
        assertEquals("-220", text(activity, R.id.txtInput));

        // a number set after a sign change takes its own sign
        ExpressionCalculator calculator = new ExpressionCalculator();
        calculator.appendInput("5");
        calculator.toggleSign();
        // setNumber after toggleSign gives "3", not "-3".
        calculator.setNumber("3");
        assertEquals("3", calculator.getResult(context));
    }

    @Test
    public void theListOfAllUnitsFollowsTheInput() {
        UnitConverterActivity activity = open("weight", "lb", "g").get();
        ListView list = activity.findViewById(R.id.list_all_units);
        press(activity, R.id.two);
        // After pressing 2 the first row of the list shows a converted value. Clearing empties it,
        // checked by passing the old row back as the view to reuse.
        View row = list.getAdapter().getView(0, null, list);
        assertFalse(Screens.text(row, R.id.convertedValueTextView).isEmpty());
        press(activity, R.id.btn_clear);
        assertEquals("", Screens.text(list.getAdapter().getView(0, row, list), R.id.convertedValueTextView));
    }

    @Test
    public void backspaceRepeatsWhileHeldAndKeysVibrateWhenSet() {
        UnitConverterActivity activity = open("length", "meter", "centimeter").get();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        press(activity, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six);
        // With the preference off, six key presses do not vibrate; once on, the next key vibrates
        // for 50 ms.
        assertFalse(shadowOf(vibrator).isVibrating());
        AppPrefs.putBoolean(context, "pref_useVibration", true);
        press(activity, R.id.seven);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        View backspace = activity.findViewById(R.id.btn_del);
        // The tag shows that the repeating touch listener has been installed on the backspace key.
        assertEquals(Boolean.TRUE, backspace.getTag(R.id.button_tag_touch_listener_set));
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Held for 650 ms, backspace deletes at 0, 400, 500 and 600 ms: four digits off "1234567"
        // leaves "123". The extra 500 ms after release shows no further deletion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650)); // at once, then 400, 500, 600 ms
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("123", text(activity, R.id.txtInput));
    }

    @Test
    public void showAllOpensTheListWithTheScreensValueAndUnits() {
        UnitConverterActivity activity = open("weight", "lb", "g").get();
        // Show-all stays disabled until there is input.
        assertFalse(activity.findViewById(R.id.btn_show_all).isEnabled());
        press(activity, R.id.two);
        activity.findViewById(R.id.btn_show_all).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayAllUnitsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("weight", intent.getStringExtra("selectedCategoryCode"));
        assertEquals("lb", intent.getStringExtra("selectedSourceUnitCode"));
        assertEquals("g", intent.getStringExtra("EXTRA_TARGET_UNIT_CODE"));
        assertEquals("2", intent.getStringExtra("EXTRA_INITIAL_VALUE"));
    }

    @Test
    public void theFinishedConversionIsRecordedInTheHistory() {
        ActivityController<UnitConverterActivity> screen = open("weight", "lb", "g");
        press(screen.get(), R.id.two);
        // Pausing after "2" records lb to g. Typing "5" makes "25", and the next pause replaces
        // that entry rather than adding one.
        screen.pause().resume();
        press(screen.get(), R.id.five);
        screen.pause().stop();
        // A conversion from a unit to itself is not recorded.
        ActivityController<UnitConverterActivity> other = open("weight", "g", "g"); // one unit twice: skipped
        other.pause();
        List<HistoryEntry> entries = HistoryManager.create(context).getEntries();
        assertEquals(1, entries.size()); // the same pair, replaced
        assertEquals("weight", entries.get(0).getCategoryCode());
        assertEquals("lb", entries.get(0).getSourceUnitCode());
        assertEquals("g", entries.get(0).getTargetUnitCode());
        assertEquals("25", entries.get(0).getSourceValue());

        // With history off, pausing a screen with input adds nothing. The stored string still
        // starts with the weight entry's fields.
        AppPrefs.putBoolean(context, "pref_useHistory", false);
        ActivityController<UnitConverterActivity> off = open("length", "meter", "centimeter");
        press(off.get(), R.id.one);
        off.pause();
        assertEquals(1, HistoryManager.create(context).getEntries().size());
        assertTrue(AppPrefs.getString(context, "uc.history").startsWith("weight:lb:g:25:"));
    }
}
