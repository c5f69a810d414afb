/*
 * setAngle stores the arm's angle and asks for a redraw. onDraw works out the geometry from the
 * current size on every pass, centring the half-disc on the bottom edge. It draws the upper
 * half-disc, the baseline, a tick for each whole degree from 0 to 180, labels every 10°, and then
 * the arm.
 */
package com.soltavik.tools.modules.protractor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half-disc protractor whose baseline is the view's bottom edge, centred on it, with an arm at
 * the set angle (degrees counter-clockwise from the right half of the baseline).
 */
public class ProtractorView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint armPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF disc = new RectF();
    /**
     * The display density, which scales every dp size below.
     */
    private final float unit;
    private float angle;

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        unit = getResources().getDisplayMetrics().density;
        fillPaint.setColor(0xFFE3F2FD);
        linePaint.setColor(0xFF0D47A1);
        linePaint.setStrokeWidth(unit);
        linePaint.setTextSize(11 * unit);
        linePaint.setTextAlign(Paint.Align.CENTER);
        armPaint.setColor(0xFFFF6F00);
        armPaint.setStrokeWidth(3 * unit);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight();
        // The radius fits the smaller of half the width and the height, less 8 dp. For example,
        // width 1000, height 400 and density 2 give centre x 500 and radius 384.
        float radius = Math.min(centerX, centerY) - 8 * unit;

        disc.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // The sweep starts at 180° (left) and runs 180° clockwise over the top to the right, and
        // useCenter fills it as a wedge.
        canvas.drawArc(disc, 180, 180, true, fillPaint);
        // Raised by one unit so the whole stroke stays inside the view instead of being cut at the
        // bottom edge.
        canvas.drawLine(0, centerY - unit, getWidth(), centerY - unit, linePaint);
        for (int degree = 0; degree <= 180; degree++) {
            double a = Math.toRadians(degree);
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            // Ticks are 18 dp at each 10°, 12 dp at each 5° and 7 dp at every other degree, all
            // reaching the rim.
            float inner = radius - unit * (degree % 10 == 0 ? 18 : degree % 5 == 0 ? 12 : 7);
            canvas.drawLine(centerX + cos * inner, centerY - sin * inner,
                    centerX + cos * radius, centerY - sin * radius, linePaint);
            // Labels run from 10 to 170, and the baseline ends at 0 and 180 are left bare.
            if (degree % 10 == 0 && degree % 180 != 0) {
                float text = radius - 32 * unit;
                // The 4 dp lowers the text baseline so the digits sit about centred on their
                // radial line.
                canvas.drawText(String.valueOf(degree), centerX + cos * text, centerY - sin * text + 4 * unit, linePaint);
            }
        }
        double a = Math.toRadians(angle);
        // Screen y grows downwards, so the sine is subtracted, and 90° points straight up.
        canvas.drawLine(centerX, centerY, centerX + (float) Math.cos(a) * radius,
                centerY - (float) Math.sin(a) * radius, armPaint);
    }
}
