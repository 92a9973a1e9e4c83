/*
 * Click handler on Personal_settings that sets LOGIN in "setting" to false and returns to
 * My_Igas_New, where LoginEntryClickListener will then route to Log_in.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * 退出登录按钮点击事件
 * 清除登录状态并返回 My_Igas_New 页面
 */
class LogoutClickListener implements View.OnClickListener {
    final Personal_settings activity;

    LogoutClickListener(Personal_settings ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        // 清除登录状态
        SharedPreferences prefs = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the home screen is started.
        prefs.edit().putBoolean("LOGIN", false).commit();

        // 返回 My_Igas_New 页面
        Intent homeIntent = new Intent(activity, My_Igas_New.class);
        activity.startActivity(homeIntent);
        activity.finish();
    }
}
