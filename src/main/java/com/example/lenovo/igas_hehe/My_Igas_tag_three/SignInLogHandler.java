/*
 * Receives the reply to a sign-in request from Preference_New and only writes msg.obj to the debug
 * log under msg_sgin; msg.obj must not be null.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 签到日志处理器
 * 接收并记录签到操作的响应结果
 */
class SignInLogHandler extends Handler {
    final Preference_New activity;

    SignInLogHandler(Preference_New ctx) {
        this.activity = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 简单地将签到结果输出到日志
        Log.d("msg_sgin", msg.obj.toString());
    }
}
