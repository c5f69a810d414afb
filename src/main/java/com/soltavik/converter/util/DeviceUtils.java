/*
 * Device queries and haptic feedback: vibration gated by the user's setting through UnitValidator,
 * screen size and density checks read from the current resources, and a network connectivity
 * check.
 */
package com.soltavik.converter.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.util.DisplayMetrics;

import com.soltavik.converter.settings.UnitValidator;

/**
 * A set of a utility methods related to a device
 */
public class DeviceUtils {

    /**
     * vibration is a duration in milliseconds; nothing happens when the vibration setting is off.
     */
    public static void vibrate(Context context, int vibration) {
        if (UnitValidator.getInstance().isUseVibration(context)) {
            final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(vibration);
        }
    }

    public static boolean isLargeScreen(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // Masking keeps only the size bits, and since xlarge is the largest defined size the
        // comparison matches xlarge screens only.
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static boolean isMdpi(Context context) {
        // Each density check is an exact match, so a device with an in-between density such as
        // tvdpi answers false to all five.
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_MEDIUM;
    }

    public static boolean isHdpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_HIGH;
    }

    public static boolean isXhdpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XHIGH;
    }

    public static boolean isXxhdpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXHIGH;
    }

    public static boolean isXxxhdpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXXHIGH;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network means no connection, which also avoids calling isConnected on null.
        if (ni == null) {
            return false;
        }
        return ni.isConnected();
    }

    public static void vibrateShort(Context context) {
        vibrate(context, 50);
    }
}
