/*
 * Writes every fix from MainActivity's location client into that activity's fields: the marker
 * data, the accuracy radius, the coordinates, the city and the address. It also saves the position
 * to the "current_location" preferences, which MainActivity.onCreate reads on its next start.
 * While autoSearchEnabled is set, the fix also becomes searchCenter and lastRequestCenter and is
 * stored as the screen position and city. A reverse geocode then starts through the activity's
 * GeoCoder, and a NetworkStarter query is sent whose reply goes to the activity's httpHandler.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.example.lenovo.igas_hehe.data.NetworkStarter;

/**
 * Handles each location fix. It moves the location marker and saves the position, and while
 * autoSearchEnabled is set it also centres the map and requests nearby stations.
 */
class LocationFixListener implements BDLocationListener {
    final MainActivity activity;

    LocationFixListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .direction(activity.direction).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        // 设置定位数据
        activity.baiduMap.setMyLocationData(locData);
        activity.radius = location.getRadius();

        activity.currentLatitude = location.getLatitude();
        activity.currentLongitude = location.getLongitude();
        // startPoint is rebuilt on every fix, so MainActivity.updateMarkers measures station
        // distances from the latest position.
        activity.startPoint = new LatLng(activity.currentLatitude, activity.currentLongitude);
        activity.city = location.getCity();
        //存储获取到的数据
        SharedPreferences data = activity.getSharedPreferences("current_location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        // Coordinates are saved as decimal text, and MainActivity.onCreate parses them back with
        // Double.valueOf.
        editor.putString("longitude", String.valueOf(activity.startPoint.longitude));
        editor.putString("latitude", String.valueOf(activity.startPoint.latitude));
        editor.commit();
        activity.address = location.getAddrStr();

        // The configuration is applied again on every fix, so a changed locationMode or
        // locationIcon on the activity shows from the next fix.
        MyLocationConfiguration config = new MyLocationConfiguration(
                activity.locationMode, true, activity.locationIcon);
        activity.baiduMap.setMyLocationConfigeration(config);
        // Runs once per enable, because the flag is cleared at the end, so later fixes only update
        // the marker and the saved position.
        if (activity.autoSearchEnabled) {

            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

            activity.launchIntent.getBooleanExtra("judge", false);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            activity.baiduMap.setMapStatus(u);

            activity.searchCenter = ll;
            // With lastRequestCenter equal to this centre, refreshIfMoved treats the stations as
            // already requested until the centre is REFRESH_DISTANCE away.
            activity.lastRequestCenter = activity.searchCenter;
            //若获取到位置信息，存储下来
            editor.putString("screen_longitude", String.valueOf(activity.searchCenter.longitude));
            editor.putString("screen_latitude", String.valueOf(activity.searchCenter.latitude));
            editor.putString("current_city", activity.city);
            editor.commit();
            activity.geoCoder.reverseGeoCode(
                    new ReverseGeoCodeOption().location(activity.searchCenter)
            );

            // Longitude is passed before latitude, and both are passed as strings.
            NetworkStarter.startCityQuery(
                    "http://www.fuelsite.example/api/nearby",
                    activity.httpHandler,
                    String.valueOf(activity.searchCenter.longitude),
                   String.valueOf( activity.searchCenter.latitude),
                    "10"
            );
            activity.autoSearchEnabled = false;
        }
    }
}
