/*
 * Click handler on My_Igas_New that opens Station_Activity_New and finishes the current activity,
 * so it is not left on the back stack behind the station screen.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.Station_Activity_New;

class StationClickListener implements View.OnClickListener {
    final My_Igas_New activity;

    StationClickListener(My_Igas_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Station_Activity_New.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
