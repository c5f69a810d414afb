/*
 * Started through newIntent with a timer id, it shows over the lock screen, turns the screen on
 * and keeps it on. It then loads the timer from TimerStore and loops the default alarm sound on
 * the alarm stream. A delayed autoSilence runnable is the timeout. onDestroy cancels that runnable
 * and releases the player, so leaving by either button ends both the sound and the pending stop.
 */
package com.soltavik.tools.modules.clock.ringtone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.main.BaseActivity;
import com.soltavik.tools.modules.clock.timers.Timer;
import com.soltavik.tools.modules.clock.timers.TimerController;
import com.soltavik.tools.modules.clock.timers.data.TimerStore;

import java.io.IOException;

import butterknife.ButterKnife;

/**
 * Shown by the alarm at a timer's end: rings the system alarm sound until the left action (one
 * more minute) or the right one (stop). After AUTO_SILENCE_MINUTES it goes quiet by itself, stops
 * the timer and shows the auto-silenced notice, whose OK finishes.
 */
public class RingtoneActivity extends BaseActivity {
    private static final String TAG = "RingtoneActivity";
    private static final String EXTRA_TIMER_ID = "timer_id";
    private static final int AUTO_SILENCE_MINUTES = 10;

    TextView mHeaderTitle;
    LinearLayout mAutoSilencedContainer;
    TextView mAutoSilencedText;
    Button mOkButton;
    LinearLayout mButtonsContainer;
    TextView mLeftButton;
    TextView mRightButton;

    private TimerStore store;
    private Timer timer;
    private MediaPlayer player;
    private final Handler handler = new Handler();
    /**
     * Runs once, after the delay posted in onCreate: it stops the sound and the timer, then swaps
     * the action buttons for the notice; the activity stays open.
     */
    private final Runnable autoSilence = new Runnable() {
        @Override
        public void run() {
            stopRinging();
            new TimerController(timer, store).stop();
            mButtonsContainer.setVisibility(View.GONE);
            mAutoSilencedContainer.setVisibility(View.VISIBLE);
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity.
     */
    public static Intent newIntent(Context context, long timerId) {
        return new Intent(context, RingtoneActivity.class)
                .putExtra(EXTRA_TIMER_ID, timerId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_ringtone);
        ButterKnife.bind(this);
        store = new TimerStore(this);
        // A missing extra reads as -1.
        timer = store.get(getIntent().getLongExtra(EXTRA_TIMER_ID, -1));
        // the timer was deleted after its alarm went off
        if (timer == null) {
            finish();
            return;
        }
        // An empty label falls back to the generic times-up title.
        mHeaderTitle.setText(timer.label().isEmpty() ? getString(R.string.timer_times_up) : timer.label());
        mAutoSilencedText.setText(getString(R.string.ringtone_auto_silenced, AUTO_SILENCE_MINUTES));
        startRinging();
        // 10 minutes times 60000 ms gives 600000 ms; the long literal keeps the product in long
        // arithmetic.
        handler.postDelayed(autoSilence, AUTO_SILENCE_MINUTES * 60000L);
    }

    /**
     * prepare blocks until the sound is loaded. On IOException the player stays set but silent,
     * and stopRinging still releases it.
     */
    private void startRinging() {
        player = new MediaPlayer();
        try {
            player.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            // The stream type must be set before prepare to take effect.
            player.setAudioStreamType(AudioManager.STREAM_ALARM);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.w(TAG, "No alarm sound", e);
        }
    }

    /**
     * The null check lets both autoSilence and onDestroy call this; the second call does nothing.
     */
    private void stopRinging() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * One more minute: the timer runs on and its alarm is set again.
     */
    void onLeftButtonClick() {
        timer.addOneMinute();
        // addOneMinute changes only the timer in memory; update writes it back under its id.
        store.update(timer.getId(), timer);
        finish();
    }

    void onRightButtonClick() {
        // Stops through TimerController with the store, as autoSilence does.
        new TimerController(timer, store).stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending auto-silence so it cannot run after the activity is gone.
        handler.removeCallbacks(autoSilence);
        stopRinging();
        super.onDestroy();
    }
}
