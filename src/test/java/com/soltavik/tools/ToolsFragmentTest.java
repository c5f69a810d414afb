/*
 * Robolectric tests that launch MainActivity, find its ToolsFragment's grid of tool tiles and
 * check where each tile leads. A tap on a tile should start a tool screen, a long press should
 * broadcast a launcher shortcut, and the flashlight and barcode tiles should ask for the camera
 * permission first. start() launches the activity and caches the grid. tile(i) then reads the i-th
 * attached row. Permission answers are played back by calling onRequestPermissionsResult with the
 * request that the shadow activity recorded.
 */
package com.soltavik.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.Screens;
import com.soltavik.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    private MainActivity activity;
    /**
     * Set only when a ToolsFragment is among the attached fragments; otherwise it stays null and
     * tile() fails with a NullPointerException.
     */
    private RecyclerView grid;

    @Before
    public void start() {
        // A plain ACTION_MAIN intent carries no shortcut extras, so MainActivity shows its tools
        // grid instead of forwarding to a tool.
        activity = Screens.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // If several ToolsFragment instances were attached, the last one found would supply the
        // grid.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolsFragment) {
                grid = f.getView().findViewById(R.id.recycler_view);
            }
        }
    }

    /**
     * getChildAt counts attached rows, not adapter positions, so indexes match tiles only while
     * all nine rows are laid out, as the count check in the first test confirms.
     */
    private View tile(int i) {
        return grid.getChildAt(i).findViewById(R.id.item_container);
    }

    @Test
    public void nineTilesEachOpenItsScreen() throws Exception {
        // Granting the camera up front lets the flashlight (index 3) and barcode (index 8) tiles
        // open their screens directly instead of starting a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Expected screens in grid order; the clock screen appears twice because two tiles, at 6
        // and 7, open the same activity.
        String[] screens = {"com.xlythe.calculator.material.CalculatorActivity",
                "com.soltavik.tools.modules.bubble.level.BubbleLevelActivity",
                "com.soltavik.tools.modules.compass.DigitalCompassActivity",
                "com.soltavik.tools.modules.flashlight.FlashlightMainActivity",
                "com.soltavik.tools.modules.ruler.RulerActivity",
                "com.soltavik.tools.modules.protractor.ProtractorActivity",
                "com.soltavik.tools.modules.clock.ClockActivity",
                "com.soltavik.tools.modules.clock.ClockActivity",
                "com.google.zxing.client.android.BarcodeCaptureActivity"};
        assertEquals(9, grid.getChildCount());
        String[] opened = new String[9];
        for (int i = 0; i < 9; i++) {
            tile(i).performClick();
            // getNextStartedActivity removes the intent from the shadow's queue, so each iteration
            // reads only the intent from its own click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            opened[i] = next.getComponent().getClassName();
            // Building each target with the received intent checks that the screen can start from
            // exactly what the tile sent.
            Robolectric.buildActivity(Class.forName(opened[i]).asSubclass(Activity.class), next).setup();
        }
        assertArrayEquals(screens, opened);
        assertEquals("Calculator", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void cameraIsAskedBeforeFlashlightAndBarcode() {
        ShadowActivity shadow = shadowOf(activity);
        tile(3).performClick();
        // With no camera grant, the flashlight tile first starts the system permission request
        // instead of its tool.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial, nothing else is started.
        assertNull(shadow.getNextStartedActivity());

        // Runs start() again for a fresh MainActivity and grid; the shadow must be fetched again
        // because the old one belongs to the previous activity.
        start();
        shadow = shadowOf(activity);
        tile(8).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        request = shadow.getLastRequestedPermission();
        // The grant is recorded before the GRANTED result is delivered, so the application's
        // permission state agrees with the result it receives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("com.google.zxing.client.android.BarcodeCaptureActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressMakesAShortcutThatOpensTheTool() {
        // Index 7 is the second clock tile.
        tile(7).performLongClick();
        assertEquals(activity.getString(R.string.shortcut_created), ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The most recent broadcast is the one sent by this long press.
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcast.getAction());

        Intent shortcut = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // Relaunching MainActivity with the shortcut's intent should forward straight to the clock
        // screen.
        MainActivity main = Screens.launch(MainActivity.class, shortcut);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.soltavik.tools.modules.clock.ClockActivity", next.getComponent().getClassName());
        // The -1 default lets a missing "page" extra fail the check instead of passing as zero.
        assertEquals(2, next.getIntExtra("page", -1));
    }
}
