/*
 * Click handler on Preference_New that opens Oil_Choose with the forward animation and finishes
 * the preference screen; the grade buttons there then save a choice and call openPreferences.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

/**
 * 偏好页面油号选择点击事件
 * 点击后跳转到油号选择页
 */
class PreferenceOilClickListener implements View.OnClickListener {
    final Preference_New activity;

    PreferenceOilClickListener(Preference_New ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        Intent oilIntent = new Intent(activity, Oil_Choose.class);
        activity.startActivity(oilIntent);
        activity.overridePendingTransition(R.anim.forward_in, R.anim.forward_out);
        activity.finish();
    }
}
