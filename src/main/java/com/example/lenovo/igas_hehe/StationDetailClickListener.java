/*
 * Opens the station detail screen for the GasStation captured at construction. It passes the
 * station under station_data together with is_Main=true, then plays the forward animation.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class StationDetailClickListener implements View.OnClickListener {
    final MarkerClickListener owner;
    final com.example.lenovo.igas_hehe.model.GasStation station;

    StationDetailClickListener(MarkerClickListener owner, com.example.lenovo.igas_hehe.model.GasStation s) {
        this.owner = owner;
        this.station = s;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, Station_detail_sample.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("station_data", station);
        bundle.putBoolean("is_Main", true);
        intent.putExtras(bundle);
        owner.activity.startActivity(intent);
        owner.activity.overridePendingTransition(R.anim.forward_in, R.anim.forward_out);
    }
}
