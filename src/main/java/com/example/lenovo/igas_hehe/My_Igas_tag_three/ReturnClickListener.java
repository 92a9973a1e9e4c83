/*
 * Leaves the offline map screen for My_Igas_New with the back_in and back_out animation, then
 * finishes the current activity so it drops off the back stack.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

class ReturnClickListener implements View.OnClickListener {
    final MyOfflineMapActivity activity;

    ReturnClickListener(MyOfflineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, My_Igas_New.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.back_in, R.anim.back_out);
        activity.finish();
    }
}
