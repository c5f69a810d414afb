/*
 * Turns the screen into a light by painting a full-screen overlay view and overriding the window
 * brightness. Three mutually exclusive buttons pick a mode. Screen mode keeps the overlay black
 * and lights it only while a finger is down. Strobe mode lets a StrobeTimer flip the overlay
 * between black and the saved color. Pulse mode lets a PulseTimer run a blue-then-red flash
 * pattern. The timers call back into turnOn and turnOff through TorchListener, the two seek bars
 * set window brightness and strobe speed, and tapping the overlay cancels strobe or pulse or else
 * toggles the control panel.
 */
package com.soltavik.tools.modules.flashlight;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.soltavik.converter.R;
import com.soltavik.tools.modules.flashlight.utils.PulseTimer;
import com.soltavik.tools.modules.flashlight.utils.SharedPrefs;
import com.soltavik.tools.modules.flashlight.utils.StrobeTimer;
import com.soltavik.tools.modules.flashlight.utils.TorchListener;
import com.soltavik.tools.modules.flashlight.views.VerticalSeekBar;

public class ScreenLightActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, TorchListener {

    private VerticalSeekBar strobeSpeedBar;
    private VerticalSeekBar brightnessBar;
    private View screenButton;
    private View strobeButton;
    private View pulseButton;
    private View controlPanel;
    /**
     * ARGB color the overlay shows when lit outside pulse mode. It is loaded from the
     * "screen_color" preference and defaults to white.
     */
    private int screenColor;
    private View screenOverlay;
    private StrobeTimer strobeTimer;
    private PulseTimer pulseTimer;


    /**
     * create launch intent for screen light
     *
     * @param context from context
     * @param flag    for pending intent
     * @return {@link PendingIntent}
     */
    public static PendingIntent createPendingIntent(Context context, int flag) {
        // Request code 0 and a fixed target mean every call refers to the same PendingIntent, and
        // flag decides how an existing one is reused.
        return PendingIntent.getActivity(context, 0, new Intent(context, ScreenLightActivity.class), flag);
    }

    /**
     * launch intent for screen light
     *
     * @param activity from activity
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ScreenLightActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * True means screen mode is now active, so the overlay starts dark and only the touch listener
     * lights it. False restores the lit overlay.
     */
    private void applyOverlay(boolean selected) {
        if (selected) {
            turnOff();
        } else {
            turnOn();
        }
    }

    //return true if control panel is showing
    private boolean isControlPanelShown() {
        return controlPanel.getVisibility() == View.VISIBLE;
    }

    //hide all views on screen
    private void hideControls() {
        strobeSpeedBar.setVisibility(View.INVISIBLE);
        brightnessBar.setVisibility(View.INVISIBLE);
        controlPanel.setVisibility(View.INVISIBLE);
    }

    private void setStrobe(boolean selected) {
        if (selected) {
            // Stopping the old timer first keeps two timers from driving the overlay at once.
            if (strobeTimer != null) {
                strobeTimer.stop();
            }
            turnOff();
            // The interval is read from the speed bar now. Later bar moves reach the running timer
            // through onProgressChanged.
            strobeTimer = new StrobeTimer(getStrobeInterval(), this);
            strobeTimer.start();
            strobeSpeedBar.setVisibility(View.VISIBLE);
        } else {
            strobeSpeedBar.setVisibility(View.GONE);
            if (strobeTimer != null) {
                strobeTimer.stop();
                strobeTimer = null;
            }
            // turnOn paints screenColor only when the pulse button is not selected, which is why
            // onClick deselects buttons before calling this.
            turnOn();
        }
    }

    /**
     * Shows the panel plus the bar that fits the mode: the speed bar for strobe, the brightness
     * bar when no mode is selected, and neither for screen or pulse.
     */
    private void updateControls() {
        if (screenButton.isSelected()) {
            strobeSpeedBar.setVisibility(View.INVISIBLE);
            brightnessBar.setVisibility(View.INVISIBLE);
        } else if (strobeButton.isSelected()) {
            strobeSpeedBar.setVisibility(View.VISIBLE);
            brightnessBar.setVisibility(View.INVISIBLE);
        } else if (pulseButton.isSelected()) {
            strobeSpeedBar.setVisibility(View.INVISIBLE);
            brightnessBar.setVisibility(View.INVISIBLE);
        } else {
            strobeSpeedBar.setVisibility(View.INVISIBLE);
            brightnessBar.setVisibility(View.VISIBLE);
        }
        controlPanel.setVisibility(View.VISIBLE);
    }

    private void setPulse(boolean selected) {
        if (selected) {
            if (pulseTimer != null) {
                pulseTimer.stop();
            }
            turnOff();

            // A new PulseTimer starts at step 0, which keeps the overlay black for 300 ms before
            // the first flash.
            pulseTimer = new PulseTimer(this);
            pulseTimer.start();

        } else {
            if (pulseTimer != null) {
                pulseTimer.stop();
                pulseTimer = null;
            }
            turnOn();
        }
    }

    private long getStrobeInterval() {
        int progress = strobeSpeedBar.getProgress();
        int max = strobeSpeedBar.getMax();
        // Maps the speed bar onto 100 to 500 ms using integer math. Progress 0 gives 500 ms,
        // progress max gives 100 ms, and progress 50 of 100 gives 200 + 100 = 300 ms. A max of 0
        // would divide by zero.
        return ((max - progress) * 400) / max + 100;
    }

