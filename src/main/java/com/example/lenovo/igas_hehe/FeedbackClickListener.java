/*
 * Opens feedback for the station on the detail screen. When the stored LOGIN flag is not set, it
 * opens the login screen instead. Both targets receive the station id and are started with request
 * code 1, so the detail activity gets their result back.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.lenovo.igas_hehe.My_Igas_tag_three.Feedback;
import com.example.lenovo.igas_hehe.My_Igas_tag_three.Log_in;

class FeedbackClickListener implements View.OnClickListener {

    final Station_detail_sample activity;

    FeedbackClickListener(Station_detail_sample station_detail_sample) {
        this.activity = station_detail_sample;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences2;
        Intent intent2;
        sharedPreferences2 = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // A missing flag defaults to false, so a user with no saved setting always goes to login
        // first.
        final boolean LOGIN = sharedPreferences2.getBoolean("LOGIN", false);
        if (!LOGIN) {
            intent2 = new Intent(activity, Log_in.class);
            // The login screen gets the key is_from_details, while the feedback branch below uses
            // is_from_detail; each receiver reads its own key.
            intent2.putExtra("is_from_details", true);
            intent2.putExtra("station_id", activity.stationId);
            activity.startActivityForResult(intent2, 1);
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);


        } else {
            intent2 = new Intent(activity, Feedback.class);
            intent2.putExtra("is_from_detail", true);
            intent2.putExtra("station_id", activity.stationId);
            // start feedback activity
            activity.startActivityForResult(intent2, 1);

            // push right animation
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        }
    }
}
