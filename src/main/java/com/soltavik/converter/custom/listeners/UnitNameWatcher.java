/*
 * Makes the unit editor re-check its buttons on every change in the name field.
 */
package com.soltavik.converter.custom.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.soltavik.converter.activities.CustomUnitActivity;

/**
 * Refreshes the unit editor's buttons whenever the unit name changes.
 */
public class UnitNameWatcher implements TextWatcher {
    private final CustomUnitActivity activity;

    public UnitNameWatcher(CustomUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The new text is not passed along; each change leads to exactly one refreshState call.
        activity.refreshState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
