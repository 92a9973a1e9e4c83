/*
 * Click listener for Personal_settings whose onClick does nothing, so a view bound to it accepts
 * taps with no effect.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;

/**
 * 个人设置页的空操作点击事件
 */
class PersonalSettingsNoOpClickListener implements View.OnClickListener {
    final Personal_settings activity;

    PersonalSettingsNoOpClickListener(Personal_settings ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
    }
}
