/*
 * Opens Station_detail_sample for a tapped station, passing that station's full GasStation record
 * as a Serializable extra.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.lenovo.igas_hehe.model.GasStation;
import com.example.lenovo.igas_hehe.model.StationEntry;

class StationListItemClickListener implements AdapterView.OnItemClickListener {
    final Station_introduction activity;

    StationListItemClickListener(Station_introduction station_introduction) {
        this.activity = station_introduction;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the shown rows are in id order, the received list in price order: open the row's own station
        int stationId = ((StationEntry) activity.stations.get(position)).stationId;
        GasStation stationData = null;
        // Scans stationlistSorted for the matching id. With duplicates the last match wins, and
        // with no match station_data is null.
        for (Object item : activity.stationlistSorted) {
            if (((GasStation) item).getStationId() == stationId) stationData = (GasStation) item;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("station_data", stationData);
        Intent intent = new Intent(activity, Station_detail_sample.class);
        intent.putExtras(bundle);
        // No request code is given, so this screen gets no result back from the detail screen.
        activity.startActivity(intent);
        //push right animation
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
