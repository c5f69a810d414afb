package io.a.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK's start (Fabric.with), not served by any registry: it
 * keeps the kits it is given and only logs that it started; nothing is sent anywhere.
 */
public class c {
    private static c instance;
    private final Object[] kits;

    private c(Object[] kits) {
        this.kits = kits;
    }

    /** Starts the SDK with its kits, once per process. */
    public static c a(Context context, Object... kits) {
        if (instance == null) {
            instance = new c(kits);
            Log.i("CrashReporting", "started with " + kits.length + " kit(s); nothing is sent");
        }
        return instance;
    }
}
