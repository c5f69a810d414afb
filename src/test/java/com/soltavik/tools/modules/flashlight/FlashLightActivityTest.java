/*
 * Runs FlashLightActivity on a simulated device with one flash-equipped camera, "0". Torch state
 * is read from ShadowCameraManager, and the ongoing notification is looked up by id 318. setUp
 * adds the camera before building the activity, and the torch is expected to be on right after
 * launch. exit() presses the exit button and then runs the lifecycle to destroy, after which the
 * torch and notification must be gone.
 */
package com.soltavik.tools.modules.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.soltavik.converter.R;
import com.soltavik.tools.modules.flashlight.utils.StrobeThread;
import com.soltavik.tools.modules.flashlight.views.VerticalSeekBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FlashLightActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowCameraManager camera;
    private ShadowNotificationManager notifications;
    private ActivityController<FlashLightActivity> controller;
    private FlashLightActivity activity;

    @Before
    public void setUp() {
        // the device: one camera with a flash
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // FLASH_INFO_AVAILABLE marks camera "0" as having a flash.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        camera = shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
        camera.addCamera("0", characteristics);
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        controller = Robolectric.buildActivity(FlashLightActivity.class).setup();
        activity = controller.get();
    }

    private boolean torch() {
        return camera.getTorchMode("0");
    }

    private void exit() {
        activity.findViewById(R.id.button_exit).performClick();
        assertTrue(activity.isFinishing());
        // Finishing does not run lifecycle callbacks in Robolectric, so the controller drives
        // pause, stop and destroy itself.
        controller.pause().stop().destroy();
    }

    @Test
    public void torchIsOnWithItsNotificationAndOffOnExit() {
        assertTrue(torch());
        assertNotNull(notifications.getNotification(318));
        exit();
        assertFalse(torch());
        assertNull(notifications.getNotification(318));
    }

    @Test
    public void notificationTapClosesTheTorch() throws Exception {
        // Sending the notification's content intent, then idling the looper, delivers the tap to
        // the app.
        notifications.getNotification(318).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(torch());
    }

    @Test
    public void blinkIntervalComesFromTheBar() {
        VerticalSeekBar bar = activity.findViewById(R.id.flashlight_brightness);
        bar.setProgress(75); // 100 + 400 * 25 / 100 = 200 ms
        View blink = activity.findViewById(R.id.button_flashlight_constant);
        blink.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Blink mode starts dark.
        assertFalse(torch());
        // With the 200 ms interval, the torch stays off at 199 ms, turns on at exactly 200 ms and
        // turns off again at 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(torch());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(torch());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(torch());

        // A second click leaves blink mode: after 600 ms the torch is steadily on and the bar is
        // hidden.
        blink.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(torch());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void holdLightsWhileTheFrameIsPressed() {
        // Screen mode turns the torch off until the frame is pressed.
        activity.findViewById(R.id.button_flashlight_screen).performClick();
        assertFalse(torch());
        View frame = activity.findViewById(R.id.frameContainer);
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(torch());
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(torch());
    }

    @Test
    public void sosPlaysOnItsThreadAndStopsOnExit() throws Exception {
        activity.findViewById(R.id.button_flashlight_sos).performClick();
        // The SOS thread is read from the private "sosTask" field.
        StrobeThread sos = ReflectionHelpers.getField(activity, "sosTask");
        assertFalse(torch());
        // step 0 stays dark for 1300 ms, step 1 lights
        long end = System.currentTimeMillis() + 3000;
        while (!torch() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(torch());
        exit();
        // The join waits at most 2 s, so a thread that never ends fails the test instead of
        // hanging it.
        sos.join(2000);
        assertFalse(sos.isAlive());
        assertFalse(torch());
    }
}
