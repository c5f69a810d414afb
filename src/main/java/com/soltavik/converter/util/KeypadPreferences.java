package com.soltavik.converter.util;

/**
 * A set of a utility methods to get information about Keypad preferences
 */
public class KeypadPreferences {

    /**
     * True only for the calculator keypad key; a null key gives false.
     */
    public static boolean isCalcKeypadPreference(String key) {
        return ("numbers_keypad_with_calc".equals(key));
    }

}
