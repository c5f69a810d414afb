/*
 * Reads the display metrics once in the constructor. onDraw then runs two separate tick loops down
 * from the top edge, millimetres on the left and sixteenths of an inch on the right. It switches
 * the text alignment between the loops so each edge's labels sit beside its ticks, and it writes
 * each unit's caption near the top.
 */
package com.soltavik.tools.modules.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.soltavik.converter.R;

/**
 * A ruler along the view's height, from its top edge: millimetres on the left edge, inches in
 * sixteenths on the right, spaced by the screen's real vertical density (ydpi).
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * An inch is 25.4 mm, so 400 ydpi gives about 15.75 px per millimetre.
     */
    private final float pxPerMm;
    private final float pxPerInch;
    private final float unit;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        pxPerInch = metrics.ydpi;
        pxPerMm = metrics.ydpi / 25.4f;
        unit = metrics.density;
        paint.setColor(0xFF212121);
        paint.setStrokeWidth(unit);
        paint.setTextSize(14 * unit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        int height = getHeight();

        paint.setTextAlign(Paint.Align.LEFT);
        // Marks start at 0 on the top edge, and the loop stops at the last mark that fits the
        // height.
        for (int mm = 0; mm * pxPerMm <= height; mm++) {
            float y = mm * pxPerMm;
            // Ticks are 28 dp per centimetre, 20 dp per half centimetre and 12 dp per millimetre.
            float length = unit * (mm % 10 == 0 ? 28 : mm % 5 == 0 ? 20 : 12);
            canvas.drawLine(0, y, length, y, paint);
            // Every tenth millimetre is labelled with its centimetre number, and the zero at the
            // top edge is skipped.
            if (mm % 10 == 0 && mm > 0) {
                canvas.drawText(String.valueOf(mm / 10), length + 4 * unit, y + 5 * unit, paint);
            }
        }
        // Placed at 34 dp, just right of the longest 28 dp tick.
        canvas.drawText(getContext().getString(R.string.ruler_cm), 34 * unit, 18 * unit, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        // Each step is a sixteenth of an inch, for example 25 px at 400 ydpi.
        for (int sixteenth = 0; sixteenth * pxPerInch / 16 <= height; sixteenth++) {
            float y = sixteenth * pxPerInch / 16;
            // Ticks are 28 dp per inch, 22 dp per half, 16 dp per quarter and 10 dp per sixteenth.
            float length = unit * (sixteenth % 16 == 0 ? 28 : sixteenth % 8 == 0 ? 22 : sixteenth % 4 == 0 ? 16 : 10);
            canvas.drawLine(width - length, y, width, y, paint);
            if (sixteenth % 16 == 0 && sixteenth > 0) {
                // With right alignment the number ends 4 dp left of its tick.
                canvas.drawText(String.valueOf(sixteenth / 16), width - length - 4 * unit, y + 5 * unit, paint);
            }
        }
        canvas.drawText(getContext().getString(R.string.ruler_inch), width - 34 * unit, 18 * unit, paint);
    }
}