    private float getBrightness() {
        // Maps the bar linearly onto 0.3 to 1.0, so the window never drops below 30 percent;
        // progress 50 of 100 gives 0.5 * 0.7 + 0.3 = 0.65.
        return (float) brightnessBar.getProgress() / brightnessBar.getMax() * 0.7f + 0.3f;
    }

    //set brightness of screen
    public void setBrightness(float brightness) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = brightness;
        getWindow().setAttributes(params);
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the fade-out and slide-down animation replaces the default
        // exit transition.
        overridePendingTransition(R.anim.fade_out, R.anim.slide_down);
    }

    @Override
    public void turnOff() {
        screenOverlay.setBackgroundColor(Color.BLACK);
    }


    @Override
    public void turnOn() {
        // The timer calls turnOn on odd steps before advancing, so steps 1, 3 and 5 show blue and
        // steps 7, 9 and 11 show red. With pulse selected but no timer, nothing is painted.
        if (pulseButton.isSelected()) {
            if (pulseTimer != null) {
                if (pulseTimer.getStep() < 6) {
                    screenOverlay.setBackgroundColor(0xFF0000FD);
                } else {
                    screenOverlay.setBackgroundColor(0xFFFD0000);
                }
            }
        } else {
            screenOverlay.setBackgroundColor(screenColor);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_close) {
            finish();
        } else if (id == R.id.button_screen) {
            strobeButton.setSelected(false);
            setStrobe(false);

            pulseButton.setSelected(false);
            setPulse(false);

            screenButton.setSelected(!screenButton.isSelected());
            applyOverlay(screenButton.isSelected());
            updateControls();
        } else if (id == R.id.button_strobe) {
            screenButton.setSelected(false);
            applyOverlay(false);

            pulseButton.setSelected(false);
            setPulse(false);

            strobeButton.setSelected(!strobeButton.isSelected());
            setStrobe(strobeButton.isSelected());

            updateControls();
        } else if (id == R.id.button_pulse) {
            strobeButton.setSelected(false);
            setStrobe(false);

            screenButton.setSelected(false);
            applyOverlay(false);

            pulseButton.setSelected(!pulseButton.isSelected());
            setPulse(pulseButton.isSelected());
            // Pulse mode hides the whole panel, including any bar that updateControls would have
            // shown.
            hideControls();

        } else if (id == R.id.area_overlay) {
            // In screen mode the touch listener consumes the touch, so nothing more is done here.
            if (screenButton.isSelected()) {
                // skip
            } else {
                if (strobeTimer != null) {
                    strobeTimer.stop();
                }
                if (pulseTimer != null) {
                    pulseTimer.stop();
                }
                // A running strobe or pulse is cancelled. Its button is cleared, the panel is
                // shown with the brightness bar, and the overlay is lit with screenColor because
                // pulse is no longer selected.
                if (strobeButton.isSelected() || pulseButton.isSelected()) {
                    strobeButton.setSelected(false);
                    pulseButton.setSelected(false);
                    updateControls();
                    turnOn();
                } else {
                    // With no mode active, a tap toggles the control panel.
                    if (isControlPanelShown()) {
                        hideControls();
                    } else {
                        updateControls();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen hides the status bar, and keep-screen-on stops the display from timing out
        // while the light is in use.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_screen_light);
        screenColor = SharedPrefs.getInt(this,
                "screen_color", Color.WHITE);
        strobeButton = findViewById(R.id.button_strobe);
        screenButton = findViewById(R.id.button_screen);
        pulseButton = findViewById(R.id.button_pulse);
        strobeSpeedBar = (VerticalSeekBar) findViewById(R.id.bar_speed);
        brightnessBar = (VerticalSeekBar) findViewById(R.id.bar_brightness);
        screenOverlay = findViewById(R.id.area_overlay);

        ImageView closeButton = (ImageView) findViewById(R.id.button_close);
        controlPanel = findViewById(R.id.layout_button);

        strobeButton.setOnClickListener(this);
        screenButton.setOnClickListener(this);
        pulseButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        brightnessBar.setOnSeekBarChangeListener(this);
        strobeSpeedBar.setOnSeekBarChangeListener(this);

        // The touch listener receives events before the click listener. It returns true only in
        // screen mode, so in other modes taps still reach onClick.
        screenOverlay.setOnTouchListener(overlayTouchListener);
        screenOverlay.setOnClickListener(this);

        // Starts with the controls hidden and the overlay lit in screenColor.
        hideControls();
        turnOn();
        // Full progress gives brightness 1.0. The explicit setBrightness call also covers the case
        // where setProgress reports no change.
        brightnessBar.setProgress(brightnessBar.getMax());
        setBrightness(getBrightness());
        // Progress 0 makes a later strobe start at the slowest interval, 500 ms.
        strobeSpeedBar.setProgress(0);
    }

    private final View.OnTouchListener overlayTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Press to light: finger down lights the overlay and lifting it goes dark. Other
            // actions leave the color unchanged.
            if (screenButton.isSelected()) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        turnOn();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        turnOff();
                        break;
                    }
                }
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        // Timers are stopped so that no pending message repaints this activity's views after it is
        // destroyed.
        if (strobeTimer != null) {
            strobeTimer.stop();
        }
        if (pulseTimer != null) {
            pulseTimer.stop();
        }
        // -1 is WindowManager's value for no override, which gives brightness back to the system
        // setting.
        setBrightness(-1);
        super.onDestroy();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.bar_brightness: {
                setBrightness(getBrightness());
                break;
            }
            case R.id.bar_speed: {
                // The change reaches a running strobe on its next reschedule, because StrobeTimer
                // reads its interval on every tick.
                if (strobeTimer != null) {
                    strobeTimer.setInterval(getStrobeInterval());
                }
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
