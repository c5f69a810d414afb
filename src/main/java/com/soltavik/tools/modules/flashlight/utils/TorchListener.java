package com.soltavik.tools.modules.flashlight.utils;

/**
 * Interface of model for torch or flashlight
 */

public interface TorchListener {

    //turn off the torch
    void turnOff();

    //turn on the torch
    void turnOn();
}
