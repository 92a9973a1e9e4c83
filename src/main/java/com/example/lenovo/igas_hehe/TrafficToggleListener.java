package com.example.lenovo.igas_hehe;

import android.view.View;

/**
 * Toggles the traffic layer. The button icon tracks the layer state.
 */
class TrafficToggleListener implements View.OnClickListener{
	final MainActivity activity;
	
	TrafficToggleListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Here searchPending holds the traffic state: true means on, so this click turns it off.
		if(activity.searchPending){
			activity.locateButton.setImageResource(R.drawable.locate_night);
			activity.baiduMap.setTrafficEnabled(false);
			activity.searchPending = ! activity.searchPending;
		}else{
			activity.locateButton.setImageResource(R.drawable.locate_night_selected);
			activity.baiduMap.setTrafficEnabled(true);
			activity.searchPending = ! activity.searchPending;
		}
	}
}
