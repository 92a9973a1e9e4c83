/*
 * Leaves the search list when its back button is pressed, by finishing the activity the listener
 * was built with.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.view.View;

class SearchBackClickListener implements View.OnClickListener{
	/**
	 * The search list to close; each listener is built for that one screen.
	 */
	final Activity_search_list activity;
	
	SearchBackClickListener(Activity_search_list activity){
		this.activity = activity;
	}
	
	/**
	 * Closes the search list with the push-up/push-down exit animation.
	 */
	@Override
	public void onClick(View v) {
		new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.finish();
		// Must follow finish() directly for this transition to replace the default exit animation.
		activity.overridePendingTransition(R.anim.push_up_out,R.anim.push_down_out);	
	}
}
