/*
 * Click handler on Preference_New that returns to My_Igas_New with the back animation. The
 * preference screen is finished after the new one starts, so it is removed from the back stack.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

/**
 * 偏好页面返回 My_Igas_New 页面的点击事件
 */
class PreferenceHomeClickListener implements View.OnClickListener {
    final Preference_New activity;

    PreferenceHomeClickListener(Preference_New ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(activity, My_Igas_New.class);
        activity.startActivity(homeIntent);
        activity.overridePendingTransition(R.anim.back_in, R.anim.back_out);
        activity.finish();
    }
}
