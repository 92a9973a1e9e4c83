/*
 * Starts navigation from the news detail screen to the station, using the activity's stored
 * coordinates and the address given at construction.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

class NavigateClickListener implements View.OnClickListener {
    final Activity_Detail_New activity;

    final String address;

    NavigateClickListener(Activity_Detail_New adn, String s) {
        this.activity = adn;
        this.address = s;
    }

    @Override
    public void onClick(View v) {

        // navigateTo receives longitude before latitude.
        activity.navigateTo(Double.valueOf(activity.longitude), Double.valueOf(activity.latitude), address);


    }
}
