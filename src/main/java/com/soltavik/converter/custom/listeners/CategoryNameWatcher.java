/*
 * Forwards the category name to the details activity on every change while it is typed.
 */
package com.soltavik.converter.custom.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.soltavik.converter.activities.CustomConversionsManagerDetailsActivity;

/**
 * Hands each edit of the category name to the details activity.
 */
public class CategoryNameWatcher implements TextWatcher {
    private final CustomConversionsManagerDetailsActivity activity;

    public CategoryNameWatcher(CustomConversionsManagerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the whole current text rather than only the changed part, so the activity always
        // receives the full name; for example, typing "h" after "Lengt" passes "Length".
        activity.onNameChanged(String.valueOf(s));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
