package com.soltavik.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;

import com.soltavik.converter.util.ThemeUtils;
import com.soltavik.converter.R;

/**
 * Base for the app's screens. Theme and language are applied right after the platform's onCreate,
 * and one fixed menu id closes the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    private boolean resumed = true;

    protected void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without R.id.toolbar are allowed. In that case the toolbar stays null and none
        // of the setup calls run.
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void enableFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.onActivityCreated(this);
        ThemeUtils.applyLanguage(this);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // This single id finishes the activity without passing to the base handler. Every other id
        // falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }

    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }
}
