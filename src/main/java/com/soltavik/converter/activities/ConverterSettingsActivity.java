/*
 * Hosts the converter settings screen: after the base setup it inflates its layout, sets up the
 * toolbar with the localized settings title, then places a new SettingsFragment into the container
 * view.
 */
package com.soltavik.converter.activities;

import android.os.Bundle;

import com.soltavik.converter.R;
import com.soltavik.converter.settings.SettingsFragment;
import com.soltavik.main.BaseActivity;

public class ConverterSettingsActivity extends BaseActivity {


    private void setupToolbarAndTitle() {
        setupToolbar();
        setTitle(getString(R.string.setting));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter_setting);
        setupToolbarAndTitle();
        getFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();
    }
}
