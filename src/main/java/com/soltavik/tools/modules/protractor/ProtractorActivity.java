package com.soltavik.tools.modules.protractor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.main.BaseActivity;

/**
 * Touching the protractor moves its arm to the finger and shows the arm's angle from the baseline.
 */
public class ProtractorActivity extends BaseActivity {
    private ProtractorView protractorView;
    private TextView angleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor);
        setupToolbar();
        protractorView = (ProtractorView) findViewById(R.id.protractor_view);
        angleView = (TextView) findViewById(R.id.protractor_angle);
        showAngle(0);
        protractorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The baseline's middle sits at the view's bottom edge; a finger dragged below it gives 0.
                double angle = Math.toDegrees(Math.atan2(v.getHeight() - event.getY(), event.getX() - v.getWidth() / 2f));
                showAngle((float) Math.max(0, angle));
                return true;
            }
        });
    }

    private void showAngle(float angle) {
        protractorView.setAngle(angle);
        angleView.setText(getString(R.string.protractor_angle_format, Math.round(angle)));
    }
}
