/*
 * Click handler that only forwards the tap to the activity's shareApp method.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final My_Igas_New activity;

    MenuClickListener(My_Igas_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareApp();
    }
}
