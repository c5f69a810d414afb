/*
 * Screen with three modes, constant, screen and SOS, that act through TorchController by way of
 * turnOff and turnOn. onClick clears the other two modes before toggling the chosen one. Constant
 * mode runs a StrobeTimer whose interval follows the vertical seek bar, SOS runs a StrobeThread,
 * and screen mode lets presses on the frame call turnOn and releases call turnOff. onResume calls
 * turnOn and shows a notification; onPause stops the tasks, clears the buttons and calls turnOn
 * unless finish was called; onDestroy undoes what onCreate registered.
 */
package com.soltavik.tools.modules.flashlight;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.soltavik.common.ads.AdHelper;
import com.soltavik.converter.R;
import com.soltavik.main.BaseActivity;
import com.soltavik.tools.modules.flashlight.utils.FlashNotification;
import com.soltavik.tools.modules.flashlight.utils.StrobeThread;
import com.soltavik.tools.modules.flashlight.utils.StrobeTimer;
import com.soltavik.tools.modules.flashlight.utils.TorchController;
import com.soltavik.tools.modules.flashlight.utils.TorchListener;
import com.soltavik.tools.modules.flashlight.views.VerticalSeekBar;

/**
 * Serves as the TorchListener handed to both StrobeTimer and StrobeThread.
 */
public class FlashLightActivity extends BaseActivity implements View.OnClickListener, TorchListener {
    private VerticalSeekBar brightnessBar;
    private View constantButton;
    private View screenButton;
    private View sosButton;
    /**
     * Set when constant mode starts and nulled when it is switched off. onPause only stops it and
     * keeps the reference.
     */
    private StrobeTimer blinkTask;
    private StrobeThread sosTask;
    /**
     * Set by finish and read by onPause, so leaving through finish skips the turnOn there.
     */
    private boolean finishing = false;

    /**
     * Registered in onCreate and unregistered in onDestroy. Any broadcast with this action closes
     * the screen.
     */
    BroadcastReceiver ledOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_led_off".equals(intent.getAction())) {
                finish();
            }
        }
    };

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, FlashLightActivity.class);
        activity.startActivityForResult(intent, 10345);

    }

    /**
     * Turning on stops any earlier timer, calls turnOff, starts a new StrobeTimer with the bar's
     * current delay and shows the bar. Turning off hides the bar, stops and drops the timer, then
     * calls turnOn.
     */
    private void setConstantLight(boolean on) {
        constantButton.setSelected(on);
        if (on) {
            if (blinkTask != null) {
                blinkTask.stop();
            }
            turnOff();
            blinkTask = new StrobeTimer(computeBlinkDelay(), this);
            blinkTask.start();
            brightnessBar.setVisibility(View.VISIBLE);
        } else {
            brightnessBar.setVisibility(View.GONE);
            if (blinkTask != null) {
                blinkTask.stop();
                blinkTask = null;
            }
            turnOn();
        }
    }

    private void setScreenLight(boolean on) {
        screenButton.setSelected(on);
        if (on) {
            turnOff();
        } else {
            turnOn();
        }
    }

    /**
     * Like constant mode: an earlier thread is terminated before a fresh StrobeThread is created
     * and started. Switching off terminates it, drops it and calls turnOn.
     */
    private void setSosLight(boolean on) {
        sosButton.setSelected(on);

        if (on) {
            if (sosTask != null) {
                sosTask.terminate();
            }
            turnOff();
            sosTask = new StrobeThread(this);
            sosTask.start();
        } else {
            if (sosTask != null) {
                sosTask.terminate();
                sosTask = null;
            }
            turnOn();
        }
    }

    private long computeBlinkDelay() {
        int progress = brightnessBar.getProgress();
        int max = brightnessBar.getMax();
        // Integer arithmetic. With max 100, progress 100 gives 100 ms, progress 0 gives 500 ms and
        // progress 25 gives 100 + 30000/100 = 400 ms. With max 7 and progress 2, 2000/7 truncates
        // to 285, giving 385 ms.
        return 100 + (400 * (max - progress) / max);
    }


    @Override
    public void finish() {
        finishing = true;
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void turnOff() {
        TorchController.turnOff(this);
    }

    @Override
    public void turnOn() {
        TorchController.turnOn(this);
    }

    /**
     * The other two setters run with false first, and each false branch calls turnOn. The toggle
     * then reads v.isSelected() before the chosen setter changes it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_exit) {
            finish();
        } else if (id == R.id.button_flashlight_constant) {
            setSosLight(false);
            setScreenLight(false);
            setConstantLight(!v.isSelected());
        } else if (id == R.id.button_flashlight_screen) {
            setSosLight(false);
            setConstantLight(false);
            setScreenLight(!v.isSelected());
        } else if (id == R.id.button_flashlight_sos) {
            setConstantLight(false);
            setScreenLight(false);
            setSosLight(!v.isSelected());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashlight);

        setupToolbar();//mSetup toolbar
        setTitle(R.string.title_activity_flashlight);

        constantButton = findViewById(R.id.button_flashlight_constant);
        screenButton = findViewById(R.id.button_flashlight_screen);
        sosButton = findViewById(R.id.button_flashlight_sos);

        brightnessBar = (VerticalSeekBar) findViewById(R.id.flashlight_brightness);
        ImageButton exitButton = (ImageButton) findViewById(R.id.button_exit);
        // While screen mode is selected, every touch on the frame is consumed: a press calls
        // turnOn and a release calls turnOff. Otherwise false is returned and the touch is not
        // consumed here.
        findViewById(R.id.frameContainer).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (screenButton.isSelected()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            turnOn();
                            return true;
                        case MotionEvent.ACTION_UP:
                            turnOff();
                            return true;
                    }
                    // Other actions such as moves are consumed too, so the gesture stays with this
                    // listener.
                    return true;
                } else {
                    return false;
                }
            }
        });

        exitButton.setOnClickListener(this);
        constantButton.setOnClickListener(this);
        screenButton.setOnClickListener(this);
        sosButton.setOnClickListener(this);

        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every change. With no live timer the value is unused, because
                // setConstantLight reads the bar again when constant mode starts.
                long delay = computeBlinkDelay();
                if (blinkTask != null) {
                    blinkTask.setInterval(delay);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_led_off");
        registerReceiver(ledOffReceiver, intentFilter);
        AdHelper.init(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(ledOffReceiver);
        // Both tasks stop first, then turnOff, the notification is hidden and TorchController is
        // released, in that order.
        if (sosTask != null) {
            sosTask.terminate();
        }
        if (blinkTask != null) {
            blinkTask.stop();
        }
        turnOff();
        FlashNotification.hideNotification(this);

        TorchController.release(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (sosTask != null) {
            sosTask.terminate();
        }
        if (blinkTask != null) {
            blinkTask.stop();
        }

        // Clearing all three buttons means no mode shows as active when the screen returns.
        constantButton.setSelected(false);
        screenButton.setSelected(false);
        sosButton.setSelected(false);

        // Skipped after finish, so a deliberate exit does not call turnOn on its way out.
        if (!finishing) {
            turnOn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause: every return to the foreground calls turnOn before showing the
        // notification.
        turnOn();
        // Its tap sends "action_led_off", which closes this screen and so turns the torch off.
        FlashNotification.showNotification(this);
    }
}
