/*
 * Opens My_Igas_New with request code 2 so its result returns to MainActivity.
 * FLAG_ACTIVITY_REORDER_TO_FRONT brings an instance already in the task forward instead of
 * starting another.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.My_Igas_tag_three.My_Igas_New;

class NewIgasClickListener implements View.OnClickListener{
	final MainActivity activity;
	
	NewIgasClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, My_Igas_New.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivityForResult(intent,2);
	}
}
