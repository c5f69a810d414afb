package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for an outside barcode scanner that no registry serves: the camera is a device, so
 * this screen only says that no camera is available here.
 */
public class BarcodeCaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setId(android.R.id.message);
        text.setPadding(32, 32, 32, 32);
        text.setText("No camera is available here.");
        setContentView(text);
    }
}
