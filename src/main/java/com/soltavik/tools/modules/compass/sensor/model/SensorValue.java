/*
 * Mutable holder for three axis values, set together through setValues, and a separate azimuth
 * that starts at 0. Both views hand out the instance their drawer holds.
 */
package com.soltavik.tools.modules.compass.sensor.model;

public class SensorValue {
    private float x, y, z;
    private float azimuth = 0f;

    public float getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
    }

    public void setValues(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
