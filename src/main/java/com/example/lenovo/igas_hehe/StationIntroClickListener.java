/*
 * Opens Station_introduction with the current station list. Before that, it saves startPoint as
 * strings under "longitude" and "latitude" in "current_location". These keys are separate from the
 * screen_* keys the map listeners write. stationItems is cast to Serializable for the
 * "trans_data_from_main" extra, so it must be a serializable list.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.io.Serializable;

class StationIntroClickListener implements View.OnClickListener{
	final MainActivity activity;
	
	StationIntroClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		 SharedPreferences current_wgs84_location = activity.getSharedPreferences("current_location", Context.MODE_PRIVATE);
	     SharedPreferences.Editor editor = current_wgs84_location.edit();//保存到本地
	     editor.putString("longitude", String.valueOf(activity.startPoint.longitude));
	     editor.putString("latitude", String.valueOf(activity.startPoint.latitude));
	     editor.commit();	
		
		Intent intent = new Intent(activity,Station_introduction.class);
		intent.putExtra("trans_data_from_main", (Serializable)activity.stationItems);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in,R.anim.push_down_in);
		
	}
}
