/*
 * Posts the text typed on the Feedback screen and then closes the screen. When it was opened from
 * a station's details, the text is posted as a comment on stationId with the stored nickname and
 * user name, and the reply goes to host.responseHandler. The text is also returned to the caller.
 * Otherwise it is posted as a suggestion, the reply goes to host.submitHandler, and My_Igas_New is
 * started.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.Station_detail_sample;
import com.example.lenovo.igas_hehe.data.NetworkStarter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class FeedbackSendClickListener implements View.OnClickListener {
    final Feedback host;
    final String stationId;

    FeedbackSendClickListener(Feedback host, String stationId) {
        this.host = host;
        this.stationId = stationId;
    }

    @Override
    public void onClick(final View v) {
        String comment = host.commentInput.getText().toString();
        // The length counts characters as typed, without trimming. Four characters only get the
        // toast and the screen stays open; any five characters pass, Chinese ones included.
        if (comment.length() < 5) {
            Toast.makeText(host.context, "您输入的内容应超过5个字", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(host, My_Igas_New.class);
            if (host.isFromDetail) {
                SharedPreferences prefer = host.getSharedPreferences("personal_information",
                        Context.MODE_PRIVATE);
                List<NameValuePair> data = new ArrayList<>();
                // "default" is sent for a key never written: personal_name is stored by
                // LoginResultHandler, and user_name by VerifyCodeCallback.
                BasicNameValuePair nickname = new BasicNameValuePair("nickname", prefer.getString("personal_name", "default"));
                BasicNameValuePair userName = new BasicNameValuePair("user_name", prefer.getString("user_name", "default"));
                BasicNameValuePair idStation = new BasicNameValuePair("station_id", stationId);
                BasicNameValuePair commentContent = new BasicNameValuePair("comment", comment);
                data.add(nickname);
                data.add(userName);
                data.add(idStation);
                data.add(commentContent);
                Log.d("comment", data.toString());
                // start network handler now
                NetworkStarter.startStationSync("http://www.station-service.example/api/postcomment",
                        host.responseHandler, data);
                // The comment also travels back in the result intent as "comment_content", so the
                // caller gets the text without waiting for the server reply.
                intent.setClass(host, Station_detail_sample.class);
                intent.putExtra("comment_content", comment);
                host.setResult(Activity.RESULT_OK, intent);
            } else {
                // Suggestions carry only the text, with no user name or station, and no result is
                // set for the caller.
                BasicNameValuePair suggestion = new BasicNameValuePair("suggestion", comment);
                List<NameValuePair> data = new ArrayList<>();
                data.add(suggestion);
                // start network handler now
                NetworkStarter.startStationSync("http://www.station-service.example/api/suggestion",
                        host.submitHandler, data);
                host.startActivity(intent);
            }
            // finish self
            host.finish();
        }
    }
}
