package com.c.a;

import android.app.Activity;

/**
 * Stand-in for an unidentified outside library that the main screen calls twice at start
 * (a(Activity), then b(Activity)); not served by any registry, so both calls do nothing.
 */
public class b {
    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }
}
