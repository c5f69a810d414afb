/*
 * Touching the protractor view should update the angle label with the angle between the baseline
 * and the line from the baseline's middle to the touch point.
 */
package com.soltavik.tools.modules.protractor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.soltavik.converter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {

    @Test
    public void touchOnTheDiagonalShows45Degrees() {
        Activity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        View protractor = activity.findViewById(R.id.protractor_view);
        TextView angle = (TextView) activity.findViewById(R.id.protractor_angle);
        // Before any touch, the label reads 0°.
        assertEquals("0°", angle.getText().toString());

        // the baseline's middle is the view's bottom centre
        protractor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                protractor.getWidth() / 2f + 100, protractor.getHeight() - 100, 0));
        // The touch lies 100 px right of and 100 px above the bottom centre, so atan2(100, 100) is
        // 45°.
        assertEquals("45°", angle.getText().toString());
    }
}
