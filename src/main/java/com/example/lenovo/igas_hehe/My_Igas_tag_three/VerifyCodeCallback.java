/*
 * Acts on the status given to the VerifyCodeCallback that VerifyCodeClickListener passes along
 * with the typed code. Code 0 stores the cleaned phone number as user_name and keeps or creates a
 * password. It then posts user name, password and nickname, with the reply going to the login
 * screen's messageHandler. Any other code only shows a failure toast.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.data.NetworkStarter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class VerifyCodeCallback implements com.thinkland.sdk.util.c {
    final VerifyCodeClickListener parent;

    VerifyCodeCallback(VerifyCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(int code, String msg, String jsonObject) {
        Log.v("comit", "code:" + code + ";reason:" + msg);
        if (code == 0) {
            SharedPreferences sharedPreferences = parent.host.getSharedPreferences("personal_information", Context.MODE_PRIVATE);
            String user;
            // The phone input is read again at this point with the same whitespace removal, so the
            // text in the field now, not at the click, is what gets stored.
            user = parent.phoneInput.getText().toString().trim().replaceAll("\\s*", "");
            // Each install registers with its own random password, kept for the later uploads.
            String password = sharedPreferences.getString("password", UUID.randomUUID().toString());
            // Committing the password with the user name means the UUID created on the first
            // success is reused on every later success.
            sharedPreferences.edit().putString("user_name", user).putString("password", password).commit();
            // Read back right after the commit, so this equals the number just stored.
            user = sharedPreferences.getString("user_name", "sad");
            // A nickname never set is sent as the placeholder text "请设置昵称".
            String nickname = sharedPreferences.getString("personal_name", "请设置昵称");
            BasicNameValuePair userPair = new BasicNameValuePair("user_name", user);
            BasicNameValuePair passwordPair = new BasicNameValuePair("password", password);
            BasicNameValuePair nicknamePair = new BasicNameValuePair("nickname", nickname);
            List<NameValuePair> data = new ArrayList<>();
            data.add(userPair);
            data.add(passwordPair);
            data.add(nicknamePair);
            // start network handler now
            NetworkStarter.startStationSync("http://www.station-service.example/auth/mode",
                    parent.host.messageHandler, data);
        } else {
            Toast.makeText(parent.host.getApplicationContext(), "验证失败", Toast.LENGTH_SHORT).show();
        }
    }
}
