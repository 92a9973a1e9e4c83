/*
 * Handler that only logs each message's obj under the tag msg_up; obj must be non-null, since
 * toString is called on it.
 */
package com.example.lenovo.igas_hehe;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class MessageLogHandler extends Handler {
    final Station_detail_sample activity;

    MessageLogHandler(Station_detail_sample activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.d("msg_up", msg.obj.toString());
    }
}
