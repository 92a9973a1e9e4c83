package com.example.lenovo.igas_hehe;

import com.example.lenovo.igas_hehe.util.OrientationListener;

/**
 * Stores each orientation reading in direction as is.
 */
class MainRotationCallback implements OrientationListener{
	final MainActivity activity;
	
	MainRotationCallback(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onOrientationChanged(float x) {
		activity.direction = x;
	}
}
