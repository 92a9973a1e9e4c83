/*
 * Receives a message for Station_introduction and only logs its payload text; nothing on screen
 * changes.
 */
package com.example.lenovo.igas_hehe;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class UpdateHandler extends Handler {
    final Station_introduction activity;

    UpdateHandler(Station_introduction station_introduction) {
        this.activity = station_introduction;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Log.d("msg_up", msg.obj.toString());
    }
}
