/*
 * Re-centres the map on the user's own position when clicked. It sends a nearby-station query
 * built from activity.startPoint, and the reply goes to activity.httpHandler. It then moves the
 * map to currentLatitude/currentLongitude at zoom 14, making that point the search centre and
 * saving it under screen_longitude and screen_latitude in "current_location".
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.example.lenovo.igas_hehe.data.NetworkStarter;

class NearbyClickListener implements View.OnClickListener{
	final MainActivity activity;
	
	NearbyClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NetworkStarter.startCityQuery("http://www.fuelmap.example/api/nearby", activity.httpHandler, 
				String.valueOf(activity.startPoint.longitude), String.valueOf(activity.startPoint.latitude), "10");
		// LatLng takes latitude first, then longitude.
		LatLng target = new LatLng(activity.currentLatitude,activity.currentLongitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14F).target(target).build());
        activity.searchCenter = target;
        SharedPreferences current_wgs84_location = activity.getSharedPreferences("current_location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = current_wgs84_location.edit();//保存到本地
        editor.putString("screen_longitude", String.valueOf(activity.searchCenter.longitude));
        editor.putString("screen_latitude", String.valueOf(activity.searchCenter.latitude));
        editor.commit();
        activity.showListPanel();
		activity.baiduMap.setMapStatus(u);
	}
}
