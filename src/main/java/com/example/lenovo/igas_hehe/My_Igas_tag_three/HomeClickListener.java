/*
 * Returns to MainActivity. The REORDER_TO_FRONT flag brings an existing MainActivity in the task
 * to the front instead of creating another. The same intent is set as the result with RESULT_OK,
 * and this screen finishes.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.MainActivity;

class HomeClickListener implements View.OnClickListener {
    final My_Igas_New activity;

    HomeClickListener(My_Igas_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.startActivity(intent);
        activity.finish();
    }
}
