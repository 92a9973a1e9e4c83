/*
 * Back action for Information_Center. It starts My_Igas_New with the activity_in/activity_out
 * transition and then finishes itself, so going back from My_Igas_New does not return here.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

class InfoCenterBackClickListener implements View.OnClickListener {
    final Information_Center host;

    InfoCenterBackClickListener(Information_Center host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(host, My_Igas_New.class);
        host.startActivity(intent);
        host.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        host.finish();
    }
}
