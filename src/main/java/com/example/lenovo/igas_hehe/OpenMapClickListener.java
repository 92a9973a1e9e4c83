/*
 * Opens MainActivity from the station screen with REORDER_TO_FRONT, so an existing instance is
 * brought forward; the station screen is not finished.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.view.View;

class OpenMapClickListener implements View.OnClickListener {
    final Station_Activity_New activity;

    OpenMapClickListener(Station_Activity_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
}
