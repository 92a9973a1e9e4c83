/*
 * Once the Baidu map has loaded, moves its compass to screen point (120, 240) and centres the view
 * on activity.startPoint at zoom level 14, reading startPoint at that moment.
 */
package com.example.lenovo.igas_hehe;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

class MapLoadedListener implements BaiduMap.OnMapLoadedCallback{
	final MainActivity activity;
	
	MapLoadedListener(MainActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onMapLoaded() {
		activity.baiduMap.getUiSettings().setCompassPosition(new Point(120,240));
		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14F).target(activity.startPoint).build());
        activity.baiduMap.setMapStatus(u); 	
	}

}
