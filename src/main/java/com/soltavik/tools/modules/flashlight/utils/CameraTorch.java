/*
 * Drives the flash torch through the legacy android.hardware.Camera API. turnOn opens the camera
 * on first use, and only when the system lists the camera flash feature, then sets torch flash
 * mode and starts a preview. turnOff only switches the flash mode off and leaves the camera open;
 * release frees it. The camera is static, so separate instances created per call act on the same
 * handle.
 */
package com.soltavik.tools.modules.flashlight.utils;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * Model for Camera Flash
 */

public class CameraTorch implements TorchListener {
    private Context context;
    // shared so that a later instance can turn off or release the opened camera
    private static Camera camera;


    public CameraTorch(Context context) {
        this.context = context;
    }

    private void prepareCamera(Context context) {
        openCamera(context);

    }

    private void openCamera(Context context) {
        // Without the flash feature the camera is never opened, so turnOn and turnOff do nothing.
        if (hasFlash()) {
            if (camera == null) {
                // Opened only once. Repeated turnOn calls reuse the open camera until release
                // clears it.
                camera = Camera.open();
            }
        }
    }

    private boolean hasFlash() {
        PackageManager packageManager = context.getPackageManager();
        FeatureInfo[] features = packageManager.getSystemAvailableFeatures();
        for (FeatureInfo f : features) {
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) // check flash feature
                return true;
        }
        return false;
    }


    public void release() {
        // Clearing the field lets the next turnOn open the camera again.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void turnOff() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }


    @Override
    public void turnOn() {
        prepareCamera(context);
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            camera.cancelAutoFocus();
            camera.startPreview();
        }
    }
}
