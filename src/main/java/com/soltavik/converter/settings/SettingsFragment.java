/*
 * Shows the settings screen from the pref_settings XML, binds summaries to the seven listed
 * preferences, and greys out the currency refresh interval when automatic currency update is off.
 */
package com.soltavik.converter.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.soltavik.converter.R;
import com.soltavik.converter.util.AppPrefs;

/**
 * 设置界面
 */

public class SettingsFragment extends PreferenceFragment {
    /**
     * Skips a null preference, so a key absent from the XML is ignored; disabled true maps to
     * enabled false.
     */
    static void setPreferenceDisabled(Preference preference, boolean disabled) {
        if (preference != null) {
            preference.setEnabled(!disabled);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preference screen XML resource
        addPreferencesFromResource(R.xml.pref_settings);

        SummaryBinder.bindSummary(findPreference("pref_categorySorting"));
        SummaryBinder.bindSummary(findPreference("pref_unitSorting"));
        SummaryBinder.bindSummary(findPreference("pref_resultFormat"));
        SummaryBinder.bindSummary(findPreference("pref_decimalPrecision"));
        SummaryBinder.bindSummary(findPreference("pref_currencyUse2Precision"));
        SummaryBinder.bindSummary(findPreference("pref_currencyRefreshInterval"));
        SummaryBinder.bindSummary(findPreference("pref_updateCurrencies"));
        // Auto update defaults to true, so the interval stays enabled until the user turns auto
        // update off.
        setPreferenceDisabled(findPreference("pref_currencyRefreshInterval"),
                !AppPrefs.getBoolean(getActivity(), "pref_autoUpdateCurrency", true));
    }
}
