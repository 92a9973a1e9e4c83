/*
 * Handles a tap on a station marker. It fills the detail panel with that station's brand logo,
 * star rating, name and address. It then moves the map onto the marker and swaps the list panel
 * for the detail panel. The station comes from the marker's extra Bundle, and the marker position
 * and station name are stored in activity.endPoint and activity.stationName.
 */
package com.example.lenovo.igas_hehe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.example.lenovo.igas_hehe.model.GasStation;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener{
	final MainActivity activity;
	
	MarkerClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		
		//气泡信息		    
        Bundle extras = marker.getExtraInfo();
        // Assumes each marker carries an extra Bundle holding a GasStation under "station_sample".
        GasStation station = (GasStation) extras.getSerializable("station_sample");
        //获取绘制的点的经纬度坐标
        activity.endPoint = marker.getPosition();
        activity.stationName = station.getName();
        
        LatLng currentPt = marker.getPosition();
        LinearLayout layout = (LinearLayout)activity.findViewById(R.id.nav_dialog);
        ImageView station_brand_logo = (ImageView)activity.findViewById(R.id.station_logo);
        
        String brand = station.getBrand();
        
        // Any brand string other than the two matched here gets the generic logo; a null brand
        // throws on equals().
        if(brand.equals("中石油")){
        	station_brand_logo.setImageResource(R.drawable.logo_of_petrochina);
        }else if(brand.equals("中石化")){
        	station_brand_logo.setImageResource(R.drawable.logo_of_sinopec);   
        }else{
        	station_brand_logo.setImageResource(R.drawable.logo_of_others);   
        }
        LinearLayout star_bar_container = (LinearLayout)activity.findViewById(R.id.star_bar_container);
        ImageView star1 = (ImageView)star_bar_container.findViewById(R.id.star_bar_one);
        ImageView star2 = (ImageView)star_bar_container.findViewById(R.id.star_bar_two);
        ImageView star3 = (ImageView)star_bar_container.findViewById(R.id.star_bar_three);
        ImageView star4 = (ImageView)star_bar_container.findViewById(R.id.star_bar_four);
        ImageView star5 = (ImageView)star_bar_container.findViewById(R.id.star_bar_five);
        TextView station_name = (TextView)activity.findViewById(R.id.station_name);
        TextView station_address = (TextView)activity.findViewById(R.id.station_address);
        LinearLayout nav_button = (LinearLayout)activity.findViewById(R.id.nav_button);	        
        
        // The same five star views serve every tap and the switch below only lights stars, so all
        // five are reset first or stars from a higher-rated station would stay lit.
        for (ImageView star : new ImageView[]{star1, star2, star3, star4, star5}) {
            star.setImageResource(R.drawable.star);
        }
        // The cases fall through. Rating "3" enters at case "3" and lights star3, star2 and star1,
        // leaving stars 4 and 5 plain. Any string outside "1" to "5" leaves all five plain, and a
        // null rating makes this String switch throw a NullPointerException.
        switch (station.getRating()) {
		case "5":
			star5.setImageResource(R.drawable.image_of_prefer_gas_station_on);
		case "4":
			star4.setImageResource(R.drawable.image_of_prefer_gas_station_on);
		case "3":
			star3.setImageResource(R.drawable.image_of_prefer_gas_station_on);
		case "2":
			star2.setImageResource(R.drawable.image_of_prefer_gas_station_on);
		case "1":
			star1.setImageResource(R.drawable.image_of_prefer_gas_station_on);
			break;

		default:
			break;
		}
        
        station_name.setText(station.getName());
        station_address.setText(station.getAddress());
        
        // Fresh listeners are made on every tap, so they act on the station just tapped and
        // replace the ones set by the previous tap.
        nav_button.setOnClickListener(new OwnerClickListener(this));  
        layout.setOnClickListener(new StationDetailClickListener(this,station)); 
        
	    //将地图移动到marker所在位置  
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentPt);    
		// Set before setMapStatus, so the move started on the next line is seen by
		// MapStatusChangeListener as a marker move.
		activity.movingToMarker = true;
		activity.baiduMap.setMapStatus(u);
		
		activity.listPanel.setVisibility(View.GONE);
		activity.detailPanel.setVisibility(View.VISIBLE);
		activity.hasResult = true;
        
		return true;
	}
}
