/*
 * Opens Activity_search_list with request code 1 and plays the push_up_in/push_down_in transition.
 * That transition applies only because it is requested right after the start call.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener{
	final MainActivity activity;
	
	SearchClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,Activity_search_list.class);
		// Extra "MyCity" carries activity.city.
		intent.putExtra("MyCity", activity.city);
		activity.startActivityForResult(intent, 1);
		activity.overridePendingTransition(R.anim.push_up_in,R.anim.push_down_in);
	}
}
