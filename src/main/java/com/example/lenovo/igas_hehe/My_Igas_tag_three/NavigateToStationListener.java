/*
 * Click handler that StationListAdapter binds to each row. It passes its captured station's
 * longitude, latitude and name to My_collection.navigateTo through the adapter's activity field.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;

import com.example.lenovo.igas_hehe.model.GasStation;

/**
 * 导航到加油站点击事件
 * 点击后启动导航功能
 */
class NavigateToStationListener implements View.OnClickListener {
    final StationListAdapter adapter;
    final GasStation station;

    NavigateToStationListener(StationListAdapter ctx, GasStation station) {
        this.adapter = ctx;
        this.station = station;
    }

    @Override
    public void onClick(View v) {
        double destLng = this.station.getLongitude();
        double destLat = this.station.getLatitude();
        String destName = this.station.getName();

        // The argument order is longitude first, then latitude.
        this.adapter.activity.navigateTo(destLng, destLat, destName);
    }
}
