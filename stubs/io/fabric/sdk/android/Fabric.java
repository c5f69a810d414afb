package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK's start (Fabric.with), not served by any registry: it
 * keeps the kits it is given and only logs that it started; nothing is sent anywhere.
 */
public class Fabric {
    private static Fabric instance;
    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    /** Starts the SDK with its kits, once per process. */
    public static Fabric with(Context context, Object... kits) {
        if (instance == null) {
            instance = new Fabric(kits);
            Log.i("CrashReporting", "started with " + kits.length + " kit(s); nothing is sent");
        }
        return instance;
    }
}
