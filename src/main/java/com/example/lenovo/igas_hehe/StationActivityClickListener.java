/*
 * Opens Station_Activity_New on click, passing no extras and asking for no result.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.view.View;

class StationActivityClickListener implements View.OnClickListener{
	final MainActivity activity;
	StationActivityClickListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent_stationPage = new Intent(activity, Station_Activity_New.class);
		activity.startActivity(intent_stationPage);
	}
}
