/*
 * Listens to the accelerometer only between onResume and onPause, at the UI delay rate. Each
 * event's three axis readings go straight to the level view's sensor value, with no filtering
 * here. The view and the sensor manager are looked up once in onCreate.
 */
package com.soltavik.tools.modules.bubble.level;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.soltavik.converter.R;
import com.soltavik.main.BaseActivity;
import com.soltavik.tools.modules.compass.sensor.view.AccelerometerView;

/**
 * Feeds the accelerometer's readings to an AccelerometerView, which places the bubble.
 */
public class BubbleLevelActivity extends BaseActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private AccelerometerView levelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bubble_level);
        setupToolbar();
        levelView = (AccelerometerView) findViewById(R.id.level_view);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without an accelerometer this registers nothing and the bubble stays centred.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering stops readings while the screen is hidden; onResume registers again when
        // it returns.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0], [1] and [2] are the x, y and z accelerations of this one event.
        levelView.getSensorValue().setValues(event.values[0], event.values[1], event.values[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
