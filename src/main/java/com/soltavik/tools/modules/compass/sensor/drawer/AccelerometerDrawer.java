package com.soltavik.tools.modules.compass.sensor.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.SensorManager;

import com.soltavik.tools.modules.compass.sensor.model.SensorValue;

/**
 * Draws a round vial with its bubble placed by the accelerometer's x and y: centred when the device
 * lies flat, towards the raised side when it tilts, at the rim from 90 degrees of tilt on.
 */
public class AccelerometerDrawer {
    private final SensorValue sensorValue = new SensorValue();
    private final float density;
    private final Paint vialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY, radius, bubbleRadius;

    public AccelerometerDrawer(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        vialPaint.setColor(0xFF9CCC65);
        linePaint.setColor(0xFF33691E);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        bubblePaint.setColor(0xFFF1F8E9);
    }

    public SensorValue getSensorValue() {
        return sensorValue;
    }

    public void setSize(int w, int h, int oldw, int oldh) {
        centerX = w / 2f;
        centerY = h / 2f;
        radius = Math.min(w, h) / 2f - 8 * density;
        bubbleRadius = radius / 6;
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, vialPaint);
        canvas.drawCircle(centerX, centerY, radius, linePaint);
        canvas.drawLine(centerX - radius, centerY, centerX + radius, centerY, linePaint);
        canvas.drawLine(centerX, centerY - radius, centerX, centerY + radius, linePaint);
        canvas.drawCircle(centerX, centerY, bubbleRadius * 1.4f, linePaint);

        // x grows towards the device's right and y towards its top, while screen y grows downwards.
        float dx = sensorValue.getX() / SensorManager.GRAVITY_EARTH;
        float dy = -sensorValue.getY() / SensorManager.GRAVITY_EARTH;
        float length = (float) Math.hypot(dx, dy);
        if (length > 1) {
            dx /= length;
            dy /= length;
        }
        float travel = radius - bubbleRadius;
        canvas.drawCircle(centerX + dx * travel, centerY + dy * travel, bubbleRadius, bubblePaint);
    }
}
