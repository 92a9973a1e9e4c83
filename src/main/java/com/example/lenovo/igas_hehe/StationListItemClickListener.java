package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.lenovo.igas_hehe.model.GasStation;

class StationListItemClickListener implements AdapterView.OnItemClickListener {
    final Station_introduction activity;

    StationListItemClickListener(Station_introduction station_introduction) {
        this.activity = station_introduction;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GasStation stationData = (GasStation) activity.sortedStations.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("station_data", stationData);
        Intent intent = new Intent(activity, Station_detail_sample.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        //push right animation
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
