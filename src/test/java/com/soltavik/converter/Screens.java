/*
 * Drives Robolectric activities for tests. start switches currency auto-update off, builds the
 * activity through setup and drains the main looper, and launch, open and next build on it.
 * converter packs the category and unit codes into the extras the converter screen reads. The
 * click, dialog and result helpers each idle the main looper afterwards, so posted work has run
 * before a test reads views through text or menuItem.
 */
package com.soltavik.converter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.soltavik.converter.activities.UnitConverterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts and drives the app's screens in tests. */
public final class Screens {

    /**
     * Runs the tasks due on the main looper, so work posted by activity setup, clicks and results
     * has happened before the next assertion.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen starts with the rates' automatic update off: a test about the rates opens its own,
     * pointed at the stand-in server on 127.0.0.1.
     */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // commit writes synchronously, so the setting is stored before the activity reads it
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_autoUpdateCurrency", false).commit();
        // setup takes the activity through create, start, post-create and resume and makes it
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    public static Intent converter(String category, String from, String to) {
        // from and to may be null, as several tests pass them. The screen then picks the units
        // itself.
        return new Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity.class)
                .putExtra("selectedCategoryCode", category)
                .putExtra("selectedSourceUnitCode", from)
                .putExtra("EXTRA_TARGET_UNIT_CODE", to);
    }

    public static UnitConverterActivity open(String category, String from, String to) {
        return launch(UnitConverterActivity.class, converter(category, from, to));
    }

    /** The activity that the given one started last, now started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the recorded intent off the queue, so each start is
        // returned once. If nothing was started, intent is null and the next line throws
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** A screen started for a result goes back to its caller. */
    public static void returnTo(Activity caller, ShadowActivity.IntentForResult request, Activity started) {
        // The caller receives the started screen's result code and result intent as the answer to
        // the original request intent.
        shadowOf(caller).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    public static String text(View root, int id) {
        // The cast throws ClassCastException when the view is not a TextView, and a missing id
        // gives NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * No idle here: listeners on the text run at once, but anything they post waits for the next
     * idle.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * Presses the positive button of the most recently shown dialog. With no dialog shown,
     * getLatestDialog gives null and this throws.
     */
    public static void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The item comes from the toolbar's own menu, so its title and visibility are what the toolbar
     * shows.
     */
    public static MenuItem menuItem(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }
}
