/*
 * Map tap handler for MainActivity. While hasResult is set, a tap swaps the detail panel for the
 * list panel and clears the flag, so later taps do nothing until it is set again. POI taps return
 * false and do nothing else.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {
    final MainActivity activity;

    MapClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng arg0) {
        if (activity.hasResult) {
            activity.detailPanel.setVisibility(View.GONE);
            activity.listPanel.setVisibility(View.VISIBLE);
            activity.hasResult = false;
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi arg0) {
        return false;
    }
}
