/*
 * Reacts to the user panning or zooming the map and makes the new centre the search centre. When a
 * move starts, it shows the list panel and clears stationItems. When the move finishes, it
 * reverse-geocodes the new centre and saves its longitude and latitude as strings under
 * screen_longitude and screen_latitude in "current_location". It then redraws pendingStations when
 * refreshIfMoved() returns true.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener{
	/**
	 * Map centre at the moment the most recent move began.
	 */
	LatLng lastTarget;
	final MainActivity activity;
	
	MapStatusChangeListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onMapStatusChange(MapStatus status) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		// Every finished move, one caused by a marker tap included, updates searchCenter, starts a
		// reverse geocode and saves the location; only the marker refresh below is skipped for a
		// marker move.
		activity.searchCenter = status.target;
		activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(activity.searchCenter));  

		SharedPreferences current_wgs84_location = activity.getSharedPreferences("current_location", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = current_wgs84_location.edit();//保存到本地
		editor.putString("screen_longitude", String.valueOf(activity.searchCenter.longitude));
		editor.putString("screen_latitude", String.valueOf(activity.searchCenter.latitude));
		editor.commit();
		// MarkerClickListener sets movingToMarker before moving the map. That one move skips the
		// marker refresh and clears the flag.
		if(!activity.movingToMarker){
			if (activity.refreshIfMoved()){
				activity.updateMarkers(activity.pendingStations);
			}
		}else{
			activity.movingToMarker = false;
		}
		Log.e("MapStatusChanged", "AfterChange");
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
		activity.showListPanel();
		activity.stationItems.clear();
		lastTarget = status.target;
	}
	
}
