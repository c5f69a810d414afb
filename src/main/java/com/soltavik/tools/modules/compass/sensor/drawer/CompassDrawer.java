/*
 * Keeps its own SensorValue, which callers fill with the azimuth. setSize works out the centre,
 * the radius, the text size and two paths that draw reuses, so it must run before the first draw.
 * draw paints the marker in screen space. It then saves the canvas, turns it by the negative
 * azimuth, paints the disc, ticks, letters and a two-coloured needle, and restores the canvas.
 */
package com.soltavik.tools.modules.compass.sensor.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soltavik.tools.modules.compass.sensor.model.SensorValue;
import com.soltavik.tools.modules.compass.utils.FontLoader;

/**
 * Draws a compass rose turned by the azimuth, so that its N points to magnetic north, under a fixed
 * marker at the top that shows where the device points.
 */
public class CompassDrawer {
    /**
     * The order matters, because each letter is drawn at the top and the canvas then turns 90°
     * clockwise, which puts the second entry at 90°, the third at 180° and the fourth at 270°.
     */
    private static final String[] CARDINALS = {"N", "E", "S", "W"};

    private final SensorValue sensorValue = new SensorValue();
    private final float density;
    private final Paint rosePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint southPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path marker = new Path();
    private final Path needle = new Path();
    private float centerX, centerY, radius;

    public CompassDrawer(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        rosePaint.setColor(0xFF263238);
        tickPaint.setColor(0xFFECEFF1);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(0xFFECEFF1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(FontLoader.getTypeface(context, "Roboto-Regular.ttf"));
        northPaint.setColor(0xFFE53935);
        southPaint.setColor(0xFFB0BEC5);
    }

    public SensorValue getSensorValue() {
        return sensorValue;
    }

    /**
     * Taking 16 dp off the half size leaves room for the marker above the rim, and the letter
     * height is a sixth of the radius.
     */
    public void setSize(int w, int h, int oldw, int oldh) {
        centerX = w / 2f;
        centerY = h / 2f;
        radius = Math.min(w, h) / 2f - 16 * density;
        textPaint.setTextSize(radius / 6);

        marker.reset();
        // A downward-pointing triangle: its tip is 2 dp above the rim, and its base is 16 dp above
        // the rim and 20 dp wide.
        marker.moveTo(centerX, centerY - radius - 2 * density);
        marker.lineTo(centerX - 10 * density, centerY - radius - 16 * density);
        marker.lineTo(centerX + 10 * density, centerY - radius - 16 * density);
        marker.close();

        // The needle runs from the centre up to 55% of the radius, and its base is a sixth of the
        // radius wide.
        float half = radius / 12;
        needle.reset();
        needle.moveTo(centerX, centerY - radius * 0.55f);
        needle.lineTo(centerX - half, centerY);
        needle.lineTo(centerX + half, centerY);
        needle.close();
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(marker, northPaint);

        canvas.save();
        // Turning the rose against the heading brings its N back to north.
        canvas.rotate(-sensorValue.getAzimuth(), centerX, centerY);
        canvas.drawCircle(centerX, centerY, radius, rosePaint);
        // Angle 0 points straight up (sin 0, cos 1). Ticks every 10° end at 97% of the radius, and
        // every third one starts further in, at 86% instead of 92%.
        for (int degree = 0; degree < 360; degree += 10) {
            double a = Math.toRadians(degree);
            float inner = radius * (degree % 30 == 0 ? 0.86f : 0.92f);
            float sin = (float) Math.sin(a), cos = (float) Math.cos(a);
            canvas.drawLine(centerX + sin * inner, centerY - cos * inner,
                    centerX + sin * radius * 0.97f, centerY - cos * radius * 0.97f, tickPaint);
        }
        for (String cardinal : CARDINALS) {
            // textPaint is shared by all four letters, so its colour is set again for each one.
            textPaint.setColor(cardinal.equals("N") ? northPaint.getColor() : tickPaint.getColor());
            canvas.drawText(cardinal, centerX, centerY - radius * 0.66f, textPaint);
            canvas.rotate(90, centerX, centerY);
        }
        canvas.drawPath(needle, northPaint);
        // The same path turned 180° points down and forms the grey half of the needle.
        canvas.rotate(180, centerX, centerY);
        canvas.drawPath(needle, southPaint);
        // This undoes the azimuth turn, the four 90° turns and the 180° turn in one step.
        canvas.restore();
    }
}
