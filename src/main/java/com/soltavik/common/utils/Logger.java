/*
 * Sends debug-level messages to Android's log under the fixed tag "Converter" unless a tag is
 * given; objects pass through String.valueOf, so a null prints as "null".
 */
package com.soltavik.common.utils;

import android.util.Log;

public class Logger {

    public static final boolean DEBUG = false;
    private static final String TAG = "Converter";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
