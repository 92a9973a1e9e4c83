/*
 * Callback that receives a new orientation angle from OrientationSensor.
 */
package com.example.lenovo.igas_hehe.util;

public interface OrientationListener {
    void onOrientationChanged(float angle);
}
