/*
 * Closes the news detail screen when its back control is tapped, using a slide-down transition.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.view.View;

class DetailBackListener implements View.OnClickListener {
    final Activity_Detail_New detailActivity;

    DetailBackListener(Activity_Detail_New activity) {
        detailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(detailActivity, Station_Activity_New.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // The transition is overridden after finish() so the closing screen uses the push-down
        // animations instead of the default one.
        detailActivity.finish();

        detailActivity.overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);
    }
}
