/*
 * Receives clicks on MainActivity's near_station tab and ignores them, so tapping that tab changes
 * nothing.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

/**
 * Takes the click and does nothing.
 */
class MainNoOpClickListener implements View.OnClickListener{
	final MainActivity activity;
	
	MainNoOpClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
	}
}
