/*
 * Opens the converter on the numbers category and types on its keypads with performClick, then
 * reads the input and result text. The Roman keypad is checked to enable only letters that can
 * validly follow the current numeral. A decimal value that cannot be written in Roman numerals is
 * shown to produce a toast and an empty result.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.activities.UnitConverterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bases and Roman numerals, typed on their keypads. */
@RunWith(RobolectricTestRunner.class)
public class NumbersFragmentTest {

    private static UnitConverterActivity open(String from, String to) {
        // These extras choose the category and both units without going through the category
        // screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity.class)
                .putExtra("selectedCategoryCode", "numbers")
                .putExtra("selectedSourceUnitCode", from)
                .putExtra("EXTRA_TARGET_UNIT_CODE", to);
        UnitConverterActivity activity = Robolectric.buildActivity(UnitConverterActivity.class, intent).setup().get();
        // Idling runs the screen's posted set-up, so the keypad exists and is configured before
        // keys are pressed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void press(UnitConverterActivity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    private static String text(UnitConverterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean enabled(UnitConverterActivity activity, int id) {
        return activity.findViewById(id).isEnabled();
    }

    @Test
    public void nineteenNinetyFourReadsInRomanAndTheRomanKeypadOffersOnlyValidLetters() {
        UnitConverterActivity activity = open("decimal", "romanNumeral");
        // Clear comes first, so any default input does not prefix the typed digits.
        press(activity, R.id.btn_clear, R.id.one, R.id.nine, R.id.nine, R.id.four);
        // 1994 is M (1000) + CM (900) + XC (90) + IV (4).
        assertEquals("MCMXCIV", text(activity, R.id.txtResult));

        // Swapping makes the Roman numeral the source, and the previous result moves into the
        // input.
        activity.findViewById(R.id.btn_swap_unit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MCMXCIV", text(activity, R.id.txtInput));
        assertFalse(enabled(activity, R.id.button_rn_I)); // nothing follows IV
        press(activity, R.id.btn_del);
        // Delete removes the last letter, leaving MCMXCI = 1000 + 900 + 90 + 1 = 1991.
        assertEquals("MCMXCI", text(activity, R.id.txtInput));
        assertEquals("1991", text(activity, R.id.txtResult));
        assertTrue(enabled(activity, R.id.button_rn_I));
        assertTrue(enabled(activity, R.id.button_rn_V));
        assertTrue(enabled(activity, R.id.button_rn_X));
        // After MCMXCI only I, V and X are offered. Adding X gives MCMXCIX, which is 1999.
        assertFalse(enabled(activity, R.id.button_rn_L));
        assertFalse(enabled(activity, R.id.button_rn_M));
        press(activity, R.id.button_rn_X);
        assertEquals("1999", text(activity, R.id.txtResult));
    }

    @Test
    public void hexLettersAreTypedAndATooLongRomanNumeralShowsItsMessage() {
        UnitConverterActivity activity = open("hexadecimal", "decimal");
        // FA0 in hexadecimal is 15 × 256 + 10 × 16 + 0 = 4000.
        press(activity, R.id.btn_clear, R.id.btn_hex_f, R.id.btn_hex_a, R.id.zero);
        assertEquals("4000", text(activity, R.id.txtResult));

        activity = open("decimal", "romanNumeral");
        press(activity, R.id.btn_clear, R.id.four, R.id.zero, R.id.zero, R.id.zero);
        // 4000 cannot be written with the Roman numerals this keypad offers, so a message appears
        // and the result stays empty.
        assertEquals(activity.getString(R.string.msg_roman_numerals_exceed_length), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.txtResult));
    }
}
