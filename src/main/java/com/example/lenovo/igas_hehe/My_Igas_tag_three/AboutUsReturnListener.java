/*
 * Click handler that leaves the about screen. It opens My_Igas_New, plays the anim_in_1/anim_out_4
 * transition and finishes the about activity, so that activity is not left on the back stack.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

class AboutUsReturnListener implements View.OnClickListener {
    final About_Us_New activity;

    AboutUsReturnListener(About_Us_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, My_Igas_New.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_in_1, R.anim.anim_out_4);
        activity.finish();
    }
}
