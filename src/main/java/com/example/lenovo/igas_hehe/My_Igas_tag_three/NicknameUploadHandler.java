/*
 * Receives the reply to a profile upload from Personal_settings and only writes msg.obj to the
 * debug log under msg_upnick; msg.obj must be non-null because toString is called on it.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 昵称上传处理器
 * 接收并记录用户更新个人信息的响应结果
 */
class NicknameUploadHandler extends Handler {
    // 外部 Activity 实例引用
    final Personal_settings activity;

    NicknameUploadHandler(Personal_settings ctx) {
        this.activity = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 简单地将上传结果输出到日志
        Log.d("msg_upnick", msg.obj.toString());
    }
}
