/*
 * Routes a tap by login state: it reads the boolean "LOGIN" from the "setting" preferences and
 * opens Log_in when it is not true, or Personal_settings when it is. Both paths use the
 * anim_in_2/anim_out_3 transition and finish the calling activity.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

class PersonalCenterClickListener implements View.OnClickListener {
    final My_Igas_New activity;

    PersonalCenterClickListener(My_Igas_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences pref = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // A missing "LOGIN" key counts as logged out, so only an explicit true opens the profile.
        boolean userStatus = pref.getBoolean("LOGIN", false);
        if (!userStatus) {
            Intent intent = new Intent(activity, Log_in.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_in_2, R.anim.anim_out_3);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, Personal_settings.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_in_2, R.anim.anim_out_3);
            activity.finish();
        }
    }
}
