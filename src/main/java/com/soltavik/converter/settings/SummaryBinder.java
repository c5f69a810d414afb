/*
 * Keeps each bound preference's summary in step with its value through one shared static listener,
 * and sets the summary once when the preference is bound.
 */
package com.soltavik.converter.settings;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;

public class SummaryBinder {

    /**
     * A list preference shows the entry label matching the value, or no summary when
     * findIndexOfValue returns -1; a ringtone preference keeps its summary; all others show the
     * raw string. Returning true lets the new value be stored.
     */
    private static Preference.OnPreferenceChangeListener summaryChangeListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            String stringValue = newValue.toString();

            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int index = listPreference.findIndexOfValue(stringValue);
                preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
            } else if (preference instanceof RingtonePreference) {
                // Ringtone summaries are left unchanged
            } else if (preference instanceof EditTextPreference){
                preference.setSummary(stringValue);
            } else {
                preference.setSummary(stringValue);
            }

            return true;
        }
    };

    /**
     * Replaces any listener already set on the preference.
     */
    public static void bindSummary(Preference preference) {
        if(preference != null) {
            preference.setOnPreferenceChangeListener(summaryChangeListener);

            // Sets the first summary from the stored string, or "" if none is stored. For a
            // preference stored as a boolean, getString throws ClassCastException, which is
            // swallowed, so that summary stays unchanged.
            try {
                summaryChangeListener.onPreferenceChange(preference,
                        PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                                .getString(preference.getKey(), ""));
            } catch (Exception exception) {
            }
        }
    }
}
