/*
 * Base Activity that reports each pause and resume to Umeng's MobclickAgent after the framework
 * call; subclasses overriding these methods must call super to keep the reporting.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.app.Activity;

/**
 * Activity 基类
 * 在 onPause/onResume 时通知 MobclickAgent
 */
public class TrackedActivity extends Activity {

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
