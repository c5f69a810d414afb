/*
 * Sends accelerometer readings to BubbleLevelActivity through Robolectric's shadow sensor manager
 * and checks where its level view draws the bubble. bubbleOffset draws the view onto a bitmap-less
 * Canvas that only records circle centres. The last circle drawn is taken as the bubble, and its
 * position is measured from the view's centre.
 */
package com.soltavik.tools.modules.bubble.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.soltavik.converter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class BubbleLevelActivityTest {

    /** Where the last circle drawn, the bubble, sits relative to the view's centre. */
    private static PointF bubbleOffset(View level) {
        final PointF last = new PointF();
        // Only drawCircle is overridden; any other drawing goes to the plain Canvas, so it adds
        // nothing to the recorded point.
        level.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                last.set(cx, cy);
            }
        });
        // Moves the origin to the view's centre: in a 200 by 200 view, a circle at (90, 100)
        // becomes (-10, 0).
        last.offset(-level.getWidth() / 2f, -level.getHeight() / 2f);
        return last;
    }

    @Test
    public void bubbleSitsCentredWhenFlatAndMovesUpTheTilt() {
        ShadowSensorManager sensors = shadowOf((SensorManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is registered before the activity is built, so the activity can find an
        // accelerometer when it starts.
        sensors.addSensor(accelerometer);
        View level = Robolectric.buildActivity(BubbleLevelActivity.class).setup().get().findViewById(R.id.level_view);

        // Gravity fully on z, about 9.81, stands for the device lying flat.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        PointF flat = bubbleOffset(level);
        assertEquals(0, flat.x, 0.01);
        assertEquals(0, flat.y, 0.01);

        // left side raised (x < 0): the bubble goes left
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{-3, 0, 9.3f}).build());
        PointF tilted = bubbleOffset(level);
        // A reading of -3 on x should move the bubble more than 10 pixels left of centre while y
        // stays at zero.
        assertTrue(tilted.x < -10);
        assertEquals(0, tilted.y, 0.01);
    }
}
