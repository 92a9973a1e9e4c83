/*
 * Handler for My_collection that only writes each reply's msg.obj to the debug log under msg_up,
 * changing no state; msg.obj must be non-null.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 上传日志处理器
 * 接收并记录数据上传操作的响应结果
 */
class UploadLogHandler extends Handler {
    // 外部 Activity 实例引用
    final My_collection activity;

    UploadLogHandler(My_collection ctx) {
        this.activity = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 简单地将上传结果输出到日志
        Log.d("msg_up", msg.obj.toString());
    }
}
