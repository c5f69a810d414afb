/*
 * Sends paired accelerometer and magnetometer readings to DigitalCompassActivity and checks both
 * the heading text and the azimuth in CompassView. start() registers both sensors before the
 * activity is built. The no-sensor test builds the activity without them to see the fallback text.
 */
package com.soltavik.tools.modules.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.tools.modules.compass.sensor.view.CompassView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class DigitalCompassActivityTest {
    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private DigitalCompassActivity activity;

    private void start() {
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        activity = Robolectric.buildActivity(DigitalCompassActivity.class).setup().get();
    }

    /** The device lies flat; the field points where north is, seen from the device. */
    private void read(float[] gravity, float[] field) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(gravity).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(field).build());
    }

    private String heading() {
        return ((TextView) activity.findViewById(R.id.compass_heading)).getText().toString();
    }

    private float roseAzimuth() {
        return ((CompassView) activity.findViewById(R.id.compass_view)).getSensorValue().getAzimuth();
    }

    @Test
    public void showsTheHeadingTheSensorsGive() {
        start();
        float[] flat = {0, 0, 9.81f};
        // The x component of the field is negative, so north lies to the device's left and the
        // device faces east, 90°.
        read(flat, new float[]{-20, 0, -40}); // north on the device's left: it faces east
        assertEquals("90° E", heading());
        assertEquals(90, roseAzimuth(), 0.01);

        // With the field at (20, 20), north lies ahead and to the right at 45°, so the device
        // faces 360 - 45 = 315°, NW.
        read(flat, new float[]{20, 20, -40});
        assertEquals("315° NW", heading());
    }

    @Test
    public void readingsWithoutHeadingKeepTheLastOne() {
        start();
        read(new float[]{0, 0, 9.81f}, new float[]{-20, 0, -40});
        // A field parallel to gravity has no horizontal part, so it gives no heading.
        read(new float[]{0, 0, 9.81f}, new float[]{0, 0, -45}); // field along gravity
        // Gravity of only 0.1 on z is taken as free fall, with no heading either.
        read(new float[]{0, 0, 0.1f}, new float[]{-20, 0, -40}); // free fall
        // Neither reading without a heading may replace the last good one.
        assertEquals("90° E", heading());
        assertEquals(90, roseAzimuth(), 0.01);
    }

    @Test
    public void withoutSensorsItOpensAndSaysSo() {
        activity = Robolectric.buildActivity(DigitalCompassActivity.class).setup().get();
        // Without either sensor registered, the activity still opens and shows the no-sensor
        // message as its heading.
        assertEquals(activity.getString(R.string.compass_no_sensor), heading());
    }
}
