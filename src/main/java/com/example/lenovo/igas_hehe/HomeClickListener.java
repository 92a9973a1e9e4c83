/*
 * Returns from the station list to MainActivity, bringing an existing instance forward through
 * FLAG_ACTIVITY_REORDER_TO_FRONT, then closes this screen with a slide-down transition.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.view.View;

 class HomeClickListener implements View.OnClickListener {
    final Station_introduction activity;

    HomeClickListener(Station_introduction station_introduction) {
        this.activity = station_introduction;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.finish();


        // Set after finish() so the closing screen uses the push-down animations.
        activity.overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);
    }
}
