/*
 * Click handler on My_Igas_New that reads the LOGIN flag from the "setting" preferences. It opens
 * Log_in when the flag is false and Personal_settings when it is true, each with the forward
 * animation.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.lenovo.igas_hehe.R;

/**
 * 登录入口点击事件
 * 根据登录状态决定跳转到登录页还是个人设置页
 */
class LoginEntryClickListener implements View.OnClickListener {
    final My_Igas_New activity;

    LoginEntryClickListener(My_Igas_New ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // A missing LOGIN key counts as logged out.
        boolean isLoggedIn = prefs.getBoolean("LOGIN", false);

        if (!isLoggedIn) {
            // 未登录，跳转到登录页
            Intent loginIntent = new Intent(activity, Log_in.class);
            activity.startActivity(loginIntent);
            activity.overridePendingTransition(R.anim.forward_in, R.anim.forward_out);
            // The home screen is finished in both branches, so back from either target does not
            // return to it; LogoutClickListener starts My_Igas_New again after clearing the flag.
            activity.finish();
        } else {
            // 已登录，跳转到个人设置页
            Intent settingsIntent = new Intent(activity, Personal_settings.class);
            activity.startActivity(settingsIntent);
            activity.overridePendingTransition(R.anim.forward_in, R.anim.forward_out);
            activity.finish();
        }
    }
}
