/*
 * Acts on a status reported to the login screen. stat 0 starts the countdown and toasts success.
 * Any other value toasts failure, puts back the button_bad background, and sets the resend label;
 * msg and info are not used.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.widget.Toast;

import com.example.lenovo.igas_hehe.R;

class SendCodeCallback implements com.thinkland.sdk.util.c {
    final Log_in login;

    SendCodeCallback(Log_in login) {
        this.login = login;
    }

    @Override
    public void a(int stat, String msg, String info) {
        if (stat == 0) {
            login.startCountdown();
            Toast.makeText(login.getApplicationContext(), "获取成功!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(login.getApplicationContext(), "获取失败!", Toast.LENGTH_SHORT).show();
            login.codeButton.setBackgroundResource(R.drawable.button_bad);
            login.codeButtonText.setText("重新发送");
        }
    }
}
