/*
 * Runs a city POI search for a tapped suggestion, using activity.pageNum. The row at that position
 * must be a HashMap with non-null "key" and "city" entries, or toString() throws. The result goes
 * to whatever listener poiSearch was given.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

import java.util.HashMap;

class SearchResultClickListener implements AdapterView.OnItemClickListener{
	final Activity_search_list activity;
	
	SearchResultClickListener(Activity_search_list activity){
		this.activity = activity;
	}
	
	@SuppressWarnings("unused")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 
        String key = ((HashMap) activity.suggestions.get(position)).get("key").toString();
        String city = ((HashMap) activity.suggestions.get(position)).get("city").toString();  
        activity.poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key).pageNum(activity.pageNum));
		
	}
}
