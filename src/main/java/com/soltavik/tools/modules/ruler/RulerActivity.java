/*
 * Inflates the ruler layout and calls setupToolbar; the activity keeps no state of its own.
 */
package com.soltavik.tools.modules.ruler;

import android.os.Bundle;

import com.soltavik.converter.R;
import com.soltavik.main.BaseActivity;

public class RulerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
        setupToolbar();
    }
}
