/*
 * Click handler on Oil_Choose that opens Preference_New with the back animation and finishes
 * Oil_Choose; this path saves no grade, unlike the grade buttons.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

/**
 * 偏好页面导航点击事件
 * 点击后跳转到偏好设置页
 */
class PreferenceNavClickListener implements View.OnClickListener {
    final Oil_Choose activity;

    PreferenceNavClickListener(Oil_Choose ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        Intent preferenceIntent = new Intent(activity, Preference_New.class);
        activity.startActivity(preferenceIntent);
        activity.overridePendingTransition(R.anim.back_in, R.anim.back_out);
        activity.finish();
    }
}
