/*
 * Shows the result of posting a comment as a short toast on the Feedback screen. The reply in
 * msg.obj is parsed as JSON, and a non-empty "status" or "message" replaces the fallback value.
 * When parsing fails, the fallback message is still shown, so a toast appears either way.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class CommentResultHandler extends Handler {
    final Feedback host;

    CommentResultHandler(Feedback host) {
        this.host = host;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        JSONObject json;
        // These fallbacks stay in place when a field is null, empty, or the reply is not JSON. The
        // status is only logged and never changes what is shown.
        String status = "3";
        String message = "评论失败";
        String res = msg.obj.toString();
        Log.d("res", res);
        try {
            json = new JSONObject(res);
            status = (json.isNull("status") || json.getString("status").equals("")) ? status : json.getString("status");
            message = (json.isNull("message") || json.getString("message").equals("")) ? message : json.getString("message");
            Log.d("status", status);
            Log.d("message", message);
            Toast.makeText(host.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            Toast.makeText(host.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
