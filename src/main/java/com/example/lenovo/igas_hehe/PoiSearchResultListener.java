/*
 * Acts on a Baidu POI search result. With no result or RESULT_NOT_FOUND, it shows a 未找到结果 toast.
 * On NO_ERROR it makes the first POI the new search centre: it sets searchCenter and
 * lastRequestCenter, saves the point in "current_location", shows the list panel and moves the map
 * there at zoom 14. It also reverse-geocodes the point and sends a nearby-station query whose
 * reply goes to httpHandler. On AMBIGUOUS_KEYWORD it lists the suggested cities in a toast, and
 * any other error code does nothing.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.example.lenovo.igas_hehe.data.NetworkStarter;

class PoiSearchResultListener implements OnGetPoiSearchResultListener{
	final MainActivity activity;
	
	PoiSearchResultListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// The null test must stay first, so the error checks never dereference a null result.
		if(result==null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)
		{
			Toast.makeText(activity, "未找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		if(result.error == SearchResult.ERRORNO.NO_ERROR)
		{
			double longitude = result.getAllPoi().get(0).location.longitude;
			double latitude = result.getAllPoi().get(0).location.latitude;
			LatLng point = new LatLng(latitude,longitude);
			
			SharedPreferences current_wgs84_location = activity.getSharedPreferences("current_location", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = current_wgs84_location.edit();//保存到本地
	
			activity.searchCenter = point;
			// Unlike a finished map move, which sets only searchCenter, a search result also sets
			// lastRequestCenter.
			activity.lastRequestCenter = point;
			editor.putString("screen_longitude", String.valueOf(activity.searchCenter.longitude));
			editor.putString("screen_latitude", String.valueOf(activity.searchCenter.latitude));
			editor.commit();
			MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(14F).build());
			activity.showListPanel();
			activity.baiduMap.setMapStatus(u);
			
			activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(activity.searchCenter));  

			   
			NetworkStarter.startCityQuery("http://www.fuelmap.example/api/nearby", activity.httpHandler, 
					String.valueOf(point.longitude), String.valueOf(point.latitude), "10");
			return;
		}
		if(result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD)
		{
			// For suggested cities A and B the text reads 在A,B,找到结果, with a comma after each city,
			// the last one included.
			String strInfo = "在";
			for(CityInfo cityInfo:result.getSuggestCityList())
			{
				strInfo += cityInfo.city;
				strInfo += ",";
			}
			strInfo += "找到结果";
			Toast.makeText(activity, strInfo, Toast.LENGTH_LONG).show();
		}
		
	}
	
}
