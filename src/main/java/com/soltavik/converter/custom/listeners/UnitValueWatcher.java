/*
 * Passes every edit of the unit-value field to the unit editor's validation.
 */
package com.soltavik.converter.custom.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.soltavik.converter.activities.CustomUnitActivity;

/**
 * Has the unit editor check each edit of the unit's value.
 */
public class UnitValueWatcher implements TextWatcher {
    private final CustomUnitActivity activity;

    public UnitValueWatcher(CustomUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is sent, so validation sees the full value, e.g. "1.5" after
        // typing 5 onto "1.", not just the typed character.
        activity.validateValue(String.valueOf(s));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
