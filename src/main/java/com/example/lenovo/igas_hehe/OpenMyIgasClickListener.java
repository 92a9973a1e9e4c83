/*
 * Starts My_Igas_New from the station screen with no intent flags or extras; the station screen is
 * not finished.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.My_Igas_tag_three.My_Igas_New;

class OpenMyIgasClickListener implements View.OnClickListener {
    final Station_Activity_New activity;

    OpenMyIgasClickListener(Station_Activity_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, My_Igas_New.class);
        activity.startActivity(intent);
    }
}
