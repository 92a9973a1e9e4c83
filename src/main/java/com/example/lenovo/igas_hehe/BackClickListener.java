/*
 * Back button handler for the station detail screen. It returns to the screen the detail screen
 * came from, chosen by the activity's isMain and isFromCollection flags in that order, then
 * finishes the detail screen with a slide animation.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.My_Igas_tag_three.My_collection;

class BackClickListener implements View.OnClickListener {
    final Station_detail_sample activity;

    BackClickListener(Station_detail_sample activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        // isMain is tested first, so it wins when both flags are set. Only the main screen also
        // receives judge=true and the stored longitude and latitude.
        if (activity.isMain) {
            intent.putExtra("judge", true);
            intent.putExtra("longitude", activity.intentLongitude);
            intent.putExtra("latitude", activity.intentLatitude);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setClass(activity, MainActivity.class);
        } else if (activity.isFromCollection) {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setClass(activity, My_collection.class);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setClass(activity, Station_introduction.class);
        }
        activity.startActivity(intent);
        activity.finish();
        // overridePendingTransition has to follow startActivity and finish directly to replace the
        // default transition.
        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }
}
