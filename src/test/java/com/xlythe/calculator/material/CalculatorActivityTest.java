package com.xlythe.calculator.material;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Test
    public void computesAnExpressionAndRefusesAMalformedOne() {
        Activity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        TextView input = activity.findViewById(android.R.id.input);
        TextView result = activity.findViewById(android.R.id.text1);
        input.setText("2+3*4");
        activity.findViewById(android.R.id.button1).performClick();
        assertEquals("14", result.getText().toString());
        input.setText("2+*");
        activity.findViewById(android.R.id.button1).performClick();
        assertEquals("Error", result.getText().toString());
    }
}
