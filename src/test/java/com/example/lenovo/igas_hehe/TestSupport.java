/*
 * Lets tests wait on work done off the main thread. await alternately idles the main looper and
 * checks a condition until a ten-second deadline, and startBackend brings the backend server up
 * however many tests call it.
 */
package com.example.lenovo.igas_hehe;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: starts the backend replacement once, and runs the main looper while work
 * on the app's own threads (network tasks, stand-in callbacks) comes back to it.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startBackend() {
        backend.FuelBackend.start();
    }

    /** Runs the main looper until the condition holds; false after ten seconds. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The 20 ms pause lets the network threads progress between passes; an interrupt
                // ends the wait as a failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
