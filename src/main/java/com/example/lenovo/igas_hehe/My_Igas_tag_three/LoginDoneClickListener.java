/*
 * Leaves the login screen without logging in. When opened from a station's details, it only sets
 * RESULT_OK for the caller; otherwise it starts My_Igas_New.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.Station_detail_sample;

class LoginDoneClickListener implements View.OnClickListener {
    final Log_in host;

    LoginDoneClickListener(Log_in host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host, My_Igas_New.class);
        if (host.isFromDetail) {
            intent.setClass(host, Station_detail_sample.class);
            host.setResult(Activity.RESULT_OK, intent);
        } else {
            host.startActivity(intent);
        }
        // The transition is applied in both branches, unlike FeedbackDoneClickListener, which
        // applies it only when starting My_Igas_New.
        host.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        host.finish();
    }
}
