/*
 * Turns the latest accelerometer and magnetometer readings into a rotation matrix and then into
 * orientation angles. Both listeners are registered in onResume only when both sensors exist, and
 * they are removed in onPause. Each usable event passes the azimuth, pitch and roll in degrees to
 * the CompassView's SensorValue. It also writes the rounded heading and one of eight direction
 * names into the text view.
 */
package com.soltavik.tools.modules.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.main.BaseActivity;
import com.soltavik.tools.modules.compass.sensor.view.CompassView;

/**
 * Shows the heading from the accelerometer and the magnetic field sensor on a CompassView and as
 * degrees with the nearest of eight directions.
 */
public class DigitalCompassActivity extends BaseActivity implements SensorEventListener {
    /**
     * Each event carries only one sensor's values, so the last reading of each is kept here until
     * the other one arrives.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    /**
     * These flags keep the rotation from being computed with a zero-filled array before each
     * sensor has reported once.
     */
    private boolean hasGravity, hasGeomagnetic;
    private SensorManager sensorManager;
    private Sensor accelerometer, magnetometer;
    private CompassView compassView;
    private TextView headingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        setupToolbar();
        compassView = (CompassView) findViewById(R.id.compass_view);
        headingView = (TextView) findViewById(R.id.compass_heading);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // The message stays on screen, because onResume registers nothing when either sensor is
        // absent.
        if (accelerometer == null || magnetometer == null) {
            headingView.setText(R.string.compass_no_sensor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // In free fall, or with the field along gravity, there is no heading: the last one stays.
        if (!hasGravity || !hasGeomagnetic
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth comes in radians from -π to π. Adding 360 and taking the remainder moves it
        // to 0 to 360, so -90° becomes 270°.
        float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        compassView.getSensorValue().setValues(azimuth,
                (float) Math.toDegrees(orientation[1]), (float) Math.toDegrees(orientation[2]));
        compassView.getSensorValue().setAzimuth(azimuth);

        // Rounding can give 360 (for example from 359.6), and the remainder turns that into 0.
        int degrees = Math.round(azimuth) % 360;
        // Dividing by 45 and rounding picks one of eight 45° sectors, with 8 wrapping to 0. For
        // example 22 gives index 0, 23 gives 1 and 338 gives 0. The array must hold at least eight
        // entries.
        String direction = getResources().getStringArray(R.array.compass_directions)[Math.round(degrees / 45f) % 8];
        headingView.setText(getString(R.string.compass_heading_format, degrees, direction));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
