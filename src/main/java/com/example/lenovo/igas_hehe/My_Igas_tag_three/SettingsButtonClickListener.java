/*
 * Click handler on Personal_settings whose only action is calling the activity's submitProfile, so
 * all the button's behaviour is defined in that method.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;

/**
 * 设置按钮点击事件
 * 点击后提交个人资料
 */
class SettingsButtonClickListener implements View.OnClickListener {
    final Personal_settings activity;

    SettingsButtonClickListener(Personal_settings ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.submitProfile();
    }
}
