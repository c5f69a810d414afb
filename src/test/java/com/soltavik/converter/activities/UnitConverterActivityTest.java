/*
 * Checks the converter screen end to end through Screens.start: converting both ways between the
 * input and result fields, swapping units, the message for a non-number, keeping the units and
 * value per category after the screen stops, finishing on an unknown category, and which menu
 * items the converter and favourites screens show. Results use four decimal places, for example
 * 907.1847 for 2 lb in grams.
 */
package com.soltavik.converter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;

import com.soltavik.converter.R;
import com.soltavik.converter.Screens;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import fragments.WeightFragment;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterActivityTest {

    /**
     * Returns the controller, not the activity, so a test can drive lifecycle steps such as pause
     * and stop.
     */
    private static ActivityController<UnitConverterActivity> open(String category, String from, String to) {
        return Screens.start(UnitConverterActivity.class, Screens.converter(category, from, to));
    }

    private static EditText view(UnitConverterActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static String selectedCode(UnitConverterActivity activity, int spinnerId) {
        // The spinners hold Unit objects, so selections are compared by code, not by display text.
        return ((Unit) ((Spinner) activity.findViewById(spinnerId)).getSelectedItem()).getCode();
    }

    @Test
    public void twoPoundsAreGramsAndGramsConvertBack() {
        UnitConverterActivity activity = open("weight", "lb", "g").get();
        assertTrue(activity.getFragmentSelector().getCurrentFragment() instanceof WeightFragment);
        assertEquals(activity.getFragmentSelector().getCategoryFragment().getCategory().getTitle(),
                activity.getTitle().toString());

        view(activity, R.id.txtInput).setText("2");
        assertEquals("907.1847", view(activity, R.id.txtResult).getText().toString());

        // Editing the result converts backward. 453.59237 g is exactly one pound, shown as 1 with
        // no trailing zeros.
        view(activity, R.id.txtResult).setText("453.59237");
        assertEquals("1", view(activity, R.id.txtInput).getText().toString());

        // swap: the value stays with its unit, now on the target side
        activity.findViewById(R.id.btn_swap_unit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the swap, the gram value moves to the input side rounded to four places: 453.59237
        // becomes 453.5924.
        assertEquals("453.5924", view(activity, R.id.txtInput).getText().toString());
        assertEquals("g", selectedCode(activity, R.id.spinner_source));
        assertEquals("lb", selectedCode(activity, R.id.spinner_target));
    }

    @Test
    public void aValueThatIsNotANumberShowsTheMessage() {
        UnitConverterActivity activity = open("weight", "lb", "g").get();
        // "2x" fails the numeric check, so the screen shows msg_cannot_convert and leaves the
        // result empty.
        view(activity, R.id.txtInput).setText("2x");
        assertEquals(activity.getString(R.string.msg_cannot_convert), ShadowToast.getTextOfLatestToast());
        assertEquals("", view(activity, R.id.txtResult).getText().toString());
    }

    @Test
    public void unitsAndValueAreKeptPerCategory() {
        ActivityController<UnitConverterActivity> first = open("weight", "lb", "g");
        view(first.get(), R.id.txtInput).setText("2");
        // Pausing and stopping makes the screen store its source unit and last category in
        // preferences.
        first.pause().stop();
        assertEquals("lb", AppPrefs.getString(first.get(), "uc.sourceUnit.weight"));
        assertEquals("weight", AppPrefs.getString(first.get(), "uc.lastSelectedCategory"));

        // With null unit codes, the screen restores the units stored for weight, and the stored
        // value 2 gives the result again.
        UnitConverterActivity again = open("weight", null, null).get();
        assertEquals("lb", selectedCode(again, R.id.spinner_source));
        assertEquals("g", selectedCode(again, R.id.spinner_target));
        assertEquals("907.1847", view(again, R.id.txtResult).getText().toString());
    }

    @Test
    public void anUnknownCategoryFinishes() {
        // No fragment is chosen for an unknown code, and the activity finishes itself.
        UnitConverterActivity activity = open("nothing", null, null).get();
        assertNull(activity.getFragmentSelector().getCurrentFragment());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMenuFollowsTheScreen() {
        Menu converter = ((Toolbar) open("weight", "lb", "g").get().findViewById(R.id.toolbar)).getMenu();
        assertTrue(converter.findItem(R.id.action_share).isVisible());
        assertFalse(converter.findItem(R.id.refresh).isVisible());

        // "favorites" opens the favourites list in the same activity, which shows a different set
        // of menu items.
        UnitConverterActivity favorites = open("favorites", null, null).get();
        Menu list = ((Toolbar) favorites.findViewById(R.id.toolbar)).getMenu();
        assertFalse(list.findItem(R.id.action_share).isVisible());
        assertTrue(list.findItem(R.id.action_search).isVisible());
        // The list screen has no result, so copy shows a toast instead of copying.
        favorites.onOptionsItemSelected(list.findItem(R.id.action_copy_to_clipboard));
        assertEquals(favorites.getString(R.string.msg_target_val_not_copied_to_clp),
                ShadowToast.getTextOfLatestToast());
    }
}
