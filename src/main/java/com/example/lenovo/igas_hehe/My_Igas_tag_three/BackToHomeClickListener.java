/*
 * Click handler that leaves My_collection for My_Igas_New with the back animation.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

/**
 * 返回 My_Igas_New 页面的点击事件
 */
class BackToHomeClickListener implements View.OnClickListener {
    final My_collection activity;

    BackToHomeClickListener(My_collection ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(activity, My_Igas_New.class);
        activity.startActivity(homeIntent);
        // overridePendingTransition must come right after startActivity to apply to this switch;
        // finish then drops the collection screen, so pressing back does not return to it.
        activity.overridePendingTransition(R.anim.back_in, R.anim.back_out);
        activity.finish();
    }
}
