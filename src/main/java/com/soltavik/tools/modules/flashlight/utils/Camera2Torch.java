/*
 * Switches the flash torch through the camera2 CameraManager, which needs no opened camera, so
 * release has nothing to free. Both switch methods target the first id from getCameraIdList. A
 * device with no cameras would raise ArrayIndexOutOfBoundsException, and a CameraAccessException
 * is only printed.
 */
package com.soltavik.tools.modules.flashlight.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.M)
public class Camera2Torch implements TorchListener {
    private Context context;

    public Camera2Torch(Context context) {
        this.context = context;
    }

    /**
     * Present so callers can treat both torch classes alike; there is no camera handle to close.
     */
    public void release() {

    }


    @Override
    public void turnOff() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            manager.setTorchMode(manager.getCameraIdList()[0], false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void turnOn() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            manager.setTorchMode(manager.getCameraIdList()[0], true);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
