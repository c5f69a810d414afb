/*
 * Robolectric tests drive the flashlight main screen through its real views and read back what it
 * writes to the "share" preferences file. After each change they start a fresh activity to prove
 * that the choice survives. start() builds an activity, and assertScheme compares the seven swatch
 * backgrounds with one palette scheme, position by position. The palette dialog and its item
 * handling need the main looper idled before their effects can be asserted. The last test covers
 * the launch buttons, the torch screen that opens by itself at start, and the menu switch that
 * turns that off.
 */
package com.soltavik.tools.modules.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.soltavik.converter.R;
import com.soltavik.tools.modules.flashlight.model.ColorPalette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlashlightMainActivityTest {
    /**
     * The order must match each scheme's colors array, because assertScheme pairs SWATCHES[i] with
     * colors[i]. Index 6, candy_color, is the swatch the activity selects by default and the one
     * it falls back to.
     */
    private static final int[] SWATCHES = {R.id.black_color, R.id.red_color, R.id.yellow_color,
            R.id.telegram_blue, R.id.green_color, R.id.orange_color, R.id.candy_color};
    /**
     * The tests read back the same file the activity writes. Mode 0 is Context.MODE_PRIVATE.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("share", 0);

    private static FlashlightMainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so views, menu and the
        // launch-time torch intent all exist when this returns.
        return Robolectric.buildActivity(FlashlightMainActivity.class).setup().get();
    }

    private static void assertScheme(int scheme, FlashlightMainActivity activity) {
        for (int i = 0; i < SWATCHES.length; i++) {
            // The cast assumes that every swatch background is a ShapeDrawable. Any other drawable
            // type ends the test with a ClassCastException instead of an assertion failure.
            ShapeDrawable swatch = (ShapeDrawable) activity.findViewById(SWATCHES[i]).getBackground();
            assertEquals(ColorPalette.schemes.get(scheme).colors[i], swatch.getPaint().getColor());
        }
    }

    @Test
    public void paletteDialogRecoloursTheSwatchesAndTheChoiceIsKept() {
        FlashlightMainActivity activity = start();
        assertScheme(0, activity);
        activity.findViewById(R.id.change_palette).performClick();
        // Running the queued main-thread work lets the dialog show before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getCount());
        // Position 2 with id 2 picks the third of the four schemes. The adapter view is built here
        // only so that the click has a view to pass.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertScheme(2, activity);
        // A default of -1 makes a missing key fail, since -1 never equals the expected index.
        assertEquals(2, prefs.getInt("selected_color_array_index", -1));
        // the selected swatch (the last one by default) gives the screen colour
        assertEquals(ColorPalette.schemes.get(2).colors[6], prefs.getInt("screen_color", 0));
        // A new activity must rebuild its swatches from the saved index, not from scheme 0.
        assertScheme(2, start());
    }

    @Test
    public void swatchChoiceIsKept() {
        FlashlightMainActivity activity = start();
        assertTrue(activity.findViewById(R.id.candy_color).isSelected());
        activity.findViewById(R.id.red_color).performClick();
        assertFalse(activity.findViewById(R.id.candy_color).isSelected());
        // The stored value is the swatch's view id, not its position in SWATCHES.
        assertEquals(R.id.red_color, prefs.getInt("selected_color_index", 0));
        // red_color is index 1 in SWATCHES, so the screen colour is colors[1] of the current
        // scheme 0.
        assertEquals(ColorPalette.schemes.get(0).colors[1], prefs.getInt("screen_color", 0));
        assertTrue(start().findViewById(R.id.red_color).isSelected());
    }

    @Test
    public void aSwatchIdFromAnOlderBuildFallsBackToTheLastSwatch() {
        // 12345 matches no swatch id. The activity must still select candy_color instead of
        // failing or selecting nothing.
        prefs.edit().putInt("selected_color_index", 12345).commit();
        FlashlightMainActivity activity = start();
        assertTrue(activity.findViewById(R.id.candy_color).isSelected());
        activity.findViewById(R.id.change_palette).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the unknown id has fallen back, a scheme change takes its screen colour from
        // colors[6] of scheme 1, which is the last swatch.
        assertEquals(ColorPalette.schemes.get(1).colors[6], prefs.getInt("screen_color", 0));
    }

    @Test
    public void buttonsOpenTheLightsAndTheMenuSwitchesLightOnOpen() {
        FlashlightMainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // light_on_open defaults to true: the torch screen opened by itself
        ShadowActivity.IntentForResult torch = shadow.getNextStartedActivityForResult();
        assertEquals(FlashLightActivity.class.getName(), torch.intent.getComponent().getClassName());
        // 10345 is the request code the launch-time torch start uses.
        assertEquals(10345, torch.requestCode);
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(FlashLightActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_screen_flashlight).performClick();
        assertEquals(ScreenLightActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_auto_on_flashlight);
        assertTrue(item.isChecked());
        // performIdentifierAction runs the item's action as a tap would, so the check mark flips
        // and the preference is written.
        toolbar.getMenu().performIdentifierAction(R.id.action_auto_on_flashlight, 0);
        assertFalse(item.isChecked());
        assertFalse(prefs.getBoolean("light_on_open", true));
        // Robolectric records started intents for the whole application. Without this clear,
        // getNextStartedActivity on the new activity could return an intent started by the first
        // one.
        shadow.clearNextStartedActivities();
        // With light_on_open now false, a fresh start must launch nothing.
        assertNull(shadowOf(start()).getNextStartedActivity());
    }
}
