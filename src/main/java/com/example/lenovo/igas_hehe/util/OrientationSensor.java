/*
 * Registers for orientation sensor events between start and stop, and forwards to the set listener
 * only heading changes larger than one degree.
 */
package com.example.lenovo.igas_hehe.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Wraps the orientation sensor and passes the first value to the listener.
 */
public class OrientationSensor implements SensorEventListener {
    private Context context;
    private OrientationListener listener;
    private float lastValue;
    private Sensor sensor;
    private SensorManager sensorManager;

    public OrientationSensor(Context ctx) {
        this.context = ctx;
    }

    public void start() {
        // If the device has no sensor manager or no orientation sensor, nothing is registered and
        // the listener never hears anything.
        this.sensorManager = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE);
        if (this.sensorManager != null) {
            this.sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }

        if (this.sensor != null) {
            this.sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    public void stop() {
        // sensorManager is only assigned in start, so start must run first.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor2, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float value = event.values[0];
            // The reading is compared with the last event, not with the last reported value. From
            // 10.0, a reading of 11.5 is reported, but readings of 10.8 and then 11.6 are not,
            // since each step is under one degree. lastValue starts at 0.
            if (Math.abs(value - lastValue) > 1.0 && this.listener != null) {
                this.listener.onOrientationChanged(value);
            }
            lastValue = value;
        }
    }
}
