/*
 * Click handler whose onClick does nothing; attaching it makes a view take taps without any
 * effect.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final My_Igas_New activity;

    NoOpClickListener(My_Igas_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
