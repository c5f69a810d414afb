package com.soltavik.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.converter.rates.RatesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric (the host's part, not a test):
 * <pre>
 * mvn -B -q test -Dtest=Launch [-Dlaunch.activity=CLASS] [-Dlaunch.action=ACTION]
 *     [-Dlaunch.type=MIME] [-Dlaunch.text=SHARED_TEXT] [-Dlaunch.extra.KEY=VALUE ...]
 *     [-Dlaunch.pref.KEY=VALUE ...] [-Dlaunch.png=PATH]
 * </pre>
 * It writes the given preferences ("true"/"false" as booleans), starts the activity (MainActivity
 * unless told), saves its screen as a PNG (default
 * target/screen.png), prints the texts shown, the toast and the next activity started.
 * Stand-ins in use (stubs/): billing (unpaid), analytics (log only), crash reporting
 * (com.crashlytics.android.*, io.fabric.sdk.android.Fabric: nothing sent), com.c.a.b (does nothing), and the rates
 * server (RatesServer with its rates.txt, on 127.0.0.1), unless launch.pref.pref_ratesUrl is given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent();
        intent.setClassName("com.soltavik.converter",
                System.getProperty("launch.activity", "com.soltavik.main.MainActivity"));
        intent.setAction(System.getProperty("launch.action", Intent.ACTION_MAIN));
        if (System.getProperty("launch.type") != null) {
            intent.setType(System.getProperty("launch.type"));
        }
        String text = System.getProperty("launch.text");
        if (text != null) {
            // as the platform does for a shared text: EXTRA_TEXT also becomes the ClipData
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setClipData(ClipData.newPlainText(null, text));
        }
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // the rates come from the stand-in server on this machine, unless the run names an address
        RatesServer rates = null;
        if (System.getProperty("launch.pref.pref_ratesUrl") == null) {
            rates = new RatesServer(new File("stubs/com/soltavik/converter/rates/rates.txt"), 0);
            prefs.putString("pref_ratesUrl", rates.getUsdUrl());
        }
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            String value = e.getValue().toString();
            if (key.startsWith("launch.extra.")) {
                intent.putExtra(key.substring("launch.extra.".length()), value);
            } else if (key.startsWith("launch.pref.") && (value.equals("true") || value.equals("false"))) {
                prefs.putBoolean(key.substring("launch.pref.".length()), Boolean.parseBoolean(value));
            } else if (key.startsWith("launch.pref.")) {
                prefs.putString(key.substring("launch.pref.".length()), value);
            }
        }
        prefs.commit();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("launch.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
        printTexts(root);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next.getComponent() + " " + next.getExtras());
        }
        if (rates != null) {
            rates.stop();
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
