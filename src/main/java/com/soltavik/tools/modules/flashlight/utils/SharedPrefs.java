/*
 * Static wrappers around one private SharedPreferences file named "share", used for int and
 * boolean settings such as the screen light color. Reads return the given default when the key is
 * missing. Writes use apply, which updates memory at once and saves to disk in the background.
 */
package com.soltavik.tools.modules.flashlight.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {


    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("share", Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("share", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences("share", Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("share", Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();
    }

}
