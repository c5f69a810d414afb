/*
 * Pushes every edit of the watched text field into the converter fragment, passing the whole
 * current text, not just the changed span, first to onValueChanged and then to updateResult.
 */
package com.soltavik.converter.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.soltavik.converter.fragments.BaseConverterFragment;

public class ConverterTextWatcher implements TextWatcher {
    private final BaseConverterFragment presenter;

    public ConverterTextWatcher(BaseConverterFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
        // No impl.
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        // String.valueOf turns the CharSequence into a plain snapshot of the full text.
        presenter.onValueChanged(String.valueOf(s));
        presenter.updateResult(String.valueOf(s));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No impl.
    }
}
