/*
 * Forwards a click to Station_detail_sample.navigateToStation, which does all the work; the
 * clicked view is ignored.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

class StationNavigateClickListener implements View.OnClickListener {
    final Station_detail_sample activity;

    StationNavigateClickListener(Station_detail_sample station_detail_sample) {
        this.activity = station_detail_sample;
    }

    @Override
    public void onClick(View v) {


        activity.navigateToStation();
    }
}
