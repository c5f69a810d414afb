package com.google.zxing.client.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeCaptureActivityTest {

    @Test
    public void opensAndSaysThereIsNoCamera() {
        Activity activity = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup().get();
        TextView message = activity.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("No camera"));
    }
}
