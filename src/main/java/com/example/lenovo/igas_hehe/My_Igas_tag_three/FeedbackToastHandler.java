/*
 * Shows the "message" field of a JSON reply in msg.obj as a long toast on the Feedback screen.
 * Unlike CommentResultHandler, it has no fallback text. A reply that is not JSON or lacks
 * "message" makes getString throw, the trace is printed, and no toast appears.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackToastHandler extends Handler {
    final Feedback host;

    FeedbackToastHandler(Feedback host) {
        this.host = host;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        Log.d("msg_feed", msg.obj.toString());
        String result = msg.obj.toString();
        JSONObject json;
        try {
            json = new JSONObject(result);
            Toast.makeText(host.getApplicationContext(), json.getString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
