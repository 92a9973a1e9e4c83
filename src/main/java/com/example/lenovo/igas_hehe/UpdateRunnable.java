/*
 * Waits two seconds on the thread that runs it, then starts the next screen and finishes the
 * splash activity.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;

/**
 * Shows the splash for a while, then opens the first-run settings or the map.
 */
class UpdateRunnable implements Runnable {
    final Hello_igas activity;

    UpdateRunnable(Hello_igas activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // An interrupt ends the wait early; the trace is printed and the next screen still
            // opens.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // firstRun is set by Hello_igas.onCreate before this thread starts.
        Intent intent = new Intent(activity, activity.firstRun ? Initialize_Settings.class : MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
