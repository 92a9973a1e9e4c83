/*
 * Click handler on Preference_New that opens Direction_Choose with the forward animation. It
 * finishes the preference screen, so back from the direction screen does not return to it.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

/**
 * 偏好页面方向选择点击事件
 * 点击后跳转到方向选择页
 */
class PreferenceDirectionClickListener implements View.OnClickListener {
    final Preference_New activity;

    PreferenceDirectionClickListener(Preference_New ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        Intent directionIntent = new Intent(activity, Direction_Choose.class);
        activity.startActivity(directionIntent);
        activity.overridePendingTransition(R.anim.forward_in, R.anim.forward_out);
        activity.finish();
    }
}
