/*
 * Starts navigation from a station list row to that station, handing the row's coordinates and
 * name to the activity.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

import com.example.lenovo.igas_hehe.model.StationEntry;

class MapLocateClickListener implements View.OnClickListener {
    final StationListAdapter adapter;
    final StationEntry station;

    MapLocateClickListener(StationListAdapter stationListAdapter, StationEntry stationEntry) {
        this.adapter = stationListAdapter;
        this.station = stationEntry;
    }

    @Override
    public void onClick(View v) {
        double lat = station.latitude;
        double lng = station.longitude;
        String address = station.name;
        // launchNavigation takes longitude before latitude, and the station name is passed as the
        // address text.
        adapter.activity.launchNavigation(lng, lat, address);
    }
}
