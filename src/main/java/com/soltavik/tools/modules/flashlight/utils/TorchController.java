/*
 * Static entry points that switch the device flash. They choose the camera2-based Camera2Torch
 * above API 23 and the legacy CameraTorch otherwise. Each call makes a new torch object; the
 * legacy path still works across calls because CameraTorch keeps its camera in a static field.
 */
package com.soltavik.tools.modules.flashlight.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

public class TorchController {

    @SuppressLint("NewApi")
    public static void turnOn(Context context) {
        if (isNougatOrLater()) {
            new Camera2Torch(context).turnOn();
        } else {
            new CameraTorch(context).turnOn();
        }
    }

    private static boolean isNougatOrLater() {
        // Strictly greater than M, so API 23 itself takes the legacy path.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }

    @SuppressLint("NewApi")
    public static void turnOff(Context context) {
        if (isNougatOrLater()) {
            new Camera2Torch(context).turnOff();
        } else {
            new CameraTorch(context).turnOff();
        }
    }

    public static void release(Context context) {
        if (isNougatOrLater()) {
            new Camera2Torch(context).release();
        } else {
            new CameraTorch(context).release();
        }
    }
}
