/*
 * Toggles the map's traffic layer on each click and switches locateButton's icon to match.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

class TrafficToggleListener implements View.OnClickListener{
	final MainActivity activity;
	
	TrafficToggleListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// true means on, so this click turns it off.
		if(activity.trafficEnabled){
			activity.locateButton.setImageResource(R.drawable.locate_night);
			activity.baiduMap.setTrafficEnabled(false);
			// Both branches flip trafficEnabled after the map call, so the flag stays in step with
			// the layer.
			activity.trafficEnabled = ! activity.trafficEnabled;
		}else{
			activity.locateButton.setImageResource(R.drawable.locate_night_selected);
			activity.baiduMap.setTrafficEnabled(true);
			activity.trafficEnabled = ! activity.trafficEnabled;
		}
	}
}
