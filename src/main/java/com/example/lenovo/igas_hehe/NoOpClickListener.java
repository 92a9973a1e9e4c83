/*
 * Click listener holding a Station_Activity_New reference whose onClick ignores every click.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final Station_Activity_New activity;

    NoOpClickListener(Station_Activity_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
    }
}
