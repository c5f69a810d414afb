/*
 * Small static helpers over the app's default SharedPreferences, plus toast display and a symbol
 * formatter. Each put method edits and applies in one step, and each getter has its own fallback:
 * null for getString, 0 for getLong, false for getBooleanOrFalse, or the caller's value.
 */
package com.soltavik.converter.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.soltavik.converter.model.Category;

/**
 * A set of a utility methods related  for processing of preferences
 */
public final class AppPrefs {

    /**
     * Builds the suffix shown after a unit value: an empty or "?" symbol gives an empty string,
     * otherwise a leading space plus the category's brackets, so "km" with round brackets becomes
     * " (km)".
     */
    public static String wrapSymbol(Category category, String symbol) {

        final String result;
        if (StringUtils.isEmpty(symbol) || "?".equals(symbol)) {
            result = "";
        } else {
            result = " " + category.getLeftBracketForSymbol() +  symbol + category.getRightBracketForSymbol();
        }

        return result;
    }

    public static void showToast(Context context, int resId) {
        // A null context shows nothing instead of failing on the resource lookup.
        if (context != null) {
            Toast.makeText(context, context.getResources().getString(resId),
                    Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message,
                Toast.LENGTH_LONG).show();
    }

    public static void putString(Context context, String prefKey, String value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(prefKey, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following read already sees the value.
        editor.apply();
    }

    public static void putBoolean(Context context, String prefKey, boolean value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(prefKey, value);
        editor.apply();
    }

    /**
     * Always returns false.
     */
    public static boolean isDisabled() {
        return false;
    }

    public static String getString(Context context, String key) {
        return getStringWithDefault(context, key, null);
    }

    public static String getStringWithDefault(Context context, String key, String defValue) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        return prefs.getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        return prefs.getBoolean(key, defValue);
    }

    public static long getLong(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        return prefs.getLong(key, 0);
    }

    public static boolean getBooleanOrFalse(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, false);
    }

    public static void remove(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Deleting the key makes later getters fall back to their default values.
        prefs.edit().remove(key).apply();
    }
}
