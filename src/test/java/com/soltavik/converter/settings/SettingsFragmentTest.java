/*
 * Opens the settings screen from the main screen and from the converter, changes preferences the
 * way a tap would, and checks that each change shows once the calling activity gets its result
 * back. After a result, the main screen's grid is sorted alphabetically, and the converter shows
 * its kept input and result in the new format and precision. Preferences, the format cache and the
 * repository are shared across tests, so backToDefaults resets all three after each one.
 */
package com.soltavik.converter.settings;

import static com.soltavik.converter.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.soltavik.converter.R;
import com.soltavik.converter.activities.ConverterSettingsActivity;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Clears the preferences first, so that the cache and the reloaded repository both pick up the
     * defaults.
     */
    @After
    public void backToDefaults() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        UnitValidator.getInstance().clearResultFormatCache();
        CategoryRepository.getInstance(context).load(context);
    }

    /**
     * The fragment sits in the settings activity's container. The intent may be null, as in the
     * precision step below.
     */
    private static SettingsFragment settings(Intent intent) {
        return (SettingsFragment) launch(ConverterSettingsActivity.class, intent)
                .getFragmentManager().findFragmentById(R.id.container);
    }

    /** As a tap on a choice does it. */
    private static Preference choose(SettingsFragment settings, String key, Object value) {
        Preference preference = settings.findPreference(key);
        Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
        // The change listener runs first, as on a tap: a listener that rejects the value fails the
        // test, and having no listener counts as accepting it.
        assertTrue(listener == null || listener.onPreferenceChange(preference, value));
        // Only list and checkbox preferences are handled, so the value must be a String or a
        // Boolean to match.
        if (preference instanceof ListPreference) {
            ((ListPreference) preference).setValue((String) value);
        } else {
            ((CheckBoxPreference) preference).setChecked((Boolean) value);
        }
        return preference;
    }

    @Test
    public void alphabeticalSortingAndHistoryOffChangeTheGridOnReturn() {
        MainActivity main = launch(MainActivity.class, null);
        // the defaults of both preference files are written at start
        assertEquals("US_SPACE", AppPrefs.getString(context, "pref_resultFormat"));
        assertEquals("http://www.floatrates.com/daily/usd.json", AppPrefs.getString(context, "pref_ratesUrl"));

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        // Settings is started for a result, and its intent is used to build the settings activity.
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SettingsFragment settings = settings(request.intent);
        for (String key : new String[]{"pref_language", "pref_theme", "pref_unitSorting", "pref_decimalPrecision",
                "pref_useInternationalSymbol", "pref_useVibration", "pref_updateCurrencies", "pref_currencyUse2Precision"}) {
            assertNotNull(key, settings.findPreference(key));
        }
        // The value "A" shows "Alphabetical" as its summary.
        assertEquals("Alphabetical", choose(settings, "pref_categorySorting", "A").getSummary().toString());
        choose(settings, "pref_useHistory", false);
        choose(settings, "pref_autoUpdateCurrency", false);
        // Turning automatic updates off disables the refresh-interval choice.
        assertFalse(settings.findPreference("pref_currencyRefreshInterval").isEnabled());
        // Even a cancelled result makes the main screen finish and start a new MainActivity, which
        // shows the new order.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());

        RecyclerView grid = next(main, MainActivity.class).findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(text(grid.getChildAt(i), R.id.category_name));
        }
        // Favorites and Custom stay first, and only the remaining titles must come in alphabetical
        // order.
        assertEquals(context.getString(R.string.ctg_favorites_title), titles.remove(0));
        assertEquals(context.getString(R.string.ctg_custom_title), titles.remove(0));
        List<String> sorted = new ArrayList<>(titles);
        Collections.sort(sorted);
        assertTrue(titles.size() > 3);
        assertEquals(sorted, titles);
    }

    @Test
    public void theResultFormatAndPrecisionTakeEffectOnReturnToTheConverter() {
        // Example: 1.2345678 km is 1234.5678 m, which the default US_SPACE format shows as "1
        // 234.5678".
        ActivityController<UnitConverterActivity> opened = start(UnitConverterActivity.class, converter("length", "kilometer", "meter"));
        UnitConverterActivity converter = opened.get();
        type(converter, R.id.txtInput, "1.2345678");
        assertEquals("1 234.5678", text(converter, R.id.txtResult));

        converter.onOptionsItemSelected(menuItem(converter, R.id.action_setting));
        IntentForResult request = shadowOf(converter).getNextStartedActivityForResult();
        // The converter is paused before the change, as it would be under the settings screen.
        opened.pause();
        // The EU_DOT summary shows the sample in that format: "1.234,5678".
        assertEquals("1.234,5678", choose(settings(request.intent), "pref_resultFormat", "EU_DOT").getSummary().toString());
        shadowOf(converter).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        converter = next(converter, UnitConverterActivity.class);
        // the kept value comes back with the new decimal separator
        assertEquals("1,2345678", text(converter, R.id.txtInput));
        assertEquals("1.234,5678", text(converter, R.id.txtResult));

        // A second settings screen is built without an intent, and the earlier request is reused
        // for the result. Precision 2 rounds 1234.5678 to 1234.57, shown as "1.234,57".
        choose(settings(null), "pref_decimalPrecision", "2");
        shadowOf(converter).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        converter = next(converter, UnitConverterActivity.class);
        type(converter, R.id.txtInput, "1,2345678");
        assertEquals("1.234,57", text(converter, R.id.txtResult));
    }
}
