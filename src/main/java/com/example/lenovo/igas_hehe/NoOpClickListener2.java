package com.example.lenovo.igas_hehe;

import android.view.View;

/**
 * Takes the click and does nothing.
 */
class NoOpClickListener2 implements View.OnClickListener{
	final MainActivity activity;
	
	NoOpClickListener2(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
	}
}
