/*
 * Click handler on My_Igas_New that opens Information_Center and finishes the current activity,
 * leaving it off the back stack.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

class InfoCenterClickListener implements View.OnClickListener {
    final My_Igas_New activity;

    InfoCenterClickListener(My_Igas_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Information_Center.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
