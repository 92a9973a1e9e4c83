/*
 * Handles messages posted to the login screen. Only what == 1 shows msg.obj as a toast, but every
 * message is logged.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class LoginMessageHandler extends Handler{
    final Log_in host;

    LoginMessageHandler(Log_in host) {
        this.host = host;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        // msg.obj has toString called on it in both paths, so every message must carry a non-null
        // obj.
        if (msg.what == 1) {
            Toast.makeText(host.getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }
        Log.d("msg_sgin", msg.obj.toString());
    }
}
