package com.soltavik.converter.settings;

import static com.soltavik.converter.favorites.FavoritesFragmentTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.activities.ConverterSettingsActivity;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private static final String[] KEYS = {"pref_language", "pref_theme", "pref_categorySorting",
            "pref_unitSorting", "pref_resultFormat", "pref_decimalPrecision", "pref_useInternationalSymbol",
            "pref_useVibration", "pref_useHistory", "pref_updateCurrencies", "pref_currencyUse2Precision",
            "pref_autoUpdateCurrency", "pref_currencyRefreshInterval"};

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void backToDefaults() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        UnitValidator.getInstance().clearResultFormatCache();
        CategoryRepository.getInstance(context).load(context);
    }

    private static SettingsFragment settings(Intent intent) {
        ConverterSettingsActivity activity = Robolectric.buildActivity(ConverterSettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /** As a tap on a choice does it. */
    private static Preference choose(SettingsFragment settings, String key, Object value) {
        Preference preference = settings.findPreference(key);
        Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
        assertTrue(listener == null || listener.onPreferenceChange(preference, value));
        if (preference instanceof ListPreference) {
            ((ListPreference) preference).setValue((String) value);
        } else {
            ((CheckBoxPreference) preference).setChecked((Boolean) value);
        }
        return preference;
    }

    private static <T extends Activity> T following(Activity restarted, Class<T> type) {
        Intent next = shadowOf(restarted).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void alphabeticalSortingAndHistoryOffChangeTheGridOnReturn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the defaults of both preference files are written at start
        assertEquals("US_SPACE", AppPrefs.getString2(context, "pref_resultFormat"));
        assertEquals("http://www.floatrates.com/daily/usd.json", AppPrefs.getString2(context, "pref_ratesUrl"));

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SettingsFragment settings = settings(request.intent);
        for (String key : KEYS) {
            assertNotNull(key, settings.findPreference(key));
        }
        assertEquals("Alphabetical", choose(settings, "pref_categorySorting", "A").getSummary().toString());
        choose(settings, "pref_useHistory", false);
        choose(settings, "pref_autoUpdateCurrency", false);
        assertFalse(settings.findPreference("pref_currencyRefreshInterval").isEnabled());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());

        RecyclerView grid = following(main, MainActivity.class).findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.category_name)).getText().toString());
        }
        assertEquals(context.getString(R.string.ctg_favorites_title), titles.get(0));
        assertEquals(context.getString(R.string.ctg_custom_title), titles.get(1));
        List<String> categories = new ArrayList<>(titles.subList(2, titles.size()));
        Collections.sort(categories);
        assertTrue(categories.size() > 3);
        assertEquals(categories, titles.subList(2, titles.size()));
    }

    @Test
    public void theResultFormatAndPrecisionTakeEffectOnReturnToTheConverter() {
        UnitConverterActivity converter = open("length", "kilometer", "meter");
        ((TextView) converter.findViewById(R.id.txtInput)).setText("1.2345678");
        assertEquals("1 234.5678", ((TextView) converter.findViewById(R.id.txtResult)).getText().toString());

        converter.onOptionsItemSelected(((Toolbar) converter.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_setting));
        ShadowActivity.IntentForResult request = shadowOf(converter).getNextStartedActivityForResult();
        SettingsFragment settings = settings(request.intent);
        assertEquals("1.234,5678", choose(settings, "pref_resultFormat", "EU_DOT").getSummary().toString());
        shadowOf(converter).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        UnitConverterActivity again = following(converter, UnitConverterActivity.class);
        ((TextView) again.findViewById(R.id.txtInput)).setText("1,2345678");
        assertEquals("1.234,5678", ((TextView) again.findViewById(R.id.txtResult)).getText().toString());

        choose(settings(null), "pref_decimalPrecision", "2");
        shadowOf(again).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        again = following(again, UnitConverterActivity.class);
        ((TextView) again.findViewById(R.id.txtInput)).setText("1,2345678");
        assertEquals("1.234,57", ((TextView) again.findViewById(R.id.txtResult)).getText().toString());
    }
}
