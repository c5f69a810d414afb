/*
 * Checks that the ruler's millimetre ticks are spaced by the screen's real density. An anonymous
 * Canvas records the start y of every line that begins at x 0 and draws nothing, and the recorded
 * positions are compared with i × pixels per millimetre.
 */
package com.soltavik.tools.modules.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.soltavik.converter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulerActivityTest {

    @Test
    public void millimetreTicksFallOneMillimetreApartAtTheScreensDensity() {
        View ruler = Robolectric.buildActivity(RulerActivity.class).setup().get().findViewById(R.id.ruler_view);
        final List<Float> ticks = new ArrayList<>();
        ruler.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // Lines starting elsewhere belong to other scales and are ignored.
                if (startX == 0) {
                    ticks.add(startY); // the millimetre scale starts on the left edge
                }
            }
        });
        // An inch is 25.4 mm, so at a ydpi of 254, for example, one millimetre is 10 px and tick 3
        // must sit at y 30.
        float pxPerMm = ruler.getResources().getDisplayMetrics().ydpi / 25.4f;
        // The size check keeps an empty or near-empty list from passing the loop below without
        // testing anything.
        assertTrue(ticks.size() > 50);
        for (int i = 0; i < ticks.size(); i++) {
            assertEquals(i * pxPerMm, ticks.get(i), 0.01);
        }
    }
}
