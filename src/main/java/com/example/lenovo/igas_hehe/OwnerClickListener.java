/*
 * Click listener that forwards every click to requestNearbyStations on the activity held by its
 * MarkerClickListener owner.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

class OwnerClickListener implements View.OnClickListener {
    final MarkerClickListener owner;

    OwnerClickListener(MarkerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.requestNearbyStations();
    }
}
